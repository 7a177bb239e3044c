// Stand-in for Firebase Instance ID (com.google.firebase.iid.FirebaseInstanceId), whose served version needs
// a configured Firebase app and Google's servers. The push token is the one the run sets in the system
// property firebase.token; without it the lookup fails as if the service were not there.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.IOException;

public final class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public Task<InstanceIdResult> getInstanceId() {
        String token = System.getProperty("firebase.token");
        return token == null
                ? Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"))
                : Tasks.forResult(new InstanceIdResult(token));
    }
}
