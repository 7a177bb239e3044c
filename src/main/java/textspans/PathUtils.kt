/*
 * Edge-point helpers for RoundedLineHighlighter. Each array holds two points per line, top then
 * bottom, for one side of a group of lines. alignPoints puts each step between lines at a single
 * y, and simplifyPoints removes small steps. Both mutate the PointF objects in place, so the array
 * and the returned list share them.
 */
package textspans

import android.graphics.PointF
import android.text.Editable
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

fun Array<PointF?>.alignPoints(forward: Boolean) {
    (1 until size).forEach { i ->
        val current = this[i]!!
        val previous = this[i - 1]!!
        if (forward) {
            when {
                current.x > previous.x -> previous.y = current.y
                current.x < previous.x -> current.y = previous.y
            }
        } else {
            // On the left side a smaller x means a wider line, so the cases swap: the wider line
            // keeps the band where lines overlap.
            when {
                current.x > previous.x -> current.y = previous.y
                current.x < previous.x -> previous.y = current.y
            }
        }
    }
}

fun Array<PointF?>.simplifyPoints(threshold: Float, forward: Boolean): List<PointF> {
    val list = filterNotNull().toMutableList()
    var pos = 0
    // Each pass compares the bottom of line pos with the top of line pos+1; the bound is
    // recomputed as points are removed.
    while (pos < list.size / 2 - 1) {
        val first = list[pos * 2]
        val second = list[pos * 2 + 1]
        val third = list[pos * 2 + 2]
        val fourth = list[pos * 2 + 3]
        // Example: right edges 100 and 98 with threshold 10 remove both step points and set the
        // outer points to x 100, merging the two lines into one segment.
        if (abs(second.x - third.x) < threshold) {
            list.remove(second)
            list.remove(third)
            if (forward) {
                fourth.x = max(first.x, fourth.x)
                first.x = fourth.x
            } else {
                fourth.x = min(first.x, fourth.x)
                first.x = fourth.x
            }
            // Staying on the same pos lets the merged segment be compared with the following line.
            pos--
        }
        pos++
    }
    return list
}

/**
 * Searches the whole text, so every span of each given class is removed wherever it sits.
 */
internal fun Editable.removeSpansOf(vararg spansClasses: Class<*>) {
    spansClasses.forEach { spansClass ->
        val spans = getSpans(0, length, spansClass)
        spans.forEach { removeSpan(it) }
    }
}
