/*
 * Keeps the signed-in user's local state in step with the server and wipes it on sign-out. Server
 * payloads (a Sync, a MeV2 or a NewAuth) are written into injected preferences and handed to the
 * feature-specific function classes, each wrapped in a Completable that does its work only when
 * subscribed. Both logout paths first try device registration, ignoring any failure, then stop
 * MQTT and run one shared wipe of third-party sign-ins, rate limiters, the database and
 * preferences. reportUser chains the server report with a local purge of the reported user's rows.
 */
package cool.f3.data.user

import android.content.SharedPreferences
import com.f2prateek.rx.preferences3.Preference
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.snap.loginkit.SnapLoginProvider
import cool.app.F3App
import cool.app.InMemory
import cool.app.utils.PreferenceHolder
import cool.data.bff.BffFriendRequestsSummary
import cool.f3.api.rest.model.v1.NewAuth
import cool.f3.api.rest.model.v1.Profile
import cool.f3.api.rest.model.v1.Sync
import cool.f3.api.rest.model.v2.MeV2
import cool.f3.data.api.ApiFunctions
import cool.f3.data.chat.ChatFunctions
import cool.f3.data.device.DeviceFunctions
import cool.f3.data.feed.FeedFunctions
import cool.f3.data.notifications.NotificationsFunctions
import cool.f3.data.profile.ProfileFunctions
import cool.f3.data.questions.QuestionsFunctions
import cool.f3.data.questions.QuestionsRateLimiter
import cool.f3.data.system.configuration.SystemConfigurationFunctions
import cool.f3.data.user.alerts.AlertsFunctions
import cool.f3.data.user.connections.ConnectionsFunctions
import cool.f3.data.user.features.UserFeaturesFunctions
import cool.app.data.user.settings.SettingsFunctions
import cool.f3.db.F3Database
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import mqtt.MqttServiceController

@Singleton
class UserFunctions @Inject constructor() {

    @Inject
    lateinit var deviceFunctions: DeviceFunctions
    @Inject
    lateinit var apiFunctions: ApiFunctions
    @Inject
    lateinit var featuresFunctions: UserFeaturesFunctions

    @Inject @Named("facebookAccessToken")
    lateinit var facebookAccessToken: InMemory<String>

    @Inject
    lateinit var sharedPreferences: SharedPreferences
    @Inject @Named("authToken")
    lateinit var authToken: Preference<String>
    @Inject @Named("mqttClientId")
    lateinit var mqttClientId: Preference<String>
    @Inject @Named("userId")
    lateinit var userId: Preference<String>
    @Inject @Named("userAvatarUrl")
    lateinit var userAvatarUrl: Preference<String>
    @Inject @Named("userCredentials")
    lateinit var userCredentials: Preference<String>
    @Inject @Named("userUsername")
    lateinit var userUsername: Preference<String>
    @Inject @Named("userBirthday")
    lateinit var userBirthday: Preference<String>
    @Inject @Named("userGender")
    lateinit var userGender: Preference<String>
    @Inject @Named("userLanguage")
    lateinit var userLanguage: Preference<String>
    @Inject @Named("vKontakteAccessToken")
    lateinit var vKontakteAccessToken: InMemory<String>

    @Inject
    lateinit var mqttServiceMediator: MqttServiceController

    @Inject
    lateinit var f3App: F3App

    @Inject
    lateinit var feedFunctions: FeedFunctions
    @Inject
    lateinit var notificationsFunctions: NotificationsFunctions
    @Inject
    lateinit var questionsFunctions: QuestionsFunctions
    @Inject
    lateinit var alertsFunctions: AlertsFunctions
    @Inject
    lateinit var connectionsFunctions: ConnectionsFunctions
    @Inject
    lateinit var settingsFunctions: SettingsFunctions
    @Inject
    lateinit var systemConfigurationFunctions: SystemConfigurationFunctions
    @Inject
    lateinit var profileFunctions: ProfileFunctions
    @Inject
    lateinit var chatFunctions: ChatFunctions

