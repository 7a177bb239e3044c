/*
 * Builds and posts the app's status-bar notifications for matches, likes, chat messages and
 * reminders, and cancels them again. Each show method builds through createNotificationBuilder,
 * attaches a PendingIntent that opens MainActivity with an action and a "command" extra, applies
 * the in-app vibration preference, and hands the result to postNotification. postNotification
 * records every posted tag in the activeAndroidNotificationsTags preference, and the cancel
 * methods find notifications again through that set and the id and tag prefix in
 * notificationDetails. Chat messages are first checked by shouldShowNotification against the
 * in-memory foreground and open-screen state. On Android 8 and later, update must have created the
 * two channel ids used here before notifications posted to them can appear.
 */
package cool.f3.ui.common

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Build
import android.text.BidiFormatter
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.f2prateek.rx.preferences3.Preference
import com.squareup.picasso.Picasso
import cool.app.F3App
import cool.app.InMemory
import cool.app.R
import cool.main.ui.MainActivity
import cool.f3.ui.chat.list.ChatsListFragment
import cool.f3.ui.chat.messages.ChatMessagesFragment
import cool.f3.ui.chat.requests.ChatRequestsFragment
import cool.app.utils.getGenderStringOrDefault
import cool.app.utils.isSdkAtLeast
import cool.app.utils.StringUtils
import app.proto.Envelope3
import app.proto.RecordEntry
import timber.log.Timber
import app.transformation.CircleTransformation
import transformations.RoundedTransformation
import java.io.IOException
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * Singleton, so the set of active tags and the lazy helpers below are shared by every caller in
 * the process.
 */
@Singleton
class AndroidNotificationsFunctions @Inject constructor() {

	/**
	 * Built on first access, so the injected resources field is already set when the dimension is
	 * read.
	 */
	private val avatarStyle: RoundedTransformation by lazy {
		RoundedTransformation(
				radius = resources.getDimensionPixelSize(R.dimen.radius_6dp),
				margin = 0,
				bottomShadowColor = 0
		)
	}

	/**
	 * Wraps user-supplied names so that right-to-left and left-to-right names don't reorder the
	 * text of the template they are inserted into.
	 */
	private val bidiFormatter: BidiFormatter by lazy {
		BidiFormatter.getInstance()
	}

	/**
	 * Used as the Context for builders, intents, PendingIntents and colors.
	 */
	@Inject
	lateinit var f3App: F3App

	/**
	 * Loads sender avatars synchronously in loadAvatarBitmap.
	 */
	@Inject @Named("picassoForAvatars")
	lateinit var picassoForAvatars: Picasso

	@Inject @Named("picassoForPhotos")
	lateinit var picassoForPhotos: Picasso

	@Inject
	lateinit var resources: Resources

	@Inject
	lateinit var notificationManager: NotificationManager

	/**
	 * Read by shouldShowNotification: while false, every chat notification passes the check.
	 */
	@Inject @Named("appInForeground")
	lateinit var appInForeground: InMemory<Boolean>

	/**
	 * Compared against fragment simple names in shouldShowNotification to hide chat notifications
	 * on chat screens.
	 */
	@Inject @Named("currentlyOpenFragmentClassName")
	lateinit var currentlyOpenFragmentClassName: InMemory<String>

	/**
	 * Lets a message from a chat other than the one open in ChatMessagesFragment still be shown.
	 */
	@Inject
	@Named("currentlyOpenChatId") lateinit var currentlyOpenChatId: InMemory<String>

	/**
	 * Read each time a notification is built, so a changed setting applies to the next
	 * notification without a restart.
	 */
	@Inject @Named("settingsNotificationInAppVibration")
	lateinit var settingsNotificationInAppVibration: Preference<Boolean>

	@Inject
	@Named("userGender") lateinit var currentUserGender: Preference<String?>

	/**
	 * Compared with the answer or post owner's id to choose between the "your answer/post" and
	 * "someone's answer/post" texts.
	 */
	@Inject
	@Named("userId") lateinit var currentUserId: Preference<String?>

	/**
	 * Persisted set of tags of notifications posted through postNotification; cancelNotifications
	 * uses it to find notifications by tag prefix.
	 */
	@Inject
	lateinit var activeAndroidNotificationsTags: Preference<Set<String>>

