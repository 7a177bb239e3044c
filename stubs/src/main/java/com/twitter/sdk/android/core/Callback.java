// Stand-in for the Twitter Kit SDK (com.twitter.sdk.android.core.Callback), which no registry serves: told of
// the end of a request.
package com.twitter.sdk.android.core;

public abstract class Callback<T> {
    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
