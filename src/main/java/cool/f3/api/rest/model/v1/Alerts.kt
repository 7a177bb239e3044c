/*
 * Holds one state string for each in-app alert or prompt, each bound to its snake_case JSON key,
 * and keeps every value exactly as received with no parsing or checks. JSON object fields are
 * matched by key name, so the order of the constructor parameters does not affect reading or
 * writing.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class Alerts
/**
 * Every parameter is a non-null String, so Kotlin's parameter checks make construction fail when
 * any key is absent or null in the input. Any parameter later added here as non-null becomes
 * required in every response in the same way.
 */
@JsonCreator
constructor(
        @field:JsonProperty("abuse_tutorial")
        val abuseTutorialAlertState: String,
        @field:JsonProperty("add_link_to_instagram_bio")
        val addLinkToInstagramBioAlertState: String,
        @field:JsonProperty("bff_introduction")
        val bffIntroductionAlertState: String,
        @field:JsonProperty("complete_profile")
        val completeProfileAlertState: String,
        @field:JsonProperty("connect_facebook")
        val connectFacebookAlertState: String,
        @field:JsonProperty("daily_question_topic")
        val dailyQuestionTopic: String,
        @field:JsonProperty("f3_plus")
        val f3PlusAlertState: String,
        @field:JsonProperty("f3_plus_discount")
        val f3PlusDiscountAlertState: String,
        @field:JsonProperty("f3_plus_trial")
        val f3PlusTrialAlertState: String,
        @field:JsonProperty("f3_plus_trial_for_notifications")
        val f3PlusTrialForNotificationsAlertState: String,
        @field:JsonProperty("f3_plus_1year_trial")
        val f3Plus1YearTrialAlertState: String,
        @field:JsonProperty("f3_v2")
        val f3V2AlertState: String,
        @field:JsonProperty("profile_photo_removed")
        val profilePhotoRemovedAlertState: String,
        @field:JsonProperty("rate_app")
        val rateAppAlertState: String,
        @field:JsonProperty("set_gender")
        val setGenderAlertState: String,
        @field:JsonProperty("share_code")
        val shareCodeAlertState: String,
        @field:JsonProperty("share_to_get_bff_unlocks")
        val shareToGetBFFUnlocksAlertState: String,
        @field:JsonProperty("share_to_facebook")
        val shareToFacebookAlertState: String,
        @field:JsonProperty("share_to_instagram")
        val shareToInstagramAlertState: String,
        @field:JsonProperty("share_to_snapchat")
        val shareToSnapchatAlertState: String,
        @field:JsonProperty("share_to_whatsapp")
        val shareToWhatsappAlertState: String,
        @field:JsonProperty("start_with_bff")
        val startWithBffAlertState: String,
        @field:JsonProperty("turn_on_push_notifications")
        val turnOnPushNotificationsAlertState: String,
        @field:JsonProperty("set_zodiac_sign_alert")
        val setZodiacSignAlertState: String
)
