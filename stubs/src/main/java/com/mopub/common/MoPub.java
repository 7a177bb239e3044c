// Stand-in for the MoPub SDK (com.mopub.common.MoPub), whose network is shut down: never set up, so it has
// no personal information manager.
package com.mopub.common;

import androidx.annotation.Nullable;
import com.mopub.common.privacy.PersonalInfoManager;

public final class MoPub {
    private MoPub() {
    }

    @Nullable
    public static PersonalInfoManager getPersonalInformationManager() {
        return null;
    }
}
