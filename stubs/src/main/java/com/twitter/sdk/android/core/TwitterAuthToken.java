// Stand-in for the Twitter Kit SDK (com.twitter.sdk.android.core.TwitterAuthToken), which no registry serves:
// the OAuth token and secret of a signed-in user.
package com.twitter.sdk.android.core;

public class TwitterAuthToken {
    public final String token;
    public final String secret;

    public TwitterAuthToken(String token, String secret) {
        this.token = token;
        this.secret = secret;
    }

    /** Twitter's OAuth 1.0a tokens do not expire. */
    public boolean isExpired() {
        return false;
    }
}
