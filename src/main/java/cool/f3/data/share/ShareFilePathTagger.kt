/*
 * Rx mapping that pairs each file path with a fixed second string, path first.
 */
package cool.f3.data.share

import io.reactivex.rxjava3.functions.Function

internal class ShareFilePathTagger(
        private val title: String
) : Function<String, Pair<String, String>> {

    /**
     * ShareRequestMapper supplies a MIME type pattern here as the title.
     */
    override fun apply(filePath: String) = Pair(filePath, title)

}
