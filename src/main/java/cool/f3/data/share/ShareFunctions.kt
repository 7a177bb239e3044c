/*
 * Builds share links and share images for the signed-in user's profile, their answers and a
 * referral link, and hands them to other apps through intents, the Facebook share dialog and Snap
 * Creative Kit. Avatars load through Picasso and are rendered into layouts under a fixed 360 × 640
 * dp, 480 dpi configuration, then written as PNG or JPEG files in app storage or the shared
 * Pictures folder. RxJava Singles carry this work between the io scheduler and the main thread.
 * Answer photos are cropped to fill an overlay and composited, and answer videos are downloaded
 * and copied. Both land in files named per user and answer, which later calls reuse. Profile and
 * answer links come from MessageFormat patterns held in preferences, with language, topic and
 * theme query parameters added. The companion object filters the share options a device can offer
 * and opens profiles in other apps, falling back to a custom tab or a browser.
 */
package cool.f3.data.share

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Environment
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cool.f3.ui.answer.common.adapter.ShareAdapter
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.drawToBitmap
import androidx.fragment.app.Fragment
import com.f2prateek.rx.preferences3.Preference
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.widget.ShareDialog
import com.snap.creativekit.SnapCreative
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import cool.app.F3App
import cool.app.F3ErrorFunctions
import cool.app.R
import cool.answer.AnswerProto.Background
import cool.answer.AnswerProto.AnswerPhoto
import cool.answer.AnswerProto.AnswerVideo
import cool.f3.data.answers.AnswersFunctions
import cool.f3.data.share.AnswerShareOption as ShareOption
import cool.f3.data.share.snapchat.SnapchatBackgroundsFunctions
import cool.f3.db.F3Database
import cool.app.db.entities.MediaType2 as AnswerFormat
import cool.app.db.entities.UserShareTopicTheme
import cool.app.db.pojo.AnswerWithProfile
import cool.f3.qrcode.QrCodeView
import cool.f3.ui.widget.UserShareTopicBox
import cool.app.utils.FileHashUtils
import cool.app.utils.isIntentResolvable
import cool.app.utils.LocaleHelper
import cool.app.utils.ScreenUtils
import cool.f3.utils.rx.ErrorLogger
import cool.f3.utils.rx.loadBitmap
import app.ui.binding.ShareQrBinding
import io.github.inflationx.calligraphy3.CalligraphyUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.text.DateFormat
import java.text.MessageFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import app.transformation.CircleTransformation

@Singleton
class ShareFunctions @Inject constructor() {

    @Inject
    lateinit var application: F3App
    /**
     * Avatar URL of the signed-in user. Every avatar load falls back to the bundled
     * ic_no_avatar_circle drawable when this is blank, whitespace included.
     */
    @Inject @Named("userAvatarUrl")
    lateinit var avatarUrl: Preference<String>
    @Inject @Named("userUsername")
    lateinit var username: Preference<String>
    /**
     * Id of the signed-in user. It names share files, goes into the QR codes and decides whether
     * Snapchat content gets an attachment link.
     */
    @Inject @Named("userId")
    lateinit var userId: Preference<String>
    @Inject
    lateinit var f3Database: F3Database
    /**
     * Loads avatars for the QR, sticker and Instagram profile images.
     */
    @Inject @Named("picasso")
    lateinit var picasso: Picasso
    /**
     * Loads answer photos in createPhotoShare.
     */
    @Inject @Named("picassoForPhotos")
    lateinit var picassoForPhotos: Picasso
    /**
     * MessageFormat pattern for a profile link: its {0} becomes the username. getBffShareUrl puts
     * a referral path into that same slot instead.
     */
    @Inject @Named("shareUrl")
    lateinit var shareUrl: Preference<String>
    /**
     * MessageFormat pattern for an answer link, with {0} as the username and {1} as the answer id.
     */
    @Inject @Named("shareAnswerUrl")
    lateinit var shareAnswerUrl: Preference<String>
    /**
     * Read as "native", "web" or "feed". Any other value picks ShareDialog.Mode.AUTOMATIC.
     */
    @Inject @Named("shareFacebookMode")
    lateinit var shareFacebookMode: Preference<String>
    /**
     * The value "qr_code_image" makes profile shares to Facebook post a QR image instead of a
     * link.
     */
    @Inject @Named("shareFacebookMedia")
    lateinit var shareFacebookMedia: Preference<String>
    /**
     * Added to Facebook profile shares only when its length is above zero.
     */
    @Inject @Named("shareFacebookHashtag")
    lateinit var shareFacebookHashtag: Preference<String>
    /**
     * Prefix that getWebProfileUrl joins to a username with a slash.
     */
    @Inject @Named("webBaseUri")
    lateinit var webBaseUri: Preference<String>
    @Inject
    lateinit var f3ErrorFunctions: F3ErrorFunctions
    @Inject
    lateinit var answerFunctions: AnswersFunctions
    @Inject @Named("snapchatBackgroundsEnabled")
    lateinit var snapchatBackgroundsEnabled: Preference<Boolean>
    @Inject
    lateinit var snapchatBackgroundsFunctions: SnapchatBackgroundsFunctions

    /**
     * One shared circle transformation for avatars drawn without a stroke. createQrCodeFile builds
     * its own instance with a stroke width.
     */
    private val circleTransform = CircleTransformation()

    /**
     * Loads the avatar as a circle, renders the Snapchat sticker layout and writes it as PNG to
     * snapchat_sticker_<userId>.png in the share folder. The avatar URL is read when this method
     * is called, while the user id is read when the inner callable runs. The Picasso request is
     * created inside fromCallable, so nothing is loaded until the Single is subscribed.
     */
    private fun createSnapchatStickerFile(topicText: String?, theme: UserShareTopicTheme): Single<File> {
        val avatarUrl = this.avatarUrl.get()
        return Single.fromCallable {
            if (avatarUrl.isNotBlank()) {
                picasso.load(avatarUrl)
            } else {
                picasso.load(R.drawable.ic_no_avatar_circle)
            }
        }.flatMap { requestCreator1: RequestCreator ->
            val requestCreator = requestCreator1.transform(circleTransform)
            loadBitmap(requestCreator)
        }.flatMap { avatarBmp: Bitmap ->
            Single.fromCallable {
                // Rendering and the PNG write happen in one callable, on the thread the avatar
                // bitmap is delivered on.
                val bitmap = createSnapchatStickerBitmap(avatarBmp, topicText, theme)
                saveSnapchatShareBitmap(bitmap, userId.get(), snapchatStickerFile(userId.get()))
            }
        }
    }

