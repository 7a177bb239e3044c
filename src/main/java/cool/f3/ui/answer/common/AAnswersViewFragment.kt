/*
 * Plays a list of answers one at a time inside a fragment, story-style. Tapping the screen edges
 * steps back or forward, a long press hides the interface, and swiping down closes the fragment.
 * setAnswers chooses a starting index, setPosition clamps it, and bindAnswer stops the old
 * playback, tells the presenter, fills the question, topic and reaction overlays (each inflated
 * from a ViewStub on first use), then starts an ExoPlayer video or sends the photo into an Rx
 * subject that Picasso loads from. Photos and question media for the next answers are prefetched
 * through two PublishProcessors that are subscribed in onStart. An optional Host, taken from the
 * parent fragment or the activity, decides what happens past either end and on close; without one
 * the fragment handles immersive mode and the keyboard itself.
 */
package cool.f3.ui.answer.common

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.opengl.EGL14
import android.opengl.GLES20
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.view.WindowManager
import androidx.transition.Transition
import butterknife.BindView
import butterknife.ButterKnife
import androidx.core.view.drawToBitmap
import androidx.core.view.ViewCompat
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import com.google.common.base.Optional
import androidx.media3.common.C
import androidx.media3.common.Player
import com.google.android.material.snackbar.Snackbar
import com.squareup.picasso.Picasso
import cool.app.F3ErrorFunctions
import cool.f3.R
import cool.f3.StateHolder
import cool.answer.AnswerProto.Topic as AnswerBackground
import cool.answer.AnswerProto.BackgroundImage as AnswerBackgroundImage
import cool.answer.AnswerProto.AnswerPhoto as AnswerMedia
import cool.answer.AnswerProto.LinearGradient as ColorGradient
import cool.answer.AnswerProto.Background as PhotoBackground
import cool.answer.AnswerProto.AnswerVideoSize as PhotoSize
import cool.answer.AnswerProto.AnswerVideo as Screenshot
import cool.f3.data.analytics.AnalyticsFunctions
import cool.f3.data.background.BackgroundFunctions
import cool.f3.data.answers.AnswersFunctions
import cool.f3.data.answers.pickAnswerPhotoSize as pickBestPhoto
import cool.f3.data.clipboard.ClipboardFunctions
import cool.f3.data.follow.showRequestSentMessage as showFollowStatus
import cool.f3.data.questions.findClosestPhotoSize as pickBestQuestionPhoto
import cool.f3.data.share.ShareFunctions
import app.ui.binding.AnswerPlaybackLayoutBinding
import app.ui.binding.PostFooterBinding as BottomControlsBinding
import cool.app.db.entities.QuestionState as AnswerState
import cool.f3.api.rest.model.v1.AnswerType
import cool.app.db.entities.FollowState as FollowStatus
import cool.app.db.entities.MediaType2 as MediaType
import cool.app.db.entities.Theme
import cool.f3.db.pojo.Answer3
import cool.app.db.pojo.Corner as MediaPosition
import cool.app.db.pojo.ParentAnswer
import cool.app.db.pojo.Participant
import cool.question.QuestionProto.BasicQuestion.Type as QuestionType
import cool.app.db.pojo.BasicProfile2 as UserProfile2
import transformations.RoundedTransformation as RoundedCornersTransformation
import cool.question.QuestionProto.BasicQuestion as QuestionModel
import cool.f3.receiver.HighlightBroadcastReceiver
import cool.f3.receiver.LikesBroadcastReceiver
import cool.f3.repo.pagination.PagingState as LoadingState
import cool.app.vo.Resource
import cool.app.vo.ResourceStatus
import cool.f3.service.AnswerSeenService
import cool.f3.service.FollowService
import cool.f3.ui.answer.common.controller.AnswerInfoController as BottomLayoutController
import cool.f3.ui.answer.common.controls.OtherUserBottomControls
import cool.f3.ui.answer.common.controls.OtherUserTopControls
import cool.f3.ui.answer.common.controls.ShareControls
import cool.f3.ui.answer.common.controls.TopControls
import cool.f3.ui.answer.common.me.MyAnswersController
import cool.f3.ui.answer.common.me.controls.MyBottomControls
import cool.f3.ui.common.ViewModelActivity as BaseFragment
import cool.f3.ui.common.FullscreenHelper
import cool.f3.ui.common.KeyboardHeightProvider as KeyboardListener
import cool.f3.ui.common.NavigationController
import cool.f3.ui.common.ads.ANativeAdFeedItemFragment
import cool.f3.ui.common.view.DraggableConstraintLayout
import cool.f3.ui.feed.common.AFeedFragment
import cool.f3.ui.feed.common.AFeedViewModel
import cool.f3.ui.rtc.session.RtcSessionContext
import cool.f3.ui.widget.AnswerViewGroup
import cool.f3.ui.widget.UserActionListener as MediaThumbnailListener
import cool.f3.ui.widget.MediaThumbnailWidget
import cool.f3.ui.widget.QuestionWidget
import cool.f3.ui.widget.SnappingFrameLayout
import cool.f3.ui.widget.TopicBox
import app.gradient.parseColors as getColorsArray
import cool.app.utils.makeInfoSnackbar as createSnackbar
import cool.app.utils.createGradientDrawable as getLinearGradientDrawableFor
import cool.app.utils.findFragmentManager
import cool.app.utils.ScreenUtils.isRtl
import cool.f3.utils.FragmentUtils.popBackStack as popBackStackSafe
import cool.f3.utils.rx.ErrorConsumer
import cool.f3.utils.rx.prefetchRequest as rxPicassoFetch
import cool.f3.utils.rx.loadDrawable as rxPicassoLoad
import cool.f3.utils.rx.prefetchUrl as rxPicassoPrefetch
import cool.app.utils.createShareIntent as shareTextIntent
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.io.File
import javax.inject.Inject
import javax.inject.Named
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLContext
import pl.droidsonroids.gif.GifImageView
import kotlin.math.max
import kotlin.math.min

/**
 * Subclasses provide answersPresenter and feedId and get the touch, share-overlay and
 * info-controller callbacks through the three interfaces. The inner listener classes below read
 * and change this fragment's state directly.
 */
