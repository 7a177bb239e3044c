/*
 * Builds alert dialogs in two styles. The show helpers all route through showConfirmDialog, which
 * adds a cancel button and an ok button that runs a callback, lets the caller's builder block add
 * a title or message, shows the dialog and then colors the ok button. createDialog instead
 * inflates its own layout with a title, a message, up to three text buttons and an optional extra
 * button, hides any part whose text is null, and returns the dialog unshown for the caller to
 * show. createDialogFromResources turns resource ids into that text, with 0 meaning absent.
 */
package cool.app.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import cool.app.R
import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan
import io.github.inflationx.calligraphy3.TypefaceUtils

fun Context.showConfirmDialog(
    okRes: Int,
    okCallback: () -> Unit,
    configure: AlertDialog.Builder.() -> Unit,
) {
    val builder = AlertDialog.Builder(this)
        .setNegativeButton(R.string.cancel, ::onCancelClick)
        .setPositiveButton(okRes) { _, _ -> okCallback() }
    // Runs after both buttons are set, so the block may replace them as well as add a title or
    // message.
    builder.configure()
    // getButton returns the button only once the dialog is shown, so the color is applied after
    // show.
    builder
        .show()
        .getButton(AlertDialog.BUTTON_POSITIVE)
        .setTextColor(ContextCompat.getColor(this, R.color.ultra_red))
}

/**
 * AlertDialog dismisses itself after any button click, so cancel needs no action here.
 */
private fun onCancelClick(di: DialogInterface, i: Int) {
}

/**
 * Resource id 0 stands for no text and yields null, which createDialog treats as a part to hide;
 * any other id is resolved to styled text.
 */
private val Context.optionalText: (textRes: Int) -> CharSequence? get() = { textRes ->
    when {
        textRes == 0 -> null
        else -> this@optionalText.getText(textRes)
    }
}

/**
 * Null text hides the button with GONE. Otherwise a click calls the listener with the dialog, and
 * the dialog stays open unless that listener closes it; with no listener the click just dismisses.
 */
private fun Context.bindButton(
    di: DialogInterface,
    view: TextView,
    sequence: CharSequence?,
    listener: Listener,
) {
    if (sequence != null) {
        view.text = sequence
        view.setOnClickListener {
            if (listener != null) {
                listener.onClick(di, AlertDialog.BUTTON_POSITIVE)
            } else {
                di.dismiss()
            }
        }
    } else {
        view.visibility = View.GONE
    }
}

fun Context.showMessageResDialog(
    messageRes: Int,
    okRes: Int,
    okCallback: () -> Unit,
) {
    showConfirmDialog(okRes, okCallback) { setMessage(messageRes) }
}

fun showTitleDialog(
    context: Context,
    titleRes: Int,
    okRes: Int,
    okCallback: () -> Unit,
) {
    context.showConfirmDialog(okRes, okCallback) { setTitle(titleRes) }
}

fun Context.showMessageDialog(
    message: String,
    okRes: Int,
    okCallback: () -> Unit,
) {
    showConfirmDialog(okRes, okCallback) { setMessage(message) }
}

