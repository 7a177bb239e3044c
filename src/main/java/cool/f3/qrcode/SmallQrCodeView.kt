package cool.f3.qrcode

import android.content.Context
import android.util.AttributeSet

/** The small QR code image of the shared profile card. */
class SmallQrCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : QrCodeView(context, attrs, defStyle)
