/*
 * Drives the comment overlay of an answer screen: it binds its views, keeps the submit button and
 * quick reactions in step with the typed text, and hands typed comments or tapped emojis to
 * submitListener. Keyboard height reports resize a spacer view so the input sits above the
 * keyboard, and a report of zero height while the spacer is open closes the overlay. showOverlay
 * and hideOverlay tell visibilityListener the new state, which the owning fragment uses to pause
 * and resume playback.
 */
package cool.f3.ui.answer.common

import com.jakewharton.rxbinding4.widget.textChanges
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.ButterKnife
import cool.f3.R
import cool.f3.ui.common.BaseFragment
import cool.f3.ui.common.KeyboardHeightProvider as InsetsAware
import cool.app.utils.KeyboardUtils

class CommentOverlayController(val rootView: View, fragment: BaseFragment) : InsetsAware.KeyboardHeightListener {

    /**
     * Called with true when the overlay opens and false when it closes; may be left null.
     */
    var visibilityListener: ((Boolean) -> Unit)? = null
    /**
     * Receives each submitted comment or emoji; while null, submissions are ignored.
     */
    var submitListener: ((String) -> Unit)? = null

    /**
     * Spacer whose height follows the keyboard height.
     */
    @BindView(R.id.pusher)
    lateinit var pusher: View

    @BindView(R.id.container_comment_overlay)
    lateinit var commentOverlay: ViewGroup

    @BindView(R.id.edit_comment)
    lateinit var commentEdit: EditText

    @BindView(R.id.btn_submit_comment)
    lateinit var submitCommentBtn: ImageView

    @BindView(R.id.container_quick_reactions)
    lateinit var quickReactionContainer: LinearLayout

    @BindView(R.id.list_reaction_emojis)
    lateinit var quickEmojisGrid: RecyclerView


    /**
     * Set after each forwarded submission and reset whenever the overlay is shown or hidden.
     */
    private var submitted: Boolean = false

    init {
        ButterKnife.bind(this, rootView)
        setupViews()

        // Text changes are observed and applied on the main thread
        commentEdit.textChanges().compose(fragment.bindToLifecycle()).subscribeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { s ->
                    submitCommentBtn.isEnabled = !s.isNullOrEmpty()
                    quickReactionContainer.visibility = if (s.isNullOrEmpty()) View.VISIBLE else View.GONE
                }
    }

    /**
     * Clearing the text re-emits an empty value, which disables submit and shows the quick
     * reactions again.
     */
    fun clearComment() {
        commentEdit.setText(null)
    }


    private fun setupViews() {
        // The search starts at the overlay itself, then walks up its ancestors.
        val viewPager = findViewPager(commentOverlay)

        commentOverlay.setOnClickListener {
            KeyboardUtils.hideKeyboard(rootView.context, commentEdit)
        }
        // Keeps the enclosing pager from taking over touches on the overlay
        commentOverlay.setOnTouchListener { _, _ ->
            if (viewPager != null) {
                viewPager.requestDisallowInterceptTouchEvent(true)
            }
            // Returning false lets the touch continue to normal handling, so the click listener
            // above still hides the keyboard.
            return@setOnTouchListener false
        }
        submitCommentBtn.setOnClickListener { submitComment(commentEdit.text.toString()) }

        val context = rootView.context
        quickEmojisGrid.apply {
            // Quick reactions are laid out three per row.
            layoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
            adapter = EmojiAdapter(context, View.OnClickListener {
                val emoji = (it as TextView).text.toString()
                submitComment(emoji)
            })
        }
    }

    /**
     * Only a set listener causes the keyboard to be hidden and the submitted flag to be set.
     */
    private fun submitComment(commentText: String) {
        val submit = submitListener
        if (submit != null) {
            submit(commentText)
            submitted = true
            KeyboardUtils.hideKeyboard(rootView.context, commentEdit)
        }
    }

    /**
     * Returns the nearest ViewPager ancestor, or null once the view tree root is passed.
     */
    private fun findViewPager(parent: ViewParent?): ViewPager? = if (parent == null || parent is ViewPager) parent as? ViewPager else findViewPager(parent.parent)

    /**
     * Does nothing if the spacer has no layout params yet; reassigning them triggers a new layout.
     */
    private fun setPusherHeight(height: Int) {
        pusher.layoutParams?.let {
            it.height = height
            pusher.layoutParams = it
        }
    }

    override fun onKeyboardHeightChanged(height: Int, visible: Boolean) {
        // A zero height while the spacer is still open means the keyboard was closed, so the whole
        // overlay closes; a zero height with a closed spacer just keeps it at zero.
        if (height == 0 && pusher.height != 0) {
            hideOverlay()
        } else {
            setPusherHeight(height)
        }
    }

    fun hideOverlay() {
        setPusherHeight(0)
        commentOverlay.visibility = View.GONE
        visibilityListener?.invoke(false)
        submitted = false
    }

    fun showOverlay() {
        submitted = false
        commentOverlay.visibility = View.VISIBLE
        visibilityListener?.invoke(true)
        commentEdit.requestFocus()
        KeyboardUtils.showKeyboard(rootView.context, commentEdit)
    }


    class EmojiAdapter(private val context: Context, private val listener: View.OnClickListener) : RecyclerView.Adapter<ReactionViewHolder>() {

        /**
         * The emoji list is read once from resources, and its length is the item count.
         */
        private val emojis: Array<String> = context.resources.getStringArray(R.array.quick_reaction_emojis)

        override fun onBindViewHolder(holder: ReactionViewHolder, position: Int) {
            holder.bind(emojis[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReactionViewHolder {
            return ReactionViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_big_emoji, parent, false) as TextView, listener)
        }

        override fun getItemCount() = emojis.size

    }

    class ReactionViewHolder(private val view: TextView, private val clickListener: View.OnClickListener) : RecyclerView.ViewHolder(view) {

        /**
         * Every holder shares one listener, which reads the clicked TextView's text, so the
         * submitted emoji is the one displayed.
         */
        fun bind(emoji: String) {
            view.text = emoji
            view.setOnClickListener(clickListener)
        }

    }

}