	/**
	 * Returns a builder that callers may still change: they add a content intent, large icon or
	 * text, and some override the title or text set here.
	 */
	private fun createNotificationBuilder(
			title: String?,
			text: String? = null,
			channelId: String = "default_channel_id",
			priority: Int = NotificationCompat.PRIORITY_DEFAULT
	): NotificationCompat.Builder {
		// The vibration pattern alternates off and on: wait 1000 ms, vibrate 500 ms, pause 1000
		// ms. The lights stay on 500 ms and off 1500 ms. A null title falls back to the app name.
		return NotificationCompat.Builder(f3App.applicationContext, channelId)
				.setVibrate(longArrayOf(1000, 500, 1000))
				.setContentTitle(title ?: resources.getString(R.string.app_name))
				.setContentText(text)
				.setSmallIcon(R.drawable.ic_notification)
				.setColor(ContextCompat.getColor(f3App, R.color.push_notification_color))
				.setAutoCancel(true)
				.setShowWhen(true)
				.setPriority(priority)
				.setLights(ContextCompat.getColor(f3App.applicationContext, R.color.push_notification_color), 500, 1500)
				.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
	}

	/**
	 * Shared by the BFF like and like-summary notifications, so tapping either opens the same
	 * screen through the same PendingIntent.
	 */
	private fun buildBffFriendsNotification(builder: NotificationCompat.Builder): Notification {
		val intent = Intent(f3App, MainActivity::class.java)
		intent.action = "openBffFriends"
		intent.putExtra("command", "openBffFriends")
		intent.addCategory(Intent.CATEGORY_LAUNCHER)

		val contentIntent = getActivityPendingIntent(intent, f3App)
		builder.setContentIntent(contentIntent)

		return builder.build().applyVibrationSetting()
	}

	/**
	 * Request code 0 is shared. PendingIntents that differ only in extras resolve to the same one,
	 * and FLAG_UPDATE_CURRENT moves the newest extras onto it. Each distinct action therefore gets
	 * its own target, while showBffFriendNotification, showUnseenMatchesNotification and
	 * showInboxBuzzingNotification share "openChatList".
	 */
	private fun getActivityPendingIntent(intent: Intent, context: Context): PendingIntent {
		return PendingIntent.getActivity(
				context,
				0,
				intent,
				PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
		)
	}

	/**
	 * Adding DEFAULT_VIBRATE makes the system use its default vibration in place of the custom
	 * pattern; an empty array means no vibration. Returns the same Notification so it can end a
	 * call chain.
	 */
	private fun Notification.applyVibrationSetting(): Notification {
		if (settingsNotificationInAppVibration.get()) {
			this.defaults = this.defaults or Notification.DEFAULT_VIBRATE
		} else {
			this.vibrate = LongArray(0)
		}
		return this
	}

	/**
	 * Picasso's get() loads synchronously and refuses to run on the main thread, so every caller
	 * of this method must run on a background thread. A null url, or an IOException while loading
	 * it, falls back to the bundled no-avatar drawable; both results are circle-cropped.
	 */
	private fun loadAvatarBitmap(url: String?): Bitmap? {
		val resizedBitmap = if (url != null) {
			try {
				picassoForAvatars.load(url)
						.resizeDimen(R.dimen.avatar_size, R.dimen.avatar_size)
						.centerCrop()
						.transform(CircleTransformation())
						.get()
			} catch (e: IOException) {
				// Logs the error and returns null so the placeholder below is used.
				Timber.e(e, "getUserAvatar")
				null
			}
		} else {
			null
		}

		return resizedBitmap ?: picassoForAvatars.load(R.drawable.ic_no_avatar_circle)
				.transform(CircleTransformation())
				.get()
	}

	fun handleNewPostPush(data: Map<String, String>, count: Int) {
	}

	fun handleNewFollowerPush(data: Map<String, String>) {
	}

	fun handleNewAnswerLikePush(data: Map<String, String>) {
	}

	fun handleNewFriendPush(data: Map<String, String>) {
	}

	/**
	 * Fixed tag and id 14, so a new like replaces an earlier like notification.
	 */
	fun showBffLikeNotification() {
		val title = resources.getString(R.string.someone_likes_you)
		val message = resources.getString(R.string.someone_likes_you_message)

		postNotification(
				"NewBffLike",
				14,
				buildBffFriendsNotification(createNotificationBuilder(title, message))
		)
	}

	/**
	 * The plural form is chosen by todayLikesCount and the same count fills the placeholder, e.g.
	 * 3 selects the "other" form and shows 3. The fixed tag means each new summary replaces the
	 * last one.
	 */
	fun showBffLikeSummaryNotification(todayLikesCount: Int) {
		val title = resources.getQuantityString(
				R.plurals.today_x_people_want_to_friend_you,
				todayLikesCount,
				todayLikesCount
		)

		postNotification(
				"NewBffLikeSummary",
				15,
				buildBffFriendsNotification(createNotificationBuilder(title))
		)
	}

