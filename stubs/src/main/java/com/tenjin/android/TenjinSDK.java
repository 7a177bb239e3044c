// Stand-in for the Tenjin attribution SDK (com.tenjin.android.TenjinSDK), which no registry serves: sends
// nothing, so the user's opt-in goes nowhere.
package com.tenjin.android;

import android.content.Context;

public final class TenjinSDK {
    private static final TenjinSDK INSTANCE = new TenjinSDK();

    public static TenjinSDK getInstance(Context context, String apiKey) {
        return INSTANCE;
    }

    public void optIn() {
    }

    public void optOut() {
    }

    public void connect() {
    }

    /** A completed purchase: reported nowhere. */
    public void transaction(String productName, String currencyCode, int quantity, double unitPrice) {
    }
}
