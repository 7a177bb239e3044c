/*
 * Handles the result of a Twitter authorization by writing a debug log line for either success or
 * failure.
 */
package cool.f3.ui.settings.accounts

import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.TwitterSession
import timber.log.Timber

class TwitterLoginCallback: Callback<TwitterSession>() {
    /**
     * Logs only; the TwitterSession in result is not read here.
     */
    override fun success(result: Result<TwitterSession>) {
        Timber.d("Twitter authorize success!")
    }

    override fun failure(exception: TwitterException) {
        Timber.d("Twitter authorize failure!")
    }
}
