package cool.f3.data.renlevo

/**
 * The Picasso tag of an answer background's image, by the background's id.
 */
object RenleVoTags {
    fun tag(id: String) = "renlevo_$id"
}
