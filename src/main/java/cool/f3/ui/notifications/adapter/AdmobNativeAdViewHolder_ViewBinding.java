/*
 * Binding class for the native ad holder. Its constructor looks up the required title view by id
 * in the source view, and its unbind starts with the usual check that bindings have not already
 * been cleared.
 */
package cool.f3.ui.notifications.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;

public final class AdmobNativeAdViewHolder_ViewBinding implements Unbinder {
    private AdmobNativeAdViewHolder target;

    public AdmobNativeAdViewHolder_ViewBinding(AdmobNativeAdViewHolder target, View source) {
        // findRequiredViewAsType throws if the id is absent or the view is not an
        // AppCompatTextView.
        AppCompatTextView title = Utils
                .findRequiredViewAsType(source, R.id.native_title, "field 'title'",
                        AppCompatTextView.class);
        throw null;
    }

    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        throw null;
    }
}
