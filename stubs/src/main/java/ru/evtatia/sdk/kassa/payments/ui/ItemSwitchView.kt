// Stand-in for the payment SDK's ItemSwitchView (no registry serves the SDK): a plain switch, the
// switch row that SwitchItemBinding binds.
package ru.evtatia.sdk.kassa.payments.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

class ItemSwitchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwitchCompat(context, attrs)
