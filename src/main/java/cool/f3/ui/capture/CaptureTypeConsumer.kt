/*
 * Marks the session as no longer processing and saved when a media type code arrives, then
 * publishes a success Resource.
 */
package cool.f3.ui.capture

import androidx.lifecycle.MutableLiveData
import cool.app.vo.Resource as MultiStateResult
import kotlin.Unit
import io.reactivex.functions.Consumer

internal class CaptureTypeConsumer(
    private val session: CaptureSession,
    private val liveData: MutableLiveData<MultiStateResult<Unit>>
) : Consumer<Int> {
    override fun accept(integer: Int?) {
        session.setProcessing(false)
        session.setSaved(true)
        // A code of 0 marks a photo and 1 a video; null or any other value leaves both flags
        // false.
        session.setPhoto(integer != null && integer == 0)
        session.setVideo(integer != null && integer == 1)
        liveData.setValue(MultiStateResult.success(Unit))
    }
}
