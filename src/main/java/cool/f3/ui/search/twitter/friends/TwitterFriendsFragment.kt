/*
 * Shows the Twitter friends list in the shared friends screen and switches between a connect
 * prompt and the list. Tapping the connect button starts Twitter authorization. When the activity
 * result with request code 140 arrives, the auth client handles it, the active session's token and
 * secret go into the injected named relays, and setupContent is called. The view model reads the
 * same relays in connectTwitter, so the values they hold at that moment are what createApiCall
 * passes to connectionsFunctions.
 */
package cool.f3.ui.search.twitter.friends

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.crazylegend.viewbinding.viewBinding
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.TwitterCore
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.TwitterSession
import com.twitter.sdk.android.core.identity.TwitterAuthClient
import cool.app.FilterRelay
import cool.app.R
import cool.f3.ui.search.common.friends.BaseFriendsFragment
import app.ui.binding.TwitterConnectBinding
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

class TwitterFriendsFragment : BaseFriendsFragment<TwitterFriendsFragmentViewModel>(R.layout.fragment_twitter_friends) {
    @Inject
    lateinit var twitterAuthClient: TwitterAuthClient
    @Inject @Named("twitterOAuthToken")
    lateinit var twitterOAuthToken: FilterRelay<String>
    @Inject @Named("twitterOAuthSecret")
    lateinit var twitterOAuthSecret: FilterRelay<String>

    override val viewModelClass: Class<TwitterFriendsFragmentViewModel> = TwitterFriendsFragmentViewModel::class.java
    override val source = "twitter"

    private val binding: TwitterConnectBinding by viewBinding(TwitterConnectBinding::bind)

    /**
     * Only changes visibility: the connect layout and empty view are hidden and the list is shown.
     * No data is requested here.
     */
    override fun loadFirstPage() {
        binding.connectLayout.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
        emptyView.visibility = View.GONE
    }

    /**
     * An empty state shows the connect prompt, not the no-result text, which stays hidden along
     * with the list.
     */
    override fun showEmptyState() {
        binding.connectLayout.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
        emptyView.visibility = View.GONE
    }

    override fun onAlreadyConnected() {
        context?.also {
            AlertDialog.Builder(it)
                    .setMessage(R.string.error_this_twitter_account_is_already_connected)
                    .setPositiveButton(R.string.ok, null)
                    .show()
        }
    }

    /**
     * The tokens are not taken from this callback; onActivityResult reads them from the session
     * manager.
     */
    private fun authorizeTwitter() = twitterAuthClient.authorize(activity, AuthCallback())

    override fun setLoading(force: Boolean) {
        viewModel.refreshFriends(force)
    }

    override val progressView: View
        get() = binding.loadingLayout.root
    override val recyclerView: RecyclerView
        get() = binding.recyclerView
    override val emptyView: View
        get() = binding.noResultText
    override val toolbarView: Toolbar
        get() = binding.toolbar

    /**
     * Cached content counts as present whenever a Twitter connection is recorded.
     */
    override fun hasCachedContent(): Boolean = connectionsFunctions.hasConnectionTwitter()

    /**
     * Calls updateTwitterAccessToken each time the base class asks and uses its result as the
     * pagination answer.
     */
    override fun shouldUsePagination(): Boolean = connectionsFunctions.updateTwitterAccessToken()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.connectTwitterButton.setOnClickListener { authorizeTwitter() }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // result of the Twitter authorization flow
        if (requestCode == 140) {
            // The auth client handles the result first, and the active session is read only after
            // that.
            twitterAuthClient.onActivityResult(requestCode, resultCode, data)

            val session = TwitterCore.getInstance().sessionManager.activeSession

            // With no active session, the relays keep their previous values and setupContent is
            // not called.
            if (session != null) {
                val tokens = session.authToken

                twitterOAuthToken.value = tokens.token
                twitterOAuthSecret.value = tokens.secret

                setupContent()
            }
        }
    }

    /**
     * Removal disconnects the stored Twitter tokens instead of removing rows from the list.
     */
    override fun removeFromList() {
        connectionsFunctions.disconnectTwitterTokens()
    }

    /**
     * Reloads by calling loadMore with a null argument.
     */
    override fun refreshList() {
        viewModel.loadMore(null)
    }

    override fun createApiCall(): Completable = viewModel.connectTwitter()

    override fun getDefaultScreenName(): String {
        return "TwitterFriends"
    }

    /**
     * Logs both outcomes and does nothing else; token handling happens in onActivityResult.
     */
    class AuthCallback : Callback<TwitterSession>() {
        override fun failure(exception: TwitterException?) {
            Timber.d("Twitter authorize failure!")
        }

        override fun success(result: Result<TwitterSession>?) {
            Timber.d("Twitter authorize success!")
        }
    }
}
