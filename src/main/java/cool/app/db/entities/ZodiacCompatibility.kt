package cool.app.db.entities

import cool.f3.api.rest.model.v1.AstrologicalCompatibility
import cool.f3.api.rest.model.v1.ZodiacSign
import cool.f3.profile.ProfileProto

/**
 * Zodiac compatibility data class
 *
 * @property id ID of the compatibility object. Format: <**zodiac1**>_<**zodiac2**>
 * @property zodiacSign1 the first zodiac object to compare
 * @property zodiacSign2 the second zodiac object to compare
 * @property score compatibility score between the objects
 * @property description description of the compatibility
 */
data class ZodiacCompatibility(
    val id: String,
    val zodiacSign1: ProfileProto.ZodiacSign,
    val zodiacSign2: ProfileProto.ZodiacSign,
    val score: Int,
    val description: String?
) {
    override fun toString(): String =
        "AstrologicalCompatibility(id=$id, zodiacSign1=$zodiacSign1, zodiacSign2=$zodiacSign2, score=$score, description=$description)"

    companion object ZodiacCompatibilityFactory {
        fun fromApi(ac: AstrologicalCompatibility): ZodiacCompatibility = ZodiacCompatibility(
            id = buildId(ac),
            zodiacSign1 = toProto(ac.zodiacSign1),
            zodiacSign2 = toProto(ac.zodiacSign2),
            score = ac.score,
            description = ac.description
        )

        /**
         * Joins both zodiac names in argument order, so "X" and "Y" give "X_Y", which differs from
         * "Y_X".
         */
        fun buildId(ac: AstrologicalCompatibility): String = "${ac.zodiacSign1.zodiac}_${ac.zodiacSign2.zodiac}"

        /**
         * Only the name, translated name and date range go into the proto sign. Score and
         * description stay on the outer object.
         */
        private fun toProto(sign: ZodiacSign) =
            with(ProfileProto.ZodiacSign.newBuilder()) {
                setName(sign.zodiac)
                setTranslatedName(sign.zodiacTranslation)
                setDateRange(sign.zodiacDates)

                build()
            }
    }
}
