/*
 * Maps key-type codes "1" and "2" to PRIMARY and SECONDARY; fromString needs an exact match and
 * throws KeyTypeException for any other string.
 */
package ru.evtatia.sdk.yoopinning

internal enum class KidType(code: String) {
    PRIMARY("1"),
    SECONDARY("2");

    companion object {
        @Throws(PinningException.KeyTypeException::class)
        fun fromString(value: String): KidType {
            return when (value) {
                "1" -> PRIMARY
                "2" -> SECONDARY
                else -> throw PinningException.KeyTypeException(value)
            }
        }
    }
}
