package cool.f3.qrcode

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

/**
 * Shows the QR code of a user's profile link. The search-by-code screen reads such a code back:
 * it takes links on QR_HOST, the user id as the last path segment and the topic id as "tid".
 */
open class QrCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    fun setUserId(userId: String, topicId: String? = null, themeId: String? = null) {
        val link = Uri.Builder().scheme("https").authority(QR_HOST).appendPath(userId)
        topicId?.let { link.appendQueryParameter("tid", it) }
        themeId?.let { link.appendQueryParameter("theme", it) }

        val matrix = QRCodeWriter().encode(link.build().toString(), BarcodeFormat.QR_CODE, SIZE, SIZE)
        val pixels = IntArray(SIZE * SIZE) { i ->
            if (matrix.get(i % SIZE, i / SIZE)) Color.BLACK else Color.TRANSPARENT
        }
        setImageBitmap(Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888))
    }

    companion object {
        const val QR_HOST = "app.example"
        private const val SIZE = 512
    }
}