	/**
	 * The tag carries the friend's id, so matches with different ids show side by side under id
	 * 13, while a repeat for the same id replaces its notification.
	 */
	fun showBffFriendNotification(id: String, avatarUrl: String?) {
		val intent = Intent(f3App, MainActivity::class.java)
		intent.action = "openChatList"
		intent.putExtra("command", "openChats")
		intent.addCategory(Intent.CATEGORY_LAUNCHER)
		val contentIntent = getActivityPendingIntent(intent, f3App)

		val builder = createNotificationBuilder(
				resources.getString(R.string.super_you_ve_got_a_new_match),
				resources.getString(R.string.super_you_ve_got_a_new_match_message)
		)
				.setLargeIcon(loadAvatarBitmap(StringUtils.normalizeUrl(avatarUrl)))
				.setContentIntent(contentIntent)

		val taggedNotification = builder.build().applyVibrationSetting()

		postNotification(
				"NewBffFriend_$id",
				13,
				taggedNotification
		)
	}

	/**
	 * Fixed tag and id 17: only one super-request notification is shown at a time.
	 */
	fun showBffSuperRequestNotification() {
		val intent = Intent(f3App, MainActivity::class.java)
		intent.action = "openSuperRequest"
		intent.putExtra("command", "openSuperRequest")
		intent.addCategory(Intent.CATEGORY_LAUNCHER)

		val contentIntent = getActivityPendingIntent(intent, f3App)

		val taggedNotification = createNotificationBuilder(
				resources.getString(R.string.someone_sent_you_a_super_like),
				resources.getString(R.string.someone_sent_you_a_super_like_message)
		)
				.setContentIntent(contentIntent)
				.build()
				.applyVibrationSetting()

		postNotification(
				"NewBffSuperRequest",
				17,
				taggedNotification
		)
	}

	/**
	 * Turns a push data map into chat text and title. getValue throws NoSuchElementException when
	 * "chat_id" or "user_id" is missing, so both keys are required; the other keys may be absent.
	 */
	fun showChatMessage(data: Map<String, String>) {
		val gender = data["gender"]
		val userName = bidiFormatter.unicodeWrap(data["name"])
		val type = data["chat_message_type"]
		val text = data["chat_message_text"]
		val chatId = data.getValue("chat_id")
		val userId = data.getValue("user_id")
		val avatarUrl = data["avatar_url"]

		// Each branch yields a message-to-title pair; the else branch yields a null title, which
		// leaves the app name from createNotificationBuilder in place.
		val (message, title) = when (type) {
			"answer" -> {
				// Non-blank text is shown as is; otherwise a generated sentence describes the
				// shared answer.
				if (!text.isNullOrBlank()) {
					text to userName
				} else {
					val answerUserName = data["chat_message_answer_username"]
					val answerUserId = data["chat_message_answer_user_id"]

					// Equal ids, including both being null, choose the "your answer" text; e.g.
					// with answerUserId "u1" and current user "u1" the sender shared the user's
					// own answer.
					if (answerUserId == currentUserId.get()) {
						val message = resources.getGenderStringOrDefault(
								R.string.male_sent_you_your_answer,
								R.string.female_sent_you_your_answer,
								gender
						)
						message to userName
					} else {
						val message = resources.getGenderStringOrDefault(
								R.string.male_sent_you_x_answer,
								R.string.female_sent_you_x_answer,
								gender,
								bidiFormatter.unicodeWrap(answerUserName)
						)
						message to userName
					}
				}
			}
			"picture" -> {
				resources.getString(R.string.dont_wait_see_it_now) to resources.getGenderStringOrDefault(
						R.string.male_sent_you_a_photo,
						R.string.female_sent_you_a_photo,
						gender,
						userName
				)
			}
			"gif" -> resources.getString(R.string.open_chat_to_see_it) to resources.getString(R.string.you_got_a_gif)
			"post" -> {
				// Same rule as the answer branch, using the post strings.
				if (!text.isNullOrBlank()) {
					text to userName
				} else {

					val answerUsername = data["chat_message_answer_username"]
					val answerUserId = data["chat_message_answer_user_id"]

					if (answerUserId == currentUserId.get()) {
						val message = resources.getGenderStringOrDefault(
								R.string.male_sent_you_your_post,
								R.string.female_sent_you_your_post,
								gender
						)
						message to userName
					} else {
						val message = resources.getGenderStringOrDefault(
								R.string.male_sent_you_x_post,
								R.string.female_sent_you_x_post,
								gender,
								bidiFormatter.unicodeWrap(answerUsername)
						)
						message to userName
					}
				}
			}
			"text" -> {
				resources.getString(R.string.dont_wait_reply_now) to resources.getString(
						R.string.you_got_a_message_from_x,
						userName
				)
			}
			"audio" -> {
				resources.getString(R.string.dont_wait_listen_to_it_now) to resources.getString(
						R.string.you_got_a_voice_message_from_x,
						userName
				)
			}
			else -> {
				resources.getGenderStringOrDefault(
						R.string.male_x_sent_you_a_new_message,
						R.string.female_x_sent_you_a_new_message,
						gender,
						userName
				) to null
			}
		}

		// Normalizes the avatar URL before it is passed on for loading.
		postChatMessageNotification(
				chatId = chatId,
				userId = userId,
				text = message,
				avatarUrl = StringUtils.normalizeUrl(avatarUrl),
				title = title
		)
	}

