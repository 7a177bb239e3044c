/*
 * A search field that passes the trimmed query to a callback once typing pauses, with its look set
 * by XML attributes. The constructor binds the views, reads the attributes and installs text
 * watchers. The debounced subscription exists only while the view is attached: it is created in
 * onAttachedToWindow and disposed in onDetachedFromWindow. The clear button's visibility follows
 * whether the debounced query is non-empty.
 */
package cool.f3.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.getResourceIdOrThrow
import androidx.core.view.isVisible

import com.jakewharton.rxbinding4.widget.textChanges

import cool.app.R
import cool.app.StyleableIds
import cool.app.utils.KeyboardUtils
import cool.app.utils.StringUtils
import cool.f3.utils.rx.ErrorLogger

import app.ui.binding.SearchBarBinding

import io.github.inflationx.calligraphy3.CalligraphyUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import ui.text.TextWatcherAdapter

class SearchBar @JvmOverloads @SuppressLint("ClickableViewAccessibility") constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val binding: SearchBarBinding
    private val clearButton: ImageView
    private val queryEditText: EditText
    private val magnifierIcon: AppCompatImageView

    private var searchDisposable: Disposable? = null
    /**
     * Called on the main thread 300 ms after the last edit, and only while the view is attached.
     */
    var textChangeFunction: ((String) -> Unit)? = null
    var onSearchBarCleared: (() -> Unit)? = null

    /**
     * Reads return trimmed text but writes store the value as given, so " a " reads back as "a".
     */
    var text: String
        get() = queryEditText.text.toString().trim()
        set(value) = queryEditText.setText(value)

    /**
     * When set, the prefix label is shown only while the field holds non-blank text.
     */
    private var serPrefix = false

    init {
        View.inflate(context, R.layout.widget_search_bar, this)

        binding = SearchBarBinding.bind(this)

        clearButton = binding.clearEditButton
        queryEditText = binding.searchQuery
        magnifierIcon = binding.magnifierIcon

        clearButton.setOnClickListener {
            // The debounced subscriber later sees the empty query, hides this button and passes ""
            // to textChangeFunction.
            queryEditText.setText(null)
            onSearchBarCleared?.invoke()
        }

        // A finished tap on the text field is passed on to the bar's own click listener.
        queryEditText.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                callOnClick()
            }
            // Returning false lets the EditText still take the touch for focus and cursor
            // placement.
            false
        }

        // Attributes are read by index in StyleableIds.SearchBar, and the array is recycled in
        // finally even if a lookup throws.
        val attr = context.obtainStyledAttributes(attrs, StyleableIds.SearchBar, defStyle, 0)
        try {
            magnifierIcon.isVisible = attr.getBoolean(14, true)
            val prefix = attr.getString(11)
            serPrefix = prefix != null
            if (serPrefix) {
                binding.prefix.text = prefix
            }

            if (attr.hasValue(13)) {
                magnifierIcon.setImageResource(attr.getResourceIdOrThrow(13))
            }
            if (attr.hasValue(12)) {
                queryEditText.setHint(attr.getResourceIdOrThrow(12))
            }
            // The default of -1 means no length limit is enforced.
            val maxLength = attr.getInt(3, -1)
            if (maxLength != -1) {
                queryEditText.addTextChangedListener(MaxLengthWatcher(maxLength, this@SearchBar))
            }
            clearButton.setImageResource(attr.getResourceId(4, R.drawable.ic_clear_search))
            val textAppearance = attr.getResourceId(0, R.style.Heading_Black)
            queryEditText.setTextAppearance(textAppearance)
            binding.prefix.setTextAppearance(textAppearance)
            // The font follows the resource entry name: any appearance whose name contains "Bold"
            // gets the bold font file.
            val appearanceName = attr.resources.getResourceEntryName(textAppearance)
            if (appearanceName.contains("Bold")) {
                CalligraphyUtils.applyFontToTextView(context, queryEditText, "fonts/Proxima-Nova-Bold.otf")
                if (binding.prefix.isVisible) {
                    CalligraphyUtils.applyFontToTextView(context, binding.prefix, "fonts/Proxima-Nova-Bold.otf")
                }
            }
        } finally {
            attr.recycle()
        }

        if (serPrefix) {
            queryEditText.addTextChangedListener(object : TextWatcherAdapter() {
                override fun afterTextChanged(s: Editable?) {
                    binding.prefix.isVisible = !s.isNullOrBlank()
                }
            })
        }

        // Only the search action is consumed, by hiding the keyboard; other actions fall through
        // to default handling.
        queryEditText.setOnEditorActionListener { _, actionCode, _ ->
            if (actionCode == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideKeyboard(context, queryEditText)
                return@setOnEditorActionListener true
            }

            return@setOnEditorActionListener false
        }
    }

    fun performClearClick(): Boolean {
        return clearButton.performClick()
    }

    fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(context, queryEditText)
    }

    /**
     * Unlike text, this checks untrimmed content, so a field holding only spaces is not empty.
     */
    fun isEmpty() = queryEditText.text.isNullOrEmpty()

    fun focusSearch() {
        queryEditText.requestFocus()
        KeyboardUtils.showKeyboard(queryEditText)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // textChanges emits the current text on subscribe, so after each attach the callback
        // receives the existing query once the debounce ends.
        searchDisposable = queryEditText.textChanges()
            .debounce(300L, TimeUnit.MILLISECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val query = it.toString().trim()
                clearButton.isVisible = query.isNotEmpty()
                textChangeFunction?.invoke(query)
            }, ErrorLogger)
    }

    override fun onDetachedFromWindow() {
        searchDisposable?.dispose()

        super.onDetachedFromWindow()
    }

    // Reverts a single-character insertion that pushes the text past maxLength.
    private class MaxLengthWatcher(
        private val maxLength: Int,
        private val bar: SearchBar
    ) : TextWatcherAdapter() {

        /**
         * Set during the revert so the nested setText callbacks neither overwrite previousText nor
         * trigger a second revert.
         */
        private var suppressChanges = false
        private var previousText: String = ""

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            if (suppressChanges) return

            previousText = s?.toString() ?: ""
        }

        override fun afterTextChanged(s: Editable?) {
            if (suppressChanges) return

            val len = s?.toString()?.let { StringUtils.characterCount(it) } ?: 0
            if (len <= maxLength) return
            val difference = len - StringUtils.characterCount(previousText)
            // Only growth of exactly one character is reverted: with maxLength 10, typing an
            // eleventh character restores the 10-character text, but a paste that goes from 8 to
            // 12 characters is kept.
            if (difference != 1) return

            suppressChanges = true
            val edit = bar.queryEditText
            edit.setText(previousText)
            // Places the cursor after the restored text.
            edit.setSelection(edit.length())
            suppressChanges = false
        }
    }
}
