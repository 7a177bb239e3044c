/*
 * Posts a success holding the given file to result with setValue, so it must run on the main
 * thread.
 */
package cool.f3.ui.capture

import androidx.lifecycle.MutableLiveData
import cool.app.vo.Resource as ErrorResult
import java.io.File

internal class FileResultPoster(private val result: MutableLiveData<ErrorResult<File>>, private val file: File) : io.reactivex.functions.Action {
    override fun run() {
        result.setValue(ErrorResult.success(file))
    }
}
