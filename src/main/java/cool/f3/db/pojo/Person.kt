package cool.f3.db.pojo

import cool.app.db.pojo.AnswerHighlight
import cool.app.db.pojo.FullProfile

/**
 * A person of the discovery list (a discovery_people row): the stored profile and when it was discovered. The
 * row keeps no highlight, so none is read with it.
 */
data class Person(val user: FullProfile, val createTime: Long, val highlight: AnswerHighlight? = null)
