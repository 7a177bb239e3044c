// Stand-in for the Twitter Kit SDK (com.twitter.sdk.android.core.TwitterSession), which no registry serves: a
// signed-in user's session.
package com.twitter.sdk.android.core;

public class TwitterSession {
    private final TwitterAuthToken authToken;

    public TwitterSession(TwitterAuthToken authToken) {
        this.authToken = authToken;
    }

    public TwitterAuthToken getAuthToken() {
        return authToken;
    }
}
