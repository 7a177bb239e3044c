/*
 * Butter Knife unbinder for DataPrivacyFragment: the constructor assigns its toolbar and its two
 * switches by id, and unbind sets them back to null. No listeners are attached here, so unbind has
 * nothing to detach.
 */
package cool.f3.ui.settings.privacy;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;

public final class DataPrivacyFragment_ViewBinding implements Unbinder {

    private DataPrivacyFragment target;

    public DataPrivacyFragment_ViewBinding(DataPrivacyFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view cannot be cast to the given class;
        // the quoted text names the field in that error.
        target.supportToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'supportToolbar'", androidx.appcompat.widget.Toolbar.class);
        target.switchPersonalisedAds = Utils.findRequiredViewAsType(source, R.id.switch_personalised_ads, "field 'switchPersonalisedAds'", androidx.appcompat.widget.SwitchCompat.class);
        target.switchThirdPartyAnalytics = Utils.findRequiredViewAsType(source, R.id.switch_third_party_analytics, "field 'switchThirdPartyAnalytics'", androidx.appcompat.widget.SwitchCompat.class);
    }

    @Override
    public void unbind() {
        DataPrivacyFragment target = this.target;
        // Allowed only once, because target is nulled on the next line.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.supportToolbar = null;
        target.switchPersonalisedAds = null;
        target.switchThirdPartyAnalytics = null;
    }
}
