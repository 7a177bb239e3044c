/*
 * Value holder pairing an answer's creation time and location with its author's basic profile.
 * Equality and hashing are written by hand over all four fields, so two instances with the same
 * values are interchangeable as set members or map keys.
 */
package cool.app.db.pojo

/**
 * POJO (Plain Old Java Object)
 */
class AnswerView2(
    val createTime: Long,
    val country: String?,
    val city: String?,
    val basicProfile: BasicProfile2?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The run block only groups the checks. Each mismatch returns false from equals itself,
        // and null country, city or profile equal only null.
        if (other is AnswerView2) {
            run {
                if (this.createTime != other.createTime) {
                    return false
                }
                if (this.country != other.country) {
                    return false
                }
                if (this.city != other.city) {
                    return false
                }
                if (this.basicProfile != other.basicProfile) {
                    return false
                }
            }
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        // Hashes the same four fields that equals compares, in the same order, so equal instances
        // share a hash code. A null field adds 0.
        var res = createTime.hashCode()
        res = 31 * res + (this.country?.hashCode() ?: 0)
        res = 31 * res + (this.city?.hashCode() ?: 0)
        res = 31 * res + (this.basicProfile?.hashCode() ?: 0)
        return res
    }

    override fun toString(): String {
        return "AnswerView(createTime=$createTime, country=$country, city=$city, basicProfile=$basicProfile)"
    }
}
