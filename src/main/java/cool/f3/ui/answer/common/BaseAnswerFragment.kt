/*
 * Gives answer-viewer pages a shared base: it picks the layout and exposes the viewer's position,
 * overlay and UI calls under page-facing names. Presenter callbacks run through an inner
 * AnswerPageListener into bindAnswerControls and the header controller. Photo loading uses small
 * RxJava functions: the background is wrapped as an Optional, zipped with the photo, then bound
 * into the view binding. A load failure is reported to App Center and skips to the next answer.
 * Thumbnail width, maximum height and corner transform are lazy, so they resolve on first use,
 * after the fragment is attached.
 */
package cool.f3.ui.answer.common

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.SharedElementCallback
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.transition.TransitionInflater
import androidx.viewbinding.ViewBinding
import com.google.common.base.Optional
import com.microsoft.appcenter.crashes.Crashes
import cool.app.R
import cool.app.db.pojo.AnswerWithProfile
import cool.app.db.pojo.BasicProfile2
import cool.f3.ui.answer.common.controller.BaseAnswerController
import cool.f3.ui.widget.AnswerViewGroup
import pl.droidsonroids.gif.GifImageView
import cool.app.db.pojo.FeedSource
import cool.app.db.pojo.ParentAnswer
import cool.question.QuestionProto.BasicQuestion
import cool.f3.ui.widget.MediaThumbnailWidget
import cool.app.utils.findFragmentManager
import app.ui.binding.AnswerVideoBinding
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import kotlin.Function
import kotlin.Pair
import kotlin.jvm.internal.FunctionAdapter
import io.reactivex.rxjava3.functions.Function as RxFunction
import transformations.RoundedTransformation

/**
 * A contentLayout of 0 means the page has no layout of its own, and onCreateView then defers to
 * the superclass.
 */