	/**
	 * Shared by the push-map and envelope paths; fromMqtt only sets the "mqtt" extra on the
	 * intent.
	 */
	private fun postChatMessageNotification(
			chatId: String,
			userId: String,
			text: String,
			avatarUrl: String?,
			title: String? = null,
			fromMqtt: Boolean = false
	) {
		// Checked before anything is built, so no avatar is loaded for a suppressed message.
		if (!shouldShowNotification(NotificationType.NEW_CHAT_MESSAGE, chatId)) {
			return
		}

		// Passing a null title gives the app name, which is kept when title is null; the chat
		// channel and high priority apply only to chat messages.
		val notificationBuilder = createNotificationBuilder(
				null,
				null,
				channelId = "chat_message_notification_channel_id",
				priority = NotificationCompat.PRIORITY_HIGH
		)
				.setLargeIcon(loadAvatarBitmap(StringUtils.normalizeUrl(avatarUrl)))
				.setContentText(text)

		// Replaces the app-name title only when the caller supplies one.
		if (title != null) {
			notificationBuilder.setContentTitle(title)
		}

		val intent = Intent(f3App, MainActivity::class.java)
		// A per-chat action keeps each chat's PendingIntent separate, so opening one chat's
		// notification doesn't carry another chat's extras.
		intent.action = "openChat_${chatId}"
		intent.putExtra("command", "openChatMessage")
		intent.putExtra("mqtt", fromMqtt)
		intent.putExtra("userId", userId)
		intent.putExtra("chatId", chatId)
		intent.addCategory("android.intent.category.LAUNCHER")
		val contentIntent = getActivityPendingIntent(intent, f3App)

		notificationBuilder.setContentIntent(contentIntent)

		val taggedNotification = notificationBuilder.build().applyVibrationSetting()

		// The tag is the "NewChatMessage" prefix plus the chat id, so each chat keeps one
		// notification, replaced by its next message, and cancelNotifications(NEW_CHAT_MESSAGE)
		// clears every chat at once.
		postNotification(
				"NewChatMessage$chatId",
				9,
				taggedNotification
		)
	}

	/**
	 * Builds the chat notification from an Envelope3 message. The first payload check that matches
	 * decides the text, and a payload none of them matches gets the update prompt. chatId, userId
	 * and text are required: the !! below throws NullPointerException if any of them is null.
	 */
	fun showChatMessageEnvelope(chatMessage: Envelope3) {
		val gender = chatMessage.meta.url
		// footnote is used when non-null, otherwise subtitle.
		val userName = bidiFormatter.unicodeWrap(chatMessage.meta.footnote ?: chatMessage.meta.subtitle)
		val chatId = chatMessage.title
		val userId = chatMessage.meta.title
		val avatarUrl = chatMessage.meta.category
		val text = when {
			chatMessage.hasNamedMessage() -> {
				when {
					chatMessage.namedMessage.title.isNullOrBlank().not() -> {
						chatMessage.namedMessage.title
					}
					// Same own-versus-other rule as in showChatMessage, read from the nested
					// detail fields.
					chatMessage.namedMessage.child.detail.title == currentUserId.get() -> {
						resources.getGenderStringOrDefault(
								R.string.male_sent_you_your_answer,
								R.string.female_sent_you_your_answer,
								gender
						)
					}
					else -> {
						resources.getGenderStringOrDefault(
								R.string.male_sent_you_x_answer,
								R.string.female_sent_you_x_answer,
								gender,
								bidiFormatter.unicodeWrap(chatMessage.namedMessage.child.detail.description)
						)
					}
				}
			}
			chatMessage.hasProfileMessage() -> {
				when {
					chatMessage.profileMessage.name.isNullOrBlank().not() -> {
						chatMessage.profileMessage.name
					}
					chatMessage.profileMessage.details.detail.title == currentUserId.get() -> {
						resources.getGenderStringOrDefault(
								R.string.male_sent_you_your_post,
								R.string.female_sent_you_your_post,
								gender
						)
					}
					else -> {
						resources.getGenderStringOrDefault(
								R.string.male_sent_you_x_post,
								R.string.female_sent_you_x_post,
								gender,
								bidiFormatter.unicodeWrap(chatMessage.profileMessage.details.detail.description)
						)
					}
				}
			}
			// This case and the ones after it ignore any message body and use a fixed sentence,
			// formatted with the gender and, for this case only, the sender's name.
			chatMessage.hasStringMessage() -> {
				resources.getGenderStringOrDefault(
						R.string.male_x_sent_you_a_new_message,
						R.string.female_x_sent_you_a_new_message,
						gender,
						userName
				)
			}
			chatMessage.hasAccountInfo() -> {
				resources.getGenderStringOrDefault(
						R.string.male_sent_you_a_gif,
						R.string.female_sent_you_a_gif,
						gender
				)
			}
			chatMessage.hasEntryWrapper() -> {
				resources.getGenderStringOrDefault(
						R.string.male_sent_you_a_picture,
						R.string.female_sent_you_a_picture,
						gender
				)
			}
			chatMessage.hasContainerMessage() -> {
				resources.getGenderStringOrDefault(
						R.string.male_sent_you_voice,
						R.string.female_sent_you_voice,
						gender
				)
			}
			// Shows the raw text value as the notification text.
			chatMessage.hasTextValue() -> {
				chatMessage.textValue.value
			}
			else -> resources.getString(R.string.update_f3_to_see_this_message)
		}

		postChatMessageNotification(
				chatId = chatId!!,
				userId = userId!!,
				text = text!!,
				avatarUrl = avatarUrl,
				title = userName,
				fromMqtt = true
		)
	}

