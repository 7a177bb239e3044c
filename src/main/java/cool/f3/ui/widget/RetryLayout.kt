/*
 * Inflates an error message and retry button into this FrameLayout and binds them with
 * ButterKnife. A click on the retry button is forwarded to retryListener, and the message can be
 * set from a resource or a string.
 */
package cool.f3.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import cool.f3.R

class RetryLayout @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    @BindView(R.id.text_error)
    lateinit var errorText: TextView

    var retryListener: RetryListener? = null

    init {
        View.inflate(context, R.layout.widget_network_retry, this)
        // Binding has to follow the inflate, because the bound views must already be in the
        // hierarchy.
        ButterKnife.bind(this)
    }

    fun setErrorText(resId: Int) {
        errorText.setText(resId)
    }

    fun setErrorText(error: String) {
        errorText.text = error
    }

    @OnClick(R.id.button_retry)
    fun onTryAgainClick() {
        // With no listener set, the click is ignored.
        retryListener?.onRetry()
    }

    interface RetryListener {
        fun onRetry()
    }
}
