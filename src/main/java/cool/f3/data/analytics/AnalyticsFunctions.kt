/*
 * Sends app analytics events to Firebase Analytics and the Facebook app-events logger, depending
 * on the injected preferences. trackEvent is the entry point: it checks the third-party consent
 * preference first, then each provider's own flag, and passes the same Event to a per-provider
 * method that copies its category and args into a Bundle. Event and its Factory companion build
 * the named events with fixed categories and string-only parameter maps, and mapSourceToScreen
 * turns source tags into screen names. setAnalyticsEnabled and trackScreen call the SDKs directly
 * and never read the preferences. Every dependency is a lateinit injected field, so no method may
 * run before injection has finished.
 */
package cool.f3.data.analytics

import android.app.Activity
import android.os.Bundle
import com.f2prateek.rx.preferences3.Preference
import com.facebook.appevents.AppEventsLogger
import com.facebook.FacebookSdk
import com.google.firebase.analytics.FirebaseAnalytics
import cool.app.F3App
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class AnalyticsFunctions
@Inject
constructor() {

    @Inject
    lateinit var f3app: F3App

    // Read on every trackEvent call; when false, neither provider receives anything, whatever the
    // per-provider flags say.
    @Inject
    @Named("dataPrivacyIsAgreedToThirdPartyAnalytics")
    lateinit var dataPrivacyIsAgreedToThirdPartyAnalytics: Preference<Boolean>

    // Checked only after consent has been given, and independently of the Facebook flag, so one
    // provider can be on while the other is off.
    @Inject
    @Named("statsFirebaseEnabled")
    lateinit var statsFirebaseEnabled: Preference<Boolean>

    @Inject
    @Named("statsFacebookEnabled")
    lateinit var statsFacebookEnabled: Preference<Boolean>

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    @Inject
    lateinit var facebookAppEventsLogger: AppEventsLogger

    // Puts "Category" into the bundle first and the args after it, so an arg whose key is
    // "Category" overwrites the category value.
    private fun logFacebookEvent(event: Event) {
        val params = Bundle()
        event.category?.let { category -> params.putString("Category", category) }
        event.args?.forEach { entry ->
            params.putString(entry.key, entry.value)
        }

        // Key actions are additionally logged as standard Facebook event names
        when (event.event) {
            "Answer Created" -> facebookAppEventsLogger.logEvent("fb_mobile_achievement_unlocked")
            "Follow Created" -> facebookAppEventsLogger.logEvent("Contact")
            "User Created" -> facebookAppEventsLogger.logEvent("fb_mobile_complete_registration")
            "Question Created" -> facebookAppEventsLogger.logEvent("fb_mobile_level_achieved")
            "Share to Snapchat clicked",
            "Share to Instagram clicked",
            "Share to Facebook clicked",
            "Share to Twitter clicked",
            "Share to Messenger clicked",
            "Share to WhatsApp clicked" -> facebookAppEventsLogger.logEvent("fb_mobile_search")
            "Share Answer to Snapchat clicked",
            "Share Answer to Instagram clicked",
            "Share Answer to Facebook clicked",
            "Share Answer to Twitter clicked",
            "Share Answer to Messenger clicked",
            "Share Answer to WhatsApp clicked" -> facebookAppEventsLogger.logEvent("Donate")
        }

        // Always runs after the mapping above, so a mapped event reaches Facebook twice: for
        // example, "Follow Created" logs "Contact" with no params, then "Follow Created" with the
        // bundle, while unmapped names such as "Share to VKontakte clicked" log only once.
        facebookAppEventsLogger.logEvent(event.event, params)
    }

    // Uses the same bundle layout as the Facebook path, but with no extra standard events.
    private fun logFirebaseEvent(event: Event) {
        val params = Bundle()
        event.category?.let { category -> params.putString("Category", category) }
        event.args?.forEach { entry ->
            params.putString(entry.key, entry.value)
        }
        // Only spaces are replaced, so "Answer like clicked" is sent as "Answer_like_clicked" and
        // every other character stays as it is.
        firebaseAnalytics.logEvent(event.event.replace(' ', '_'), params)
    }

    // Switches collection at SDK level only; the stored preferences are not changed, so trackEvent
    // still applies its own checks on top of this.
    fun setAnalyticsEnabled(isEnabled: Boolean) {
        firebaseAnalytics.setAnalyticsCollectionEnabled(isEnabled)
        FacebookSdk.setAutoLogAppEventsEnabled(isEnabled)
    }

    // The preferences are read on every call, so a change to consent or to a provider flag takes
    // effect on the next event without any restart.
    fun trackEvent(event: Event) {
        if (dataPrivacyIsAgreedToThirdPartyAnalytics.get()) {
            // The debug log is written only after consent has passed, so events that are
            // suppressed leave no trace here.
            Timber.d("TRACK EVENT $event")

            if (statsFirebaseEnabled.get()) {
                logFirebaseEvent(event = event)
            }

            if (statsFacebookEnabled.get()) {
                logFacebookEvent(event = event)
            }
        }
    }

    // Skips both the consent check and the provider flags and reports straight to Firebase; a null
    // screenName is passed on, and the class override is always null.
    fun trackScreen(
        activity: Activity,
        screenName: String?
    ) {
        firebaseAnalytics.setCurrentScreen(activity, screenName, null)
    }

    // The event name is what the providers key on; category and args are optional, and as a data
    // class its toString supplies the debug log text in trackEvent.
    data class Event(
        val event: String,
        val category: String? = null,
        val args: Map<String, String>? = null
    ) {

        /**
         * Booleans are written as the strings "True" and "False" because the Event args accept
         * only String values.
         */
        companion object Factory {
            fun errorShown(screen: String, type: String, description: String, shownMessage: String): Event {
                return Event(
                    "Error shown",
                    "Error",
                    mapOf(
                        "Screen" to screen,
                        "Type" to type,
                        "ShownMessage" to shownMessage,
                        "Description" to description
                    )
                )
            }

            fun answerLikeClicked(): Event {
                return Event("Answer like clicked", "Answer Likes")
            }

            fun answerUnlikeClicked(): Event {
                return Event("Answer unlike clicked", "Answer Likes")
            }

            fun openAnswerLikesClicked(): Event {
                return Event("Open answer likes clicked", "Answer Likes")
            }

            fun answerHighlightClicked(): Event {
                return Event("Answer highlight clicked", "Answer Highlights")
            }

            fun answerUnhighlightClicked(): Event {
                return Event("Answer unhighlight clicked", "Answer Highlights")
            }

            fun openAnswerViewsClicked(): Event {
                return Event("Open answer views clicked", "Answer Views")
            }

            /**
             * Shares the name "Question Created" with directQuestionCreated, and only the Type
             * value ("Broad" against "Direct") and Source tell them apart; both trigger the extra
             * Facebook level event.
             */
            fun questionCreated(anonymous: Boolean, toUserCount: Int, selectAll: Boolean): Event {
                return Event(
                    "Question Created",
                    "Question",
                    mapOf(
                        "Anonymous" to if (anonymous) "True" else "False",
                        "ToUserCount" to toUserCount.toString(),
                        "SelectAll" to if (selectAll) "True" else "False",
                        "Type" to "Broad",
                        "Source" to "Main"
                    )
                )
            }

            /**
             * Fixes ToUserCount at "1" and SelectAll at "False", so only anonymity and source
             * vary.
             */
            fun directQuestionCreated(anonymous: Boolean, source: String): Event {
                return Event(
                    "Question Created",
                    "Question",
                    mapOf(
                        "Anonymous" to if (anonymous) "True" else "False",
                        "ToUserCount" to "1",
                        "SelectAll" to "False",
                        "Type" to "Direct",
                        "Source" to source
                    )
                )
            }

            /**
             * All share events use category "Share"; of these, only the Snapchat, Instagram,
             * Facebook, Twitter, Messenger and WhatsApp names also emit the Facebook search event.
             */
            fun shareProfileClicked(screen: String): Event {
                return Event("Share Profile clicked", "Share", mapOf("Screen" to screen))
            }

            fun moreOptionsClicked(screen: String): Event {
                return Event("More Options clicked", "Share", mapOf("Screen" to screen))
            }

            fun shareToFacebookClicked(screen: String): Event {
                return Event("Share to Facebook clicked", "Share", mapOf("Screen" to screen))
            }

            fun shareToSnapchatClicked(screen: String): Event {
                return Event("Share to Snapchat clicked", "Share", mapOf("Screen" to screen))
            }

            fun shareToInstagramClicked(screen: String): Event {
                return Event("Share to Instagram clicked", "Share", mapOf("Screen" to screen))
            }

            fun shareToTwitterClicked(screen: String): Event {
                return Event("Share to Twitter clicked", "Share", mapOf("Screen" to screen))
            }

            fun shareToVkontakteClicked(screen: String): Event {
                return Event("Share to VKontakte clicked", "Share", mapOf("Screen" to screen))
            }

            fun shareToMessengerClicked(screen: String): Event {
                return Event("Share to Messenger clicked", "Share", mapOf("Screen" to screen))
            }

            fun shareToWhatsAppClicked(screen: String): Event {
                return Event("Share to WhatsApp clicked", "Share", mapOf("Screen" to screen))
            }

            fun saveQrCodeClicked(screen: String): Event {
                return Event("Save QR code clicked", "Share", mapOf("Screen" to screen))
            }

            fun copyLinkClicked(screen: String): Event {
                return Event("Copy link clicked", "Share", mapOf("Screen" to screen))
            }

            /**
             * Ids are matched exactly: 5 gives the Twitter name and 6 gives WhatsApp, while any id
             * not listed (for example 0 or 4) gives "Copy Answer link clicked", which has no extra
             * Facebook event.
             */
            fun shareAnswerClicked(optionId: Int, screen: String): Event {
                val name = when (optionId) {
                    1 -> "Share Answer to Snapchat clicked"
                    2 -> "Share Answer to Instagram clicked"
                    3 -> "Share Answer to Facebook clicked"
                    5 -> "Share Answer to Twitter clicked"
                    7 -> "Share Answer to Messenger clicked"
                    6 -> "Share Answer to WhatsApp clicked"
                    else -> "Copy Answer link clicked"
                }

                return Event(name, "Share Answer", mapOf("Screen" to screen))
            }

            fun followCreated(screen: String): Event {
                return Event("Follow Created", "Follow", mapOf("Screen" to screen))
            }

            fun getF3PlusClicked(screen: String): Event {
                return Event("Get F3 Plus clicked", "F3 Plus", mapOf("Screen" to screen))
            }

            fun getF3PlusDemoShown(): Event {
                return Event("Get F3 Plus demo shown", "F3 Plus")
            }

            fun f3PlusPurchaseStarted(): Event {
                return Event("F3 Plus Purchase Started", "F3 Plus")
            }

            /**
             * Locale.ENGLISH keeps the digits ASCII on every device, so 30 is always sent as "30".
             */
            fun f3PlusPurchaseCompleted(duration: Int): Event {
                return Event("F3 Plus Purchase Completed", "F3 Plus", mapOf(
                    "DurationDays" to String.format(Locale.ENGLISH, "%d", duration)
                ))
            }

            fun f3PlusPurchaseCanceled(): Event {
                return Event("F3 Plus Purchase Canceled", "F3 Plus")
            }

            /**
             * The screen is fixed at "Feed" rather than passed in by the caller.
             */
            fun f3PlusCrownClicked(): Event {
                return Event("F3 Plus Crown clicked", "F3 Plus", mapOf("Screen" to "Feed"))
            }

            fun notificationStateChanged(isEnabled: Boolean): Event {
                return Event("Notification state changed", "System", mapOf("IsEnabled" to if (isEnabled) "True" else "False"))
            }
        }
    }

    companion object {

        /**
         * Matching is exact and case-sensitive; the three pymk tags all become "Search", and any
         * other tag returns null, which the caller must handle.
         */
        fun mapSourceToScreen(source: String): String? {
            return when (source) {
                "search" -> "SearchByQuery"
                "profile" -> "Profile"
                "pymk_popular",
                "pymk_facebook",
                "pymk_friend_of_friends" -> "Search"
                "self_followers" -> "SelfFollowers"
                "self_following" -> "SelfFollowing"
                "facebook" -> "FacebookFriends"
                "notification" -> "Notifications"
                "other_followers" -> "OtherFollowers"
                "other_following" -> "OtherFollowing"
                else -> null
            }
        }
    }
}
