// Stand-in for the payment SDK's YmProgressBar (no registry serves the SDK): a plain indeterminate
// progress bar, as progress_body holds it.
package ru.evtatia.sdk.kassa.payments.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

class YmProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ProgressBar(context, attrs, defStyleAttr)
