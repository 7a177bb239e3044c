package cool.f3.data.giphy

import io.reactivex.rxjava3.core.Maybe
import java.io.IOException
import okhttp3.Response

/**
 * Reads the body bytes of a successful [Response]; an unsuccessful one gives an empty [Maybe].
 */
fun toSingle(response: Response): Maybe<ByteArray> {
    return response.toBytesSingle()
}

private fun Response.toBytesSingle(): Maybe<ByteArray> {
    return if (this.isSuccessful) {
        try {
            // The bytes are read right away, before the Maybe is subscribed.
            Maybe.just(this.body!!.bytes())
        } catch (e: IOException) {
            Maybe.error(e)
        } finally {
            // Closed in finally, so the body is released whether reading succeeded or threw.
            this.body!!.close()
        }
    } else {
        this.body?.close()
        Maybe.empty()
    }
}
