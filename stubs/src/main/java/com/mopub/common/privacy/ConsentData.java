// Stand-in for the MoPub SDK (com.mopub.common.privacy.ConsentData): what MoPub's consent covers.
package com.mopub.common.privacy;

public interface ConsentData {
    String getCurrentVendorListLink();
}