    @Inject @Named("lastSeenNotificationTime")
    lateinit var lastSeenNotificationTime: Preference<Long>
    @Inject @Named("lastSeenBffTime")
    lateinit var lastSeenBffTime: Preference<Long>
    @Inject @Named("lastSeenQuestionsTime")
    lateinit var lastSeenQuestionsTime: Preference<Long>
    @Inject @Named("newBffFriendsBlockedUntil")
    lateinit var newBffFriendsBlockedUntil: Preference<Long>
    @Inject @Named("deviceId")
    lateinit var deviceId: Preference<String>
    /**
     * Set from the t value of each applied Sync or MeV2, and deleted during logoutSteps.
     */
    @Inject
    @Named("lastSyncTime")
    lateinit var t: Preference<Long>

    @Inject @Named("unseenChatsCount")
    lateinit var unseenChatsCount: Preference<Int>
    @Inject @Named("unseenNotificationsCount")
    lateinit var unseenNotificationsCount: Preference<Int>
    @Inject @Named("unseenQuestionsCount")
    lateinit var unseenQuestionsCount: Preference<Int>
    @Inject @Named("unseenBffCount")
    lateinit var unseenBffCount: Preference<Int>

    @Inject @Named("badge")
    lateinit var badge: Preference<Int>

    @Inject @Named("chatRequestCount")
    lateinit var chatRequestCount: Preference<Int>
    @Inject @Named("chatRequestUserCredentials")
    lateinit var chatRequestUserCredentials: Preference<String>
    @Inject @Named("newChatRequestCount")
    lateinit var newChatRequestsCount: Preference<Int>

    /**
     * Both rate-limiter holders are deleted in clearRateLimiters during logout. They share the
     * PreferenceHolder type, so the qualifier on the second one is what selects the questions
     * holder.
     */
    @Inject
    lateinit var notificationRateLimiter: PreferenceHolder
    @Inject
    @field:QuestionsRateLimiter
    lateinit var questionRateLimiter: PreferenceHolder

    /**
     * Only read in applySync. When it was never set, it counts as null, so any positive unseen bff
     * count raises the badge.
     */
    @Inject @Named("unseenBffCountOld")
    lateinit var unseenBffCountOld: Preference<Int>

    @Inject
    lateinit var bffRequestsSummary: Preference<BffFriendRequestsSummary>

    @Inject @Named("showBffRequestsBadgeBottomMenu")
    lateinit var showBffRequestsBadgeBottomMenu: Preference<Boolean>

    @Inject @Named("redButtonDisabledUntilTime")
    lateinit var redButtonDisabledUntilTime: Preference<Long>

    @Inject @Named("dataPrivacyIsAgreedToPersonalisedAds")
    lateinit var dataPrivacyIsAgreedToPersonalisedAds: Preference<Boolean>

    @Inject
    lateinit var database: F3Database
    @Inject
    lateinit var googleSignInClient: GoogleSignInClient

    @Inject @Named("superRequestConsumableRemainingCount")
    lateinit var superRequestConsumableRemainingCount: Preference<Int>

    @Inject @Named("superRequestFreeDisabledUntilTime")
    lateinit var superRequestFreeDisabledUntilTime: Preference<Long>

    @Inject @Named("superRequestFreeRemainingCount")
    lateinit var superRequestFreeRemainingCount: Preference<Int>

    /**
     * A registerDevice failure is swallowed so it never blocks logout. An error from
     * apiFunctions.logout or from the MQTT disconnect ends the chain before logoutSteps, and local
     * data then stays in place. unregister is passed through unchanged, and null is what
     * logoutWithDefaults sends.
     */
    private fun logoutInternal(unregister: Boolean? = null): Completable =
        deviceFunctions.registerDevice()
            .onErrorResumeNext { Completable.complete() }
            .andThen(apiFunctions.logout(unregister))
            .andThen(Completable.fromAction { mqttServiceMediator.disconnect() })
            .andThen(logoutSteps())