	fun handleNewFollowRequestPush(data: Map<String, String>) {
	}

	fun handleNewChatRequestPush(chatRequest: RecordEntry) {
	}

	fun showDailyQuestionTopicNotification(topicId: String, text: String) {
	}

	fun handleNewRoomInvitePush(data: Map<String, String>) {
	}

	fun handleNewQuestionPush(data: Map<String, String>) {
	}

	fun handleNewNearbyQuestionPush(data: Map<String, String>) {
	}

	fun handleNewInterestGroupQuestionPush(data: Map<String, String>) {
	}

	fun handleNewQuestionOfTheDayPush(data: Map<String, String>) {
	}

	fun handleNewBffFriendPush(data: Map<String, String>, requestsCount: Int) {
	}

	fun handleNewBffLikePush(data: Map<String, String>) {
	}

	fun handleNewReactionPush(data: Map<String, String>, numOfReactions: Int) {
	}

	fun onPushTokenChanged(token: String?) {
	}

	fun handleNewPostReactionPush(data: Map<String, String>) {
	}

	/**
	 * Uses getText, so styling spans in the string resource stay in the notification text.
	 */
	fun showUnseenLikesNotification() {
		val title = resources.getString(R.string.unseen_likes_title)
		val message = resources.getText(R.string.unseen_likes_message)

		val intent = Intent(f3App, MainActivity::class.java)
		// Its own action keeps this PendingIntent apart from buildBffFriendsNotification's, even
		// though both send the "openBffFriends" command.
		intent.action = "openBffRequests"
		intent.putExtra("command", "openBffFriends")
		intent.addCategory(Intent.CATEGORY_LAUNCHER)
		val contentIntent = getActivityPendingIntent(intent, f3App)

		val builder = createNotificationBuilder(title)
				.setContentText(message)
				.setContentIntent(contentIntent)

		// Applies the vibration preference inline, with the same effect as applyVibrationSetting.
		val taggedNotification = builder.build().apply {
			if (settingsNotificationInAppVibration.get()) {
				defaults = defaults or Notification.DEFAULT_VIBRATE
			} else {
				vibrate = LongArray(0)
			}
		}

		postNotification(
				"UnseenLikes",
				23,
				taggedNotification
		)
	}

	/**
	 * Fixed tag and id 24: a new reminder replaces the previous one.
	 */
	fun showUnseenMatchesNotification() {
		val title = resources.getString(R.string.unseen_matches_title)
		val message = resources.getText(R.string.unseen_matches_message)

		val intent = Intent(f3App, MainActivity::class.java)
		intent.action = "openChatList"
		intent.putExtra("command", "openChats")
		intent.addCategory(Intent.CATEGORY_LAUNCHER)
		val contentIntent = getActivityPendingIntent(intent, f3App)

		val builder = createNotificationBuilder(title)
				.setContentText(message)
				.setContentIntent(contentIntent)

		val taggedNotification = builder.build().applyVibrationSetting()

		postNotification(
				"UnseenMatches",
				24,
				taggedNotification
		)
	}

	/**
	 * mqtt is passed on as an intent extra so the opened screen can see how this was triggered.
	 */
	fun showUploadProfilePhotoNotification(mqtt: Boolean = false) {
		val title = "${f3App.getString(R.string.do_you_have_nice_photos)} \uD83D\uDE0D"
		val message = f3App.getString(R.string.upload_your_photos_to_get_more_likes)

		val intent = Intent(f3App, MainActivity::class.java).apply {
			action = "openCompleteProfile"
			putExtra("command", "openCompleteProfile")
			putExtra("mqtt", mqtt)
			addCategory(Intent.CATEGORY_LAUNCHER)
		}

		val contentIntent = getActivityPendingIntent(intent, f3App)

		val taggedNotification = createNotificationBuilder(title)
				.setContentText(message)
				.setContentIntent(contentIntent)
				.build()
				.applyVibrationSetting()

		postNotification(
				"UploadProfilePhoto",
				18,
				taggedNotification
		)
	}

