// Stand-in for the Twitter Kit SDK (com.twitter.sdk.android.core.SessionManager), which no registry serves:
// holds the session of the signed-in user, in memory.
package com.twitter.sdk.android.core;

public class SessionManager<T> {
    private volatile T activeSession;

    public T getActiveSession() {
        return activeSession;
    }

    public void setActiveSession(T session) {
        activeSession = session;
    }

    public void clearActiveSession() {
        activeSession = null;
    }
}
