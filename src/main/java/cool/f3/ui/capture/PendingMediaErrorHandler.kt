package cool.f3.ui.capture

import androidx.lifecycle.MutableLiveData as x
import cool.f3.db.entities.PendingMediaQuestionIn
import cool.app.vo.Resource as MultiStateResult
import io.reactivex.functions.Consumer as g_2

internal class PendingMediaErrorHandler(
    private val liveData: x<MultiStateResult<PendingMediaQuestionIn>>,
    private val question: PendingMediaQuestionIn
) : g_2<Throwable> {
    /**
     * The failed question goes out with the error, so observers know which pending item failed.
     * Nothing is rethrown.
     */
    override fun accept(e: Throwable) {
        e.printStackTrace()
        liveData.setValue(MultiStateResult.error(e, question))
    }
}
