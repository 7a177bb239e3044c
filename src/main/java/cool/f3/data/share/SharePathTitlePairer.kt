/*
 * Rx mapping that pairs a produced file path with a fixed MIME type pattern, path first.
 */
package cool.f3.data.share

import io.reactivex.rxjava3.functions.Function

internal class SharePathTitlePairer(
        private val typeName: String
) : Function<String, Pair<String, String>> {

    override fun apply(path: String): Pair<String, String> = Pair(path, typeName)

}
