/*
 * Tracks which email and third-party accounts are linked to the user. Server-reported connection
 * state is cached in persistent preferences, and provider access tokens are held in in-memory
 * holders. Connect calls go through ApiFunctions, and each returned Connections snapshot is
 * written back by updateConnections, which overwrites or deletes every provider's preferences. The
 * update*AccessToken methods fill the in-memory tokens from the provider SDK sessions or a given
 * token, so that connectStoredTwitter and connectStoredVKontakte have something to send. When the
 * server flags a Twitter or VK token as invalid, the local SDK session and the cached tokens are
 * cleared.
 */
package cool.f3.data.user.connections

import com.f2prateek.rx.preferences3.Preference
import com.facebook.AccessToken
import com.twitter.sdk.android.core.TwitterCore
import com.twitter.sdk.android.core.identity.TwitterAuthClient
import com.vk.api.sdk.auth.VKAccessToken
import com.vk.api.sdk.VK
import cool.app.InMemory
import cool.f3.api.rest.model.v1.Connections
import cool.f3.data.api.ApiFunctions
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * Dependencies are injected into lateinit fields, so calling any method before injection throws
 * UninitializedPropertyAccessException.
 */
@Singleton
class ConnectionsFunctions @Inject constructor() {
    @Inject
    lateinit var apiFunctions: ApiFunctions
    @Inject @Named("authToken")
    lateinit var authToken: Preference<String>
    @Inject @Named("connectionEmailValue")
    lateinit var connectionEmailValue: Preference<String>
    @Inject @Named("connectionFacebookValue")
    lateinit var connectionFacebookValue: Preference<String>
    @Inject @Named("connectionGoogleValue")
    lateinit var connectionGoogleValue: Preference<String>
    @Inject @Named("connectionSnapchatUserId")
    lateinit var connectionSnapchatUserId: Preference<String>
    @Inject @Named("connectionTwitterAutoShare")
    lateinit var connectionTwitterAutoShare: Preference<Boolean>
    @Inject @Named("connectionTwitterIsInvalidToken")
    lateinit var connectionTwitterIsInvalidToken: Preference<Boolean>
    @Inject @Named("connectionTwitterValue")
    lateinit var connectionTwitterValue: Preference<String>
    @Inject @Named("connectionVKIsInvalidToken")
    lateinit var connectionVKIsInvalidToken: Preference<Boolean>
    @Inject @Named("connectionVKontakteAutoshare")
    lateinit var connectionVKontakteAutoshare: Preference<Boolean>
    @Inject @Named("connectionVKontakteValue")
    lateinit var connectionVKontakteValue: Preference<Long>
    @Inject @Named("facebookAccessToken")
    lateinit var facebookAccessToken: InMemory<String>
    @Inject @Named("googleAccessToken")
    lateinit var googleAccessToken: InMemory<String>
    @Inject
    lateinit var twitterAuthClient: TwitterAuthClient
    @Inject @Named("twitterOAuthSecret")
    lateinit var twitterOAuthSecret: InMemory<String>
    @Inject @Named("twitterOAuthToken")
    lateinit var twitterOAuthToken: InMemory<String>
    @Inject @Named("vKontakteAccessToken")
    lateinit var vKontakteAccessToken: InMemory<String>

    /**
     * Returns true if user has connected email account; false otherwise
     */
    fun hasConnectionEmail(): Boolean {
        // Both a present key and a non-blank value are required, so a stored empty string counts
        // as not connected. The Facebook, Google, Snapchat and Twitter checks work the same way.
        return connectionEmailValue.isSet && connectionEmailValue.get().isNotBlank()
    }

    /**
     * Returns true if user has connected facebook account; false otherwise
     */
    fun hasConnectionFacebook(): Boolean {
        return connectionFacebookValue.isSet && connectionFacebookValue.get().isNotBlank()
    }

    /**
     * Returns true if user has connected google account; false otherwise
     */
    fun hasConnectionGoogle(): Boolean {
        return connectionGoogleValue.isSet && connectionGoogleValue.get().isNotBlank()
    }

    fun isOnlySnapchatConnected(): Boolean {
        // VK is not checked here, so a user with Snapchat and VK linked still counts as
        // Snapchat-only.
        return hasConnectionSnapchat() && !hasConnectionFacebook() && !hasConnectionGoogle() && !hasConnectionTwitter() && !hasConnectionEmail()
    }

    /**
     * Returns true if user has connected snapchat account; false otherwise
     */
    fun hasConnectionSnapchat(): Boolean {
        return connectionSnapchatUserId.isSet && connectionSnapchatUserId.get().isNotBlank()
    }

