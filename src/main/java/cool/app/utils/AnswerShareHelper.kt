/*
 * Carries out the share menu choices for an answer on behalf of a fragment: copying its link,
 * handing rendered images to Instagram or Snapchat, saving an image to storage, or passing the
 * link to other apps. onShareOptionSelected dispatches by option number. The image paths build up
 * to two Single<Bitmap> sources (question or parent answer, and topic) and give them to
 * AnswerShareViewModel. The resulting LiveData is observed on the fragment's view lifecycle to
 * toggle the listener's progress view and report success or errors. Saving needs the write-storage
 * permission, so the answer waits in pendingAnswer while permission is requested with code 100,
 * and the host must forward onRequestPermissionsResult for the save to resume.
 */
package cool.app.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.f2prateek.rx.preferences3.Preference
import com.google.android.material.snackbar.Snackbar
import com.squareup.picasso.Picasso
import cool.app.R
import cool.f3.data.analytics.AnalyticsFunctions
import cool.f3.data.clipboard.ClipboardFunctions
import cool.f3.data.share.ShareFunctions
import cool.app.db.pojo.AnswerWithProfile
import cool.f3.ui.common.AnswerShareViewModel
import cool.f3.ui.common.FullscreenHelper
import cool.f3.ui.common.view.DraggableConstraintLayout
import cool.f3.ui.widget.QuestionWidget
import cool.app.vo.ResourceStatus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File

/**
 * Avatars, photos and image backgrounds load through the separate Picasso instances passed to the
 * image builders. currentUserId is read when a parent-answer image Single is created, not when it
 * runs.
 */
