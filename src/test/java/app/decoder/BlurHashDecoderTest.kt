package app.decoder

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BlurHashDecoderTest {
    @Test
    fun aHashOfOnlyTheAverageColourFillsTheBitmapAndAShortHashGivesNull() {
        // One component (size flag 0), DC 0x00FF00 in four base-83 digits.
        val bitmap = BlurHashDecoder.decode("0009dg", 4, 3)!!
        assertEquals(4, bitmap.width)
        assertEquals(3, bitmap.height)
        assertEquals(0xFF00FF00.toInt(), bitmap.getPixel(3, 2))
        // Size flag 1 asks for two components, which this hash lacks.
        assertNull(BlurHashDecoder.decode("1009dg", 4, 3))
    }
}
