// Stand-in for Snap Kit's SnapKitActivity, which no registry serves: the screen that takes Snapchat's OAuth
// redirect. Logging in needs no redirect here, so it closes at once.
package com.snapchat.kit.sdk;

import android.app.Activity;
import android.os.Bundle;

public class SnapKitActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