    /**
     * Returns true if user has connected twitter account; false otherwise
     */
    fun hasConnectionTwitter(): Boolean {
        return connectionTwitterValue.isSet && connectionTwitterValue.get().isNotBlank()
    }

    /**
     * Returns true if user has connected vkontakte account; false otherwise
     */
    fun hasConnectionVKontakte(): Boolean {
        // The VK id is a Long, and a stored 0 is treated the same as an unset key.
        return connectionVKontakteValue.isSet && (connectionVKontakteValue.get() != 0L)
    }

    /**
     * Updates Facebook access token
     */
    fun updateFacebookAccessToken(): Boolean {
        // token already stored
        if (facebookAccessToken.value.isNotBlank()) {
            // An already held token is returned as usable without checking it against the SDK's
            // expiry.
            return true
        } else { // N.B. fetch current access token
            val fbCurrentAccessToken = AccessToken.getCurrentAccessToken()
            // The SDK returns null when nobody is logged in to Facebook. Expired tokens are not
            // cached, and the method returns false.
            if (fbCurrentAccessToken != null && !fbCurrentAccessToken.isExpired) {
                facebookAccessToken.value = fbCurrentAccessToken.token
                return true
            }
        }
        return false
    }

    /**
     * Updates Twitter access token
     */
    fun updateTwitterAccessToken(): Boolean {
        // tokens already stored
        if (twitterOAuthToken.value.isNotBlank() && twitterOAuthSecret.value.isNotBlank()) {
            // Both token and secret must be non-blank. If only one is held, both are reloaded from
            // the active session.
            return true
        } else { // N.B. fetch current access token
            val session = TwitterCore.getInstance().sessionManager.activeSession
            // activeSession is null when no Twitter session exists. The safe call then yields a
            // null authToken and the method returns false.
            val authToken = session?.authToken
            if (authToken != null && !authToken.isExpired) {
                twitterOAuthToken.value = authToken.token
                twitterOAuthSecret.value = authToken.secret
                return true
            }
        }
        return false
    }

    fun isTwitterTokenValid(): Boolean {
        // An unset flag counts as invalid, so this is true only after updateConnections has stored
        // an invalid flag of false.
        return this.connectionTwitterIsInvalidToken.isSet && !connectionTwitterIsInvalidToken.get()
    }

    /**
     * Updates Vkontakte access token
     */
    fun updateVKontakteAccessToken(token: VKAccessToken? = null): Boolean {
        // without a token, check the stored one
        if (token == null) {
            // With no argument, this only reports whether a token is already held and never
            // queries the VK SDK.
            if (vKontakteAccessToken.value.isNotBlank()) {
                return true
            }
        } else if (token.isValid) {
            // An invalid token passed in is not stored, and any earlier stored token stays in
            // place while the method returns false.
            vKontakteAccessToken.value = token.accessToken
            return true
        }

        return false
    }

    /**
     * True when a VK account is signed in (its token is held) and not yet connected to the user.
     */
    fun needsVkontakteConnection(): Boolean = vKontakteAccessToken.value.isNotBlank() && !hasConnectionVKontakte()

    fun isVKontakteTokenValid(): Boolean {
        // As with Twitter, an unset flag counts as invalid until updateConnections stores false.
        return this.connectionVKIsInvalidToken.isSet && !connectionVKIsInvalidToken.get()
    }

    fun updateConnections(connections: Connections?): Completable {
        // The writes run only when the returned Completable is subscribed.
        return Completable.fromAction {
            // A null snapshot leaves every preference unchanged. A non-null snapshot with a
            // missing provider deletes that provider's values.
            if (connections != null) {
                connections.emailConnection?.let {
                    connectionEmailValue.set(it.email)
                } ?: run {
                    connectionEmailValue.delete()
                }

                connections.facebookConnection?.let {
                    connectionFacebookValue.set(it.userId)
                } ?: run {
                    connectionFacebookValue.delete()
                }

                connections.googleConnection?.let {
                    connectionGoogleValue.set(it.userId)
                } ?: run {
                    connectionGoogleValue.delete()
                }

                connections.twitterConnection?.let {
                    connectionTwitterValue.set(it.userId)
                    connectionTwitterAutoShare.set(it.isAutoShare)
                    connectionTwitterIsInvalidToken.set(it.isInvalidToken)
                    // The server-side link is kept, but the SDK session and cached tokens are
                    // wiped so that connectStoredTwitter cannot resend them.
                    if (it.isInvalidToken) {
                        disconnectTwitterTokens()
                    }
                } ?: run {
                    // All three keys are removed, so both hasConnectionTwitter and
                    // isTwitterTokenValid return false.
                    connectionTwitterValue.delete()
                    connectionTwitterAutoShare.delete()
                    connectionTwitterIsInvalidToken.delete()
                }

                connections.vKontakteConnection?.let {
                    connectionVKontakteValue.set(it.userId)
                    connectionVKontakteAutoshare.set(it.isAutoShare)
                    connectionVKIsInvalidToken.set(it.isInvalidToken)
                    if (it.isInvalidToken) {
                        // revoke vkontakte tokens
                        disconnectVKontakteTokens()
                    }
                } ?: run {
                    connectionVKontakteValue.delete()
                    connectionVKontakteAutoshare.delete()
                    connectionVKIsInvalidToken.delete()
                }

                connections.snapchatConnection?.let {
                    connectionSnapchatUserId.set(it.userId)
                } ?: run {
                    connectionSnapchatUserId.delete()
                }
            }
        }
    }

