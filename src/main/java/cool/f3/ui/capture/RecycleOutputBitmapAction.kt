package cool.f3.ui.capture

internal class RecycleOutputBitmapAction(private val outer: BitmapSaveChainMapper) : j.b.i0.a {
    /**
     * Releases the input bitmap, not the composite, when the save chain ends.
     */
    override fun run() {
        outer.inputBmp.recycle()
    }
}
