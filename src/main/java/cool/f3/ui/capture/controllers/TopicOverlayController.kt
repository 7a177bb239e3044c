/*
 * Drives a capture-screen overlay where the user picks, edits and recolors a topic shown in a
 * TopicBox. Views are bound from the overlay at construction, and button clicks go to the
 * listener: change-topic asks for the next topic by a growing index, done saves edited text, and
 * both answers return through one shared observer that toggles the spinner and stores a successful
 * topic. One editing flag has a setter that swaps the buttons, hides the hint and notifies the
 * listener. A hint panel shown by showHintAt slides up after five seconds or an upward fling, and
 * keyboard height changes lift the draggable container.
 */
package cool.f3.ui.capture.controllers

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Handler
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.lifecycle.Observer

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.squareup.picasso.Picasso

import cool.f3.R
import cool.app.vo.Resource
import cool.app.vo.ResourceStatus
import cool.f3.ui.common.KeyboardHeightProvider as KeyboardInsets
import cool.f3.ui.common.view.DraggableConstraintLayout
import cool.f3.ui.widget.TopicBox

import com.f2prateek.rx.preferences2.Preference

import kotlin.math.abs
import kotlin.math.max

class TopicOverlayController(
    private val overlay: View,
    private val userAvatarUrl: Preference<String>,
    private val picassoForAvatars: Picasso,
    private val listener: TopicOverlayListener) : KeyboardInsets.KeyboardHeightListener {

    /**
     * Every call in this class passes topicObserver, so topic requests and saves report back
     * through the same observer.
     */
    interface TopicOverlayListener {
        fun requestTopic(index: Int, observer: Observer<Resource<Pair<String, String>>>)
        fun saveTopic(text: String, observer: Observer<Resource<Pair<String, String>>>)
        fun onEditingChanged(editing: Boolean)
    }

    @BindView(R.id.container_hint)
    lateinit var hintContainer: View

    @BindView(R.id.container_buttons)
    lateinit var buttonsContainer: View

    @BindView(R.id.btn_change_topic)
    lateinit var changeTopicBtn: View

    @BindView(R.id.btn_done)
    lateinit var doneBtn: View

    @BindView(R.id.btn_close)
    lateinit var closeBtn: View

    @BindView(R.id.container_draggable)
    lateinit var draggableContainer: DraggableConstraintLayout

    @BindView(R.id.topic_box)
    lateinit var topicBox: TopicBox

    @BindView(R.id.progress)
    lateinit var progress: ProgressBar

    /**
     * Read and then incremented on each change-topic click, so requests use 0, 1, 2 and so on; it
     * is never reset here.
     */
    private var index = 0

    /**
     * Only the second value is shown; null clears the box to an empty string.
     */
    var currentTopic: Pair<String, String>? = null
    set(value) {
        field = value
        topicBox.text = value?.second ?: ""
    }

    val draggablePosition: Int
    get() = draggableContainer.draggableViewPosition

    /**
     * The setter reapplies the view state and notifies the listener even when the value is
     * unchanged, and entering edit mode also dismisses the hint.
     */
    var isEditing: Boolean
    get() = editing
    set(value) {
        editing = value
        setEditingState(value)
        listener.onEditingChanged(editing)
        if (value) {
            hideHint()
        }
    }

    var isEditable: Boolean
    get() = editable
    set(value) {
        editable = value
    }

    /**
     * Cycled by the change-background button; hosts can turn it into colors with
     * getBackgroundColor and getTextColor.
     */
    var colorIndex: Int = 0
    private set

    /**
     * Full hint offset in pixels, kept so the hide animation moves the panel by its height plus
     * this margin, fully off the top.
     */
    private var topMargin: Int = 0

    /**
     * LOADING shows the spinner in place of the change-topic button and any other status restores
     * it; only SUCCESS replaces currentTopic, and a SUCCESS with null data clears the box.
     */
    private val topicObserver = object : Observer<Resource<Pair<String, String>>> {
        override fun onChanged(t: Resource<Pair<String, String>>) {
            setLoading(t.status == ResourceStatus.LOADING)

            if (t.status == ResourceStatus.SUCCESS) {
                currentTopic = t.data
            }
        }
    }

    private var editable: Boolean = true
    private val handler = Handler()

    /**
     * Posted by showHint as the auto-hide; hideHint cancels it by clearing all handler callbacks.
     */
    private val hideAction = { hideHint() }
    private var editing: Boolean = false

    private val gestureDetector = GestureDetector(
        overlay.context,
        object : GestureDetector.SimpleOnGestureListener() {
            // An upward, mostly vertical fling dismisses the hint
            override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                // Rejects flings more horizontal than vertical, flings whose start has e1.y of 5
                // or less, and flings ending lower than they began (rawY grows downward).
                return if (abs(velocityY) <= abs(velocityX)
                    || e1.y <= 5f
                    || e2.rawY > e1.rawY) {
                    false
                } else {
                    hideHint()
                    true
                }
            }
        })

    /**
     * For example, a hint 120 px tall with topMargin 60 ends at translationY -180; ending or
     * cancelling sets it GONE.
     */
    private val hideAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        addUpdateListener { animation ->
            val progress = animation.animatedValue as Float
            hintContainer.translationY = -progress * (hintContainer.height + topMargin)
        }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {}

            override fun onAnimationEnd(animator: Animator) {
                hintContainer.visibility = View.GONE
            }

            override fun onAnimationCancel(animator: Animator) {
                hintContainer.visibility = View.GONE
            }

            override fun onAnimationStart(animator: Animator) {
                hintContainer.visibility = View.VISIBLE
            }
        })
    }

    init {
        // Must come first, because every following step touches the bound lateinit views.
        ButterKnife.bind(this, overlay)

        updateAvatar()

        draggableContainer.draggableViewPosition = 50
        applyColors()
        // A tap enters edit mode only when not already editing and editing is allowed.
        topicBox.setOnClickListener {
            if (!isEditing && isEditable) {
                isEditing = true
            }
        }
        setButtonsVisible(true)
    }

    private fun hideHint() {
        // The guard stops the timer, a fling or edit mode from restarting the animation or acting
        // on a hint already gone.
        if (hintContainer.visibility == View.VISIBLE && !hideAnimator.isRunning) {
            handler.removeCallbacksAndMessages(null)
            hideAnimator.start()
        }
    }

    private fun updateAvatar() {
        topicBox.setAvatar(userAvatarUrl.get(), picassoForAvatars)
    }

    @OnClick(R.id.btn_change_topic)
    fun onChangeTopicClick() {
        listener.requestTopic(index++, topicObserver)
    }

    @OnClick(R.id.btn_close)
    fun onCloseClick() {
        finishEditing(false)
    }

    @OnClick(R.id.btn_edit_topic)
    fun onEditTopicClick() {
        // Ignored while a request is loading, so the text cannot be edited while a topic may still
        // replace it.
        if (progress.visibility == View.VISIBLE) {
            return
        }
        isEditing = true
    }

    @OnClick(R.id.btn_done)
    fun onDoneClick() {
        finishEditing(true)
    }

    @OnClick(R.id.btn_change_bg)
    fun onChangeBgColorClick() {
        // Wraps after the last pair: with six pairs, index 5 goes back to 0.
        colorIndex += 1
        if (colorIndex >= colorPairs.size) {
            colorIndex = 0
        }
        applyColors()
    }

    /**
     * Always leaves edit mode; when saving, sends the edited text only if it is non-null and
     * differs from the shown text, and shows it before the save answers.
     */
    fun finishEditing(saveTopic: Boolean) {
        isEditing = false
        if (saveTopic) {
            val newTopic = topicBox.editedText?.takeIf { topicBox.text != it }
            if (newTopic != null) {
                topicBox.text = newTopic
                listener.saveTopic(newTopic, topicObserver)
            }
        }
    }

    private fun applyColors() {
        val pair = colorPairs[colorIndex]
        topicBox.setBackgroundColor(pair.first)
        topicBox.setTextColor(pair.second)
    }

    override fun onKeyboardHeightChanged(heightDiff: Int, keyboardVisible: Boolean) {
        val lp = draggableContainer.layoutParams as FrameLayout.LayoutParams
        // The bottom margin is the keyboard height minus the container's bottom padding, never
        // below zero: heightDiff 800 with padding 40 gives 760, heightDiff 20 gives 0.
        lp.bottomMargin = max(0, heightDiff - draggableContainer.paddingBottom)
        draggableContainer.layoutParams = lp
    }

    private fun setLoading(loading: Boolean) {
        changeTopicBtn.visibility = if (loading) View.GONE else View.VISIBLE
        progress.visibility = if (loading) View.VISIBLE else View.GONE
    }

    fun setButtonsVisible(visible: Boolean) {
        // INVISIBLE keeps the buttons' layout space, and hiding them also dismisses the hint.
        buttonsContainer.visibility = if (!visible) View.INVISIBLE else View.VISIBLE
        if (!visible) {
            hideHint()
        }
    }

    fun setDraggingAllowed(isAllowed: Boolean) {
        draggableContainer.setAllowDragging(isAllowed)
    }

    fun setOverlayVisible(visible: Boolean) {
        overlay.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * While editing, the regular buttons are hidden and only done and close are shown; leaving
     * edit mode reverses this.
     */
    private fun setEditingState(enabled: Boolean) {
        topicBox.setEditing(enabled)
        setButtonsVisible(!enabled)
        doneBtn.visibility = if (enabled) View.VISIBLE else View.GONE
        closeBtn.visibility = if (!enabled) View.GONE else View.VISIBLE
    }

    fun showHintAt(topMargin: Int) {
        // Adds a fixed spacing dimension to the caller's margin and stores the sum for the hide
        // animation.
        this.topMargin = overlay.resources.getDimensionPixelSize(R.dimen.margin_12dp) + topMargin
        val lp = hintContainer.layoutParams as FrameLayout.LayoutParams
        lp.topMargin = this.topMargin
        hintContainer.layoutParams = lp
        showHint()
    }

    private fun showHint() {
        hintContainer.visibility = View.VISIBLE
        // Consumes every touch on the hint so that only the gesture detector acts on it.
        hintContainer.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
            true
        }
        // Auto-hides the hint after 5000 ms unless hideHint runs first.
        handler.postDelayed(hideAction, 5000L)
    }

    companion object Palette {
        private val colorPairs = arrayOf(
            0xFF8300D6.toInt() to 0xFFFFFFFF.toInt(), // Purple
            0xFF0B34FF.toInt() to 0xFFFFFFFF.toInt(),  // Blue
            0xFF0BFF9E.toInt() to 0xFF000000.toInt(),  // Green
            0xFFF8FF00.toInt() to 0xFF000000.toInt(),  // Yellow
            0xFF333333.toInt() to 0xFFFFFFFF.toInt(),  // Dark gray
            0xFFE8E8E8.toInt() to 0xFF2A2A2A.toInt()   // Light gray
        )

        /**
         * Out-of-range indexes are clamped to the nearest pair: -1 gives pair 0 and 9 gives pair
         * 5.
         */
        fun getBackgroundColor(index: Int): Int {
            return colorPairs[index.coerceIn(0, colorPairs.size - 1)].first
        }

        fun getTextColor(index: Int): Int {
            return colorPairs[index.coerceIn(0, colorPairs.size - 1)].second
        }
    }
}