abstract class AAnswersViewFragment<T : AAnswersViewModel> : BaseFragment<T>(),
        AnswerViewGroup.AnswerViewGroupListener, ShareAnswerOverlay.ShareListener, BottomLayoutController.InfoListener {

    /**
     * Used as the source argument of AnswerSeenService. It falls back to "feed" when there are no
     * arguments or no "source" key.
     */
    protected open val source: String
        get() = arguments?.getString("source") ?: "feed"

    /**
     * Read again on every access and used only as the screen name in the share analytics events.
     */
    private val screenName: String
        get() = getDefaultScreenName()

    /**
     * onViewCreated reads answersPresenter.headerController.rootView, so this must be usable by
     * then. Its header, actions controller and listeners are used on every bind.
     */
    protected abstract val answersPresenter: BaseAnswerPresenter

    /**
     * Identifies the feed in seen reports, in Picasso view tags and in the Host's
     * onCurrentAnswerChanged call.
     */
    abstract val feedId: String

    /**
     * Read through get() on every privacy check, so a change to the stored user id applies to the
     * next bind.
     */
    @Inject @Named("userId")
    lateinit var currentUserId: com.f2prateek.rx.preferences3.Preference<String>

    /**
     * Replaced as a whole by setAnswers and then indexed by position. Nothing here changes the
     * list in place.
     */
    protected var answers: List<Answer3> = emptyList()
        private set

    /**
     * The setter notifies the Host only when the new value differs by != and is not null.
     * Assigning the same answer again, or clearing it to null in onDestroyView, sends no callback.
     */
    protected var currentAnswer: Answer3? = null
        set(value) {
            if (value != field) {
                field = value
                if (value != null) {
                    callbacks?.onCurrentAnswerChanged(feedId, value.id)
                }
            }
        }

    /**
     * Created in onViewCreated from answerViewGroup. It is null before that, so every use goes
     * through ?. and does nothing when it is absent.
     */
    protected var binding: AnswerPlaybackLayoutBinding? = null
        private set
    /**
     * Built or reused by initPlayer, and released and nulled in onDestroyView. Calls before the
     * view exists or after it is gone do nothing.
     */
    protected var player: ExoPlayer? = null
    /**
     * Set in onAttach when the parent fragment or the context implements Host, and cleared in
     * onDetach. Null means standalone mode, where this fragment runs immersive mode and the
     * soft-input settings itself.
     */
    private var callbacks: Host? = null
    /**
     * Comes from the "last_seen_answer_id" argument in onCreate and is overwritten on every
     * bindAnswer. setAnswers uses it to resume just after the last answer viewed.
     */
    protected lateinit var lastSeenAnswerId: String
    /**
     * Last video id that was bound. bindVideoAnswer compares against it so the texture is blanked
     * only when a different video starts.
     */
    private var lastVideoId = ""
    /**
     * Gates video playback, prefetching of the next answers, onAnswerShown and seen reporting. It
     * is false while the fragment is bound but not the one actually being watched.
     */
    private var autoPlay = false
    /**
     * From the "lessUiControls" argument. When true, user info, actions and the follow hint are
     * hidden and the options menu offers only reporting.
     */
    protected var lessUiControls = false
        private set
    /**
     * Set to true by pause(true) while a dialog, the share overlay or a press is holding playback.
     * onResume, onPause and the dismiss handlers read it so they do not undo that hold. resume()
     * clears it.
     */
    protected var isPaused: Boolean = false
    /**
     * This fragment's own keyboard-height provider. It is created only when the parent is not a
     * KeyboardListenerParent; otherwise the parent's provider is used.
     */
    private var keyboardListener: KeyboardListener? = null
    private lateinit var shareAnswerOverlay: ShareAnswerOverlay
    /**
     * When non-null at onViewCreated, the enter transition is postponed. bindAnswer starts it and
     * clears this once an answer whose question id matches is bound.
     */
    private var postponedAnswerId: String? = null
    private lateinit var answersMentionsInterestsBottomLayoutController: BottomLayoutController
    /**
     * Becomes true right away when there is no enter transition, or when the standalone enter
     * transition ends.
     */
    private var isTransitionDone = false
    /**
     * Inflated from its ViewStub the first time a topic is bound, then reused. It is nulled in
     * onDestroyView so a recreated view inflates again.
     */
    private var topicContainer: DraggableConstraintLayout? = null
    /**
     * Holds the draggable text-question widget. It is inflated on first use with dragging
     * disabled.
     */
    private var questionContainer: DraggableConstraintLayout? = null
    /**
     * Holds the media thumbnail used by media questions and reactions. It is inflated on first use
     * and made non-draggable.
     */
    private var mediaThumbnailContainer: SnappingFrameLayout? = null
    /**
     * Photos to prefetch. subscribeToPhotoPreloads drops repeats with distinct, so each photo
     * object is fetched once per subscription.
     */
    private val photoTrigger = io.reactivex.rxjava3.processors.PublishProcessor.create<AnswerMedia>()
    /**
     * Questions whose media should be prefetched. Each is handled in turn by subscribeToQuestions.
     */
    private val topicTrigger = io.reactivex.rxjava3.processors.PublishProcessor.create<QuestionModel>()
    /**
     * The photo to show now. subscribeToPhotos uses switchMap, so a new emission cancels a load
     * still in flight for the previous answer.
     */
    private val createRelayOutput = io.reactivex.rxjava3.subjects.PublishSubject.create<AnswerMedia>()

    /**
     * -1 until the first setPosition. setAnswers treats -1 as having no current position.
     */
    protected var position: Int = -1
        private set

    @BindView(R.id.answer_view_group)
    lateinit var answerViewGroup: AnswerViewGroup

    @BindView(R.id.layout_loading)
    lateinit var loadingLayout: View

    @BindView(R.id.progress_loading_answer)
    lateinit var loadingVideoAnswerProgress: View

    /**
     * Nullable, and every use goes through ?., so layouts without this view still work.
     */
    @BindView(R.id.layout_private_account)
    @JvmField
    var privateAccountLayout: View? = null

    @BindView(R.id.text_follow_this_account)
    @JvmField
    var followThisAccountView: View? = null

    @BindView(R.id.container_username)
    @JvmField
    var usernameContainer: View? = null

    @BindView(R.id.container_avatar)
    @JvmField
    var avatarContainer: View? = null

    @BindView(R.id.layout_gradients)
    lateinit var gradientsLayout: View

    /**
     * Hidden for answers that are private to the viewer and shown again for every other answer.
     */
    @BindView(R.id.btn_more_options)
    lateinit var moreOptionsBtn: View

    /**
     * Swipe-up hint animation. It is shown only while the bound answer has a topic.
     */
    @BindView(R.id.img_swipe_up_animation)
    @JvmField
    var swipeUpAnimationView: GifImageView? = null

    @Inject
    lateinit var localBroadcastManager: androidx.localbroadcastmanager.content.LocalBroadcastManager

    @Inject
    lateinit var shareFunctions: ShareFunctions

    @Inject
    lateinit var backgroundFunctions: BackgroundFunctions

    @Inject @Named("picassoForAvatars")
    lateinit var picassoForAvatars: Picasso

    @Inject @Named("picassoForBackgroundImages")
    lateinit var picassoForImageBackgrounds: Picasso

    @Inject @Named("picassoForPhotos")
    lateinit var picassoForPhotos: Picasso

    @Inject
    lateinit var rtcSessionContext: RtcSessionContext

    @Inject @Named("pictureWidth")
    lateinit var pictureWidth: StateHolder<Int>

    @Inject @Named("pictureHeight")
    lateinit var pictureHeight: StateHolder<Int>

    @Inject
    lateinit var f3ErrorFunctions: F3ErrorFunctions

    @Inject
    lateinit var clipboardFunctions: ClipboardFunctions

    @Inject @Named("tapTutorialSeen")
    lateinit var tapTutorialSeen: com.f2prateek.rx.preferences3.Preference<Boolean>

    @Inject
    lateinit var fullscreenHelper: FullscreenHelper

    @Inject
    lateinit var navigationController: NavigationController

    @Inject
    lateinit var extractorMediaSourceFactory: ProgressiveMediaSource.Factory

    protected open fun onAnswerShown(position: Int, answer: Answer3) {}

    protected val hasTopic: Boolean
        get() = currentAnswer?.topic != null

    /**
     * Rounded-corner Picasso transformation applied when prefetching question thumbnails. It is
     * lazy because resources can only be read once the fragment is attached.
     */
    private val mediaQuestionWidget by lazy {
        RoundedCornersTransformation(resources.getDimensionPixelSize(R.dimen.media_question_widget_corner_radius), 0)
    }

    /**
     * Shows the video spinner while buffering. In the ready state it hides the spinner only once
     * the player knows the duration, so the spinner stays while the length is still C.TIME_UNSET.
     */
    private val exoPlayerListener = object : androidx.media3.common.Player.Listener {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            if (playbackState == Player.STATE_BUFFERING) {
                showLoadingProgress()
            } else if (playbackState == Player.STATE_READY) {
                if ((player?.duration ?: C.TIME_UNSET) != C.TIME_UNSET) {
                    hideVideoLoadingProgress()
                }
            }
        }
    }

    /**
     * Question thumbnail width in pixels from resources. It is used as the first prefetch
     * dimension in subscribeToQuestions.
     */
    private val thumbnailSize: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.media_question_thumbnail_width)
    }

    /**
     * Second thumbnail dimension, computed by MediaThumbnailWidget from the width above. It is
     * lazy because it needs a context.
     */
    private val thumbnailWidthPx by lazy { MediaThumbnailWidget.calculateThumbnailHeight(requireContext(), thumbnailSize) }

    /**
     * The argument becomes the new paused flag, so a plain pause() also clears isPaused and lets
     * the next onResume or touch end play again. The player is paused only in autoplay mode.
     */
    open fun pause(applyPauseState: Boolean = false) {
        this.isPaused = applyPauseState
        if (autoPlay) {
            pausePlayer()
        }
    }

    /**
     * Always clears the hold flag, but restarts video only in autoplay mode. Photos have nothing
     * to resume.
     */
    open fun resume() {
        isPaused = false
        if (autoPlay) {
            resumeVideo()
        }
    }

    /**
     * Keeps the first size when it already covers the screen width; otherwise takes the first size
     * in list order at least that wide, or the last size when none is. For example, widths 480,
     * 720, 1080 on a 1000 px screen give 1080, and on a 1440 px screen the loop ends on 1080. An
     * empty list throws on sizes[0].
     */
    private fun getPhotoSizeFor(sizes: List<PhotoSize>): PhotoSize {
        val viewportWidth = resources.displayMetrics.widthPixels
        var size = sizes[0]
        if (viewportWidth > size.width) {
            for (s in sizes) {
                size = s
                if (s.width >= viewportWidth) {
                    break
                }
            }
        }

        return size
    }

    /**
     * Draws the thumbnail container to a bitmap only for answers whose question has a photo or
     * video, or for reactions. It returns null when the container was never inflated or the answer
     * has no such media.
     */
    private fun captureMediaThumbnail(): Bitmap? {
        val mediaThumbnailContainer = this.mediaThumbnailContainer ?: return null

        val currentAnswer = this.currentAnswer
        val q = currentAnswer?.question
        val isMediaAnswer = (q != null && q.hasPhoto())
                || (q != null && q.hasVideo())
                || currentAnswer?.answerType == AnswerType.REACTION

        return if (!isMediaAnswer) {
            null
        } else mediaThumbnailContainer.drawToBitmap(Bitmap.Config.ARGB_8888)
    }

    /**
     * Bitmap of the text-question container, or null when it was never inflated or the current
     * answer has no question.
     */
    private fun captureDraggableQuestion(): Bitmap? {
        val questionContainer = this.questionContainer ?: return null

        val currentAnswer = this.currentAnswer
        return if (currentAnswer?.question == null) {
            null
        } else questionContainer.drawToBitmap(Bitmap.Config.ARGB_8888)
    }

    /**
     * Bitmap of the topic box, or null when no topic was ever shown or the current answer has
     * none.
     */
    private fun captureTopicOverlay(): Bitmap? {
        val topicContainer = this.topicContainer ?: return null

        val currentAnswer = this.currentAnswer
        return if (currentAnswer?.topic == null) {
            null
        } else topicContainer.drawToBitmap(Bitmap.Config.ARGB_8888)
    }

    /**
     * Swaps the full-screen loading layout for the answer view. Subclasses call it once their data
     * arrives.
     */
    protected fun hideLoadingProgress() {
        loadingLayout.visibility = View.GONE
        answerViewGroup.visibility = View.VISIBLE
    }

    /**
     * Touches only the video spinner, not the full-screen loading layout.
     */
    private fun showLoadingProgress() {
        loadingVideoAnswerProgress.visibility = View.VISIBLE
    }

    private fun hideVideoLoadingProgress() {
        loadingVideoAnswerProgress.visibility = View.GONE
    }

    /**
     * Clamps into the list. With 5 answers, 7 becomes 4 and -1 becomes 0. It then prefetches ahead
     * and binds the answer; in autoplay mode it also reports the answer as shown and queues a seen
     * event, except for local answers. An empty list does nothing. update is passed through as the
     * follow-button flag.
     */
    protected fun setPosition(position: Int, update: Boolean = false) {
        if (answers.isNotEmpty()) {
            val newPosition = max(0, min(position, answers.size - 1))
            this.position = newPosition
            bindAnswers(newPosition, answers)
            val answer = answers[this.position]
            bindAnswer(answer, update)
            if (autoPlay) {
                onAnswerShown(newPosition, answer)
                if (!answer.isLocal) {
                    AnswerSeenService.enqueue(requireContext(), feedId, answer.id, answer.createTime, source)
                }
            }
        }
    }

    /**
     * Starting index: the current position if it still fits. Otherwise it is the answer after
     * lastSeenAnswerId, unless that id is the last one. For ids a, b, c with lastSeen b and
     * position -1, indexOfFirst gives 1, so c (index 2) is shown. An unknown id gives -1 + 1 = 0,
     * and a last-seen final answer restarts at 0. An empty list closes the screen.
     */
    protected open fun setAnswers(answers: List<Answer3>) {
        this.answers = answers
        if (answers.isNotEmpty()) {
            answersPresenter.headerController.progressBar?.numberOfParts = answers.size
            var index = 0
            if (position != -1 && position < answers.size) {
                index = position
            } else if (lastSeenAnswerId.isNotBlank() && answers.last().id != lastSeenAnswerId) {
                index = answers.indexOfFirst { it.id == lastSeenAnswerId } + 1
            }
            val answer = answers[index]
            // The same answer at the same position only swaps in the refreshed object and updates
            // the presenter. Playback is not restarted and the overlays are not rebound.
            if (index == position && currentAnswer != null && answer.id == currentAnswer?.id) {
                val previous = currentAnswer
                currentAnswer = answer
                answersPresenter.onAnswerChanged(previous, answer)
                return
            }
            setPosition(index, answer.id == lastSeenAnswerId)
        } else {
            close()
        }
    }

    /**
     * Three cases: a text question shows the question widget, a question with a photo or video
     * shows the thumbnail, and no question hides both containers.
     */
    protected open fun bindQuestionMedia(a: Answer3) {
        val q = a.question
        if (q != null) {
            if (!q.hasPhoto() && !q.hasVideo()) { // question only
                mediaThumbnailContainer?.visibility = View.GONE
                bindQuestionWidget(a)
            } else { // question and media
                questionContainer?.visibility = View.GONE
                bindMediaQuestion(a)
            }
        } else {
            questionContainer?.visibility = View.GONE
            mediaThumbnailContainer?.visibility = View.GONE
        }
    }

    /**
     * A reaction to an active parent shows either a private placeholder (when the parent is hidden
     * from the viewer) or the parent's summary and media. An inactive or missing parent shows a
     * not-available widget that explains itself in a snackbar when tapped. Answers that are not
     * reactions clear the header reactions.
     */
    private fun bindReactionMedia(a: Answer3) {
        if (a.answerType == AnswerType.REACTION) {
            val parentAnswer = a.parentAnswer
            if (parentAnswer != null && parentAnswer.state == AnswerState.ACTIVE) {
                val isPrivate = parentAnswer.isHiddenFrom(currentUserId.get())
                bindMediaThumbnail(a.mediaPosition, a.mediaBackgroundColor) { widget ->
                    if (isPrivate) widget.setPrivate() else { widget.bindAnswerSummary(parentAnswer); widget.setAnswerSummaryMedia(parentAnswer, picassoForPhotos, picassoForImageBackgrounds) }
                }
                answersPresenter.headerController.bindReactions(parentAnswer, lessUiControls)
            } else {
                bindMediaThumbnail(a.mediaPosition, a.mediaBackgroundColor) { widget ->
                    widget.setNotAvailable()
                    widget.setOnClickListener { _ ->
                        view?.let { createSnackbar(it, R.string.this_post_is_no_longer_available, Snackbar.LENGTH_SHORT).show() }
                    }
                }
                answersPresenter.headerController.hideReactions()
            }
        } else {
            answersPresenter.headerController.hideReactions()
        }
    }

    // Preloads the answers following the current one
    private fun bindAnswers(nextPosition: Int, answers: List<Answer3>) {
        // Prefetches at most the two answers after nextPosition. With index 2 of 10, indexes 3 and
        // 4 are preloaded; at the last index nothing is. This runs only in autoplay mode.
        if (nextPosition < answers.size - 1 && autoPlay) {
            for (i in nextPosition + 1 until min(nextPosition + 3, answers.size)) {
                preloadAnswers(answers[i])
            }
        }
    }

    /**
     * Skips local answers and answers private to the viewer. Photo answers go to photoTrigger. A
     * media question is also queued for prefetch, whatever the answer format.
     */
    protected open fun preloadAnswers(answer: Answer3) {
        if (answer.isLocal) {
            return
        }
        if (answer.isPrivateFor(currentUserId.get())) {
            return
        }
        // Every format other than PHOTO takes the video branch, which asserts that video is
        // non-null.
        if (answer.answerFormat == MediaType.PHOTO) {
            preloadPhoto(answer.photo!!)
        } else {
            ignoreVideo(answer.video!!)
        }
        val question = answer.question
        if (question != null && (question.hasPhoto() || question.hasVideo())) {
            preloadQuestionMedia(question)
        }
    }

    private fun preloadPhoto(photo: AnswerMedia) {
        photoTrigger.onNext(photo)
    }

    private fun preloadQuestionMedia(question: QuestionModel) {
        topicTrigger.onNext(question)
    }

    /**
     * Stops the previous video first so it cannot keep playing under the new answer. The presenter
     * is told of the change before the header, overlays, mentions and interests are rebound.
     * lastSeenAnswerId is updated here, so setAnswers resumes after this answer.
     */
    private fun bindAnswer(a: Answer3, showFollowButton: Boolean) {
        stopPlayback()
        val previous = currentAnswer
        currentAnswer = a
        answersPresenter.onAnswerChanged(previous, a)
        answersPresenter.headerController.setProgress(position, 1.0f)
        lastSeenAnswerId = a.id
        answersPresenter.headerController.bindAnswer(a)
        bindQuestionMedia(a)
        bindTopicBox(a.topic, a.basicProfile?.photoUrl)
        bindReactionMedia(a)
        answersMentionsInterestsBottomLayoutController.setMentions(a.mentions)
        answersMentionsInterestsBottomLayoutController.setInterests(a.interestGroups)

        // A private answer hides the actions and the info row unless they are already hidden by
        // lessUiControls.
        val myOwnAnswer = a.isPrivateFor(currentUserId.get())
        answersPresenter.actionsController.setVisible(!myOwnAnswer && !lessUiControls)
        answersMentionsInterestsBottomLayoutController.setVisible(!myOwnAnswer && !lessUiControls)

        // A private answer replaces the media and overlays with the private-account layout. The
        // follow hint is shown only when the full controls are on.
        if (myOwnAnswer) {
            binding?.videoAnswer?.visibility = View.GONE
            binding?.imgPicture?.visibility = View.GONE
            privateAccountLayout?.visibility = View.VISIBLE
            followThisAccountView?.visibility = if (lessUiControls) View.GONE else View.VISIBLE
            moreOptionsBtn.visibility = View.GONE
            mediaThumbnailContainer?.visibility = View.GONE
            questionContainer?.visibility = View.GONE
        } else {
            moreOptionsBtn.visibility = View.VISIBLE
            privateAccountLayout?.visibility = View.GONE
            // Formats other than video and photo leave both media views as they are.
            when (a.answerFormat) {
                MediaType.VIDEO -> bindVideoAnswer(a.video!!)
                MediaType.PHOTO -> bindPhotoAnswer(a.photo!!)
                else -> {
                }
            }
        }

        // Starts the transition postponed in onViewCreated on whichever fragment postponed it: the
        // parent if there is one, otherwise this fragment.
        val questionId = postponedAnswerId
        if (questionId != null && a.question?.id == questionId) {
            postponedAnswerId = null
            val parent = parentFragment
            if (parent != null) {
                parent.startPostponedEnterTransition()
            } else {
                startPostponedEnterTransition()
            }
        }
        answersPresenter.onAnswerBound(a, showFollowButton)
    }

    /**
     * Inflates the question container once with dragging disabled and applies fullscreen top
     * padding. Later calls only update its position, question and colors. Color.parseColor throws
     * IllegalArgumentException on a color string it cannot parse.
     */
    private fun bindQuestionWidget(a: Answer3) {
        if (questionContainer == null) {
            questionContainer = requireView().findViewById<ViewStub>(
                    R.id.stub_draggable_container_question
            )!!.inflate() as DraggableConstraintLayout
            questionContainer!!.allowDragging = false
            fullscreenHelper.applyPaddingTop(questionContainer!!)
        }

        questionContainer!!.visibility = View.VISIBLE
        questionContainer!!.draggableViewPosition = a.questionPosition

        val questionWidget = questionContainer!!.findViewById<QuestionWidget>(R.id.draggable_view)!!
        questionWidget.listener = answersPresenter
        questionWidget.setQuestion(a.question!!, picassoForAvatars, true, a.hideQuestionTopic)
        questionWidget.questionTextColor = Color.parseColor(a.questionTextColor)
        questionWidget.questionBackgroundColor = Color.parseColor(a.mediaBackgroundColor)
    }

    /**
     * Shows the question's photo or video preview in the thumbnail widget, at the answer's chosen
     * corner.
     */
    private fun bindMediaQuestion(a: Answer3) {
        bindMediaThumbnail(a.mediaPosition, a.mediaBackgroundColor) { widget ->
            widget.setQuestionMedia(a.question!!, picassoForPhotos)
        }
    }

    /**
     * Inflates the thumbnail container once, sets the widget's color and listener, then runs
     * widgetPolishing for the content. A null corner means top-left. The corner is applied now if
     * the container is already laid out; otherwise a layout listener applies it once and removes
     * itself.
     */
    private fun bindMediaThumbnail(
            position: MediaPosition?,
            mediaBackgroundColor: String,
            widgetPolishing: (MediaThumbnailWidget) -> Unit
    ) {
        if (mediaThumbnailContainer == null) {
            mediaThumbnailContainer = requireView().findViewById<ViewStub>(
                    R.id.stub_layout_media_thumbnail_container
            )!!.inflate() as SnappingFrameLayout
            mediaThumbnailContainer!!.setDraggable(false)
            fullscreenHelper.applyPaddingTop(mediaThumbnailContainer!!)
        }

        mediaThumbnailContainer!!.visibility = View.VISIBLE

        val widget = mediaThumbnailContainer!!.findViewById<MediaThumbnailWidget>(R.id.media_thumbnail_widget)!!
        widget.mediaBackgroundColor = Color.parseColor(mediaBackgroundColor)
        widget.listener = answersPresenter
        widgetPolishing(widget)

        val snapPosition = when (position) {
            null, MediaPosition.TOP_LEFT -> SnappingFrameLayout.Quadrant.TOP_LEFT
            MediaPosition.TOP_RIGHT -> SnappingFrameLayout.Quadrant.TOP_RIGHT
            MediaPosition.BOTTOM_LEFT -> SnappingFrameLayout.Quadrant.BOTTOM_LEFT
            MediaPosition.BOTTOM_RIGHT -> SnappingFrameLayout.Quadrant.BOTTOM_RIGHT
        }
        // Reads the field again inside the listener, so a layout pass after onDestroyView has
        // nulled it changes nothing.
        val container = mediaThumbnailContainer ?: return
        if (ViewCompat.isLaidOut(container) && !container.isLayoutRequested) {
            mediaThumbnailContainer?.setPosition(snapPosition)
        } else {
            container.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                        view: View, left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    mediaThumbnailContainer?.setPosition(snapPosition)
                }
            })
        }
    }

    /**
     * The swipe-up hint follows whether there is a topic. A missing avatar URL is passed as an
     * empty string. The container is inflated on the first topic and reused after that.
     */
    private fun bindTopicBox(topic: AnswerBackground?, avatarUrl: String?) {
        setSwipeUpVisible(topic != null)
        if (topic == null) {
            topicContainer?.visibility = View.GONE
            return
        }

        if (topicContainer == null) {
            topicContainer = requireView().findViewById<ViewStub>(
                    R.id.stub_draggable_container_topic_box
            )!!.inflate() as DraggableConstraintLayout
            fullscreenHelper.applyPaddingTop(topicContainer!!)
        }

        topicContainer!!.visibility = View.VISIBLE

        topicContainer!!.draggableViewPosition = topic.position

        val topicBox = topicContainer!!.findViewById<TopicBox>(R.id.topic_box)!!
        topicBox.setTextColor(topic.textColor)
        topicBox.setBackgroundColor(topic.backgroundColor)
        topicBox.setText(topic.text)
        topicBox.setAvatar(avatarUrl ?: "", picassoForAvatars)
    }

    /**
     * Sets the animation drawable only when showing, then sets visibility. Does nothing when the
     * layout has no hint view.
     */
    private fun setSwipeUpVisible(show: Boolean) {
        swipeUpAnimationView?.let {
            if (show) {
                it.setImageResource(R.drawable.swipe_up_animation)
            }
            it.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    /**
     * Clears the previous photo and background before the asynchronous load so the old picture is
     * not shown under the new answer. The emission starts the load in subscribeToPhotos.
     */
    private fun bindPhotoAnswer(photo: AnswerMedia) {
        binding?.videoAnswer?.visibility = View.GONE
        binding?.imgPicture?.visibility = View.VISIBLE
        binding?.imgPicture?.background = null
        binding?.imgPicture?.setImageDrawable(null)
        createRelayOutput.onNext(photo)
    }

    /**
     * Blanks the texture only when the video id changes, so rebinding the same video keeps its
     * current frame. The size is picked for the screen width. file: URIs get a DefaultDataSource
     * factory, and every other scheme uses the injected factory. playWhenReady is set from
     * autoPlay and isPaused before prepare.
     */
    private fun bindVideoAnswer(video: Screenshot) {
        showLoadingProgress()
        if (lastVideoId != video.id) {
            clearTextureFrame()
        }

        lastVideoId = video.id

        binding?.imgPicture?.visibility = View.GONE
        binding?.videoAnswer?.visibility = View.VISIBLE

        val photoSize = getPhotoSizeFor(video.sizesList)
        binding?.videoAnswer?.videoWidth = photoSize.width
        binding?.videoAnswer?.videoHeight = photoSize.height

        val videoUri = Uri.parse(photoSize.url)
        val videoSource = if (videoUri.scheme == "file") {
            buildFileSource(videoUri)
        } else {
            buildProgressiveSource(videoUri)
        }

        player?.playWhenReady = autoPlay && !isPaused
        // The true argument resets the position, so each bind starts the video from the beginning.
        player?.run { setMediaSource(videoSource, true); prepare() }
    }

    // Paints the texture black so that the previous video's last frame is not shown
    private fun clearTextureFrame() {
        // The player is detached from the texture so EGL can draw to its surface, then attached
        // again at the end. When the texture has no SurfaceTexture yet, nothing is painted.
        val textureView = binding?.videoAnswer ?: return
        player?.clearVideoTextureView(textureView)
        val surfaceTexture = textureView.surfaceTexture
        if (surfaceTexture != null) {
            val egl = EGLContext.getEGL() as EGL10
            val display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY)
            egl.eglInitialize(display, null)
            val configs = arrayOfNulls<EGLConfig>(1)
            // An empty attribute list accepts any config, and the first one returned is used for a
            // GLES 2 context and a window surface on the texture.
            egl.eglChooseConfig(display, intArrayOf(EGL10.EGL_NONE), configs, 1, intArrayOf(0))
            val config = configs[0]
            val context = egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE))
            val surface = egl.eglCreateWindowSurface(display, config, surfaceTexture, intArrayOf(EGL10.EGL_NONE))
            egl.eglMakeCurrent(display, surface, surface, context)
            // Clears to opaque black and swaps once. The surface, current binding, context and
            // display are then released in reverse order of creation.
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f)
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
            egl.eglSwapBuffers(display, surface)
            egl.eglDestroySurface(display, surface)
            egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT)
            egl.eglDestroyContext(display, context)
            egl.eglTerminate(display)
        }
        player?.setVideoTextureView(textureView)
    }

    private fun buildProgressiveSource(uri: Uri): MediaSource {
        return extractorMediaSourceFactory.createMediaSource(MediaItem.fromUri(uri))
    }

    private fun buildFileSource(uri: Uri): MediaSource {
        val factory = ProgressiveMediaSource.Factory(androidx.media3.datasource.DefaultDataSource.Factory(requireContext()))
        val mediaItem = MediaItem.Builder().setUri(uri).build()
        return factory.createMediaSource(mediaItem)
    }

    /**
     * The shared text is just the answer's share URL, built from the author's username and the
     * answer id.
     */
    private fun buildAnswerText(user: UserProfile2, a: Answer3): String {
        return shareFunctions.getAnswerShareUrl(user.username, a.id)
    }

    private fun ignoreVideo(video: Screenshot) {}

    /**
     * Reuses an existing player and builds one only when there is none, adding the state listener
     * and looping a single item. The texture is cleared and set again so the player draws into the
     * current binding's view. It does nothing without a context.
     */
    private fun initPlayer() {
        val ctx = context ?: return
        val player = this.player ?: ExoPlayer.Builder(ctx).build().apply {
            addListener(exoPlayerListener)
            repeatMode = androidx.media3.common.Player.REPEAT_MODE_ONE
        }
        binding?.let {
            player.clearVideoTextureView(it.videoAnswer)
            player.setVideoTextureView(it.videoAnswer)
        }
        this.player = player
    }

    /**
     * Stops only a player that is ready or buffering. Idle or ended players are left alone.
     */
    private fun stopPlayback() {
        val player = player
        if (player != null && (player.playbackState == Player.STATE_READY || player.playbackState == Player.STATE_BUFFERING)) {
            player.stop()
        }
    }

    /**
     * Resumes first because the options dialog paused playback. Text questions open the text
     * forward screen and media questions the media forward screen. An answer without a question
     * only resumes.
     */
    protected fun handleForwardAction() {
        resume()
        val question = currentAnswer?.question ?: return
        if (!question.hasPhoto() && !question.hasVideo()) {
            navigationController.openForwardQuestion("ask_forwarded", currentAnswer?.question?.text, true)
        } else {
            navigationController.openForwardMediaQuestion(question, true)
        }
    }

    /**
     * Releases the player, clears the current answer without a Host callback, and detaches the
     * presenter from the widgets. The containers are nulled so the next view inflates fresh ones.
     */
    override fun onDestroyView() {
        player?.release()
        player = null
        currentAnswer = null
        topicContainer = null
        questionContainer?.findViewById<QuestionWidget>(R.id.draggable_view)?.listener = null
        questionContainer = null
        mediaThumbnailContainer?.findViewById<MediaThumbnailWidget>(R.id.media_thumbnail_widget)?.listener = null
        mediaThumbnailContainer = null
        super.onDestroyView()
    }

    /**
     * Ignored while the fragment is not visible. Past the last answer the Host may take over by
     * returning true; otherwise this fragment pops its back stack. It also runs when a photo fails
     * to load, which skips that answer.
     */
    private fun onNextClick() {
        if (isVisible) {
            val next = position + 1
            if (next >= answers.size) {
                if (callbacks?.onNextAtLast() != true) {
                    findFragmentManager()?.let { popBackStackSafe(it) }
                }
            } else {
                setPosition(next)
            }
        }
    }

    /**
     * At index 0 this gives -1. The Host may take over by returning true; otherwise the first
     * answer is bound again, which restarts it.
     */
    private fun showPreviousAnswer() {
        if (isVisible) {
            val previous = max(position - 1, -1)

            if (previous < 0) {
                if (callbacks?.onPreviousAtFirst() != true) {
                    setPosition(0)
                }
            } else {
                setPosition(previous)
            }
        }
    }

    /**
     * Photo answers have no playback to pause, so only video answers change the player.
     */
    protected fun pausePlayer() {
        if (currentAnswer?.answerFormat == MediaType.VIDEO) {
            player?.playWhenReady = false
        }
    }

    /**
     * Marks RTC playback active before playing, and only when a player exists for a video answer.
     */
    protected fun resumeVideo() {
        if (currentAnswer?.answerFormat == MediaType.VIDEO) {
            player?.let {
                rtcSessionContext.setPlaybackActive(true)
                it.playWhenReady = true
            }
        }
    }

    /**
     * Binds the current position again so the prefetching, onAnswerShown and seen reporting
     * skipped while autoplay was off happen now. A position of -1 clamps to the first answer.
     */
    fun enableAutoPlay() {
        if (!autoPlay) {
            autoPlay = true
            setPosition(position)
        }
    }

    /**
     * Pauses while autoPlay is still true, because pause and pausePlayer act only in that mode or
     * for video, and only then turns the flag off.
     */
    fun disableAutoPlay() {
        if (autoPlay) {
            pause()
            pausePlayer()
            autoPlay = false
        }
    }

    /**
     * The parent fragment is preferred over the activity as Host. In standalone mode the enter
     * transition is tracked, and playback resumes and the listener is removed once it ends. An own
     * keyboard provider is created only when the parent cannot supply one.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parentFragment = parentFragment
        if (parentFragment is Host) {
            callbacks = parentFragment
        } else if (context is Host) {
            callbacks = context
        } else {
            val transition = enterTransition as Transition?
            isTransitionDone = if (transition != null) {
                transition.addListener(object : androidx.transition.TransitionListenerAdapter() {
                    override fun onTransitionEnd(p0: Transition) {
                        isTransitionDone = true
                        resume()
                        transition.removeListener(this)
                    }
                })
                false
            } else {
                true
            }
        }
        keyboardListener = if ((parentFragment as? KeyboardListenerParent) == null) KeyboardListener() else null
    }

    /**
     * autoplay defaults to true and lessUiControls to false when the arguments are absent. A
     * missing last-seen id becomes an empty string, which setAnswers treats as blank.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lastSeenAnswerId = arguments?.getString("last_seen_answer_id") ?: ""
        autoPlay = arguments?.getBoolean("autoplayback") ?: true
        lessUiControls = arguments?.getBoolean("lessUiControls") ?: false
    }

    override fun onDetach() {
        super.onDetach()
        callbacks = null
    }

    /**
     * Pauses without changing an existing hold, so a dialog's pause survives the lifecycle change.
     * Standalone mode restores resize input mode, leaves immersive mode and detaches the keyboard
     * provider. The share overlay always stops listening for keyboard height.
     */
    override fun onPause() {
        super.onPause()

        if (!isPaused) {
            pause()
        }

        if (callbacks == null) {
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            fullscreenHelper.exitImmersive()
            keyboardListener?.detachFromWindow()
        }
        removeKeyboardListener(shareAnswerOverlay)
    }

    /**
     * Mirrors onPause: standalone mode enters immersive mode, stops the keyboard from resizing the
     * window and attaches the provider. Playback resumes only if nothing holds it paused.
     */
    override fun onResume() {
        super.onResume()

        if (callbacks == null) {
            fullscreenHelper.setImmersive()
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            keyboardListener?.attach(requireActivity())
        }

        if (!isPaused) {
            resume()
        }

        addKeyboardListener(shareAnswerOverlay)
    }

    /**
     * Falls back to the parent's provider. onAttach creates an own provider exactly when the
     * parent is not a KeyboardListenerParent, so one of the two exists here.
     */
    protected fun addKeyboardListener(listener: KeyboardListener.KeyboardHeightListener) {
        val keyboardListener = keyboardListener
                ?: (parentFragment as KeyboardListenerParent).keyboardListener
        keyboardListener.listeners.add(listener)
    }

    protected fun removeKeyboardListener(listener: KeyboardListener.KeyboardHeightListener) {
        val keyboardListener = keyboardListener
                ?: (parentFragment as KeyboardListenerParent).keyboardListener
        keyboardListener.listeners.remove(listener)
    }

    /**
     * Back closes an open share overlay first and reports the press as handled. Only after that
     * does it reach the base handling.
     */
    override fun handleBackPress(): Boolean {
        if (shareAnswerOverlay.isShown()) {
            shareAnswerOverlay.hide()
            return true
        }
        return super.handleBackPress()
    }

    /**
     * Each start subscribes the two prefetch streams again, tied to the lifecycle with
     * bindToLifecycle.
     */
    override fun onStart() {
        super.onStart()

        subscribeToPhotoPreloads()
        subscribeToQuestions()
    }

    /**
     * Order matters. ButterKnife must bind before answerViewGroup is used for binding and the
     * listener. The binding must exist before initPlayer attaches the texture. The share overlay
     * must exist before onResume registers it for keyboard events.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bottomControls = BottomControlsBinding.bind(view.findViewById<View>(R.id.container_bottom_controls)!!)
        answersMentionsInterestsBottomLayoutController = BottomLayoutController(bottomControls, this)

        if (postponedAnswerId != null) {
            val parent = parentFragment
            if (parent != null) {
                parent.postponeEnterTransition()
            } else {
                postponeEnterTransition()
            }
        }

        ButterKnife.bind(this, view)
        subscribeToPhotos()

        shareAnswerOverlay = ShareAnswerOverlay(this, this, picassoForAvatars, view)

        binding = AnswerPlaybackLayoutBinding.bind(answerViewGroup)

        answerViewGroup.listener = this

        initPlayer()
        fullscreenHelper.applyPaddingTop(answersPresenter.headerController.rootView)

        if (lessUiControls) {
            hideUserInfo()
        }
    }

    /**
     * For each photo, loads the size that best fits the screen width, cropped to the picture size
     * and tagged by feed and photo id. The background is loaded at the same time, and both are set
     * together once ready. A failed load hides the spinner and skips to the next answer.
     */
    private fun subscribeToPhotos() {
        createRelayOutput.compose(bindToLifecycle<AnswerMedia>()).switchMapCompletable { answerPhoto ->
            val request = picassoForPhotos.load(pickBestPhoto(answerPhoto.sizesList.toTypedArray(), resources.displayMetrics.widthPixels).url)
                    .resize(pictureWidth.value, pictureHeight.value)
                    .centerCrop()
                    .tag(AnswersFunctions.createViewTag(feedId, answerPhoto.id))
            Single.zip(rxPicassoLoad(picassoForPhotos, request, resources), loadBackground(answerPhoto.takeIf { it.hasBackground() }?.background)) { drawable, background ->
                drawable to background.orNull()
            }.flatMapCompletable { pictures ->
                Completable.fromAction {
                    hideVideoLoadingProgress()
                    binding?.imgPicture?.setImageDrawable(pictures.first)
                    binding?.imgPicture?.background = pictures.second
                }
            }.onErrorResumeNext {
                Completable.fromAction {
                    hideVideoLoadingProgress()
                    onNextClick()
                }
            }
        }.subscribe()
    }

    @SuppressLint("CheckResult")
    private fun subscribeToQuestions() {
        // Requests are buffered, repeats are dropped with distinct, and questions are handled one
        // at a time. The thumbnail URL is the first photo size or the video screenshot; a question
        // with neither is skipped.
        topicTrigger.compose(bindToLifecycle<QuestionModel>()).onBackpressureBuffer().distinct().concatMapCompletable { question ->
            val thumbnailUrl = question.takeIf { it.hasPhoto() }?.photo?.sizesList?.firstOrNull()?.url
                    ?: question.takeIf { it.hasVideo() }?.video?.screenshotUrl
                    ?: return@concatMapCompletable Completable.complete()
            val tag = AnswersFunctions.createViewTag(feedId, question.id)
            val questionPhoto = question.takeIf { it.hasPhoto() }?.photo
            // Prefetches the rounded thumbnail and, for photo questions, the size closest to the
            // picture width. Errors complete quietly so one failure does not end the stream.
            Completable.mergeArray(
                    rxPicassoPrefetch(picassoForPhotos, thumbnailUrl, thumbnailSize, thumbnailWidthPx, tag, mediaQuestionWidget),
                    if (questionPhoto != null) {
                        rxPicassoPrefetch(
                                picassoForPhotos,
                                pickBestQuestionPhoto(questionPhoto.sizesList.toTypedArray(), pictureWidth.value).url,
                                pictureWidth.value,
                                pictureHeight.value,
                                AnswersFunctions.createViewTag(feedId, question.id)
                        )
                    } else {
                        Completable.complete()
                    }
            ).onErrorComplete()
        }.subscribe({}, ErrorConsumer())
    }

    @SuppressLint("CheckResult")
    private fun subscribeToPhotoPreloads() {
        // Prefetches the photo for the screen width and, only for image backgrounds, the
        // background request. Gradients need no network. Errors complete so the stream keeps
        // running.
        photoTrigger.compose(bindToLifecycle<AnswerMedia>()).onBackpressureBuffer().distinct().concatMapCompletable { photo ->
            val backgroundImage = photo.background.takeIf { photo.hasBackground() && it.hasBackgroundImage() }?.backgroundImage
            Completable.mergeArray(
                    rxPicassoPrefetch(
                            picassoForPhotos,
                            pickBestPhoto(photo.sizesList.toTypedArray(), resources.displayMetrics.widthPixels).url,
                            pictureWidth.value,
                            pictureHeight.value,
                            AnswersFunctions.createViewTag(feedId, photo.id)
                    ),
                    if (backgroundImage != null) {
                        rxPicassoFetch(backgroundFunctions.createBackgroundRequest(photo.background.id, backgroundImage))
                    } else {
                        Completable.complete()
                    }
            ).onErrorComplete()
        }.subscribe({}, ErrorConsumer())
    }

    /**
     * A gradient takes priority over a background image. With neither, or with no background, the
     * result is Optional.absent and the photo is shown without one.
     */
    private fun loadBackground(background: PhotoBackground?): Single<Optional<Drawable>> {
        return background?.let { ab ->
            val linearGradient = ab.linearGradient.takeIf { ab.hasLinearGradient() }
            val backgroundImage = ab.backgroundImage.takeIf { ab.hasBackgroundImage() }
            when {
                linearGradient != null -> loadLinearGradient(linearGradient)
                backgroundImage != null -> loadImageBackground(ab.id, backgroundImage)
                else -> Single.just(Optional.absent<Drawable>())
            }
        } ?: Single.just(Optional.absent<Drawable>())
    }

    /**
     * A failed background load becomes absent instead of an error, so it cannot fail the photo's
     * zip in subscribeToPhotos.
     */
    private fun loadImageBackground(backgroundId: String, background: AnswerBackgroundImage): Single<Optional<Drawable>> {
        return rxPicassoLoad(picassoForImageBackgrounds, backgroundFunctions.createBackgroundRequest(backgroundId, background), resources)
                .map { Optional.of(it) }
                .onErrorReturn { Optional.absent() }
    }

    /**
     * Builds the gradient when subscribed, sized to the image view or, with no binding, to the
     * stored picture size. Colors that cannot be parsed give absent.
     */
    private fun loadLinearGradient(linearGradient: ColorGradient): Single<Optional<Drawable>> {
        return Single.fromCallable {
            val colors = linearGradient.getColorsArray() ?: return@fromCallable Optional.absent<Drawable>()
            Optional.of(getLinearGradientDrawableFor(
                    linearGradient.angle,
                    colors,
                    binding?.imgPicture?.width ?: pictureWidth.value,
                    binding?.imgPicture?.height ?: pictureHeight.value) as Drawable)
        }
    }

    /**
     * INVISIBLE keeps the containers' layout and positions while they are hidden during a long
     * press.
     */
    protected fun hideMediaLayouts() {
        questionContainer?.visibility = View.INVISIBLE
        mediaThumbnailContainer?.visibility = View.INVISIBLE
    }

    /**
     * Shows nothing for answers private to the viewer. It reveals only the container the current
     * answer uses: the question widget for text questions, the thumbnail for media questions and
     * reactions.
     */
    protected fun showMediaLayouts() {
        val answer = currentAnswer ?: return
        if (answer.isPrivateFor(currentUserId.get())) {
            return
        }
        val question = answer.question
        val type = answer.answerType
        if (question != null) {
            if (!question.hasVideo() && !question.hasPhoto()) {
                questionContainer?.visibility = View.VISIBLE
            } else {
                mediaThumbnailContainer?.visibility = View.VISIBLE
            }
        }
        if (type == AnswerType.REACTION) {
            mediaThumbnailContainer?.visibility = View.VISIBLE
        }
    }

    /**
     * The controls, header and gradients are hidden only with full controls and no topic.
     * Otherwise just the media layouts disappear.
     */
    protected open fun hideUi() {
        hideMediaLayouts()
        if (!lessUiControls && !hasTopic) {
            answersPresenter.actionsController.setInvisible(true)
            answersPresenter.headerController.setInvisible(true)
            answersMentionsInterestsBottomLayoutController.setInvisible(true)
            gradientsLayout.visibility = View.INVISIBLE
        }
    }

    /**
     * Reverses hideUi under the same condition. Actions and the info row reappear only for answers
     * that are not private.
     */
    protected open fun showUi() {
        val myOwnAnswer = currentAnswer?.isPrivateFor(currentUserId.get()) ?: false
        if (!myOwnAnswer) {
            showMediaLayouts()
        }
        if (!lessUiControls && !hasTopic) {
            answersPresenter.actionsController.setVisible(!myOwnAnswer)
            answersMentionsInterestsBottomLayoutController.setVisible(!myOwnAnswer)
            answersPresenter.headerController.setInvisible(false)
            gradientsLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Applied once in onViewCreated when lessUiControls is on. It also hides the actions and the
     * bottom info row.
     */
    private fun hideUserInfo() {
        usernameContainer?.visibility = View.GONE
        answersPresenter.actionsController.setVisible(false)
        answersMentionsInterestsBottomLayoutController.setVisible(false)
        avatarContainer?.visibility = View.GONE
    }

    protected open fun onProfileUpdated(user: cool.app.db.pojo.BasicProfile2) {
        answersPresenter.headerController.bindUser(user)
    }

    /**
     * Needs a context, a current answer and its author profile, and otherwise does nothing.
     * Options 0 to 7 are tracked with their id: 0 copies the link, 1 and 2 share images and keep
     * the overlay open until the result, and 3 to 7 open the social networks. 8 saves, 9 opens a
     * system share of the link, and other ids are ignored.
     */
    override fun onShareOptionClick(optionId: Int) {
        val context = context ?: return
        val a = currentAnswer ?: return
        val sender = a.basicProfile ?: return
        when (optionId) {
            0 -> {
                analyticsFunctions.trackEvent(AnalyticsFunctions.Event.shareAnswerClicked(0, screenName))
                val answerText = buildAnswerText(sender, a)
                clipboardFunctions.copyToClipboard(sender.username, answerText)
                createSnackbar(requireView(), R.string.copied, Snackbar.LENGTH_SHORT).show()
                shareAnswerOverlay.hide()
            }
            1 -> {
                analyticsFunctions.trackEvent(AnalyticsFunctions.Event.shareAnswerClicked(1, screenName))
                shareToStories(a)
            }
            2 -> {
                analyticsFunctions.trackEvent(AnalyticsFunctions.Event.shareAnswerClicked(2, screenName))
                shareAnswerImage(a)
            }
            3 -> {
                analyticsFunctions.trackEvent(AnalyticsFunctions.Event.shareAnswerClicked(3, screenName))
                shareFunctions.shareAnswerToFacebook(this, sender.username, a.id)
                shareAnswerOverlay.hide()
            }
            4 -> {
                analyticsFunctions.trackEvent(AnalyticsFunctions.Event.shareAnswerClicked(4, screenName))
                shareFunctions.shareAnswerToVk(context, sender.username, a.id)
                shareAnswerOverlay.hide()
            }
            5 -> {
                analyticsFunctions.trackEvent(AnalyticsFunctions.Event.shareAnswerClicked(5, screenName))
                shareFunctions.shareAnswerToTwitter(context, sender.username, a.id)
                shareAnswerOverlay.hide()
            }
            6 -> {
                analyticsFunctions.trackEvent(AnalyticsFunctions.Event.shareAnswerClicked(6, screenName))
                shareFunctions.shareAnswerToWhatsapp(context, sender.username, a.id)
                shareAnswerOverlay.hide()
            }
            7 -> {
                analyticsFunctions.trackEvent(AnalyticsFunctions.Event.shareAnswerClicked(7, screenName))
                shareFunctions.shareAnswerToMessenger(context, sender.username, a.id)
                shareAnswerOverlay.hide()
            }
            8 -> {
                shareAnswerOverlay.hide()
                saveAnswer()
            }
            9 -> {
                startActivity(shareTextIntent(buildAnswerText(sender, a)))
                shareAnswerOverlay.hide()
            }
            else -> {
            }
        }
    }

    /**
     * The overlay comes from the first capture that exists: topic, then thumbnail, then question,
     * then a blank bitmap the size of the view. While loading, playback is held and the loading
     * layout shown. On success the file path and second value go to the Instagram share. An error
     * must carry a throwable.
     */
    private fun shareAnswerImage(answer: Answer3) {
        val overlay = captureTopicOverlay()
                ?: captureMediaThumbnail()
                ?: captureDraggableQuestion()
                ?: Bitmap.createBitmap(requireView().width, requireView().height, Bitmap.Config.ARGB_8888)
        viewModel.prepareImageShare(answer, overlay).observe(viewLifecycleOwner) { resource ->
            if (resource != null) {
                loadingLayout.visibility = if (resource.status == ResourceStatus.LOADING) View.VISIBLE else View.GONE
                when (resource.status) {
                    ResourceStatus.SUCCESS -> {
                        val ctx = context
                        if (ctx != null) {
                            val result = resource.data
                            if (result != null) {
                                shareFunctions.shareToInstagram(ctx, File(result.first), result.second, true)
                            }
                        }
                        shareAnswerOverlay.hide()
                    }
                    ResourceStatus.LOADING -> pause(true)
                    ResourceStatus.ERROR -> {
                        shareAnswerOverlay.hide()
                        f3ErrorFunctions.showError(view, resource.throwable!!)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * The media thumbnail or question becomes the overlay, possibly none, and the topic is
     * captured separately. On success, answers with a topic use the answer-based Snapchat share;
     * the rest pass the file, second value and author details.
     */
    private fun shareToStories(answer: Answer3) {
        val overlay = captureMediaThumbnail() ?: captureDraggableQuestion()
        viewModel.prepareStoriesShare(answer, overlay, captureTopicOverlay()).observe(viewLifecycleOwner) { resource ->
            if (resource != null) {
                loadingLayout.visibility = if (resource.status == ResourceStatus.LOADING) View.VISIBLE else View.GONE
                when (resource.status) {
                    ResourceStatus.SUCCESS -> {
                        val activity = activity
                        if (activity != null) {
                            val result = resource.data
                            if (result != null) {
                                val profile = answer.basicProfile
                                if (profile != null) {
                                    if (answer.topic != null) {
                                        shareFunctions.shareAnswerToSnapchat(activity, File(result.first), answer)
                                    } else {
                                        shareFunctions.shareToSnapchat(
                                                activity,
                                                File(result.first),
                                                result.second,
                                                profile.username,
                                                profile.id,
                                                answer.topic?.id
                                        )
                                    }
                                }
                            }
                        }
                        shareAnswerOverlay.hide()
                    }
                    ResourceStatus.LOADING -> pause(true)
                    ResourceStatus.ERROR -> {
                        shareAnswerOverlay.hide()
                        f3ErrorFunctions.showError(view, resource.throwable!!)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Without the storage permission it requests it with code 100, which
     * onRequestPermissionsResult uses to call this again. On success the snackbar is shown and the
     * event tracked as Video or Photo; any other format throws. Playback resumes on both success
     * and error.
     */
    protected fun saveAnswer() {
        if (hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
            val answer = currentAnswer ?: return
            val profile = answer.basicProfile ?: return
            // Order is essential, make sure that media question is first, and only then question
            val overlay = captureTopicOverlay()
                    ?: captureMediaThumbnail()
                    ?: captureDraggableQuestion()
                    ?: Bitmap.createBitmap(requireView().width, requireView().height, Bitmap.Config.ARGB_8888)
            viewModel.saveAnswer(profile.username, answer, overlay).observe(viewLifecycleOwner) { resource ->
                if (resource != null) {
                    loadingLayout.visibility = if (resource.status == ResourceStatus.LOADING) View.VISIBLE else View.GONE
                    when (resource.status) {
                        ResourceStatus.SUCCESS -> {
                            createSnackbar(requireView(), R.string.saved, Snackbar.LENGTH_SHORT).show()
                            val type = when (answer.answerFormat) {
                                MediaType.VIDEO -> "Video"
                                MediaType.PHOTO -> "Photo"
                                else -> throw UnsupportedOperationException("Unsupported type: ${answer.answerFormat}")
                            }
                            analyticsFunctions.trackEvent(AnalyticsFunctions.Event("Answer Saved", "Answer", mapOf("Type" to type)))
                            resume()
                        }
                        ResourceStatus.LOADING -> pause(true)
                        ResourceStatus.ERROR -> {
                            resume()
                            f3ErrorFunctions.showError(view, resource.throwable!!)
                        }
                        else -> {
                        }
                    }
                }
            }
        } else {
            requestStoragePermission(100)
        }
    }

    /**
     * Does nothing once detached. When a rationale is due, a dialog offers this app's system
     * settings page and resumes on cancel; otherwise the system permission request is shown.
     */
    private fun requestStoragePermission(requestCode: Int) {
        if (isDetached) {
            return
        }
        if (shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
            androidx.appcompat.app.AlertDialog.Builder(requireContext())
                    .setMessage(R.string.permission_rationale_storage)
                    .setPositiveButton(R.string.open_settings) { _, _ ->
                        isPaused = false
                        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                        intent.data = Uri.parse("package:" + requireContext().applicationContext.packageName)
                        startActivity(intent)
                    }
                    .setOnCancelListener { resume() }
                    .show()
        } else {
            requestPermissions(arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"), requestCode)
        }
    }

    /**
     * Only the first result is checked. A denial or empty result resumes playback, and a grant for
     * code 100 retries the save.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        val grantResult = grantResults.firstOrNull()
        if (grantResult == null || grantResult != PackageManager.PERMISSION_GRANTED) {
            resume()
        } else if (requestCode == 100) {
            saveAnswer()
        }
    }

    /**
     * The last flag is true when the answer has no question or has a topic. The overlay closes
     * even when the answer has no profile and nothing is sent.
     */
    override fun onSendToUsers(userIds: List<String>, text: String?) {
        val answer = currentAnswer ?: return
        val profile = answer.basicProfile
        if (profile != null) {
            viewModel.sendAnswer(text, userIds, profile.id, profile.username, answer.id, answer.isQuestionMissing || hasTopic)
        }
        shareAnswerOverlay.hide()
    }

    /**
     * The outer 30% of the width on each side is a tap zone. With width 1000 the edge is 300: in
     * left-to-right layouts x ≤ 300 goes back and x ≥ 700 goes forward, and right-to-left swaps
     * the sides. Taps in the middle return false as unhandled, after a held pause has been
     * resumed.
     */
    override fun onSingleTapUp2(posX: Float, posY: Float): Boolean {
        val width = requireView().width.toFloat()
        val edge = 0.3f * width
        if (isPaused) {
            resume()
        }
        if (isRtl(requireContext())) {
            if (posX >= width - edge) {
                showPreviousAnswer()
            } else {
                if (posX > edge) {
                    return false
                }
                onNextClick()
            }
        } else if (posX <= edge) {
            showPreviousAnswer()
        } else {
            if (posX < width - edge) {
                return false
            }
            onNextClick()
        }
        return true
    }

    override fun onLongPress2() {
        // Stops parents from intercepting the rest of the gesture, so the press can keep the
        // interface hidden until it ends.
        answerViewGroup.requestDisallowInterceptTouchEvent(true)
        hideUi()
    }

    /**
     * Only touches that no tap handled restore the interface and playback. This ends a long press
     * or a plain hold.
     */
    override fun onTouchEnded(handled: Boolean) {
        if (!handled) {
            showUi()
            resume()
        }
    }

    override fun onMentionClick(userId: String) {
        navigationController.openProfile(userId)
    }

    /**
     * Holds playback while the share overlay is open. onShareOverlayClose and the option handlers
     * release it.
     */
    override fun onShareOverlayShown() {
        pause(true)
    }

    override fun observeUsers(observer: androidx.lifecycle.Observer<Resource<List<Participant>>>) {
        viewModel.usersResult.observe(viewLifecycleOwner, observer)
    }

    override fun observeSearchState(observer: androidx.lifecycle.Observer<LoadingState>) {
        viewModel.searchState.observe(viewLifecycleOwner, observer)
    }

    override fun onSearchQuery(query: String) {
        viewModel.searchUsers(query)
    }

    /**
     * Resets the overlay's state and releases the hold, so playback continues where it stopped.
     */
    override fun onShareOverlayClose() {
        shareAnswerOverlay.reset()
        resume()
    }

    override fun sendAnswer(parentAnswer: ParentAnswer) {
        navigationController.openParentAnswer(parentAnswer)
    }

    /**
     * Always consumes the swipe and closes, through the Host when there is one.
     */
    override fun onSwipeDown(): Boolean {
        close()
        return true
    }

    /**
     * The Host decides how to close when present; otherwise this fragment pops its own back stack.
     */
    private fun close() {
        val callbacks = this.callbacks
        if (callbacks != null) {
            callbacks.onCloseClick()
        } else {
            findFragmentManager()?.let { popBackStackSafe(it) }
        }
    }

    override fun isLoadingUsers(): Boolean {
        return viewModel.isLoadingUsers()
    }

    override fun hasMoreUsers(): Boolean {
        return viewModel.hasMoreUsers()
    }

    override fun isDirectShareOnly(): Boolean {
        return false
    }

    override fun onLoadMoreUsers(lastQuery: String) {
        viewModel.loadMoreUsers(lastQuery)
    }

    override fun onInterestClick(groupId: String, groupName: String) {
        navigationController.openInterestGroup(groupId, groupName)
    }

    /**
     * A press holds playback at once. onSingleTapUp2 or onTouchEnded releases it.
     */
    override fun onDown2(posX: Float) {
        pause(true)
    }

    /**
     * Inner so subclasses can reach the fragment's state, the controllers and the bind helpers.
     */
    abstract inner class BaseAnswerPresenter : AnswerViewControls, MediaThumbnailListener {

        open fun onAnswerChanged(previous: Answer3?, current: Answer3?) {
            bindAnswerControls(previous, current)
        }

        /**
         * Rebinds the reaction media only when the previous answer had no parent answer.
         * setAnswers' fast path calls only this method, so an updated answer that gains a parent
         * still gets its thumbnail. For answers private to the viewer the thumbnail is hidden
         * again.
         */
        protected fun bindAnswerControls(previous: Answer3?, current: Answer3?) {
            if (current != null) {
                val myOwnAnswer = current.isPrivateFor(currentUserId.get())
                answersMentionsInterestsBottomLayoutController.bindReactions(current, myOwnAnswer, lessUiControls)
                val parentAnswer = current.parentAnswer
                if (parentAnswer != null) {
                    headerController.bindReactions(parentAnswer, lessUiControls)
                    if (previous?.parentAnswer == null) {
                        bindReactionMedia(current)
                        if (myOwnAnswer) {
                            mediaThumbnailContainer?.visibility = View.GONE
                        }
                    }
                }
            }
        }

        override fun onUserInfo(userId: String, theme: Theme?) {
            navigationController.openProfile(userId, theme = theme)
        }
    }

    open inner class BaseBottomControlsListener : ShareControls.Listener {

        /**
         * Needs a current answer with a profile. The profile's privacy and whether there is a
         * topic set what the overlay offers.
         */
        override fun onShareClick() {
            val answer = currentAnswer ?: return
            val profile = answer.basicProfile ?: return
            shareAnswerOverlay.show(profile.isPrivate, hasTopic)
        }
    }

    open inner class BaseTopControlsListener : TopControls.Listener {

        override fun onUserClick(userId: String, theme: Theme?) {
            answersPresenter.onUserInfo(userId, theme)
        }

        override fun onParentAnswerClick(parentAnswer: ParentAnswer) {
            navigationController.openParentAnswer(parentAnswer)
        }

        override fun onCloseClick() {
            close()
        }
    }

    /**
     * Top-bar actions for answers by other users. Reporting goes to the given controller.
     */
    open inner class OtherUserTopControlsListener(
            private val controller: UserAnswersController
    ) : BaseTopControlsListener(), OtherUserTopControls.Listener {

        /**
         * Shows the expected status right away: REQUESTED for private profiles, FOLLOWING
         * otherwise. The follow then starts in FollowService from NONE.
         */
        override fun onFollowClick() {
            val profile = currentAnswer?.basicProfile ?: return
            val context = context ?: return
            val status = if (profile.isPrivate) FollowStatus.REQUESTED else FollowStatus.FOLLOWING
            showFollowStatus(view, status)
            FollowService.startFollow(context, profile.id, profile.isPrivate, FollowStatus.NONE, status, "discovery_answers")
        }

        override fun onMoreOptionsClick() {
            val context = context ?: return
            // Full mode offers save, report and, except for questions of the day, forward, so
            // indexes 0 to 2 match the handler below. Reduced mode or a topic offers only report.
            val items = if (!lessUiControls && !hasTopic) {
                val list = mutableListOf(getString(R.string.save_post), getString(R.string.report))
                val question = currentAnswer?.question
                if (question != null && question.type != QuestionType.QUESTION_OF_THE_DAY) {
                    list.add(getString(R.string.forward_question))
                }
                list.toTypedArray()
            } else {
                arrayOf(getString(R.string.report))
            }
            val dialog = androidx.appcompat.app.AlertDialog.Builder(context)
                    .setItems(items) { dialogInterface, which ->
                        if (!lessUiControls && !hasTopic) {
                            when (which) {
                                0 -> saveAnswer()
                                1 -> controller.reportAnswer()
                                2 -> handleForwardAction()
                            }
                        } else {
                            controller.reportAnswer()
                        }
                        dialogInterface.dismiss()
                    }
                    .setNegativeButton(R.string.cancel) { dialogInterface, _ ->
                        isPaused = false
                        dialogInterface.dismiss()
                    }
                    .setOnCancelListener { isPaused = false }
                    .create()
            dialog.setOnShowListener { pause(true) }
            dialog.setOnDismissListener {
                if (!isPaused) {
                    resume()
                }
            }
            dialog.show()
        }
    }

    /**
     * Routes the options menu of the viewer's own feed answers to the own-answer dialog. All other
     * answers get the other-user dialog.
     */
    inner class FeedTopControlsListener(
            private val feedController: AFeedFragment<out AFeedViewModel>.FeedAnswersController
    ) : OtherUserTopControlsListener(feedController), OtherUserTopControls.Listener {

        private val myAnswerListener = MyTopControlsListener(feedController)

        override fun onMoreOptionsClick() {
            val answer = currentAnswer ?: return
            if (feedController.isOwnAnswer(answer)) {
                myAnswerListener.onMoreOptionsClick()
            } else {
                super.onMoreOptionsClick()
            }
        }
    }

    inner class MyTopControlsListener(
            private val controller: MyAnswersController
    ) : BaseTopControlsListener() {

        /**
         * Answers that are not local and have no topic, or no current answer at all, get save,
         * delete and, except for questions of the day, forward. Other answers offer only delete.
         * The pause and resume handling matches the other-user dialog.
         */
        fun onMoreOptionsClick() {
            val context = context ?: return
            val builder = androidx.appcompat.app.AlertDialog.Builder(context)
                    .setNegativeButton(R.string.cancel) { dialogInterface, _ ->
                        isPaused = false
                        dialogInterface.dismiss()
                    }
                    .setOnCancelListener { isPaused = false }
            val answer = currentAnswer
            if ((answer == null || !answer.isLocal) && !hasTopic) {
                val list = mutableListOf(getString(R.string.save_post), getString(R.string.delete))
                val question = currentAnswer?.question
                if (question != null && question.type != QuestionType.QUESTION_OF_THE_DAY) {
                    list.add(getString(R.string.forward_question))
                }
                builder.setItems(list.toTypedArray()) { dialogInterface, which ->
                    dialogInterface.dismiss()
                    when (which) {
                        0 -> saveAnswer()
                        1 -> controller.deleteAnswer()
                        2 -> handleForwardAction()
                    }
                }
            } else {
                builder.setItems(arrayOf(getString(R.string.delete))) { dialogInterface, which ->
                    dialogInterface.dismiss()
                    if (which == 0) {
                        controller.deleteAnswer()
                    }
                }
            }
            val dialog = builder.create()
            dialog.setOnShowListener { pause(true) }
            dialog.setOnDismissListener {
                if (!isPaused) {
                    resume()
                }
            }
            dialog.show()
        }
    }

    inner class OtherUserBottomControlsListener(
            private val controller: UserAnswersController
    ) : BaseBottomControlsListener(), OtherUserBottomControls.Listener {

        override fun onReplyClick() {
            controller.replyToAnswer()
        }

        override fun onReactClick() {
            controller.reactionsController.show()
        }

        /**
         * Tracks like or unlike, plays the animation only when liking, and broadcasts the new
         * state for the current answer.
         */
        override fun onLikeClick(liked: Boolean) {
            analyticsFunctions.trackEvent(
                    if (liked) AnalyticsFunctions.Event.answerLikeClicked() else AnalyticsFunctions.Event.answerUnlikeClicked()
            )
            if (liked) {
                controller.likeAnimator.playLikeAnimation()
            }
            val answer = currentAnswer
            if (answer != null) {
                localBroadcastManager.sendBroadcast(LikesBroadcastReceiver.createIntent(answer.id, liked))
            }
        }

        override fun onLikesClick() {
            val answer = currentAnswer
            if (answer != null) {
                navigationController.openLikes(answer.id)
            }
        }
    }

    inner class MyBottomControlsListener(
            private val controller: MyAnswersController
    ) : BaseBottomControlsListener(), MyBottomControls.Listener {

        override fun onViewersClick() {
            controller.showViewers()
        }

        override fun onRepliesClick() {
            controller.showReplies(true)
        }

        override fun onInsightsClick() {
            val context = context ?: return
            val answer = currentAnswer ?: return
            controller.showInsights(context, answer)
        }

        /**
         * Toggles from the answer's current state. Highlighting is broadcast, while removal goes
         * through the controller.
         */
        override fun onHighlightClick() {
            val answer = currentAnswer ?: return
            val highlight = !answer.isHighlighted
            analyticsFunctions.trackEvent(
                    if (highlight) AnalyticsFunctions.Event.answerHighlightClicked() else AnalyticsFunctions.Event.answerUnhighlightClicked()
            )
            if (highlight) {
                localBroadcastManager.sendBroadcast(HighlightBroadcastReceiver.createIntent(answer.id, highlight))
            } else {
                controller.removeHighlight(answer)
            }
        }
    }

    /**
     * onPreviousAtFirst and onNextAtLast return true when the Host has handled going past the
     * start or the end; false lets this fragment act itself.
     */
    interface Host {
        fun onPreviousAtFirst(): Boolean

        fun onCurrentAnswerChanged(feedId: String, answerId: String)

        fun onNextAtLast(): Boolean

        fun onCloseClick()

        fun onNativeAd(fragment: ANativeAdFeedItemFragment)
    }

    companion object
}
