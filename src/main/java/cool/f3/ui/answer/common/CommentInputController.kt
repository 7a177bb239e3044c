/*
 * Runs the comment input bar of an answer screen. A text field and a grid of quick-reaction emojis
 * both feed submitComment, which passes the text to the submit listener and hides the keyboard.
 * Keyboard height reports resize a spacer view ("pusher") so the bar sits above the keyboard, and
 * a report of zero hides the whole bar. show() and hide() toggle the bar and tell the visibility
 * listener. Text changes are observed for the fragment's lifetime to switch between the send
 * button and the emoji grid.
 */
package cool.f3.ui.answer.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.jakewharton.rxbinding4.widget.textChanges
import cool.app.R
import cool.f3.ui.common.BaseFragment
import cool.f3.ui.common.KeyboardHeightProvider
import cool.app.utils.KeyboardUtils
import app.ui.binding.CommentInputBinding
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class CommentInputController(
    private val binding: CommentInputBinding,
    fragment: BaseFragment
) : KeyboardHeightProvider.KeyboardHeightListener {

    /**
     * Receives the text to send; while it is null, send and emoji taps do nothing and the keyboard
     * stays open.
     */
    private var submitListener: ((String) -> Unit)? = null
    /**
     * Told true by show() and false by hide(), after the root's visibility has changed.
     */
    private var visibilityListener: ((Boolean) -> Unit)? = null
    private var isOpen = false

    init {
        bindListeners()

        // The subscription is tied to the fragment lifecycle through bindToLifecycle, so it is
        // disposed with the fragment.
        binding.commentEdit
            .textChanges()
            .compose(fragment.bindToLifecycle())
            // RxBinding's text changes are subscribed to on the main thread (the view's thread).
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(TextChangeConsumer(binding))
    }

    private fun bindListeners() {
        // Looked up once, when the controller is built, starting from the root itself; null if no
        // ViewPager encloses it at that moment.
        val pager = findViewPager(binding.root)

        binding.root.setOnClickListener { hideKeyboardOnClick(binding, it) }
        binding.root.setOnTouchListener { _, _ -> onRootTouch(pager) }
        binding.submitCommentButton.setOnClickListener {
            onSendClick(this, binding, it)
        }

        binding.emojiList.also {
            // Three columns, scrolling vertically.
            it.layoutManager = GridLayoutManager(
                binding.root.context,
                3,
                RecyclerView.VERTICAL,
                false
            )

            // A tapped emoji is sent at once as the whole comment, without passing through the
            // edit field.
            it.adapter = QuickReactionAdapter(
                binding.root.context
            ) { button ->
                onQuickReactionClick(
                    this,
                    button
                )
            }
        }
    }

    /**
     * Submitting never clears the field, so this is the only place the text is reset.
     */
    fun clearInput() {
        binding.commentEdit.text = null
    }

    fun hide() {
        // Collapsing the pusher removes the keyboard-height gap before the bar is hidden.
        setLayoutHeight(0)
        binding.root.isVisible = false
        visibilityListener?.invoke(false)
        isOpen = false
    }

    fun show() {
        isOpen = false
        binding.root.isVisible = true
        visibilityListener?.invoke(true)
        // Focus goes to the comment field first, so the keyboard opens for it.
        binding.commentEdit.requestFocus()
        KeyboardUtils.showKeyboard(binding.root.context, binding.commentEdit)
    }

    fun setVisibilityListener(listener: ((Boolean) -> Unit)?) {
        this.visibilityListener = listener
    }

    fun setSubmitListener(listener: ((String) -> Unit)?) {
        this.submitListener = listener
    }

    /**
     * The keyboard is hidden only when a submit listener is set; otherwise the call has no effect.
     */
    private fun submitComment(message: String) {
        submitListener?.let {
            it.invoke(message)
            isOpen = true
            KeyboardUtils.hideKeyboard(binding.root.context, binding.commentEdit)
        }
    }

    /**
     * A zero height while the pusher still has height means the keyboard closed, so the bar hides:
     * for example 0 after 800 calls hide(), but 0 while the pusher is already 0 just sets 0 again.
     * Any other value resizes the pusher to the keyboard height.
     */
    override fun onKeyboardHeightChanged(height: Int, isOpen: Boolean) {
        if (height == 0 && binding.pusher.height != 0) {
            hide()
        } else {
            setLayoutHeight(height)
        }
    }

    private fun setLayoutHeight(height: Int) {
        // Reassigning the params makes the view lay out again; a view with no params yet is left
        // unchanged.
        binding.pusher.layoutParams?.let {
            it.height = height
            binding.pusher.layoutParams = it
        }
    }

    private class QuickReactionViewHolder(
        private val textView: TextView,
        private val clickListener: View.OnClickListener?
    ) : RecyclerView.ViewHolder(textView) {

        fun bind(text: String) {
            textView.text = text
            textView.setOnClickListener(clickListener)
        }
    }

    private class QuickReactionAdapter(
        private val context: Context,
        private val listener: (View) -> Unit
    ) : RecyclerView.Adapter<QuickReactionViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickReactionViewHolder =
            QuickReactionViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.list_item_big_emoji, parent, false) as TextView,
                View.OnClickListener(listener)
            )

        /**
         * Loaded once from a string array resource, so the item count stays fixed for the
         * adapter's lifetime.
         */
        private val emojis = context.resources.getStringArray(R.array.quick_reaction_emojis)

        override fun getItemCount(): Int = emojis.size

        override fun onBindViewHolder(
            holder: QuickReactionViewHolder,
            position: Int
        ) = holder.bind(emojis[position])
    }

    private class TextChangeConsumer(private val binding: CommentInputBinding) :
        Consumer<CharSequence> {
        override fun accept(text: CharSequence) {
            // Both depend on the same emptiness check, so send is enabled exactly when the quick
            // reactions are hidden.
            binding.submitCommentButton.isEnabled = text.isNullOrEmpty().not()
            binding.quickReactionsContainer.isVisible = text.isNullOrEmpty()
        }
    }

    private companion object {

        // Walks up the view hierarchy to the enclosing ViewPager, if any
        tailrec fun findViewPager(parent: ViewParent?): ViewPager? =
            if (parent != null && parent !is ViewPager) {
                // tailrec lets this self-call compile to a loop, so deep hierarchies do not grow
                // the stack.
                findViewPager(parent.parent)
            } else {
                // Reached on a null parent, giving null, or on a ViewPager, which is returned.
                parent as? ViewPager
            }

        fun hideKeyboardOnClick(binding: CommentInputBinding, view: View) {
            KeyboardUtils.hideKeyboard(binding.root.context, binding.commentEdit)
        }

        /**
         * Stopping the pager from intercepting keeps drags inside the bar from changing pages;
         * returning false leaves the touch unconsumed, so click handling still runs.
         */
        fun onRootTouch(pager: ViewPager?): Boolean {
            pager?.requestDisallowInterceptTouchEvent(true)

            return false
        }

        fun onSendClick(
            commentInputController: CommentInputController,
            binding: CommentInputBinding,
            view: View
        ) {
            // The button is disabled while the field is empty, so the text sent here is non-empty.
            commentInputController.submitComment(binding.commentEdit.text.toString())
        }

        fun onQuickReactionClick(
            commentInputController: CommentInputController,
            view: View
        ) {
            // Items come from QuickReactionAdapter, which inflates each one as a TextView, so the
            // cast holds.
            commentInputController.submitComment((view as TextView).text.toString())
        }
    }
}