    private fun createSnapchatMediaContent(
            context: Context,
            file: File,
            dest: String,
            shareUsername: String,
            shareUserId: String,
            topicId: String? = null,
            answerId: String? = null
    ): com.snap.creativekit.models.SnapContent {

        val mediaFactory = SnapCreative.getMediaFactory(context)

        val placeholderMedia: com.snap.creativekit.models.SnapContent

        when (dest) {
            "image/*" -> placeholderMedia = com.snap.creativekit.models.SnapPhotoContent(mediaFactory.getSnapPhotoFromFile(file))
            "video/*" -> placeholderMedia = com.snap.creativekit.models.SnapVideoContent(mediaFactory.getSnapVideoFromFile(file))
            else -> throw IllegalArgumentException()
        }
        // With an answerId the link is the answer page. Without one it is the profile share link,
        // with topicId sent as the tid parameter. For example, shareAnswerToSnapchat passes an
        // answer id and gets the answer link, while shareToSnapchat passes none and gets the
        // profile link with the topic.
        if (answerId != null) {
            placeholderMedia.setAttachmentUrl(getAnswerShareUrl(shareUsername, answerId))
        } else {
            placeholderMedia.setAttachmentUrl(getProfileShareUrl(shareUsername, topicId))
        }
        return placeholderMedia
    }

    /**
     * Opens the Snapchat live camera with the rendered sticker on top. If Snap rejects the file
     * with SnapStickerSizeException, sticker stays null and the content is still returned, just
     * without a sticker.
     */
    private fun createSnapchatStickerContent(context: Context, file: File, shareUserId: String, topicId: String?, themeId: String?): com.snap.creativekit.models.SnapContent {
        val mediaFactory = SnapCreative.getMediaFactory(context)
        val f3StickerMedia: com.snap.creativekit.models.SnapContent = com.snap.creativekit.models.SnapLiveCameraContent()
        val sticker = try {
            mediaFactory.getSnapStickerFromFile(file)
        } catch (e: com.snap.creativekit.exceptions.SnapStickerSizeException) {
            null
        }
        if (sticker != null) {
            // Centered, unrotated, full screen width
            sticker.setPosX(0.5f)
            sticker.setPosY(0.5f)
            sticker.setRotationDegreesClockwise(0.0f)
            // Sizes come from the real display, not from the fixed share configuration. On a 1080
            // px wide screen the sticker is 1080 wide and 1080 × 1.6 = 1728 high.
            val screenWidth = application.resources.displayMetrics.widthPixels.toFloat()
            sticker.setWidth(screenWidth)
            val screenHeight = screenWidth * 1.6f
            sticker.setHeight(screenHeight)
            f3StickerMedia.setSnapSticker(sticker)
        }
        // The profile link goes only on content for the signed-in user, with the topic id as stid
        // and the theme id as theme. shareProfileToSnapchat passes userId.get() here, so its
        // stickers carry the link.
        if (userId.get() == shareUserId) {
            f3StickerMedia.setAttachmentUrl(getProfileLinkUrl(username.get(), topicId, themeId))
        }
        return f3StickerMedia
    }

    /**
     * Uses the same photo or video wrapping as createSnapchatMediaContent, but the link is the
     * referral link for senderUserId. That link is attached only when senderUserId is the
     * signed-in user's id.
     */
    private fun createSnapchatBffContent(context: Context, file: File, dest: String, senderUserId: String): com.snap.creativekit.models.SnapContent {

        val mediaFactory = SnapCreative.getMediaFactory(context)

        val placeholderMedia: com.snap.creativekit.models.SnapContent

        when (dest) {
            "image/*" -> placeholderMedia = com.snap.creativekit.models.SnapPhotoContent(mediaFactory.getSnapPhotoFromFile(file))
            "video/*" -> placeholderMedia = com.snap.creativekit.models.SnapVideoContent(mediaFactory.getSnapVideoFromFile(file))
            else -> throw IllegalArgumentException()
        }

        if (userId.get() == senderUserId) {
            placeholderMedia.setAttachmentUrl(getBffShareUrl(senderUserId))
        }
        return placeholderMedia
    }

    // Fixed screen configuration so that rendered share images look the same on every device
    private fun createShareContext(context: F3App): Context {
        // Copying the current configuration keeps the locale and other settings, and only size and
        // density are overridden. 480 dpi is a scale of 480 / 160 = 3, so 360 × 640 dp equals 1080
        // × 1920 px, which is the default size of the share bitmaps below.
        val configuration = Configuration(context.resources.configuration)
        configuration.screenHeightDp = 640
        configuration.screenWidthDp = 360
        configuration.densityDpi = 480
        return context.createConfigurationContext(configuration)
    }

    /**
     * Sends plain text straight to the Messenger app by package name. If that app is absent,
     * startActivity throws ActivityNotFoundException, which is caught, so the call simply does
     * nothing.
     */
    private fun shareTextToMessenger(context: Context, s1: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.type = "text/plain"
        intent.setPackage("com.facebook.orca")
        intent.putExtra(Intent.EXTRA_TEXT, s1)
        try {
            ContextCompat.startActivity(context, intent, null)
        } catch (ex: ActivityNotFoundException) {
            // App is not installed
        }
    }

    /**
     * Twitter counterpart of shareTextToMessenger, with the same silent return when the app is
     * absent.
     */
    private fun shareTextToTwitter(context: Context, s1: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.type = "text/plain"
        intent.setPackage("com.twitter.android")
        intent.putExtra(Intent.EXTRA_TEXT, s1)
        try {
            ContextCompat.startActivity(context, intent, null)
        } catch (ex: ActivityNotFoundException) {
            // App is not installed
        }
    }

    /**
     * VK counterpart of shareTextToMessenger, with the same silent return when the app is absent.
     */
    private fun shareTextToVk(context: Context, s1: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.type = "text/plain"
        intent.setPackage("com.vkontakte.android")
        intent.putExtra(Intent.EXTRA_TEXT, s1)
        try {
            ContextCompat.startActivity(context, intent, null)
        } catch (ex: ActivityNotFoundException) {
            // App is not installed
        }
    }

    /**
     * WhatsApp counterpart of shareTextToMessenger, with the same silent return when the app is
     * absent.
     */
    private fun shareTextToWhatsapp(context: Context, finalUrl: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.type = "text/plain"
        intent.setPackage("com.whatsapp")
        intent.putExtra(Intent.EXTRA_TEXT, finalUrl)
        try {
            ContextCompat.startActivity(context, intent, null)
        } catch (ex: ActivityNotFoundException) {
            // App is not installed
        }
    }

    /**
     * Instagram share file for user id s1, named by answerShareFile. Without an answer the name is
     * instagram_<s1>.png.
     */
    internal fun instagramShareFile(s1: String, f: AnswerWithProfile? = null): File =
            answerShareFile(s1, "instagram", f)

    /**
     * Uses the qrProfiles folder under the app's files dir, creating it with mkdir, which makes
     * only that one level. The file inside is <s1>.png.
     */
    private fun qrProfileFile(s1: String): File {
        val rootDir = File(application.filesDir, "qrProfiles")
        if (!rootDir.exists()) {
            rootDir.mkdir()
        }

        return File(rootDir, "$s1.png")
    }

    /**
     * Picks the extension from the answer format: jpg for a photo, mp4 for a video, and null for
     * any other format or for no answer. shareFile then turns null into png.
     */
    private fun answerShareFile(s1: String, s2: String, f: AnswerWithProfile?): File {

        val extension = when (f?.answerFormat) {
            AnswerFormat.PHOTO -> "jpg"
            AnswerFormat.VIDEO -> "mp4"
            else -> null
        }

        return shareFile(s1, s2, f?.id, extension)
    }

