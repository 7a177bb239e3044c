package app.typesystem

import kotlin.reflect.jvm.internal.impl.types.Variance as w1_2

/**
 * The when has no else branch, so every w1_2 value must be listed.
 */
fun w1_2.toVariance(): Variance {
    return when (this) {
        w1_2.IN_VARIANCE -> Variance.IN
        w1_2.OUT_VARIANCE -> Variance.OUT
        w1_2.INVARIANT -> Variance.INV
    }
}
