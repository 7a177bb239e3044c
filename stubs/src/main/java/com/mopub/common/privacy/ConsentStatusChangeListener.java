// Stand-in for the MoPub SDK (com.mopub.common.privacy.ConsentStatusChangeListener): told when the user's
// consent to MoPub changes.
package com.mopub.common.privacy;

public interface ConsentStatusChangeListener {
    void onConsentStateChange(ConsentStatus oldConsentStatus, ConsentStatus newConsentStatus,
            boolean canCollectPersonalInformation);
}