class AnswerShareHelper(private val fragment: Fragment,
                        private val context: Context,
                        private val baseShareViewModel: AnswerShareViewModel,
                        private val shareFunctions: ShareFunctions,
                        private val analyticsFunctions: AnalyticsFunctions,
                        private val clipboardFunctions: ClipboardFunctions,
                        private val picassoForAvatars: Picasso,
                        private val picassoForPhotos: Picasso,
                        private val picassoForImageBackgrounds: Picasso,
                        private val currentUserId: Preference<String>,
                        private val screenName: String,
                        private val listener: ShareListener) {
    companion object

    /**
     * Host callbacks. A null progressView means loading state is simply not shown; showMessage
     * receives a string resource and a Snackbar duration constant; onError receives the throwable
     * of a failed share resource.
     */
    interface ShareListener {
        val progressView: View?

        fun showMessage(messageResId: Int, duration: Int)
        fun onError(throwable: Throwable)
    }

    /**
     * Answer waiting to be saved, set by option 8 and read by saveAnswerImage. It stays set across
     * a permission request so that a grant reported through onRequestPermissionsResult can finish
     * the save, and it is cleared once the save succeeds or fails.
     */
    private var pendingAnswer: AnswerWithProfile? = null

    /**
     * When the system says a rationale should be shown, no permission request is made; a dialog
     * instead offers to open this app's settings page, and dismissing it does nothing. Otherwise
     * the runtime permission is requested with the given code, whose result reaches the fragment
     * and, if forwarded, onRequestPermissionsResult.
     */
    private fun requestStoragePermission(requestCode: Int) {
        if (fragment.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            AlertDialog.Builder(context)
                    .setMessage(R.string.permission_rationale_storage)
                    .setPositiveButton(R.string.open_settings) { _, _ ->
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        // The package: URI scheme selects this application's details screen.
                        intent.data = Uri.parse("package:${context.applicationContext.packageName}")
                        context.startActivity(intent)
                    }
                    .setOnDismissListener { }
                    .show()
        } else {
            fragment.requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), requestCode)
        }
    }

    /**
     * Throws IllegalStateException directly, not through the Single, when the answer has neither a
     * question nor a parent answer. A parent answer takes priority. A question with no video or
     * photo is drawn from the overlay layout, and every other case goes to createQuestionShareImage.
     */
    private fun buildAnswerBitmap(context: Context, answer: AnswerWithProfile): Single<Bitmap> {
        val question = answer.question
        val parentQuestion = answer.parentAnswer
        if (question == null && parentQuestion == null) {
            throw IllegalStateException("Answer must have a question or a parent answer here")
        }

        return if (parentQuestion != null) {
            createAnswerShareImage(context,
                    answer,
                    picassoForAvatars,
                    picassoForPhotos,
                    picassoForImageBackgrounds,
                    currentUserId.get())
        } else if (question != null && question.video == null && question.photo == null) {
            // subscribeOn puts inflation and measuring on the main thread, and observeOn then
            // delivers the bitmap on the IO scheduler.
            Single
                    .fromCallable {
                        val answerView = LayoutInflater.from(context)
                                .inflate(R.layout.layout_share_question_overlay, null) as DraggableConstraintLayout
                        // Top padding grows by the inset read from FullscreenHelper; for example,
                        // 16 px of padding with a 24 px inset becomes 40 px.
                        answerView.setPadding(
                                answerView.paddingLeft,
                                answerView.paddingTop + FullscreenHelper.readSafeInsetTop(),
                                answerView.paddingRight,
                                answerView.paddingBottom)
                        // The answer's stored question position is applied to the layout's
                        // draggable view before rendering.
                        answerView.draggableViewPosition = answer.questionPosition
                        val draggable = answerView.findViewById<QuestionWidget>(R.id.draggable_view)!!
                        draggable.setQuestion(question, picassoForAvatars)
                        // Color.parseColor throws IllegalArgumentException for a string it cannot
                        // parse; inside fromCallable that becomes an error of the Single rather
                        // than a throw from this method.
                        draggable.questionTextColor = Color.parseColor(answer.questionTextColor)
                        draggable.questionBackgroundColor = Color.parseColor(answer.mediaBackgroundColor)

                        measureViewToBitmap(context, answerView)
                    }
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(Schedulers.io())
        } else {
            createQuestionShareImage(context, answer, picassoForAvatars, picassoForPhotos)
        }
    }

    @SuppressLint("InflateParams")
    private fun buildQuestionBitmap(answer: AnswerWithProfile): Single<Bitmap>? {
        // Returns null instead of throwing when neither source exists, so the view model receives
        // a null question bitmap. The guard matches the condition under which buildAnswerBitmap
        // would throw.
        return if (answer.question != null || answer.parentAnswer != null) {
            this@AnswerShareHelper.buildAnswerBitmap(this@AnswerShareHelper.context, answer)
        } else {
            null
        }
    }

    private fun buildTopicBitmap(answer: AnswerWithProfile): Single<Bitmap>? {
        // An answer without a topic yields no topic bitmap. A missing profile photo URL is passed
        // as an empty string.
        val answerTopic = answer.topic ?: return null

        return createShareImage(
                context,
                answerTopic.position,
                answerTopic.textColor,
                answerTopic.backgroundColor,
                answerTopic.text,
                answer.basicProfile?.photoUrl ?: "",
                picassoForAvatars,
                shareFunctions)
    }

    /**
     * Runs twice in the permission flow: first from option 8, where without permission it only
     * requests it with code 100, and again from onRequestPermissionsResult after a grant. With no
     * pendingAnswer it does nothing. The view model receives null as its first argument, along
     * with the two optional bitmap sources.
     */
    private fun saveAnswerImage() {
        if (fragment.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            pendingAnswer?.let { answer ->
                baseShareViewModel.shareAnswer(null, answer,
                        buildQuestionBitmap(answer),
                        buildTopicBitmap(answer)).observe(fragment.viewLifecycleOwner) {
                    // Each emission drives the progress view: visible only while LOADING, hidden
                    // for SUCCESS, ERROR and any other status.
                    if (it != null) {
                        listener.progressView?.let { progressView ->
                            progressView.visibility = if (it.status == ResourceStatus.LOADING) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                        }

                        when (it.status) {
                            ResourceStatus.SUCCESS -> {
                                listener.showMessage(R.string.saved, Snackbar.LENGTH_SHORT)
                                // After this is cleared, a later permission grant without a new
                                // selection saves nothing.
                                pendingAnswer = null
                            }
                            ResourceStatus.ERROR -> {
                                pendingAnswer = null
                                // A resource in ERROR state is expected to carry a throwable; the
                                // !! throws NullPointerException if it does not.
                                listener.onError(it.throwable!!)
                            }
                            else -> {}
                        }
                    }
                }
            }
        } else {
            requestStoragePermission(100)
        }
    }

    private fun shareAnswerImage(answer: AnswerWithProfile) {
        baseShareViewModel.shareAnswerPair(answer,
                buildQuestionBitmap(answer),
                buildTopicBitmap(answer))
                .observe(fragment.viewLifecycleOwner) {
                    // Progress handling is the same as on the save path. On success the pair's
                    // first value is used as a file path, and its second value goes to the
                    // Instagram share unchanged, with true as the last argument.
                    if (it != null) {
                        listener.progressView?.let { progressView ->
                            progressView.visibility = if (it.status == ResourceStatus.LOADING) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                        }

                        when (it.status) {
                            ResourceStatus.SUCCESS -> {
                                // A SUCCESS with null data shares nothing.
                                it.data?.let {
                                    shareFunctions.shareToInstagram(
                                            context,
                                            File(it.first),
                                            it.second,
                                            true)
                                }
                            }
                            ResourceStatus.ERROR -> listener.onError(it.throwable!!)
                            else -> {}
                        }
                    }
                }
    }

    /**
     * Shares the generated file to Snap. With a topic it uses shareAnswerToSnapchat, otherwise
     * shareToSnapchat with the pair's second value. Nothing is shared when the answer has no basic
     * profile.
     */
    private fun shareAnswerAsText(answer: AnswerWithProfile) {
        baseShareViewModel.shareAnswerPairWithCaption(
                answer,
                buildQuestionBitmap(answer),
                buildTopicBitmap(answer))
                .observe(fragment.viewLifecycleOwner) {
                    if (it != null) {
                        listener.progressView?.let { progressView ->
                            progressView.visibility = if (it.status == ResourceStatus.LOADING) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                        }

                        when (it.status) {
                            ResourceStatus.SUCCESS -> {
                                // As on the Instagram path, a SUCCESS with null data shares
                                // nothing.
                                it.data?.let { answerShareData ->
                                    val basicProfile = answer.basicProfile
                                    if (basicProfile != null) {
                                        if (answer.topic != null) {
                                            shareFunctions.shareAnswerToSnapchat(
                                                    context,
                                                    File(answerShareData.first),
                                                    answer)
                                        } else {
                                            shareFunctions.shareToSnapchat(
                                                    context,
                                                    File(answerShareData.first),
                                                    answerShareData.second,
                                                    basicProfile.username,
                                                    basicProfile.id,
                                                    answer.topic?.id)
                                        }
                                    }
                                }
                            }
                            ResourceStatus.ERROR -> listener.onError(it.throwable!!)
                            else -> {}
                        }
                    }
                }
    }

    /**
     * Returns true only when the first grant result is PERMISSION_GRANTED and the code is 100,
     * after resuming the save. An empty result array makes firstOrNull give null and so returns
     * false. Only the first permission's result is checked.
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray): Boolean {
        val grantResult = grantResults.firstOrNull()
        if (grantResult != PackageManager.PERMISSION_GRANTED) {
            return false
        }

        when (requestCode) {
            100 -> {
                saveAnswerImage()
                return true
            }
            else -> return false
        }
    }

    /**
     * Option 0 copies the answer link; 1 renders images for Snapchat; 2 does so for Instagram; 3
     * to 7 pass the user and answer id to one network each; 8 saves the image; 9 sends the link
     * through a share intent. Options 0 to 7 log analytics with their own number, 8 and 9 log
     * nothing, and any other number does nothing.
     */
    fun onShareOptionSelected(dialogOption: Int, answer: AnswerWithProfile, username: String?) {
        // The username falls back to the answer's profile username and then to an empty string, so
        // a link is built even when both are missing.
        val user = username ?: answer.basicProfile?.username ?: ""
        when (dialogOption) {
            0 -> {
                analyticsFunctions.trackEvent(AnalyticsFunctions.Event.Factory.shareAnswerClicked(0, screenName))
                val url = shareFunctions.getAnswerShareUrl(user, answer.id)
                clipboardFunctions.copyToClipboard(user, url)
                listener.showMessage(R.string.copied, Snackbar.LENGTH_SHORT)
            }
            1 -> {
                analyticsFunctions.trackEvent(AnalyticsFunctions.Event.Factory.shareAnswerClicked(1, screenName))
                shareAnswerAsText(answer)
            }
            2 -> {
                analyticsFunctions.trackEvent(AnalyticsFunctions.Event.Factory.shareAnswerClicked(2, screenName))
                shareAnswerImage(answer)
            }
            3 -> {
                analyticsFunctions.trackEvent(AnalyticsFunctions.Event.Factory.shareAnswerClicked(3, screenName))
                shareFunctions.shareAnswerToFacebook(fragment, user, answer.id)
            }
            4 -> {
                analyticsFunctions.trackEvent(AnalyticsFunctions.Event.Factory.shareAnswerClicked(4, screenName))
                shareFunctions.shareAnswerToVk(context, user, answer.id)
            }
            5 -> {
                analyticsFunctions.trackEvent(AnalyticsFunctions.Event.Factory.shareAnswerClicked(5, screenName))
                shareFunctions.shareAnswerToTwitter(context, user, answer.id)
            }
            6 -> {
                analyticsFunctions.trackEvent(AnalyticsFunctions.Event.Factory.shareAnswerClicked(6, screenName))
                shareFunctions.shareAnswerToWhatsapp(context, user, answer.id)
            }
            7 -> {
                analyticsFunctions.trackEvent(AnalyticsFunctions.Event.Factory.shareAnswerClicked(7, screenName))
                shareFunctions.shareAnswerToMessenger(this.context, user, answer.id)
            }
            8 -> {
                // Stored before the save so that it can resume after a permission prompt.
                pendingAnswer = answer
                saveAnswerImage()
            }
            9 -> {
                context.startActivity(createShareIntent(shareFunctions.getAnswerShareUrl(user, answer.id)))
            }
        }
    }
}
