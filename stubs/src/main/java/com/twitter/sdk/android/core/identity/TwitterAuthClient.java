// Stand-in for the Twitter Kit SDK (com.twitter.sdk.android.core.identity.TwitterAuthClient), which no
// registry serves. Signing in asks no server: it hands back the account that the run configures through the
// system properties twitter.token and twitter.secret, and is cancelled when none is set.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterAuthClient {

    /** Signs in; the session also becomes TwitterCore's active session. */
    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        String token = System.getProperty("twitter.token");
        String secret = System.getProperty("twitter.secret");
        if (token == null || secret == null) {
            callback.failure(new TwitterException("Authorization failed, request was canceled."));
            return;
        }
        TwitterSession session = new TwitterSession(new TwitterAuthToken(token, secret));
        TwitterCore.getInstance().getSessionManager().setActiveSession(session);
        callback.success(new Result<>(session));
    }

    /** Sign-in opens no screen here, so there is no result to take. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Signs out. */
    public void clearAuthorization() {
        TwitterCore.getInstance().getSessionManager().clearActiveSession();
    }
}
