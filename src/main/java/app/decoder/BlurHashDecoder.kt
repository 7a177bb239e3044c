package app.decoder

import android.graphics.Bitmap
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.withSign

/**
 * Turns a BlurHash string (the placeholder the server sends with a photo) into a small bitmap.
 * The hash holds, in base 83: the number of components along x and y, the largest AC value, the
 * average colour (DC) and the AC components; the picture is their sum of cosines.
 */
object BlurHashDecoder {

    private const val CHARACTERS =
        "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz#$%*+,-.:;=?@[]^_{|}~"

    /**
     * Returns a [width] x [height] bitmap, or null when [blurHash] is not a well-formed hash.
     */
    fun decode(blurHash: String, width: Int, height: Int): Bitmap? {
        if (blurHash.length < 6 || width <= 0 || height <= 0) return null
        val sizeFlag = decode83(blurHash, 0, 1) ?: return null
        val componentsX = sizeFlag % 9 + 1
        val componentsY = sizeFlag / 9 + 1
        if (blurHash.length != 4 + 2 * componentsX * componentsY) return null

        val maxAc = ((decode83(blurHash, 1, 2) ?: return null) + 1) / 166f
        val colors = ArrayList<FloatArray>(componentsX * componentsY)
        colors.add(decodeDc(decode83(blurHash, 2, 6) ?: return null))
        for (index in 1 until componentsX * componentsY) {
            val from = 4 + index * 2
            colors.add(decodeAc(decode83(blurHash, from, from + 2) ?: return null, maxAc))
        }

        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            for (x in 0 until width) {
                var r = 0f
                var g = 0f
                var b = 0f
                for (j in 0 until componentsY) {
                    for (i in 0 until componentsX) {
                        val basis = (cos(PI * x * i / width) * cos(PI * y * j / height)).toFloat()
                        val color = colors[j * componentsX + i]
                        r += color[0] * basis
                        g += color[1] * basis
                        b += color[2] * basis
                    }
                }
                pixels[y * width + x] = (0xFF shl 24) or
                    (linearToSrgb(r) shl 16) or (linearToSrgb(g) shl 8) or linearToSrgb(b)
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }

    private fun decode83(text: String, from: Int, to: Int): Int? {
        var value = 0
        for (index in from until to) {
            val digit = CHARACTERS.indexOf(text[index])
            if (digit < 0) return null
            value = value * 83 + digit
        }
        return value
    }

    private fun decodeDc(value: Int): FloatArray = floatArrayOf(
        srgbToLinear(value shr 16),
        srgbToLinear((value shr 8) and 0xFF),
        srgbToLinear(value and 0xFF)
    )

    /**
     * Each AC channel is quantised to 19 steps around 9, on a square-root scale.
     */
    private fun decodeAc(value: Int, maxAc: Float): FloatArray = floatArrayOf(
        unquantise(value / (19 * 19), maxAc),
        unquantise((value / 19) % 19, maxAc),
        unquantise(value % 19, maxAc)
    )

    private fun unquantise(step: Int, maxAc: Float): Float {
        val normalised = (step - 9) / 9f
        return (normalised * normalised).withSign(normalised) * maxAc
    }

    private fun srgbToLinear(channel: Int): Float {
        val value = channel / 255f
        return if (value <= 0.04045f) value / 12.92f else ((value + 0.055f) / 1.055f).pow(2.4f)
    }

    private fun linearToSrgb(linear: Float): Int {
        val value = linear.coerceIn(0f, 1f)
        val srgb = if (value <= 0.0031308f) value * 12.92f else 1.055f * value.pow(1 / 2.4f) - 0.055f
        return (srgb * 255 + 0.5f).toInt().coerceIn(0, 255)
    }
}
