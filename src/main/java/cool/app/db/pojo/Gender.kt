/*
 * Maps genders to integer codes and parses them from strings.
 */
package cool.app.db.pojo

enum class Gender(val code: Int) {
    MALE(0),
    FEMALE(1),
    OTHER(2),
    UNKNOWN(-1);

    companion object {
        /**
         * Matching is case-sensitive: "Male" or null gives UNKNOWN.
         */
        fun fromValue(value: String?) = when (value) {
            "male" -> MALE
            "female" -> FEMALE
            "other" -> OTHER
            else -> UNKNOWN
        }
    }
}
