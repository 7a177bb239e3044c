// Stand-in for Google's ads consent library (com.google.ads.consent.ConsentInfoUpdateListener), which no
// registry serves: told how a consent lookup went.
package com.google.ads.consent;

public abstract class ConsentInfoUpdateListener {
    public abstract void onConsentInfoUpdated(ConsentStatus consentStatus);

    public abstract void onFailedToUpdateConsentInfo(String reason);
}
