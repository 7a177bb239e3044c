// Stand-in for the Twitter Kit SDK (com.twitter.sdk.android.core.Result), which no registry serves: what a
// successful request hands back.
package com.twitter.sdk.android.core;

public class Result<T> {
    public final T data;

    public Result(T data) {
        this.data = data;
    }
}