	/**
	 * Creates the channels that the notifications here are posted to; for a channel that exists
	 * already only its name is updated. Channels exist from Android 8 (API 26) on.
	 */
	fun update() {
		if (Build.VERSION_CODES.O.isSdkAtLeast()) {
			notificationManager.createNotificationChannels(listOf(
					NotificationChannel("default_channel_id", resources.getString(R.string.notification_channel_default), NotificationManager.IMPORTANCE_DEFAULT),
					NotificationChannel("chat_message_notification_channel_id", resources.getString(R.string.notification_channel_chat_messages), NotificationManager.IMPORTANCE_HIGH)
			))
		}
	}

	/**
	 * Clears every recorded tag that starts with "NewChatRequest".
	 */
	fun cancelChatRequestNotifications() {
		cancelNotifications(NotificationType.NEW_CHAT_REQUEST)
	}

	/**
	 * Returns without posting when either "username" or "user_id" is missing from the data.
	 */
	fun showUnseenMessageNotification(data: Map<String, String>) {
		val username = data["username"] ?: return
		val userId = data["user_id"] ?: return

		val builder = createNotificationBuilder(
				resources.getString(R.string.unseen_message_title_x, username),
				resources.getString(R.string.unseen_message_message)
		)

		val intent = Intent(f3App, MainActivity::class.java)
		// Uses the same action format as chat messages, but with a user id and no "chatId" extra.
		intent.action = "openChat_${userId}"
		intent.putExtra("command", "openChatMessage")
		intent.putExtra("userId", userId)
		intent.addCategory(Intent.CATEGORY_LAUNCHER)
		val contentIntent = getActivityPendingIntent(intent, f3App)

		builder.setContentIntent(contentIntent)

		val taggedNotification = builder.build().applyVibrationSetting()

		// The "UnseenMessage_" tag prefix matches the UNSEEN_MESSAGE entry in notificationDetails.
		postNotification(
				"UnseenMessage_$userId",
				25,
				taggedNotification
		)
	}

	/**
	 * NEW_ROOM_INVITE and NEW_ROOM_INVITE_FOR_INTEREST_GROUPS have no entry in
	 * notificationDetails, so the mapNotNull in cancelNotifications drops them and only the other
	 * ten types cancel anything.
	 */
	fun cancelSomeNotifications() {
		cancelNotifications(
				NotificationType.NEW_ANSWER,
				NotificationType.NEW_ANSWER_LIKE,
				NotificationType.NEW_POST_LIKE,
				NotificationType.NEW_FOLLOWER,
				NotificationType.NEW_FOLLOWER_REQUEST,
				NotificationType.NEW_FOLLOW_REQUEST_ACCEPTED,
				NotificationType.NEW_FRIEND,
				NotificationType.NEW_PERSONAL_QUESTION,
				NotificationType.NEW_QUESTION_OF_THE_DAY,
				NotificationType.NEW_DAILY_QUESTION_TOPIC,
				NotificationType.NEW_ROOM_INVITE,
				NotificationType.NEW_ROOM_INVITE_FOR_INTEREST_GROUPS
		)
	}

	/**
	 * Cancels one notification by the same tag that was posted, e.g. NEW_ANSWER with id "a7" gives
	 * tag "NewAnswer_a7" and id 1. A type without an entry does nothing, and
	 * activeAndroidNotificationsTags is left unchanged.
	 */
	fun cancelNotification(type: NotificationType, id: String) {
		notificationDetails[type]?.let { (notificationId, tagPrefix) ->
			val tag = tagPrefix + id
			notificationManager.cancel(tag, notificationId)
		}
	}

	// Without types every notification is cancelled
	fun cancelNotifications(vararg types: NotificationType) {
		if (types.isEmpty()) {
			notificationManager.cancelAll()
			activeAndroidNotificationsTags.set(emptySet())
		}
		// Works on a mutable copy of the stored set and writes it back once at the end.
		val tags = activeAndroidNotificationsTags.get().toMutableSet()
		val ids = types.mapNotNull(notificationDetails::get)
		// Example: with stored tags {"NewChatMessage1", "NewChatMessage2", "InboxBuzzing"} and
		// type NEW_CHAT_MESSAGE, both chat tags are cancelled with id 9 and {"InboxBuzzing"} is
		// saved.
		ids.forEach { (id, tagPrefix) ->
			tags.filter { it.startsWith(tagPrefix) }.onEach { tag -> notificationManager.cancel(tag, id) }.let {
				tags.removeAll(it.toSet())
			}
		}
		activeAndroidNotificationsTags.set(tags)
	}

