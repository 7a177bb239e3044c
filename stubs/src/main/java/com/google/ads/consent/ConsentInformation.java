// Stand-in for Google's ads consent library (com.google.ads.consent.ConsentInformation), which no registry
// serves. It asks no server: a lookup answers with the status last set, and the list of ad providers is
// empty. The status is kept in memory.
package com.google.ads.consent;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public class ConsentInformation {
    private static final ConsentInformation INSTANCE = new ConsentInformation();

    private volatile ConsentStatus consentStatus = ConsentStatus.UNKNOWN;

    public static ConsentInformation getInstance(Context context) {
        return INSTANCE;
    }

    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        listener.onConsentInfoUpdated(consentStatus);
    }

    public void setConsentStatus(ConsentStatus consentStatus) {
        this.consentStatus = consentStatus;
    }

    /** A new list on each call, which the caller may add to. */
    public List<AdProvider> getAdProviders() {
        return new ArrayList<>();
    }
}