    /**
     * Only the call to signOut runs inside the action. The Task it returns is not awaited, so
     * completion here does not mean the Google sign-out has finished.
     */
    private fun signOutGoogle(): Completable =
        Completable.fromAction { googleSignInClient.signOut() }

    /**
     * Copies the Sync counters and times into their preferences in one synchronous action. Unlike
     * applyMe, it also writes the last-seen times, super-request counters, badge and red-button
     * time. A null chatRequestUserName is stored as an empty string.
     */
    private fun applySync(sync: Sync): Completable =
        Completable.fromAction {
            lastSeenBffTime.set(sync.lastSeenBffTime)
            lastSeenNotificationTime.set(sync.lastSeenNotificationsTime)
            lastSeenQuestionsTime.set(sync.lastSeenQuestionsTime)
            unseenNotificationsCount.set(sync.unseenNotificationsCount)
            unseenQuestionsCount.set(sync.unseenQuestionsCount)
            unseenBffCount.set(sync.unseenBffCount)

            unseenChatsCount.set(sync.unseenChatsCount)
            chatRequestCount.set(sync.chatRequestCount)
            chatRequestUserCredentials.set(sync.chatRequestUserName ?: "")
            newChatRequestsCount.set(sync.newChatRequestCount)

            superRequestConsumableRemainingCount.set(sync.bffSuperRequestConsumableRemainingCount)
            superRequestFreeDisabledUntilTime.set(sync.bffSuperRequestFreeDisabledUntilTime)
            superRequestFreeRemainingCount.set(sync.bffSuperRequestFreeRemainingCount)

            badge.set(sync.badge)
            // The badge logic runs only for a positive count; zero leaves the menu flag and
            // summary untouched. Example: a stored old value of 3 with a sync count of 3 changes
            // nothing, while an old value of 3 with a count of 5, or no stored old value, sets the
            // flag and marks the summary dirty.
            if (sync.unseenBffCount > 0) {
                val oldValue = if (unseenBffCountOld.isSet) {
                    unseenBffCountOld.get()
                } else {
                    null
                }

                // Only show a count badge if there are unseen bff requests AND if the count changed
                if (oldValue == null || oldValue != sync.unseenBffCount) {
                    showBffRequestsBadgeBottomMenu.set(true)

                    // copy keeps the stored summary's other fields and flips only isDirty, then
                    // writes the new instance back. The local val shadows the field, hence the
                    // this. prefix on the next line.
                    val bffRequestsSummary = bffRequestsSummary.get().copy(isDirty = true)
                    this.bffRequestsSummary.set(bffRequestsSummary)
                }
            }

            redButtonDisabledUntilTime.set(sync.redButtonDisabledUntilTime)
        }

    /**
     * A null profile makes this a no-op that still completes. Optional fields fall back to an
     * empty string, while name and username are stored as given, and the profile is then also
     * passed to profileFunctions.saveProfile.
     */
    private fun applyProfile(profile: Profile?): Completable =
        Completable.fromAction {
            if (profile != null) {
                userAvatarUrl.set(profile.avatarUrl ?: "")
                userCredentials.set(profile.name)
                userUsername.set(profile.username)
                userBirthday.set(profile.birthday ?: "")
                userGender.set(profile.gender ?: "")
                userLanguage.set(profile.language ?: "")

                profileFunctions.saveProfile(profile)
            }
        }