	fun cancelNewQuestionNotification() {
		// Tag and id match the NEW_PERSONAL_QUESTION entry in notificationDetails. Id 2 is shared
		// by three question types, so the tag decides which one is cancelled.
		notificationManager.cancel("NewQuestion", 2)
	}

	/**
	 * Maps a server type string to a NotificationType; an unknown string cancels nothing.
	 */
	fun cancelNotificationByType(notificationId: String, type: String) {
		val notificationType: AndroidNotificationsFunctions.NotificationType? = when (type) {
			"new_follower" -> AndroidNotificationsFunctions.NotificationType.NEW_FOLLOWER
			"new_answer" -> AndroidNotificationsFunctions.NotificationType.NEW_ANSWER
			"new_friend" -> AndroidNotificationsFunctions.NotificationType.NEW_FRIEND
			"new_reaction_reaction" -> AndroidNotificationsFunctions.NotificationType.NEW_REACTION_REACTION
			"new_answer_reaction" -> AndroidNotificationsFunctions.NotificationType.NEW_ANSWER_REACTION
			"new_post_reaction" -> AndroidNotificationsFunctions.NotificationType.NEW_POST_REACTION
			"new_follower_request" -> AndroidNotificationsFunctions.NotificationType.NEW_FOLLOWER_REQUEST
			else -> null
		}
		notificationType?.let { cancelNotification(it, notificationId) }
	}

	/**
	 * Fixed tag and id 16.
	 */
	fun showBffHighActivityNotification() {
		val title = resources.getString(R.string.high_activity_in_bff_now)
		val message = resources.getText(R.string.it_s_good_time_to_make_new_friends)

		val intent = Intent(f3App, MainActivity::class.java).apply {
			action = "openBff"
			putExtra("command", "openBff")
			addCategory(Intent.CATEGORY_LAUNCHER)
		}

		val contentIntent = getActivityPendingIntent(intent, f3App)

		val taggedNotification = createNotificationBuilder(title)
				.setContentText(message)
				.setContentIntent(contentIntent)
				.build()
				.applyVibrationSetting()

		postNotification(
				"BffHighActivity",
				16,
				taggedNotification
		)
	}

	/**
	 * Fixed tag and id 22.
	 */
	fun showInboxBuzzingNotification() {
		val title = resources.getString(R.string.inbox_buzzing_title)
		val message = resources.getText(R.string.inbox_buzzing_message)

		val intent = Intent(f3App, MainActivity::class.java).apply {
			action = "openChatList"
			putExtra("command", "openChats")
			addCategory(Intent.CATEGORY_LAUNCHER)
		}

		val contentIntent = getActivityPendingIntent(intent, f3App)

		val builder = createNotificationBuilder(title)
				.setContentText(message)
				.setContentIntent(contentIntent)

		val taggedNotification = builder.build().applyVibrationSetting()
		postNotification(
				"InboxBuzzing",
				22,
				taggedNotification
		)
	}

	private fun postNotification(
			tag: String,
			id: Int,
			notification: Notification
	) {
		// If notifications are disabled, then we do not want to post them, to avoid adding them to activeAndroidNotificationsTags
		if (Build.VERSION_CODES.TIRAMISU.isSdkAtLeast() && !notificationManager.areNotificationsEnabled()) return
		// Copies the stored set, adds the tag and writes it back; a tag already present leaves the
		// set as it was.
		activeAndroidNotificationsTags.set(
				activeAndroidNotificationsTags.get().toMutableSet().let {
					it.add(tag)
					it
				}
		)
		// Tag and id together identify the notification: posting again with the same pair replaces
		// the one already shown.
		notificationManager.notify(tag, id, notification)
	}

	// While the app is in the foreground only some types are shown, chat ones only outside the related screens
	private fun shouldShowNotification(it: NotificationType, chatId: String): Boolean {
		val currentlyOpenFragment = currentlyOpenFragmentClassName.value
		// In the background every type passes. In the foreground with ChatMessagesFragment open on
		// chat "c1", a message for "c1" is hidden and one for "c2" is shown.
		return !appInForeground.value || when (it) {
			NotificationType.INBOX_BUZZING,
			NotificationType.UNSEEN_MATCHES,
			NotificationType.UNSEEN_LIKES,
			NotificationType.PROFILE_UPLOAD_PHOTO -> true
			// Hidden while either the chat requests list or the chats list is open.
			NotificationType.NEW_CHAT_REQUEST -> currentlyOpenFragment.let {
				it != ChatRequestsFragment::class.simpleName && it != ChatsListFragment::class.simpleName
			}
			NotificationType.NEW_CHAT_MESSAGE -> currentlyOpenFragment != ChatsListFragment::class.simpleName
					&& (currentlyOpenFragment != ChatMessagesFragment::class.simpleName
					|| chatId != currentlyOpenChatId.value)
			else -> false
		}
	}

