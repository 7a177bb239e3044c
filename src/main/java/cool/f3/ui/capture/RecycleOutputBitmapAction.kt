/*
 * Recycles the chain's input bitmap when the save chain ends.
 */
package cool.f3.ui.capture

internal class RecycleOutputBitmapAction(private val outer: BitmapSaveChainMapper) : io.reactivex.functions.Action {
    override fun run() {
        // This is inputBmp, not the composite being saved.
        outer.inputBmp.recycle()
    }
}