    /**
     * Builds <s2>_<s1>[_answer_<s3>].<s4 or png> in the share folder. For example, shareFile("u1",
     * "instagram", "a9", "jpg") gives instagram_u1_answer_a9.jpg, and shareFile("u1",
     * "snapchat_sticker") gives snapchat_sticker_u1.png. Equal inputs give the same file, which is
     * what lets the prepareShareAnswer methods reuse earlier output.
     */
    private fun shareFile(s1: String, s2: String, s3: String? = null, s4: String? = null): File {
        val answerPostFix = if (s3 == null) "" else "_answer_$s3"
        val extension = s4 ?: "png"

        return getShareFile("${s2}_${s1}${answerPostFix}.${extension}")
    }

    /**
     * Returns a file in the F3 folder of the shared Pictures directory. s1 is a String.format
     * pattern whose %s takes s2, so ("F3_CODE_%s.png", "user1") gives F3_CODE_user1.png. Neither
     * the folder nor the file is created here.
     */
    private fun picturesFile(s1: String, s2: String): File {
        val picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        val rootDir = File(picturesDir, "F3")
        val answerFileName = String.format(s1, s2)
        return File(rootDir, answerFileName)
    }

    private fun snapchatStickerFile(s1: String): File {
        return shareFile(s1, "snapchat_sticker")
    }

    /**
     * Snapchat counterpart of instagramShareFile, with the snapchat_ prefix, so the two targets
     * never share a file.
     */
    internal fun snapchatShareFile(s1: String, f: AnswerWithProfile? = null): File =
            answerShareFile(s1, "snapchat", f)

    /**
     * Builds the QR profile image used by the Facebook QR share. The username and avatar URL are
     * read at call time. The drawing runs after observeOn(io), off the main thread, at 1440 px
     * high with the default 1536 px width.
     */
    private fun createQrProfileBitmap(): Single<Bitmap> {
        val username = this.username.get()
        val avatarUrl = this.avatarUrl.get()
        return Single.fromCallable {
            if (avatarUrl.isNotBlank()) {
                picasso.load(avatarUrl)
            } else {
                picasso.load(R.drawable.ic_no_avatar_circle)
            }
        }.flatMap { requestCreator1: RequestCreator ->
            val requestCreator = requestCreator1.transform(circleTransform)
            loadBitmap(requestCreator)
        }.observeOn(Schedulers.io()).map { bitmap: Bitmap ->
            drawQrProfileBitmap(bitmap, userId.get(), username, height = 1440)
        }
    }

    /**
     * Loads the answer photo, crops it to fill a frame the size of the overlay, draws the overlay
     * on top and writes the result as JPEG at quality 100 to outputFile, then emits the file's
     * absolute path. The copy and the crop run on the main thread, and the compositing and the
     * write run on io.
     */
    private fun createPhotoShare(s1: String, background: Background?, overlayBitmap: Bitmap, outputFile: File): Single<String> {
        val requestCreator = picassoForPhotos.load(s1)

        return loadBitmap(requestCreator).observeOn(AndroidSchedulers.mainThread())
                .map { t: Bitmap -> t.copy(Bitmap.Config.ARGB_8888, true) }
                .flatMap { photoBitmap: Bitmap ->
                    Single.fromCallable {
                        // Fit the photo into the overlay's frame
                        val frame = Bitmap.createBitmap(overlayBitmap.width, overlayBitmap.height, Bitmap.Config.ARGB_8888)
                        // Taking the larger ratio covers the whole frame and crops the overflow.
                        // Example: a 1080 × 1920 frame and a 1000 × 1000 photo give scale =
                        // max(1.08, 1.92) = 1.92, so the photo becomes 1920 × 1920. It is shifted
                        // by (1080 − 1920) / 2 = −420 in x and by 0 in y, so only its middle 1080
                        // columns show.
                        val scale = maxOf(
                                frame.width.toFloat() / photoBitmap.width,
                                frame.height.toFloat() / photoBitmap.height)
                        val matrix = Matrix()
                        matrix.setScale(scale, scale)
                        matrix.postTranslate(
                                (frame.width - photoBitmap.width * scale) / 2f,
                                (frame.height - photoBitmap.height * scale) / 2f)
                        Canvas(frame).drawBitmap(photoBitmap, matrix, null)
                        frame
                    }
                }.observeOn(Schedulers.io())
                .zipWith(Single.fromCallable { overlayBitmap }, BiFunction { photoBitmap: Bitmap, overlay: Bitmap ->
                    Canvas(photoBitmap).drawBitmap(overlay, 0f, 0f, null)
                    // Any earlier file at this path is replaced. The overlay is drawn at (0, 0)
                    // because the frame was made exactly the overlay's size.
                    FileHashUtils.createOrTruncate(outputFile)
                    val stream = FileOutputStream(outputFile)
                    photoBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                    stream.flush()
                    stream.close()
                    outputFile.absolutePath
                })
    }

    /**
     * Renders the Instagram profile layout at width × height in the fixed share configuration and
     * returns its drawing. The theme box gets its fonts, the optional topic text, a subtitle, the
     * theme and the avatar before it is measured.
     */
    private fun createInstagramProfileBitmap(bitmap: Bitmap, topicText: String?, theme: UserShareTopicTheme, width: Int = 1080, height: Int = 1920): Bitmap {
        val context = createShareContext(application)
        val view = LayoutInflater.from(context).inflate(R.layout.layout_instagram_profile_share, null)
        val themeBox = view.findViewById<UserShareTopicBox>(R.id.theme_box)!!

        themeBox.applyFonts(context)
        if (topicText != null)
            themeBox.setText(topicText)
        val linkToProfileText: String
        // In right-to-left layouts the two pointer characters around the caption swap places, and
        // the separate pointer image is hidden.
        if (ScreenUtils.isRtl(application)) {
            linkToProfileText = "\uD83D\uDC48" + " " + context.getString(R.string.link_in_bio_caps) + " \uD83D\uDC49"
        } else {
            linkToProfileText = "\uD83D\uDC49" + " " + context.getString(R.string.link_in_bio_caps) + " \uD83D\uDC48"
        }
        val textPointer = view.findViewById<ImageView>(R.id.text_pointer)!!
        if (ScreenUtils.isRtl(application)) textPointer.visibility = View.GONE
        themeBox.setSubtitleText(linkToProfileText)
        themeBox.setTheme(theme)
        themeBox.setAvatar(bitmap)

        // drawToBitmap throws IllegalStateException for a view that has not been laid out, so the
        // view is measured with EXACTLY specs and laid out first.
        val measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
        val measuredHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        // The view takes its direction from the locale, so right-to-left languages render
        // mirrored.
        view.layoutDirection = View.LAYOUT_DIRECTION_LOCALE
        view.measure(measuredWidth, measuredHeight)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)