	/**
	 * Ids and prefixes must match those passed to postNotification for the cancel methods to find
	 * the notifications. NEW_PERSONAL_QUESTION, NEW_NEARBY_QUESTION and
	 * NEW_INTEREST_GROUP_QUESTION share id 2 and differ only by tag.
	 */
	companion object {
		// Notification id and tag prefix for each type
		private val notificationDetails = mapOf(
				NotificationType.NEW_ANSWER to (1 to "NewAnswer_"),
				NotificationType.NEW_ANSWER_LIKE to (7 to "NewAnswerLike_"),
				NotificationType.NEW_POST_LIKE to (8 to "NewPostLike_"),
				NotificationType.NEW_CHAT_MESSAGE to (9 to "NewChatMessage"),
				NotificationType.NEW_CHAT_REQUEST to (10 to "NewChatRequest"),
				NotificationType.NEW_FOLLOWER to (3 to "NewFollower_"),
				NotificationType.NEW_FOLLOWER_REQUEST to (4 to "NewFollowerRequest_"),
				NotificationType.NEW_FOLLOW_REQUEST_ACCEPTED to (11 to "NewFollowRequestAccepted"),
				NotificationType.NEW_FRIEND to (5 to "NewFriend_"),
				NotificationType.NEW_PERSONAL_QUESTION to (2 to "NewQuestion"),
				NotificationType.NEW_QUESTION_OF_THE_DAY to (6 to "NewQuestionOfTheDay"),
				NotificationType.NEW_DAILY_QUESTION_TOPIC to (12 to "NewDailyQuestionTopic"),
				NotificationType.NEW_BFF_FRIEND to (13 to "NewBffFriend_"),
				NotificationType.NEW_BFF_LIKE to (14 to "NewBffLike"),
				NotificationType.NEW_BFF_LIKE_SUMMARY to (15 to "NewBffLikeSummary"),
				NotificationType.NEW_BFF_SUPER_REQUEST to (17 to "NewBffSuperRequest"),
				NotificationType.PROFILE_UPLOAD_PHOTO to (18 to "UploadProfilePhoto"),
				NotificationType.NEW_ANSWER_REACTION to (19 to "NewActionReaction_"),
				NotificationType.NEW_POST_REACTION to (20 to "NewPostReaction_"),
				NotificationType.NEW_REACTION_REACTION to (21 to "NewReactionReaction_"),
				NotificationType.NEW_NEARBY_QUESTION to (2 to "NewNearbyQuestion"),
				NotificationType.NEW_INTEREST_GROUP_QUESTION to (2 to "NewMyInterestQuestion"),
				NotificationType.INBOX_BUZZING to (22 to "InboxBuzzing"),
				NotificationType.UNSEEN_LIKES to (23 to "UnseenLikes"),
				NotificationType.UNSEEN_MATCHES to (24 to "UnseenMatches"),
				NotificationType.UNSEEN_MESSAGE to (25 to "UnseenMessage_")
		)
	}

	/**
	 * Keys for notificationDetails and shouldShowNotification. Types without a notificationDetails
	 * entry cannot be cancelled by type, and in the foreground shouldShowNotification passes only
	 * the listed types.
	 */
	enum class NotificationType {
		NEW_ANSWER,
		NEW_ANSWER_LIKE,
		NEW_POST_LIKE,
		NEW_CHAT_MESSAGE,
		NEW_CHAT_REQUEST,
		NEW_FOLLOWER,
		NEW_FOLLOWER_REQUEST,
		NEW_FOLLOW_REQUEST_ACCEPTED,
		NEW_FRIEND,
		NEW_PERSONAL_QUESTION,
		NEW_NEARBY_QUESTION,
		NEW_INTEREST_GROUP_QUESTION,
		NEW_QUESTION_OF_THE_DAY,
		NEW_DAILY_QUESTION_TOPIC,
		NEW_BFF_FRIEND,
		NEW_BFF_LIKE,
		NEW_BFF_LIKE_SUMMARY,
		NEW_BFF_SUPER_REQUEST,
		PROFILE_UPLOAD_PHOTO,
		NEW_ANSWER_REACTION,
		NEW_POST_REACTION,
		NEW_REACTION_REACTION,
		NEW_ROOM_INVITE,
		NEW_ROOM_INVITE_FOR_INTEREST_GROUPS,
		INBOX_BUZZING,
		UNSEEN_LIKES,
		UNSEEN_MATCHES,
		UNSEEN_MESSAGE
	}
}
