// Stand-in for the MoPub SDK (com.mopub.common.privacy.PersonalInfoManager): the user's consent to MoPub.
package com.mopub.common.privacy;

public interface PersonalInfoManager {
    ConsentData getConsentData();
}