        return view.drawToBitmap()
    }

    /**
     * Downloads the answer video to temp.mp4 in the cache dir through answerFunctions. When
     * maxSize is set and the file is larger, it fails with IllegalStateException; a null maxSize
     * means no limit. For example, maxSize 10_000_000 rejects a 12_000_000 byte file. An accepted
     * video is copied to dest, replacing any file already there, and dest's absolute path is
     * emitted.
     */
    private fun createVideoShare(url: String, overlayBitmap: Bitmap, dest: File, maxSize: Long?): Single<String> {
        return answerFunctions.downloadFile(url, File(application.cacheDir, "temp.mp4"))
                .map { v: File ->
                    if (maxSize != null && v.length() > maxSize) {
                        throw IllegalStateException("Video is too large")
                    }
                    v
                }
                .zipWith(Single.fromCallable { overlayBitmap }, BiFunction { videoFile: File, overlay: Bitmap -> Pair(videoFile, overlay) })
                .flatMap { t: Pair<File, Bitmap> ->
                    Single.fromCallable {
                        t.first.copyTo(dest, overwrite = true)
                        dest.absolutePath
                    }
                }
    }

    /**
     * Lays out the QR profile layout at width × height and draws it onto a new ARGB_8888 bitmap
     * through a Canvas. The labels show the username and its web profile address, and the QR view
     * gets longId.
     */
    @SuppressLint("InflateParams")
    private fun drawQrProfileBitmap(bitmap: Bitmap, longId: String, username: String, width: Int = 1536, height: Int = 1920): Bitmap {
        val context = createShareContext(application)

        val contentView = LayoutInflater.from(context).inflate(R.layout.layout_qr_profile_share, null)

        val usernameView = contentView.findViewById<TextView>(R.id.text_username)!!
        val textShareUrl = contentView.findViewById<TextView>(R.id.text_share_url)!!
        val textDownloadF3 = contentView.findViewById<TextView>(R.id.text_download_f3)!!
        val imgQrCode = contentView.findViewById<QrCodeView>(R.id.img_qr_code)!!
        val imgAvatar = contentView.findViewById<ImageView>(R.id.img_avatar)!!

        CalligraphyUtils.applyFontToTextView(context, usernameView, "fonts/Proxima-Nova-Bold.otf")
        CalligraphyUtils.applyFontToTextView(context, textDownloadF3, "fonts/Proxima-Nova-Bold.otf")
        CalligraphyUtils.applyFontToTextView(context, textShareUrl, "fonts/Proxima-Nova-Bold.otf")

        textShareUrl.text = getWebProfileUrl(username)
        usernameView.text = username
        imgQrCode.setUserId(longId)
        imgAvatar.setImageBitmap(bitmap)

        val measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
        val measuredHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        contentView.measure(measuredWidth, measuredHeight)
        contentView.layout(0, 0, contentView.measuredWidth, contentView.measuredHeight)

        val viewBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        contentView.draw(Canvas(viewBitmap))

        return viewBitmap
    }

    /**
     * Writes the bitmap as PNG, where quality 100 has no effect because PNG is lossless. A null
     * file falls back to instagramShareFile(s1), i.e. instagram_<s1>.png.
     */
    private fun saveInstagramShareBitmap(bitmap: Bitmap, s1: String, file: File?): File {
        val outputFile = file ?: instagramShareFile(s1)
        FileHashUtils.createOrTruncate(outputFile)
        val stream = FileOutputStream(outputFile)
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        stream.flush()
        stream.close()
        return outputFile
    }

    /**
     * observeOn(io) moves only the delivery of the finished File. Rendering and writing run on the
     * thread that subscribes to this Single.
     */
    private fun createInstagramProfileFile(avatarBmp: Bitmap, topicText: String?, userShareTheme: UserShareTopicTheme): Single<File> {
        return Single.fromCallable {
            val bitmap = createInstagramProfileBitmap(avatarBmp, topicText, userShareTheme)
            saveInstagramShareBitmap(bitmap, userId.get(), null)
        }.observeOn(Schedulers.io())
    }

    /**
     * Fills the QR share layout through its view binding and returns a width × height drawing,
     * 1080 × 1920 by default. With a theme, the text container's gradient takes the theme
     * background and all four labels take the theme text color. Without a theme, the layout's own
     * colors stay.
     */
    @SuppressLint("InflateParams")
    private fun createQrCodeBitmap(bitmap: Bitmap, longId: String, username: String, topicId: String?, title: String?, theme: UserShareTopicTheme?, width: Int = 1080, height: Int = 1920): Bitmap {
        val context = createShareContext(application)

        val v = ShareQrBinding.inflate(LayoutInflater.from(context), null, false)

        CalligraphyUtils.applyFontToTextView(context, v.textTheme, "fonts/Proxima-Nova-Bold.otf")
        CalligraphyUtils.applyFontToTextView(context, v.textPhoto, "fonts/Proxima-Nova-Bold.otf")
        CalligraphyUtils.applyFontToTextView(context, v.textText, "fonts/Proxima-Nova-Bold.otf")
        CalligraphyUtils.applyFontToTextView(context, v.textVideo, "fonts/Proxima-Nova-Bold.otf")

        if (theme != null) {
            (v.containerText.background?.mutate() as? GradientDrawable)?.let {
                it.setColor(theme.backgroundColor)
                v.containerText.background = it
            }
            v.textTheme.setTextColor(theme.textColor)
            v.textPhoto.setTextColor(theme.textColor)
            v.textText.setTextColor(theme.textColor)
            v.textVideo.setTextColor(theme.textColor)
        }

        CalligraphyUtils.applyFontToTextView(context, v.textShareUrl, "fonts/Proxima-Nova-Bold.otf")

        // A null title falls back to the default caption string, read from the application rather
        // than from the share context.
        v.textTheme.text = title ?: application.getString(R.string.send_me_anonymous_messages_caps)
        v.textShareUrl.text = getWebProfileUrl(username)
        v.imgSmallQrCode.setUserId(longId, null, null)

        val measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
        val measuredHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        v.root.measure(measuredWidth, measuredHeight)
        v.root.layout(0, 0, v.root.measuredWidth, v.root.measuredHeight)

        val viewBitmap = v.root.drawToBitmap()

        return viewBitmap
    }

    /**
     * Follows the same render path as createInstagramProfileBitmap, with the Snapchat layout and x
     * as the optional topic text. The subtitle is the swipe-up caption between two copies of the
     * pointer string, and no right-to-left change is made.
     */
    @SuppressLint("InflateParams")
    private fun createSnapchatStickerBitmap(bitmap: Bitmap, x: String?, theme: UserShareTopicTheme, width: Int = 1080, height: Int = 1920): Bitmap {
        val context = createShareContext(application)

        val contentView = LayoutInflater.from(context).inflate(R.layout.layout_share_to_snapchat_animated, null)
        val themeBox = contentView.findViewById<UserShareTopicBox>(R.id.theme_box)!!

        themeBox.applyFonts(context)
        if (x != null)
            themeBox.setText(x)
        val linkToProfileText: String

        val arrow = context.getString(R.string.swipe_up_caps)
        val upArrow = context.getString(R.string.swipe_up_pointer)

        linkToProfileText = "${upArrow} ${arrow} ${upArrow}"

        themeBox.setSubtitleText(linkToProfileText)
        themeBox.setTheme(theme)
        themeBox.setAvatar(bitmap)

        val measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
        val measuredHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        contentView.measure(measuredWidth, measuredHeight)
        contentView.layout(0, 0, contentView.measuredWidth, contentView.measuredHeight)

        return contentView.drawToBitmap()
    }

    /**
     * Public entry point for the QR profile image. The avatar is resized to the share avatar size,
     * center-cropped and circled with a stroke, then the layout is rendered and saved as PNG on
     * io. With saveToGallery the file is F3_CODE_<username>.png in the shared Pictures folder;
     * otherwise it is <userId>.png in qrProfiles.
     */
    fun createQrCodeFile(topicId: String? = null, title: String? = null, theme: UserShareTopicTheme? = null, saveToGallery: Boolean = true): Single<File> {
        val username = this.username.get()
        val avatarUrl = this.avatarUrl.get()
        return Single.fromCallable {
            if (avatarUrl.isNotBlank()) {
                picasso.load(avatarUrl)
            } else {
                picasso.load(R.drawable.ic_no_avatar_circle)
            }
        }.flatMap { requestCreator1: RequestCreator ->
            val strokeSize = application.resources.getDimensionPixelSize(R.dimen.large_avatar_stroke)
            val size = application.resources.getDimensionPixelSize(R.dimen.share_layout_avatar_size)
            // Picasso rejects centerCrop without a prior resize. The square size makes the circle
            // round.
            val requestCreator = requestCreator1.resize(size, size).centerCrop().transform(CircleTransformation(strokeSize, -1))
            loadBitmap(requestCreator)
        }.observeOn(Schedulers.io()).map { avatarBitmap: Bitmap ->
            val w = createQrCodeBitmap(avatarBitmap, userId.get(), username, topicId, title, theme)
            saveQrProfileBitmap(w,
                    userId.get(), if (saveToGallery) picturesFile("F3_CODE_%s.png", username) else null)
        }
    }

    /**
     * Writes a PNG in the same way as the other save methods. A null file means the private
     * qrProfiles copy named after s1.
     */
    private fun saveQrProfileBitmap(w: Bitmap, s1: String, file: File?): File {
        val outputFile = file ?: qrProfileFile(s1)
        FileHashUtils.createOrTruncate(outputFile)
        val stream = FileOutputStream(outputFile)
        w.compress(Bitmap.CompressFormat.PNG, 100, stream)
        stream.flush()
        stream.close()
        return outputFile
    }

    /**
     * Public PNG writer for Snapchat images. A null file becomes snapchat_<userId>.png, while
     * createSnapchatStickerFile passes the sticker file instead.
     */
    fun saveSnapchatShareBitmap(snapchatShareBitmap: Bitmap, userId: String, file: File?): File {
        val outputFile = file ?: snapchatShareFile(userId)
        FileHashUtils.createOrTruncate(outputFile)
        val stream = FileOutputStream(outputFile)
        snapchatShareBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        stream.flush()
        stream.close()
        return outputFile
    }

    /**
     * Opens the Facebook share dialog from the fragment with the answer link as its content, in
     * the mode named by shareFacebookMode.
     */
    fun shareAnswerToFacebook(f: Fragment, username: String, answerId: String) {
        val response = getAnswerShareUrl(username, answerId)

        val mode = shareFacebookMode.get()
        val facebookMode = when (mode) {
            "native" -> ShareDialog.Mode.NATIVE
            "web" -> ShareDialog.Mode.WEB
            "feed" -> ShareDialog.Mode.FEED
            else -> ShareDialog.Mode.AUTOMATIC
        }

        val shareDialog = ShareDialog(f)

        val shareLinkContent = ShareLinkContent.Builder().setContentUrl(Uri.parse(response)).build()

        shareDialog.show(shareLinkContent, facebookMode)
    }

    fun shareAnswerToMessenger(context: Context, username: String, answerId: String) {
        val url = getAnswerShareUrl(username, answerId)
        shareTextToMessenger(context, url)
    }

    /**
     * An answer without a basic profile has no username for its link, so the method returns
     * without sending. Video answers go out as video content, and every other format as a photo.
     */
    fun shareAnswerToSnapchat(context: Context, file: File, answer: AnswerWithProfile) {
        val profile = answer.basicProfile ?: return
        val placeholderMedia = createSnapchatMediaContent(
                context,
                file,
                if (answer.answerFormat == AnswerFormat.VIDEO) "video/*" else "image/*",
                profile.username,
                profile.id,
                answerId = answer.id
        )
        val api = SnapCreative.getApi(context)
        api.send(placeholderMedia)
    }

    /**
     * Sends the answer link as plain text. As with the Messenger, VK and WhatsApp variants,
     * nothing happens when the app is absent.
     */
    fun shareAnswerToTwitter(context: Context, username: String, answerId: String) {
        val response = getAnswerShareUrl(username, answerId)
        shareTextToTwitter(context, response)
    }

    fun shareAnswerToVk(context: Context, username: String, answerId: String) {
        val response = getAnswerShareUrl(username, answerId)
        shareTextToVk(context, response)
    }

    fun shareAnswerToWhatsapp(context: Context, username: String, answerId: String) {
        val response = getAnswerShareUrl(username, answerId)
        shareTextToWhatsapp(context, response)
    }

    /**
     * Share the given file to Instagram.
     *
     * @param context The current context.
     * @param file The file to share.
     * @param mime The mime type of the file to be shared.
     * @param toStory whether to share to instagram stories
     *
     */
    fun shareToInstagram(context: Context, file: File, mime: String, toStory: Boolean = false) {
        // The file must lie under a path that the FileProvider with this authority exposes,
        // otherwise getUriForFile throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(context,
                context.resources.getString(R.string.file_provider_authority),
                file)

        // A story share is attempted only when some app handles the ADD_TO_STORY action.
        // Otherwise, or when toStory is false, the method falls through to a normal send.
        if (toStory) {
            val story = Intent("com.instagram.share.ADD_TO_STORY")
            story.setDataAndType(uri, mime)
            // Read permission lets the receiving app open the content URI.
            story.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

            if (story.isIntentResolvable(context)) {
                ContextCompat.startActivity(context, story, null)
                return
            }
        }

        val share = Intent(Intent.ACTION_SEND)
        share.setPackage("com.instagram.android")
        share.type = mime
        share.putExtra(Intent.EXTRA_STREAM, uri)

        // The send goes through a chooser. Unlike the text helpers, this startActivity is not
        // wrapped in a catch.
        val chooserIntent = Intent.createChooser(share, null)
        ContextCompat.startActivity(context, chooserIntent, null)
    }

    fun shareToSnapchat(context: Context, file: File, mime: String, shareUsername: String, shareUserId: String, topicId: String?) {
        val placeholderMedia = createSnapchatMediaContent(context, file, mime, shareUsername, shareUserId, topicId)
        val api = SnapCreative.getApi(context)
        api.send(placeholderMedia)
    }

    /**
     * Shares either a QR image or the profile link, chosen by shareFacebookMedia. The link carries
     * the topic as stid and the theme id as theme. The hashtag is added to either form only when
     * it is not empty.
     */
    fun shareProfileToFacebook(f: Fragment, topicId: String?, userShareTheme: UserShareTopicTheme) {
        val response = getProfileLinkUrl(username.get(), topicId, userShareTheme.id)

        val shareMethod = shareFacebookMedia.get()

        val mode = shareFacebookMode.get()
        val facebookMode = when (mode) {
            "native" -> ShareDialog.Mode.NATIVE
            "web" -> ShareDialog.Mode.WEB
            "feed" -> ShareDialog.Mode.FEED
            else -> ShareDialog.Mode.AUTOMATIC
        }

        val hashtag = shareFacebookHashtag.get()
        if (shareMethod == "qr_code_image") {
            // The QR bitmap is built on io and the dialog opens on the main thread. A failure goes
            // to ErrorLogger, and then no dialog opens.
            createQrProfileBitmap().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ bitmap: Bitmap ->
                val sharePhoto = SharePhoto.Builder().setBitmap(bitmap).build()
                val sharePhotoContent = SharePhotoContent.Builder().addPhoto(sharePhoto)
                if (hashtag.length > 0) {
                    sharePhotoContent.setShareHashtag(ShareHashtag.Builder().setHashtag(hashtag).build())
                }
                ShareDialog(f).show(sharePhotoContent.build(), facebookMode)
            }, ErrorLogger)
        } else {
            val shareDialog = ShareDialog(f)
            val shareLinkContent = ShareLinkContent.Builder().setContentUrl(Uri.parse(response))
            if (hashtag.length > 0) {
                shareLinkContent.setShareHashtag(ShareHashtag.Builder().setHashtag(hashtag).build())
            }
            shareDialog.show(shareLinkContent.build(), facebookMode)
        }
    }

    @SuppressLint("CheckResult")
    fun shareProfileToInstagram(context: Context, topicText: String?, selectedTheme: UserShareTopicTheme) {
        val avatarUrl = this.avatarUrl.get()
        Single.fromCallable {
            if (avatarUrl.isNotBlank()) {
                picasso.load(avatarUrl)
            } else {
                picasso.load(R.drawable.ic_no_avatar_circle)
            }
        }.flatMap { requestCreator1: RequestCreator ->
            val requestCreator = requestCreator1.transform(circleTransform)
            loadBitmap(requestCreator)
        }.flatMap { avatar: Bitmap ->
            createInstagramProfileFile(avatar, topicText, selectedTheme)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ file: File -> shareToInstagram(context, file, "image/*") }, ErrorLogger)
    }

    /**
     * Names a gallery file for a saved answer: IMG_…jpg for photos and VID_…mp4 for videos. The
     * name holds the username, the answer id and a timestamp of day, month, year, hours, minutes,
     * seconds and milliseconds. Any other format throws UnsupportedOperationException, and the
     * file is not created here.
     */
    fun createAnswerImageFile(answer: AnswerWithProfile, username: String): File {
        val format: DateFormat = SimpleDateFormat("ddMMyyyy_HHmmss_SS", Locale.getDefault())
        val date = format.format(Date(System.currentTimeMillis()))
        val fileNameConstraints = "${username}_${answer.id}_${date}"

        val pattern = when (answer.answerFormat) {
            AnswerFormat.PHOTO -> {
                "IMG_%s.jpg"
            }
            AnswerFormat.VIDEO -> {
                "VID_%s.mp4"
            }
            else -> {
                throw UnsupportedOperationException("Unsupported type: ${answer.answerFormat}")
            }
        }

        return picturesFile(pattern, fileNameConstraints)
    }

    /**
     * Builds "_/bff?referral=<userId>" first, then places it into the {0} slot of the shareUrl
     * pattern, the slot that normally takes a username.
     */
    fun getBffShareUrl(userId: String): String {
        val url = shareUrl.get()
        val response = MessageFormat.format("_/bff?referral={0}", userId)
        return MessageFormat.format(url, response)
    }

    /**
     * Renders and saves the sticker on io, wraps it as live camera content and sends it from the
     * main thread. Only a failure inside api.send reaches errorCallback; failures while loading
     * the avatar, writing the file or building the content go to ErrorLogger.
     */
    @SuppressLint("CheckResult")
    fun shareProfileToSnapchat(context: Context, topicId: String?, topicText: String?, userShareTheme: UserShareTopicTheme, errorCallback: (Throwable) -> Unit) {
        val s = createSnapchatStickerFile(topicText, userShareTheme)
        s.observeOn(AndroidSchedulers.mainThread()).map { sticker: File ->
            createSnapchatStickerContent(context, sticker, userId.get(), topicId, userShareTheme.id)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ a: com.snap.creativekit.models.SnapContent ->
            val api = SnapCreative.getApi(context)
            try {
                api.send(a)
            } catch (e: Exception) {
                errorCallback(e)
            }
        }, ErrorLogger)
    }

    fun shareProfileToTwitter(context: Context, topicId: String?, userShareTheme: UserShareTopicTheme) {
        val response = getProfileLinkUrl(username.get(), topicId, userShareTheme.id)
        shareTextToTwitter(context, response)
    }

    /**
     * Unlike the other profile shares, this one takes the username from the caller, not from the
     * stored preference.
     */
    fun shareProfileToVk(context: Context, username: String, topicId: String?, userShareTheme: UserShareTopicTheme) {
        val response = getProfileLinkUrl(username, topicId, userShareTheme.id)
        shareTextToVk(context, response)
    }

    fun shareProfileToWhatsapp(context: Context, topicId: String?, userShareTheme: UserShareTopicTheme) {
        val response = getProfileLinkUrl(username.get(), topicId, userShareTheme.id)
        shareTextToWhatsapp(context, response)
    }

    fun shareProfileToMessenger(context: Context, topicId: String?, userShareTheme: UserShareTopicTheme) {
        val response = getProfileLinkUrl(username.get(), topicId, userShareTheme.id)
        shareTextToMessenger(context, response)
    }

    /**
     * The message, then the profile link of username when withUrl is set, joined by a space.
     */
    fun buildShareText(username: String, message: String?, withUrl: Boolean): String {
        // For example, ("user1", "hi", true) gives "hi", a space and then the link. A null message
        // leaves only the link, and withUrl false leaves only the message.
        val url = if (withUrl) getProfileShareUrl(username) else null
        return listOfNotNull(message, url).joinToString(" ")
    }

    fun shareToVkontakte(context: Context, username: String, message: String? = null) {
        shareTextToVk(context, buildShareText(username, message, withUrl = true))
    }

    fun shareToTwitter(context: Context, username: String, message: String? = null) {
        shareTextToTwitter(context, buildShareText(username, message, withUrl = true))
    }

    fun shareToWhatsapp(context: Context, username: String, message: String? = null) {
        shareTextToWhatsapp(context, buildShareText(username, message, withUrl = true))
    }

    fun shareToMessenger(context: Context, username: String, message: String? = null) {
        shareTextToMessenger(context, buildShareText(username, message, withUrl = true))
    }

    /**
     * Facebook takes the profile link as the content and the message as its quote.
     */
    fun shareToFacebook(f: Fragment, username: String, message: String? = null) {
        val content = ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(getProfileShareUrl(username)))
                .setQuote(message)
                .build()
        // The static show picks the dialog mode itself, so shareFacebookMode is not consulted
        // here.
        ShareDialog.show(f, content)
    }

    /**
     * Sends only a link, by default the signed-in user's profile link.
     */
    fun shareToInstagram(context: Context, link: String? = null) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.setPackage("com.instagram.android")
        intent.putExtra(Intent.EXTRA_TEXT, link ?: getProfileShareUrl(username.get()))
        try {
            ContextCompat.startActivity(context, intent, null)
        } catch (ex: ActivityNotFoundException) {
            // App is not installed
        }
    }

    /**
     * Opens the Snapchat camera with the link attached (by default the signed-in user's profile
     * link) and the message as caption.
     */
    fun shareToSnapchat(view: View?, context: Context, message: String?, link: String?) {
        val content = com.snap.creativekit.models.SnapLiveCameraContent()
        content.setAttachmentUrl(link ?: getProfileShareUrl(username.get()))
        content.setCaptionText(message)
        SnapCreative.getApi(context).send(content)
    }

    /**
     * Emits the path and mime type of the Instagram-ready file for an answer. When useCache is
     * true and the file exists, it is reused and the bitmap is ignored. Otherwise a null bitmap
     * yields an error, and a present one is composited by createAnswerOverlay. For example, with
     * useCache false, a photo answer is rebuilt into instagram_<userId>_answer_<id>.jpg.
     */
    fun prepareShareAnswerFull(answer: AnswerWithProfile, bitmap: Bitmap?, useCache: Boolean = true): Single<Pair<String, String>> {
        // Single.just(...).flatMap delays the file check and the user id read until subscription.
        return Single.just(answer).flatMap<Pair<String, String>> { item: AnswerWithProfile ->
            val outputFile = instagramShareFile(userId.get(), item)
            val mime = if (item.answerFormat == AnswerFormat.VIDEO) "video/*" else "image/*"
            if (useCache && outputFile.exists()) {
                Single.just(Pair(outputFile.absolutePath, mime))
            } else if (bitmap == null) {
                Single.error<Pair<String, String>>(IllegalArgumentException("No overlay bitmap"))
            } else {
                createAnswerOverlay(item, bitmap, outputFile).map { path: String -> Pair(path, mime) }
            }
        }
    }

    /**
     * Does the same as prepareShareAnswerFull but with the snapchat_ file name, so Instagram and
     * Snapchat outputs are kept apart.
     */
    fun prepareShareAnswerFullWithCaption(answer: AnswerWithProfile, bitmap: Bitmap?, useCache: Boolean = true): Single<Pair<String, String>> {
        return Single.just(answer).flatMap<Pair<String, String>> { item: AnswerWithProfile ->
            val outputFile = snapchatShareFile(userId.get(), item)
            val mime = if (item.answerFormat == AnswerFormat.VIDEO) "video/*" else "image/*"
            if (useCache && outputFile.exists()) {
                Single.just(Pair(outputFile.absolutePath, mime))
            } else if (bitmap == null) {
                Single.error<Pair<String, String>>(IllegalArgumentException("No overlay bitmap"))
            } else {
                createAnswerOverlay(item, bitmap, outputFile).map { path: String -> Pair(path, mime) }
            }
        }
    }

    /**
     * Formats shareUrl with the username, then appends query parameters in the order hl, stid,
     * theme, because LinkedHashMap keeps insertion order. hl is added only when the supported
     * language is not "en". For example, a non-English locale with topic t1 and theme th2 adds
     * hl=<lang>&stid=t1&theme=th2. appendQueryParameter encodes each value.
     */
    fun getProfileLinkUrl(username: String, s1: String?, s2: String?): String {
        val representationMap = LinkedHashMap<String, String>()

        val language = LocaleHelper.toSupportedLanguage(Locale.getDefault())

        if (language != "en") {
            representationMap["hl"] = language
        }

        if (s1 != null) {
            representationMap["stid"] = s1
        }

        if (s2 != null) {
            representationMap["theme"] = s2
        }

        val response = MessageFormat.format(shareUrl.get(), username)
        val uri = Uri.parse(response)
        val builder = uri.buildUpon()

        for ((key, value) in representationMap.entries) {
            builder.appendQueryParameter(key, value)
        }

        return builder.build().toString()
    }

    /**
     * Uses the same scheme as getProfileLinkUrl but without a theme. The topic goes out as ctid
     * when ctid is true and as tid otherwise, and is left out when s1 is null.
     */
    fun getProfileShareUrl(username: String, s1: String? = null, ctid: Boolean = false): String {
        val filter = LinkedHashMap<String, String>()

        val language = LocaleHelper.toSupportedLanguage(Locale.getDefault())

        if (language != "en") {
            filter["hl"] = language
        }

        if (s1 != null) {
            if (ctid) {
                filter["ctid"] = s1
            } else {
                filter["tid"] = s1
            }
        }

        val url = shareUrl.get()

        val response = MessageFormat.format(url, username)
        val uri = Uri.parse(response)
        val builder = uri.buildUpon()

        for ((key, value) in filter.entries) {
            builder.appendQueryParameter(key, value)
        }

        return builder.build().toString()
    }

    /**
     * Joins webBaseUri and the username with a single slash, e.g. base + "/" + user1.
     */
    fun getWebProfileUrl(username: String): String {
        val url = webBaseUri.get()
        return MessageFormat.format("{0}/{1}", url, username)
    }

    /**
     * Formats shareAnswerUrl with the username as {0} and answerId as {1}. For a non-English
     * language it appends "/?hl=<lang>" as plain text, not through Uri.
     */
    fun getAnswerShareUrl(username: String, answerId: String): String {
        val url = shareAnswerUrl.get()
        val response = MessageFormat.format(url, username, answerId)

        val stringBuilder = StringBuilder(response)

        val language = LocaleHelper.toSupportedLanguage(Locale.getDefault())

        if (language != "en") {
            stringBuilder.append("/?hl=$language")
        }

        return stringBuilder.toString()
    }

    /**
     * Wraps the background video from snapchatBackgroundsFunctions as Snapchat video content on
     * io, linked to the signed-in user's referral link, and sends it on the main thread. Errors go
     * to ErrorLogger.
     */
    @SuppressLint("CheckResult")
    fun shareBffToSnapchat(view: View?, context: Context) {
        Single.fromCallable {
            createSnapchatBffContent(context, snapchatBackgroundsFunctions.backgroundVideoFile(), "video/*", userId.get())
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ content: com.snap.creativekit.models.SnapContent ->
            SnapCreative.getApi(context).send(content)
        }, ErrorLogger)
    }

    /**
     * Returns a file in the share folder under the app's files dir. The folder is created on first
     * use.
     */
    fun getShareFile(filename: String): File {
        val rootDir = File(application.filesDir, "share")
        if (!rootDir.exists()) {
            rootDir.mkdir()
        }

        return File(rootDir, filename)
    }

    /**
     * Dispatches on the answer format and uses the last entry of sizesList, where last() throws
     * NoSuchElementException on an empty list. A photo or video answer without its media object
     * yields Single.error. Any other format throws UnsupportedOperationException at call time
     * instead of through the Single. maxSize applies only to videos.
     */
    fun createAnswerOverlay(answer: AnswerWithProfile, overlay: Bitmap, outputFile: File, maxSize: Long? = null): Single<String> {
        return when (answer.answerFormat) {
            AnswerFormat.PHOTO -> {
                val photoObj: AnswerPhoto = answer.photo ?: return Single.error(IllegalArgumentException("No photo object : $answer"))
                val url = photoObj.sizesList.last().url
                createPhotoShare(url, if (photoObj.hasBackground()) photoObj.background else null, overlay, outputFile)
            }
            AnswerFormat.VIDEO -> {
                val videoObj: AnswerVideo = answer.video ?: return Single.error(IllegalArgumentException("No video object : $answer"))
                val url = videoObj.sizesList.last().url
                createVideoShare(url, overlay, outputFile, maxSize)
            }
            else -> {
                throw UnsupportedOperationException("Unsupported type: ${answer.answerFormat}")
            }
        }
    }

    /**
     * Static helpers that need no injection: the share option list and profile openers for other
     * apps.
     */
    companion object {

        /**
         * getShareOptions matches on these ids, so changing an id here changes which install check
         * applies to it.
         */
        private val SHARE_OPTIONS: List<ShareOption> = listOf(
                ShareOption(0, R.string.share_link, R.drawable.ic_copy_link_black),
                ShareOption(1, R.string.share_option_snapchat, R.drawable.ic_snapchat),
                ShareOption(2, R.string.share_option_instagram, R.drawable.ic_instagram),
                ShareOption(3, R.string.share_option_facebook, R.drawable.ic_facebook),
                ShareOption(4, R.string.share_option_vk, R.drawable.ic_vkontakte),
                ShareOption(5, R.string.share_option_twitter, R.drawable.ic_twitter),
                ShareOption(6, R.string.share_option_whatsapp, R.drawable.ic_whatsapp),
                ShareOption(7, R.string.share_option_messenger, R.drawable.ic_messenger),
                ShareOption(8, R.string.share_save, R.drawable.ic_save_black),
                ShareOption(9, R.string.share_more, R.drawable.ic_more_black)
        )

        // Options whose target app is missing are left out; Instagram and save are also left out when hidden
        fun getShareOptions(context: Context, hideMediaOptions: Boolean = false): List<ShareOption> {
            // Example: with hideMediaOptions true, on a device where only WhatsApp is installed,
            // the result holds ids 0, 3, 6 and 9. Ids 0, 3 and 9 are kept in every case.
            return SHARE_OPTIONS.filter { option ->
                when (option.id) {
                    1 -> isSnapchatInstalled(context)
                    2 -> isInstagramInstalled(context) && !hideMediaOptions
                    4 -> isVkInstalled(context)
                    5 -> isTwitterInstalled(context)
                    6 -> isWhatsAppInstalled(context)
                    7 -> isMessengerInstalled(context)
                    8 -> !hideMediaOptions
                    else -> true
                }
            }
        }

        /** The share options row: the options this device offers, in a line; a tap hands on the option's id. */
        fun setupShareOptions(context: Context, recyclerView: RecyclerView, listener: ShareAdapter.OnShareClickListener) {
            recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.adapter = ShareAdapter(LayoutInflater.from(context), listener).apply {
                // hideMediaOptions is left at false here, so Instagram and save appear whenever
                // the filter allows them.
                submitList(getShareOptions(context))
            }
        }

        /**
         * Sends a plain view intent. If no app handles it, ActivityNotFoundException reaches the
         * caller.
         */
        private fun openInBrowser(context: Context, uri: Uri) {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        }

        /**
         * launchUrl throws ActivityNotFoundException when nothing can open the URL, and openUrl
         * relies on that to fall back.
         */
        fun openCustomTab(context: Context, uri: Uri) {
            CustomTabsIntent.Builder().build().launchUrl(context, uri)
        }

        /**
         * Opens the profile in the Instagram app through its _u path when isInstagramInstalled
         * returns true. Any failure there, or a missing app, opens the web profile through
         * openUrl.
         */
        fun openInstagramProfile(context: Context, username: String) {
            if (isInstagramInstalled(context)) {
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/_u/$username"))
                    intent.setPackage("com.instagram.android")
                    context.startActivity(intent)
                } catch (e: Throwable) {
                    openUrl(context, "http://instagram.com/$username")
                }
            } else {
                openUrl(context, "http://instagram.com/$username")
            }
        }

        /**
         * Opens the add-friend page in the Snapchat app when isSnapchatInstalled returns true. Any
         * failure there, or a missing app, opens the same address through openUrl.
         */
        fun openSnapchatProfile(context: Context, username: String) {
            if (isSnapchatInstalled(context)) {
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://snapchat.com/add/$username"))
                    intent.setPackage("com.snapchat.android")
                    context.startActivity(intent)
                } catch (e: Throwable) {
                    openUrl(context, "https://snapchat.com/add/$username")
                }
            } else {
                openUrl(context, "https://snapchat.com/add/$username")
            }
        }

        /**
         * Has no install check: the app is tried first, and any Throwable, such as
         * ActivityNotFoundException for an absent package, leads to the web profile.
         */
        fun openTikTokProfile(context: Context, username: String) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.tiktok.com/@$username"))
                intent.setPackage("com.zhiliaoapp.musically")
                context.startActivity(intent)
            } catch (e: Throwable) {
                openUrl(context, "https://www.tiktok.com/@$username")
            }
        }

        fun openTwitterProfile(context: Context, username: String) {
            if (isTwitterInstalled(context)) {
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?screen_name=$username"))
                    intent.setPackage("com.twitter.android")
                    context.startActivity(intent)
                } catch (e: Throwable) {
                    openUrl(context, "https://twitter.com/#!/$username")
                }
            } else {
                openUrl(context, "https://twitter.com/#!/$username")
            }
        }

        /**
         * Tries a custom tab first, then a plain browser intent. Only ActivityNotFoundException
         * triggers the fallback.
         */
        fun openUrl(context: Context, url: String) {
            val uri = Uri.parse(url)
            try {
                openCustomTab(context, uri)
            } catch (e: ActivityNotFoundException) {
                openInBrowser(context, uri)
            }
        }

        /**
         * Builds the address from the numeric id. The app intent names no package, so any handler
         * for the address may open it.
         */
        fun openVkProfile(context: Context, vkId: Long) {
            if (isVkInstalled(context)) {
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://vk.com/id$vkId")))
                } catch (e: Throwable) {
                    openUrl(context, "https://vk.com/id$vkId")
                }
            } else {
                openUrl(context, "https://vk.com/id$vkId")
            }
        }
    }
}