    /**
     * A subset of applySync for a MeV2 that writes only unseen counts and chat-request fields. It
     * skips last-seen times, the badge and the bff badge logic, and a null chatRequestUserName
     * becomes an empty string.
     */
    private fun applyMe(me: MeV2): Completable =
        Completable.fromAction {
            unseenNotificationsCount.set(me.unseenNotificationsCount)
            unseenQuestionsCount.set(me.unseenQuestionsCount)
            unseenChatsCount.set(me.unseenChatsCount)
            unseenBffCount.set(me.unseenBffCount)
            chatRequestCount.set(me.chatRequestCount)
            chatRequestUserCredentials.set(me.chatRequestUserName ?: "")
            newChatRequestsCount.set(me.newChatRequestCount)
        }

    /**
     * Runs on the io scheduler and gives up after one second. In logoutSteps the timeout error is
     * turned into completion by onErrorComplete, so a slow Snap provider holds up logout for at
     * most about that long.
     */
    private fun signOutSnap(): Completable {
        return Completable.fromAction {
            SnapLoginProvider.get(f3App).clearToken()
        }
            .subscribeOn(Schedulers.io())
            .timeout(1, TimeUnit.SECONDS)
    }

    /**
     * Drops the stored Twitter tokens; within logoutSteps any error here is swallowed.
     */
    private fun resetConnections(): Completable {
        return Completable.fromAction {
            connectionsFunctions.disconnectTwitterTokens()
        }
    }

    /**
     * Drops the stored VKontakte tokens, with errors swallowed in logoutSteps the same way.
     */
    private fun clearConnections(): Completable {
        return Completable.fromAction {
            connectionsFunctions.disconnectVKontakteTokens()
        }
    }

    /**
     * Each step carries onErrorComplete, so one failing step neither stops the others nor fails
     * the merge, and mergeArray completes once all have finished. The preference wipe in
     * doOnComplete runs only after that, on the thread where the last step completed, which may be
     * the io thread used by signOutSnap.
     */
    private fun logoutSteps(): Completable {
        return Completable.mergeArray(
            clearFacebookLogin().onErrorComplete(),
            resetConnections().onErrorComplete(),
            clearConnections().onErrorComplete(),
            signOutGoogle().onErrorComplete(),
            signOutSnap().onErrorComplete(),
            clearRateLimiters().onErrorComplete(),
            clearDatabase().onErrorComplete(),
            alertsFunctions.resetAlerts().onErrorComplete(),
            featuresFunctions.lockFeatures().onErrorComplete(),
            settingsFunctions.resetSettings().onErrorComplete(),
            systemConfigurationFunctions.resetLastUpdateTimeCompletable().onErrorComplete()
        ).doOnComplete {
            // delete all shared prefs
            dataPrivacyIsAgreedToPersonalisedAds.set(false)
            authToken.delete()
            mqttClientId.delete()
            userAvatarUrl.delete()
            userCredentials.delete()
            userId.delete()
            userUsername.delete()
            t.delete()
            // clear() removes every key in the injected SharedPreferences file, including the
            // privacy flag just set if it lives there. apply() persists asynchronously, so the
            // Completable can finish before the file is written.
            sharedPreferences.edit().clear().apply()
        }
    }

    /**
     * Empties every table of the local database, not only the current user's rows. Within
     * logoutSteps a failure here is swallowed.
     */
    private fun clearDatabase(): Completable {
        return Completable.fromAction {
            database.clearAllTables()
        }
    }

    private fun clearRateLimiters(): Completable {
        return Completable.fromAction {
            notificationRateLimiter.delete()
            questionRateLimiter.delete()
        }
    }

    /**
     * Sends unregister = true to the server logout, whereas logoutWithDefaults sends null and
     * leaves the default to apiFunctions.
     */
    fun logout(): Completable {
        return logoutInternal(true)
    }

    fun logoutWithDefaults(): Completable {
        return logoutInternal()
    }

    /**
     * Public, and also the first step of logoutSteps. It blanks the in-memory token before asking
     * the Facebook LoginManager to drop its session.
     */
    fun clearFacebookLogin(): Completable {
        return Completable.fromAction {
            facebookAccessToken.value = ""
            LoginManager.getInstance().logOut()
        }
    }

