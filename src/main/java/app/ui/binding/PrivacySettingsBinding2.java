/*
 * Binds a privacy settings screen rooted at a LinearLayout to its two switches and its toolbar.
 * bind finds the three children in order and returns a binding only when all are present;
 * otherwise it throws, naming the first absent ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

public final class PrivacySettingsBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The two switches share the SwitchCompat type and are told apart only by their IDs.
     */
    @NonNull
    public final SwitchCompat switchPersonalisedAds;

    @NonNull
    public final SwitchCompat switchThirdPartyAnalytics;

    @NonNull
    public final Toolbar toolbar;

    private PrivacySettingsBinding2(@NonNull LinearLayout rootView,
            @NonNull SwitchCompat switchPersonalisedAds,
            @NonNull SwitchCompat switchThirdPartyAnalytics, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.switchPersonalisedAds = switchPersonalisedAds;
        this.switchThirdPartyAnalytics = switchThirdPartyAnalytics;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrivacySettingsBinding2 bind(@NonNull View rootView) {
        // On a missing view, id holds its ID when the block is left.
        int id;
        // Example: if only the toolbar is missing, both switches are found, the third step breaks,
        // and the message names toolbar.
        missingId: {
            id = R.id.switch_personalised_ads;
            SwitchCompat switchPersonalisedAds = ViewBindings.findChildViewById(rootView, id);
            if (switchPersonalisedAds == null) {
                break missingId;
            }

            id = R.id.switch_third_party_analytics;
            SwitchCompat switchThirdPartyAnalytics = ViewBindings.findChildViewById(rootView, id);
            if (switchThirdPartyAnalytics == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new PrivacySettingsBinding2((LinearLayout) rootView, switchPersonalisedAds,
                    switchThirdPartyAnalytics, toolbar);
        }
        // Reached only through a break; the message is the fixed prefix followed by the resource
        // name of the missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