@SuppressLint("RestrictedApi")
fun Context.createDialog(
    title: CharSequence?,
    message: CharSequence?,
    button1Text: CharSequence? = null,
    button1Listener: Listener = null,
    button2Text: CharSequence? = null,
    button2Listener: Listener = null,
    button3Text: CharSequence? = null,
    button3Listener: Listener = null,
    onShowListener: DialogInterface.OnShowListener? = null,
    onDismissListener: DialogInterface.OnDismissListener? = null,
    onCancelListener: DialogInterface.OnCancelListener? = null,
    boldMessage: Boolean = true,
    primaryButtonStyle: Boolean = false,
    resetLetterSpacing: Boolean = false,
    customButtonLayoutRes: Int = -1,
    customButtonListener: Listener = null,
): AlertDialog {
    val view = LayoutInflater.from(this).inflate(R.layout.base_dialog, null, false)
    // A null title hides the title view; the message view below is never hidden, and a null
    // message is set as is.
    if (title != null) view.findViewById<TextView>(android.R.id.title)!!.text = title
    else view.findViewById<TextView>(android.R.id.title)!!.visibility = View.GONE
    val messageTv = view.findViewById<TextView>(android.R.id.message)!!
    messageTv.text = if (boldMessage && message != null) {
        SpannableString(message).apply {
            setSpan(
                CalligraphyTypefaceSpan(TypefaceUtils.load(assets, "fonts/Proxima-Nova-Bold.otf")),
                0, message.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
    } else message
    // setView with padding is a restricted AppCompat overload, hence the lint suppression; the
    // margin pads left and right only.
    val margin = resources.getDimensionPixelSize(R.dimen.margin_28dp)
    val dialog = AlertDialog.Builder(this)
        .setView(view, margin, 0, margin, 0)
        .setOnCancelListener(onCancelListener)
        .create()
    val button1Tv = view.findViewById<TextView>(android.R.id.button1)!!
    val button2Tv = view.findViewById<TextView>(android.R.id.button2)!!
    val button3Tv = view.findViewById<TextView>(android.R.id.button3)!!
    // Bound after create so each click handler holds the built dialog to pass on or dismiss.
    bindButton(dialog, button1Tv, button1Text, button1Listener)
    bindButton(dialog, button2Tv, button2Text, button2Listener)
    bindButton(dialog, button3Tv, button3Text, button3Listener)
    if (resetLetterSpacing) {
        button1Tv.letterSpacing = 0F
        button2Tv.letterSpacing = 0F
        button3Tv.letterSpacing = 0F
    }
    // Only the first button gets the primary white-on-green look.
    if (primaryButtonStyle) {
        button1Tv.setTextColor(Color.WHITE)
        button1Tv.setBackgroundResource(R.drawable.btn_green_radius21)
    }
    // Clears the window's default background so only the inflated layout draws.
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.setOnShowListener(onShowListener)
    dialog.setOnDismissListener(onDismissListener)
    // -1 means no extra button. The extra view goes in at index 0, before the standard buttons,
    // and its click passes 0 as which or dismisses when no listener is given.
    if (customButtonLayoutRes != -1) {
        val container = view.findViewById<LinearLayout>(R.id.container_buttons)!!
        LayoutInflater.from(this).inflate(customButtonLayoutRes, container, false).also {
            container.addView(it, 0)
            it.setOnClickListener { _ ->
                if (customButtonListener != null) customButtonListener.onClick(dialog, 0)
                else dialog.dismiss()
            }
        }
    }
    // Returned unshown; the show and dismiss listeners fire only once the caller shows it.
    return dialog
}

/**
 * Same options as createDialog, with each text given as a resource id where the default 0 leaves
 * that part out.
 */
fun Context.createDialogFromResources(
    titleRes: Int = 0,
    messageRes: Int = 0,
    button1Res: Int = 0,
    button1Listener: Listener = null,
    button2Res: Int = 0,
    button2Listener: Listener = null,
    button3Res: Int = 0,
    button3Listener: Listener = null,
    onShowListener: DialogInterface.OnShowListener? = null,
    onDismissListener: DialogInterface.OnDismissListener? = null,
    onCancelListener: DialogInterface.OnCancelListener? = null,
    boldMessage: Boolean = true,
    primaryButtonStyle: Boolean = false,
    resetLetterSpacing: Boolean = false,
    customButtonLayoutRes: Int = -1,
    customButtonListener: Listener = null,
): AlertDialog = createDialog(
    optionalText(titleRes),
    optionalText(messageRes),
    optionalText(button1Res),
    button1Listener,
    optionalText(button2Res),
    button2Listener,
    optionalText(button3Res),
    button3Listener,
    onShowListener,
    onDismissListener,
    onCancelListener,
    boldMessage,
    primaryButtonStyle,
    resetLetterSpacing,
    customButtonLayoutRes,
    customButtonListener,
)

/**
 * Nullable alias, so listener parameters default to null and are null-checked before use.
 */
typealias Listener = DialogInterface.OnClickListener?