    /**
     * Unlike logout, this never calls apiFunctions.logout. It only deletes the device, stops
     * MQTT and runs the local wipe.
     */
    fun logoutAndDisconnect(): Completable {
        // Handles a registration failure the same way as logoutInternal, so a failed
        // registerDevice still reaches the MQTT disconnect and the wipe.
        return deviceFunctions.registerDevice()
            .onErrorResumeNext { Completable.complete() }
            .andThen(Completable.fromAction { mqttServiceMediator.disconnect() })
            .andThen(logoutSteps())
    }

    fun applyMeFull(me: MeV2): Completable {
        // The connections are stored before the profile: settings read the stored e-mail when the stored profile rebinds them.
        return Completable.mergeArray(
            connectionsFunctions.updateConnections(me.connections), applyProfile(me.profile), applyMe(me),
            feedFunctions.storeFeedItemsCompletable(me.feedItems),
            feedFunctions.saveDiscoveryItemsCompletable(me.discoverItems),
            notificationsFunctions.storePageAsync(me.notificationsPage, true),
            questionsFunctions.saveQuestionsPageCompletable(me.questionsPage, true),
            alertsFunctions.syncAlerts(me.alerts),
            featuresFunctions.updateFeatures(me.features),
            settingsFunctions.applyDirtySettings(me.settings)
        ).doOnComplete {
            // These preferences are written only after every merged store completes. If any source
            // fails, none of them are updated, including userId and t.
            newBffFriendsBlockedUntil.set(me.bffDisabledUntilTime)
            userId.set(me.profile.userId)
            t.set(me.t)

            superRequestConsumableRemainingCount.set(me.bffSuperRequestConsumableRemainingCount)
            superRequestFreeDisabledUntilTime.set(me.bffSuperRequestFreeDisabledUntilTime)
            superRequestFreeRemainingCount.set(me.bffSuperRequestFreeRemainingCount)

            redButtonDisabledUntilTime.set(me.redButtonDisabledUntilTime)
        }
    }

    /**
     * Writes only these three values in one action. Profile data and counters come separately from
     * applyMeFull or applySyncState.
     */
    fun applyNewAuth(newAuth: NewAuth): Completable {
        return Completable.fromAction {
            authToken.set(newAuth.authToken)
            mqttClientId.set(newAuth.mqttClientId)
            userId.set(newAuth.userId)
        }
    }

    /**
     * Unlike applyMeFull, it stores no feed, discovery, notification or question pages, and its
     * counters come from applySync, which adds the bff badge logic. As there,
     * newBffFriendsBlockedUntil and t are set only if every merged part completes.
     */
    fun applySyncState(sync: Sync): Completable {
        return Completable.mergeArray(
            connectionsFunctions.updateConnections(sync.connections),
            applyProfile(sync.profile),
            alertsFunctions.syncAlerts(sync.alerts),
            featuresFunctions.updateFeatures(sync.features),
            settingsFunctions.applyDirtySettings(sync.settings),
            applySync(sync)
        ).doOnComplete {
            newBffFriendsBlockedUntil.set(sync.bffDisabledUntilTime)
            t.set(sync.t)
        }
    }

    /**
     * Reports [userId] with [reason]
     *
     * Afterwards the user's data is removed from the feed and the local database
     */
    fun reportUser(userId: String, reason: String): Completable =
        apiFunctions.reportUser(userId, reason)
            .andThen(Completable.fromAction {
                // userId here is the reported user's id parameter, which shadows the signed-in
                // user's userId field. If apiFunctions.reportUser fails, none of these local
                // removals run.
                feedFunctions.clearFeed(userId, false)
                // The chats first: a chat row's foreign key refuses the deletion of its participant's profile.
                database.chatMessageDao().deleteChatsById(userId)
                database.profileDao().deleteProfile(userId)
                database.answerLiveDao().deleteAnswers(userId)
                database.userDao().deleteUser(userId)
            })
}