    fun disconnectTwitterTokens() {
        // The SDK session is cleared first, so a later updateTwitterAccessToken cannot reload the
        // same token from activeSession. The blank values set below read as "no token" in that
        // method.
        TwitterCore.getInstance().sessionManager.clearActiveSession()
        twitterAuthClient.clearAuthorization()
        twitterOAuthToken.value = ""
        twitterOAuthSecret.value = ""
    }

    fun disconnectVKontakteTokens() {
        // After this, needsVkontakteConnection returns false, and updateVKontakteAccessToken
        // called with no argument returns false.
        VK.logout()
        vKontakteAccessToken.value = ""
    }

    fun connectFacebook(accessToken: String): Completable =
            apiFunctions.connectFacebook(accessToken)
                    .flatMapCompletable { updateConnections(it) }

    /**
     * This takes two server calls: the auth code is first exchanged for an access token, and that
     * token then links the account.
     */
    fun connectGoogle(serverAuthCode: String): Completable =
            apiFunctions.getGoogleAccessToken(serverAuthCode)
                    .flatMap { apiFunctions.connectGoogle(it.accessToken) }
                    .flatMapCompletable { updateConnections(it) }

    fun connectSnapchat(token: String): Completable =
            apiFunctions.connectSnapchat(token)
                    .flatMapCompletable { updateConnections(it) }

    /**
     * This sends whatever is cached, which may be empty strings if updateTwitterAccessToken has
     * not succeeded first.
     */
    fun connectStoredTwitter(): Completable =
            connectTwitter(twitterOAuthToken.value, twitterOAuthSecret.value)

    fun connectTwitter(oauthToken: String, oauthSecret: String): Completable {
        return apiFunctions.connectTwitter(oauthToken, oauthSecret)
                .flatMapCompletable { updateConnections(it) }
    }

    /**
     * This sends the held token unchanged, even if it is blank. Call updateVKontakteAccessToken
     * first to fill it.
     */
    fun connectStoredVKontakte(): Completable =
            connectVKontakte(vKontakteAccessToken.value)

    fun connectVKontakte(accessToken: String): Completable =
            apiFunctions.connectVKontakte(accessToken)
                    .flatMapCompletable { updateConnections(it) }

    /**
     * The local value is deleted only after the server call completes. On error, andThen skips the
     * action and the preference still shows a connection.
     */
    fun disconnectFacebook(): Completable =
            apiFunctions.disconnectFacebook()
                    .andThen(Completable.fromAction {
                        connectionFacebookValue.delete()
                    })

    fun disconnectGoogle(): Completable =
            apiFunctions.disconnectGoogle()
                    .andThen(Completable.fromAction {
                        connectionGoogleValue.delete()
                    })

    fun disconnectSnapchat(): Completable =
            apiFunctions.disconnectSnapchat()
                    .andThen(Completable.fromAction {
                        connectionSnapchatUserId.delete()
                    })

    fun disconnectTwitter(): Completable =
            apiFunctions.disconnectTwitter()
                    .andThen(Completable.fromAction {
                        // Only the user id is removed, so hasConnectionTwitter turns false while
                        // the autoshare and invalid-token flags stay until the next
                        // updateConnections.
                        connectionTwitterValue.delete()
                    })

    fun disconnectVKontakte(): Completable =
            apiFunctions.disconnectVKontakte()
                    .andThen(Completable.fromAction {
                        // Only the user id is removed, so the autoshare and invalid-token flags
                        // stay until the next updateConnections. The held VK access token is not
                        // cleared here.
                        connectionVKontakteValue.delete()
                    })
}
