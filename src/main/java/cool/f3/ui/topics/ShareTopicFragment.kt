/*
 * Shows a share dialog for one topic, built from a topic id and text passed as fragment arguments,
 * with emoji particles emitted over a container behind a text bubble. newInstance stores the id
 * and text, onCreate reads them back and dismisses when either is empty, and onViewCreated fills
 * the bubble, sets the topic id, takes over the Back key and waits for the first layout before
 * startEmitter runs. startEmitter builds one text drawable per emoji string, hands them to a
 * leonids emitter and uses PositionInitializer to spread particles over as many columns as there
 * are emojis. onTopicChanged falls back to the initial arguments when the base class passes a null
 * value, and onDestroyView calls a() on any started emitter before the view goes away.
 */
package cool.f3.ui.topics

import androidx.emoji.text.EmojiCompat
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatTextView
import butterknife.BindView
import butterknife.ButterKnife
import cool.f3.R
import cool.f3.ui.common.topics.AShareOptionsDialogFragment
import cool.f3.ui.profile.share.ShareProfileFragmentViewModel
import cool.app.utils.isLoaded
import cool.app.utils.toDisplayText
import textitems.TextItem
import java.util.Random

class ShareTopicFragment : AShareOptionsDialogFragment() {
    companion object {
        /**
         * The keys "topic_id" and "topic_text" must match the ones onCreate() reads back; an empty value
         * for either makes onCreate() call dismiss().
         */
        fun newInstance(topicId: String, topicText: String): ShareTopicFragment {
            val fragment = ShareTopicFragment()
            (fragment.arguments ?: Bundle())
                    .also {
                        it.putString("topic_id", topicId)
                        it.putString("topic_text", topicText)
                    }
                    .also(fragment::setArguments)

            return fragment
        }
    }

    /** Places particles either randomly within the emitter bounds or at the centre of one of [columnCount] equal columns. */
    private class PositionInitializer(private val columnCount: Int) : com.plattysoft.leonids.c.b_2() {
        /**
         * Width of one column in pixels, set in the bounds callback below; integer division drops
         * the remainder, so with right - left = 301 and 6 columns it is 50 and halfStep is 25.
         */
        private var stepWidth: Int = 0
        private var halfStep: Float = 0f

        override fun a(left: Int, top: Int, right: Int, bottom: Int) {
            super.a(left, top, right, bottom)

            // columnCount must be nonzero, since integer division by zero throws; it comes from
            // the size of the emoji array in startEmitter.
            this.stepWidth = (right - left) / columnCount
            this.halfStep = this.stepWidth / 2f
        }

        override fun a(p: com.plattysoft.leonids.a_2, random: Random) {
            if(p.c == 0f) {
                p.a(
                        a(random, a, c),
                        a(random, b, d)
                )
            } else {
                // nextInt yields 0 until columnCount, so with stepWidth 50 and halfStep 25, index
                // 2 gives a first coordinate of 125, the centre of the third column.
                val position = random.nextInt(columnCount)
                p.a(position * stepWidth + halfStep, b.toFloat())
            }
        }
    }

    @BindView(R.id.emitters_container)
    lateinit var emitterContainer: ViewGroup

    @BindView(R.id.text_bubble)
    lateinit var topicTextBubble: AppCompatTextView

    lateinit var initialTopicId: String
    lateinit var initialTopicText: String
    /**
     * Kept so onDestroyView can call a() on it; it stays null until the first layout pass has run
     * startEmitter.
     */
    private var emitter: com.plattysoft.leonids.b_2? = null

    private fun startEmitter() {
        val textEmojis = resources.getStringArray(R.array.share_topic_screen_emojis)
        // 30 dp in pixels, with 0.5 added so the later toInt rounds: at density 2.0 this is 60.5,
        // giving a drawable width of 60 while textSize keeps 60.5.
        val size = ((30 * resources.displayMetrics.density) + 0.5f)
        val emojiCompat = EmojiCompat.get()
        val particles = ArrayList<Drawable>(textEmojis.size)
        for (i in textEmojis.indices) {
            var emojiText: CharSequence = textEmojis[i]
            // A text drawable as wide as the emoji's size, so one emoji stays on one line.
            val ed = TextItem(resources, size.toInt())
            ed.textSize = size

            // Emoji processing is skipped until EmojiCompat has loaded, and a null result from
            // process keeps the raw string.
            if (emojiCompat.isLoaded()) {
                emojiText = emojiCompat.process(emojiText) ?: emojiText
            }

            ed.text = SpannableString.valueOf(emojiText)
            // 178 out of 255, about 70% opacity.
            ed.alpha = 178

            particles += ed
        }

        val emitter = com.plattysoft.leonids.b_2(requireView() as ViewGroup, particles, 30000L)
        emitter.a(0.025f, 0.05f, 90, 90)
        emitter.a(this.emitterContainer)
        // The initializer gets textEmojis.size columns, the same as the number of particle
        // drawables built above.
        emitter.b(PositionInitializer(textEmojis.size), textEmojis.size)

        this.emitter = emitter
    }

    override val viewModelClass = ShareProfileFragmentViewModel::class.java

    override fun getTopicText(): String? {
        return this.topicTextView.text?.toString()
    }

    override fun getExtraContent(): Nothing? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Absent arguments become empty strings, so the check below treats missing and empty
        // values alike.
        this.initialTopicId = arguments?.getString("topic_id") ?: ""
        this.initialTopicText = arguments?.getString("topic_text") ?: ""

        if (this.initialTopicId.isEmpty() || this.initialTopicText.isEmpty()) {
            // dismiss() does not end onCreate, so the lateinit fields are already set to empty
            // strings for any later callbacks.
            this.dismiss()
        }
    }

    override fun onTopicChanged(topicId: String?, topicText: String?) {
        // A null id or text falls back to the values given to newInstance, so the topic never goes
        // blank.
        if (topicId == null || topicText == null) {
            super.onTopicChanged(this.initialTopicId, this.initialTopicText)
        } else {
            super.onTopicChanged(topicId, topicText)
        }
    }

    override fun onDestroyView() {
        // The safe call skips the emitter when the view is destroyed before any layout pass
        // started it.
        this.emitter?.a()
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_share_topic, container, false).also {
            ButterKnife.bind(this, it)
        }
    }

    @SuppressLint("NewApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.topicTextBubble.text = initialTopicText.toDisplayText()
        this.setTopicId(this.initialTopicId)

        /** Intercept `Back` button */
        this.dialog?.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
                return when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        // Acting only on ACTION_UP means one press calls dismiss() once. The matching
                        // ACTION_DOWN returns false and is not consumed.
                        if (event.action == KeyEvent.ACTION_UP) {
                            this@ShareTopicFragment.dismiss()

                            true
                        } else {
                            false
                        }
                    }

                    else -> {
                        false
                    }
                }
            }
        })

        // With the dialog not cancelable, Back and outside taps no longer cancel it by default;
        // the key listener above is what closes it on Back.
        this.isCancelable = false

        // The emitter needs the container's laid-out bounds, so it starts on the first global
        // layout, and the listener removes itself so startEmitter runs only once per view.
        this.emitterContainer.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                this@ShareTopicFragment.startEmitter()
                this@ShareTopicFragment.emitterContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    override fun getTheme(): Int {
        return R.style.EditTopicDailyQuestion
    }
}
