/*
 * Groups version data: an EU flag, an email-signup flag, client versions for Android and iOS, and
 * the latest server version. Both platforms reuse the nested ClientVersions type.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The getter annotation keeps the is-prefixed isEuBased getter under the same "eu_based" key as
 * its field.
 */
@Suppress("unused")
class SystemVersions @JsonCreator constructor(
    @field:JsonProperty("eu_based") @get:JsonProperty("eu_based") val isEuBased: Boolean,
    @field:JsonProperty("signup_with_email_enabled") @get:JsonProperty("signup_with_email_enabled") val signupWithEmailEnabled: Boolean,
    @field:JsonProperty("android") val androidClientVersions: ClientVersions,
    @field:JsonProperty("ios") val iosClientVersions: ClientVersions,
    @field:JsonProperty("server") val serverVersions: ServerVersions
) {
    /**
     * Any of the three version strings may be null, and NON_NULL then leaves it out when written.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class ClientVersions @JsonCreator constructor(
        @field:JsonProperty("minimal") val minimalVersion: String?,
        @field:JsonProperty("recommended") val recommendedVersion: String?,
        @field:JsonProperty("latest") val latestVersion: String?
    )

    @Suppress("unused")
    class ServerVersions @JsonCreator constructor(
        @field:JsonProperty("latest") val latestVersion: String
    )
}
