/*
 * Error consumer that prints the stack trace and sets an error Resource. The Resource carries the
 * pending question given at construction, so the failed question travels with the error. setValue
 * means it must run on the main thread.
 */
package cool.f3.ui.capture

import androidx.lifecycle.MutableLiveData
import cool.f3.db.entities.PendingMediaQuestionIn
import cool.app.vo.Resource as MultiStateResult
import io.reactivex.functions.Consumer

internal class PendingMediaErrorHandler(
    private val liveData: MutableLiveData<MultiStateResult<PendingMediaQuestionIn>>,
    private val question: PendingMediaQuestionIn
) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        e.printStackTrace()
        liveData.setValue(MultiStateResult.error(e, question))
    }
}
