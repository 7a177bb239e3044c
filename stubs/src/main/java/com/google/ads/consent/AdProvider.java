// Stand-in for Google's ads consent library (com.google.ads.consent.AdProvider), which no registry serves:
// an ad network the user's consent covers.
package com.google.ads.consent;

public class AdProvider {
    private String id;
    private String name;
    private String privacyPolicyUrlString;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrivacyPolicyUrlString() {
        return privacyPolicyUrlString;
    }

    public void setPrivacyPolicyUrlString(String privacyPolicyUrlString) {
        this.privacyPolicyUrlString = privacyPolicyUrlString;
    }
}
