/*
 * Reports heap limits from the JVM runtime: fixed percentages of the maximum heap, the remaining
 * headroom, and a low-memory check.
 */
package cool.app.utils

fun memory20Percent(): Int {
    return percentOf(percent = 20)
}

fun memory15Percent(): Int {
    return percentOf(percent = 15)
}

private fun percentOf(percent: Int): Int {
    // Divides before multiplying, in whole numbers. For example, a 268435456-byte max at 20
    // percent gives 2684354 times 20, which is 53687080.
    return ((Runtime.getRuntime().maxMemory() / 100) * percent).toInt()
}

fun memory10Percent(): Int {
    return percentOf(percent = 10)
}

fun memory5Percent(): Int {
    return percentOf(percent = 5)
}

private fun availableMemory(): Long {
    return with(Runtime.getRuntime()) {
        // In-use memory is the heap already reserved minus its free part, so the result is what
        // the heap can still grow to hold.
        val allocatedMemory = totalMemory() - freeMemory()
        maxMemory() - allocatedMemory
    }
}

fun availableMemoryExcluding(memory: Long): Long {
    val availableMemory = availableMemory()
    return availableMemory - memory
}

fun isLowMemoryDevice(): Boolean {
    // 300 MB
    val limitMemory: Long = 300 * 1024 * 1024
    // The threshold is 314572800 bytes, compared with the heap ceiling, not with current use.
    return Runtime.getRuntime().maxMemory() < limitMemory
}
