/*
 * Holds the external accounts linked to a user, mapped by Jackson with one optional entry per
 * provider, keyed by the provider's name. Each nested class is that provider's payload. Apple,
 * Facebook, Google and Huawei carry only a string user id, and email carries the address.
 * Instagram, Snapchat and Twitter add a handle, and Twitter and VKontakte add auto-share and
 * invalid-token flags.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_NULL drops unlinked providers on write. The vkontakte property also annotates its getter,
 * because Kotlin emits getVKontakteConnection(). Jackson would otherwise show that getter under a
 * different property name from the renamed field.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
class Connections @JsonCreator constructor(
        @field:JsonProperty("apple")
        val appleConnection: Connections.AppleConnection?,

        @field:JsonProperty("email")
        val emailConnection: Connections.EmailConnection?,

        @field:JsonProperty("facebook")
        val facebookConnection: Connections.FacebookConnection?,

        @field:JsonProperty("google")
        val googleConnection: Connections.GoogleConnection?,

        @field:JsonProperty("huawei")
        val huaweiConnection: Connections.HuaweiConnection?,

        @field:JsonProperty("instagram")
        val instagramConnection: Connections.InstagramConnection?,

        @field:JsonProperty("snapchat")
        val snapchatConnection: Connections.SnapchatConnection?,

        @field:JsonProperty("twitter")
        val twitterConnection: Connections.TwitterConnection?,

        @field:JsonProperty("vkontakte")
        @get:JsonProperty("vkontakte")
        val vKontakteConnection: Connections.VKontakteConnection?) {
    class AppleConnection @JsonCreator
    constructor(
            @field:JsonProperty("user_id")
            val userId: String
    )

    /**
     * The only provider keyed by an email address rather than a user id.
     */
    class EmailConnection @JsonCreator
    constructor(
            @field:JsonProperty("email")
            val email: String
    )

    class FacebookConnection @JsonCreator
    constructor(
            @field:JsonProperty("user_id")
            val userId: String
    )

    class GoogleConnection @JsonCreator
    constructor(
            @field:JsonProperty("user_id")
            val userId: String
    )

    class HuaweiConnection @JsonCreator
    constructor(
            @field:JsonProperty("user_id")
            val userId: String
    )

    class InstagramConnection @JsonCreator
    constructor(
            @field:JsonProperty("user_id")
            val userId: String,
            @field:JsonProperty("username")
            val username: String
    )

    class SnapchatConnection @JsonCreator
    constructor(
            @field:JsonProperty("user_id")
            val userId: String,
            @field:JsonProperty("display_name")
            val displayName: String
    )

    class TwitterConnection @JsonCreator
    constructor(
            @field:JsonProperty("user_id")
            val userId: String,
            @field:JsonProperty("screen_name")
            val screenName: String,
            @field:JsonProperty("auto_share")
            @get:JsonProperty("auto_share")
            val isAutoShare: Boolean,
            @field:JsonProperty("invalid_token")
            @get:JsonProperty("invalid_token")
            val isInvalidToken: Boolean
    )

    /**
     * Unlike the other providers, the user id here is a Long, so a non-numeric id in JSON fails to
     * bind. The flags use the same getter naming as in TwitterConnection.
     */
    class VKontakteConnection @JsonCreator
    constructor(
            @field:JsonProperty("user_id")
            val userId: Long,
            @field:JsonProperty("auto_share")
            @get:JsonProperty("auto_share")
            val isAutoShare: Boolean,
            @field:JsonProperty("invalid_token")
            @get:JsonProperty("invalid_token")
            val isInvalidToken: Boolean
    )
}
