package cool.app.utils

import java.util.Random

/**
 * For 1..6 this gives nextInt(6) + 1, so 1 through 6. An empty range makes nextInt throw.
 */
fun ClosedRange<Int>.randomInt(): Int {
    return Random().nextInt((endInclusive + 1) - start) + start
}
