package cool.f3.ui.profile.edit.social

/**
 * Lists the four social networks whose usernames can be edited, each with a fixed numeric code.
 */
enum class SocialType(private val code: Int) {
    INSTAGRAM(0), TWITTER(1), SNAPCHAT(2), TIKTOK(3)
}
