/*
 * Rx consumer that sends prepared Snap content through the Creative Kit API. If the send throws,
 * it shows a generic error on the given view instead of passing the exception on.
 */
package cool.f3.data.share

import android.content.Context
import android.view.View
import com.snap.creativekit.SnapCreative
import com.snap.creativekit.models.SnapContent
import cool.app.R
import io.reactivex.rxjava3.functions.Consumer

class SnapShareErrorHandler(
    private val context: Context,
    private val functions: ShareFunctions,
    private val view: View
) : Consumer<SnapContent> {

    override fun accept(content: SnapContent) {
        val api = SnapCreative.getApi(context)
        try {
            // Catching here keeps a send failure from reaching Rx as an error; the failure is
            // reported with type "Local".
            api.send(content)
        } catch (e: Exception) {
            functions.f3ErrorFunctions.showErrorWithType(view, e, R.string.error_something_went_wrong, "Local")
        }
    }

}
