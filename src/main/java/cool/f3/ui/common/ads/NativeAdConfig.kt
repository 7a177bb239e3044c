/*
 * Holds a native ad unit's on/off flag, its unit id and its injection pattern, and turns them into
 * one comma-joined string and back. serialize writes the flag, the id, then each pattern number.
 * parse reads that string back. equals and hashCode compare the pattern by its elements, so two
 * configs with equal numbers match.
 */
package cool.f3.ui.common.ads

/**
 * Native ad unit configuration.
 *
 * @param injectionPattern - ad injection frequencies. Passed as vararg to [create];
 *        missing or unparsable values default to 2.
 */
class NativeAdConfig(val enabled: Boolean, val nativeAdId: String, val injectionPattern: IntArray) {

    fun serialize(): String {
        // For enabled true, id "x" and pattern [3, 5], this gives "true,x,3,5".
        return "$enabled,$nativeAdId,${injectionPattern.joinToString(",")}"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NativeAdConfig) return false

        if (enabled != other.enabled) return false
        if (nativeAdId != other.nativeAdId) return false
        // Arrays compare by identity by default, so contentEquals is needed here and
        // contentHashCode in hashCode to keep the two consistent.
        if (!injectionPattern.contentEquals(other.injectionPattern)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = enabled.hashCode()
        result = 31 * result + nativeAdId.hashCode()
        result = 31 * result + injectionPattern.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "NativeAdConfig(enabled=$enabled, nativeAdId=$nativeAdId, injectionPattern=${injectionPattern.contentToString()})"
    }


    companion object {

        /**
         * A null flag becomes false, a null id becomes empty, and each null frequency becomes 2;
         * create(true, "id", null, 4) gives pattern [2, 4].
         */
        fun create(enabled: Boolean?, nativeAdId: String?, vararg frequencies: Int?): NativeAdConfig {
            return NativeAdConfig(
                    enabled = enabled ?: false,
                    nativeAdId = nativeAdId.orEmpty(),
                    injectionPattern = frequencies.map { it ?: 2 }.toIntArray()
            )
        }

        fun parse(serializedString: String): NativeAdConfig? {
            val elements = serializedString.split(",")
            if (elements.size < 3) return null
            // toBoolean is true only for "true" in any letter case; any other text gives false.
            val enabled = elements[0].toBoolean()
            val nativeAdId = elements[1]
            // Everything after the id is the pattern; "true,x,3,a" gives [3, 2].
            val pattern = elements.subList(2, elements.size).map { it.toIntOrNull() ?: 2 }.toIntArray()
            return NativeAdConfig(enabled, nativeAdId, pattern)
        }
    }
}
