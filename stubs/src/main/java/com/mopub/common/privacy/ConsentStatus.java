// Stand-in for the MoPub SDK (com.mopub.common.privacy.ConsentStatus).
package com.mopub.common.privacy;

public enum ConsentStatus {
    UNKNOWN,
    EXPLICIT_YES,
    EXPLICIT_NO
}