abstract class BaseAnswerFragment<T : AAnswersViewModel>(
    private val contentLayout: Int = 0,
) : AAnswersViewFragment<T>() {

    /**
     * ThumbnailMaxSizeProvider reads this, so the first access to thumbnailMaxHeight also resolves
     * this width.
     */
    private val thumbnailWidth: Int by lazy(ThumbnailWidthProvider(this))

    /**
     * Built from the corner-radius dimension on first access; the same transform is reused after
     * that.
     */
    open val pictureLoadTransform: RoundedTransformation by lazy(CornerRadiusProvider(this))

    open val thumbnailMaxHeight: Int by lazy(ThumbnailMaxSizeProvider(this))

    /**
     * Binds anew on each call and yields null once the fragment has no view, so callers use safe
     * calls and skip their work.
     */
    protected open fun getViewBinding(): AnswerVideoBinding? = view?.let { AnswerVideoBinding.bind(it) }

    protected open fun hidePlaceholderOnReady() = hideLoadingProgress()

    /**
     * Moves one step on from the viewer's current position; the photo error handler uses it to
     * skip an answer whose photo failed.
     */
    protected open fun onNextAnswer() = setPosition(position + 1)

    // The media question opens through the navigator, with no shared element to wait for on the way back.
    protected open fun setPendingQuestionId(questionId: String) = Unit

    /**
     * Wraps the background drawable so it can travel as a non-null RxJava value;
     * PhotoBackgroundZipper unwraps it again.
     */
    protected class DrawableToOptional : RxFunction<Drawable, Optional<Drawable>> {

        override fun apply(drawable: Drawable): Optional<Drawable> =
            Optional.of(drawable)
    }

    protected class PhotoBackgroundZipper : io.reactivex.rxjava3.functions.BiFunction<Drawable, Optional<Drawable>, Pair<Drawable, Drawable?>> {
        /**
         * An absent Optional becomes a null second element, which PhotoWithBackgroundBinder then
         * sets as the image's background.
         */
        override fun apply(photo: Drawable, background: Optional<Drawable>): Pair<Drawable, Drawable?> =
            photo to background.orNull()
    }

    protected class PhotoLoadErrorHandler<T>(
        private val fragment: BaseAnswerFragment<T>
    ) : RxFunction<Throwable, CompletableSource> where T : AAnswersViewModel {

        /**
         * Reports the error as soon as the function is applied; the cleanup runs only when the
         * returned Completable is subscribed, so the chain completes instead of failing.
         */
        override fun apply(error: Throwable): CompletableSource {
            Crashes.trackError(error)

            return Completable.fromAction { clearState() }
        }

        private fun clearState() {
            // Hides the loading progress first, then moves to the next answer.
            fragment.hidePlaceholderOnReady()
            fragment.onNextAnswer()
        }
    }

    protected class PhotoWithBackgroundBinder<T>(private val fragment: BaseAnswerFragment<T>) :
        RxFunction<Pair<Drawable, Drawable?>, CompletableSource> where T : AAnswersViewModel {

        /**
         * Deferred into a Completable, so the views are touched only on subscription and not when
         * the pair arrives.
         */
        override fun apply(photoWithBackground: Pair<Drawable, Drawable?>): CompletableSource =
            Completable.fromAction {
                showPhoto(photoWithBackground)
            }

        private fun showPhoto(photoWithBackground: Pair<Drawable, Drawable?>) {
            fragment.hidePlaceholderOnReady()

            fragment.getViewBinding()
                ?.imgPicture
                ?.setImageDrawable(photoWithBackground.first)

            // Assigned even when null, which removes any background the image view already had.
            fragment.getViewBinding()
                ?.imgPicture
                ?.background = photoWithBackground.second
        }
    }

    protected class CornerRadiusProvider(
        private val fragment: BaseAnswerFragment<*>
    ) : Function0<RoundedTransformation> {

        /**
         * Needs the fragment attached, because resources are read through its context.
         */
        override fun invoke(): RoundedTransformation {
            val cornerRadius = fragment.resources.getDimensionPixelSize(R.dimen.media_question_widget_corner_radius)
            return RoundedTransformation(cornerRadius)
        }
    }

    protected class ThumbnailMaxSizeProvider(
        private val fragment: BaseAnswerFragment<*>
    ) : Function0<Int> {

        /**
         * Height is derived from the lazily read thumbnail width; requireContext throws if the
         * fragment is detached on first access.
         */
        override fun invoke(): Int =
            MediaThumbnailWidget.calculateThumbnailHeight(fragment.requireContext(), fragment.thumbnailWidth)
    }

    protected class ThumbnailWidthProvider(
        private val fragment: BaseAnswerFragment<*>
    ) : Function0<Int> {

        override fun invoke(): Int {
            return fragment.resources.getDimensionPixelSize(R.dimen.media_question_thumbnail_width)
        }
    }

    // Adapts a Kotlin function to a LiveData observer.
    protected class FunctionObserverWrapper(
        private val function: Function1<Any?, Unit>
    ) : Observer<Any?>, FunctionAdapter {

        /**
         * Exposes the wrapped function so that equality and hashing can go by the delegate.
         */
        override fun getFunctionDelegate(): Function<*> = this.function

        override fun onChanged(value: Any?) {
            function.invoke(value)
        }

        /**
         * Equal to any observer that is also a FunctionAdapter around the same function, so a new
         * wrapper over that function matches an existing one; hashCode follows the same delegate
         * to stay consistent.
         */
        override fun equals(other: Any?): Boolean =
            when (val otherInstance = other) {
                is Observer<*> -> {
                    otherInstance is FunctionAdapter &&
                            this.getFunctionDelegate() == otherInstance.functionDelegate
                }
                else -> false
            }

        override fun hashCode(): Int =
            this.getFunctionDelegate().hashCode()
    }

    /**
     * Binds a question answer's media thumbnail, and does nothing at all when the answer has no
     * question.
     */
    protected class QuestionWidgetBinder(
        private val answer: AnswerWithProfile,
        private val fragment: BaseAnswerFragment<*>,
    ) : Function1<MediaThumbnailWidget, Unit> {

        override fun invoke(widget: MediaThumbnailWidget) {
            bind(widget)
        }

        private fun bind(pictureWidget: MediaThumbnailWidget) {
            val question = answer.question ?: return

            // The exit callback maps the outgoing shared element to this widget's image, whose
            // transition name comes from the question id, e.g. question_image:42.
            fragment.setExitSharedElementCallback(QuestionSharedElementCallback(pictureWidget))
            ViewCompat.setTransitionName(pictureWidget.pictureImg, "question_image:${question.id}")
            pictureWidget.setQuestionMedia(question, fragment.picassoForPhotos)
            // For question-of-the-day questions, matched by their type number against the
            // FeedSource code, the avatar is passed as null; every other type shows the question's
            // profile.
            pictureWidget.setAvatar(
                question.takeIf {
                    it.type.number != FeedSource.QUESTION_OF_THE_DAY.getCode()
                }?.profile,
                fragment.picassoForAvatars
            )

            pictureWidget.bindBasicQuestion(
                question,
                false,
                true
            )

            pictureWidget.setOnClickListener { onQuestionClick(question, pictureWidget, it) }
        }

        private fun onQuestionClick(
            question: BasicQuestion,
            pictureWidget: MediaThumbnailWidget,
            v: View,
        ) {
            // Null when this page is not nested; when it is nested, the fragment manager and the
            // exit transition both come from the parent.
            val answerValid = fragment.parentFragment

            // Called before the manager lookup, so it runs even when the click returns early
            // below.
            fragment.setPendingQuestionId(question.id)

            val fragmentManager = if (answerValid != null) {
                answerValid.findFragmentManager()
            } else {
                fragment.findFragmentManager()
            }

            // With no manager, the click ends here: no exit transition is set and nothing opens.
            if (fragmentManager == null) {
                return
            }

            val exitTransition =
                TransitionInflater.from(fragment.requireContext()).inflateTransition(R.transition.answer_view_exit_transition)

            // The exit transition goes on the same fragment the manager came from, so a nested
            // page sets it on its parent.
            if (answerValid != null) {
                answerValid.exitTransition = exitTransition
            } else {
                fragment.exitTransition = exitTransition
            }

            // The media question's view is the navigator's (openMediaQuestionView).
            fragment.navigationController.openMediaQuestionView(question)
        }

        class QuestionSharedElementCallback(
            private val pictureWidget: MediaThumbnailWidget
        ) : SharedElementCallback() {

            override fun onMapSharedElements(
                names: MutableList<String>,
                sharedElements: MutableMap<String, View>
            ) {
                // Maps only the first requested name, always to the widget's image; an empty names
                // list makes this throw.
                sharedElements[names[0]] = pictureWidget.pictureImg
            }
        }
    }

    /**
     * Binds a parent-answer summary, or only the private state when isPrivate is set, with no
     * summary, media or avatar.
     */
    protected class PrivateQuestionWidgetBinder(
        private val isPrivate: Boolean,
        private val answer: ParentAnswer,
        private val fragment: BaseAnswerFragment<*>
    ) : Function1<MediaThumbnailWidget, Unit> {

        override fun invoke(widget: MediaThumbnailWidget) {
            bindWidget(widget)
        }

        private fun bindWidget(widget: MediaThumbnailWidget) {
            if (isPrivate) {
                widget.setPrivate()
            } else {
                widget.bindAnswerSummary(answer)
                widget.setAnswerSummaryMedia(
                    answer, fragment.picassoForPhotos, fragment.picassoForImageBackgrounds
                )
                widget.setAvatar(
                    answer.userId,
                    answer.avatarUrl,
                    fragment.picassoForAvatars
                )
            }

            // Set in both branches, so a tap on the widget never leads anywhere.
            widget.setOnClickListener(this::ignoreClick)
        }

        private fun ignoreClick(ignored: View) {
            // Intentionally does nothing.
        }
    }

    /*
     * What the answer pages on this base (BaseMyAnswersFragment, AnswerReactionsFragment) ask of it, on the
     * answers viewer's own members.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        if (contentLayout != 0) inflater.inflate(contentLayout, container, false)
        else super.onCreateView(inflater, container, savedInstanceState)

    /** The feed whose answers are marked seen as they show. */
    protected abstract val sourceId: String

    /**
     * Read on each access, so the viewer's feed id always tracks the page's sourceId.
     */
    override val feedId: String
        get() = sourceId

    protected abstract val answerActions: AnswerPageListener

    /**
     * The viewer uses the page's listener as its presenter, so presenter callbacks land in
     * AnswerPageListener.
     */
    override val answersPresenter: BaseAnswerPresenter
        get() = answerActions

    protected abstract val contentView: View

    protected abstract val placeholderView: View

    protected abstract val loadingView: View

    protected abstract val unavailableView: View

    /**
     * Defaults to the viewer's swipe-up animation view; the nullable type lets a page return no
     * hint view.
     */
    protected open val swipeHintView: GifImageView?
        get() = swipeUpAnimationView

    protected abstract fun bottomControlsView(): View

    protected abstract fun answerViewGroup(): AnswerViewGroup

    protected abstract fun bottomLayoutView(): View

    protected abstract fun answerContentView(): View

    protected abstract fun overlayView(): View

    protected val currentIndex: Int
        get() = position

    protected val isLessUiControls: Boolean
        get() = lessUiControls

    /**
     * The setter is private, so only this class changes the flag, through setOverlayActive.
     */
    protected var isOverlayActive = false
        private set

    protected fun hasTopic(): Boolean = hasTopic

    /** The answers have loaded: the loading layer goes, the answer shows. */
    protected fun showAnswerView() {
        loadingView.visibility = View.GONE
        contentView.visibility = View.VISIBLE
    }

    protected fun showAnswerAtDefault(index: Int) = setPosition(index)

    /** An overlay (dialog, comment input, list layer) holds playback while it is up. */
    protected fun setOverlayActive(active: Boolean) {
        isOverlayActive = active
        // Each call pauses or resumes even when the flag already held that value.
        if (active) pause(true) else resume()
    }

    /**
     * Open so a page can clear its own overlay state as well; by default it only clears the flag
     * and resumes.
     */
    protected open fun clearOverlay() = setOverlayActive(false)

    protected fun showControls() = showUi()

    protected fun hideDraggables() = hideMediaLayouts()

    protected fun showQuestionContainer() = showMediaLayouts()

    protected fun saveAnswerToDevice() = saveAnswer()

    protected fun refreshAnswerState() {
        // Skipped when no answer is current; otherwise the listener rebinds with animate set to
        // false.
        currentAnswer?.let { answerActions.onAnswerUpdated(it, false) }
    }

    protected open fun showUserHeader(user: BasicProfile2) = onProfileUpdated(user)

    /** True when the page took the back press. */
    protected open fun onBackPressed(): Boolean = false

    /**
     * The superclass is asked only when the page returns false, so a page that takes the press
     * stops the viewer's own handling.
     */
    override fun handleBackPress(): Boolean = onBackPressed() || super.handleBackPress()

    /**
     * The page's listener for the answer on screen: it changed (onAnswerPageChanged), it is bound (onAnswerLoaded),
     * it was updated in place (onAnswerUpdated).
     */
    abstract inner class AnswerPageListener : BaseAnswerPresenter() {

        // Also serves as the header controller, so header rebinding goes through this controller.
        abstract val commentController: BaseAnswerController

        override val headerController: BaseAnswerController
            get() = commentController

        // The calls run onAnswerChanged, onAnswerPageChanged, handleAnswerChange,
        // bindAnswerControls; an override of onAnswerPageChanged skips binding unless it calls
        // handleAnswerChange.
        override fun onAnswerChanged(previous: AnswerWithProfile?, current: AnswerWithProfile?) =
            onAnswerPageChanged(previous, current)

        open fun onAnswerPageChanged(oldPlayable: AnswerWithProfile?, newPlayable: AnswerWithProfile?) =
            handleAnswerChange(oldPlayable, newPlayable)

        protected fun handleAnswerChange(previous: AnswerWithProfile?, current: AnswerWithProfile?) =
            bindAnswerControls(previous, current)

        // Drops showFollowButton and always passes backPlayback as false.
        override fun onAnswerBound(answer: AnswerWithProfile, showFollowButton: Boolean) = onAnswerLoaded(answer, false)

        open fun onAnswerLoaded(answer: AnswerWithProfile, backPlayback: Boolean) {}

        // By default rebinds the header controller and ignores animate.
        open fun onAnswerUpdated(answer: AnswerWithProfile, animate: Boolean) {
            headerController.bindAnswer(answer)
        }
    }
}
