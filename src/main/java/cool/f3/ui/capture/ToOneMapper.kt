package cool.f3.ui.capture

import io.reactivex.functions.Function as i_2

internal object ToOneMapper : i_2<String, Int> {
    /**
     * Every input maps to 1, empty strings included. CaptureTypeConsumer reads 1 as the video
     * flag.
     */
    override fun apply(it: String): Int {
        return 1
    }
}
