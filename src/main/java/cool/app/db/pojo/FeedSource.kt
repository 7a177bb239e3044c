/*
 * Maps feed sources to integer codes and back, and parses lowercase keys. UNKNOWN is the fallback
 * for any key or code that matches nothing.
 */
package cool.app.db.pojo

enum class FeedSource {
  USER {
    override fun getCode(): Int = 0
  },
  QUESTION_OF_THE_DAY {
    override fun getCode(): Int = 1
  },
  RANDOM {
    override fun getCode(): Int = 2
  },
  AROUND {
    override fun getCode(): Int = 3
  },
  INTEREST {
    override fun getCode(): Int = 4
  },
  UNKNOWN {
    override fun getCode(): Int = -1
  };

  companion object {
    /**
     * A null key or any unlisted key, including one in a different case, yields UNKNOWN.
     */
    fun fromString(key: String?): FeedSource {
      return when (key) {
        "user" -> USER
        "question_of_the_day" -> QUESTION_OF_THE_DAY
        "random" -> RANDOM
        "around" -> AROUND
        "interest" -> INTEREST
        else -> UNKNOWN
      }
    }

    /**
     * Each entry's getCode value maps back to that same entry. Here -1, any negative code and any
     * code above 4 all land in UNKNOWN through else.
     */
    fun fromCode(code: Int): FeedSource {
      return when (code) {
        0 -> USER
        1 -> QUESTION_OF_THE_DAY
        2 -> RANDOM
        3 -> AROUND
        4 -> INTEREST
        else -> UNKNOWN
      }
    }
  }

  abstract fun getCode(): Int
}
