// Stand-in for Google's ads consent library (com.google.ads.consent.ConsentStatus), which no registry serves.
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
