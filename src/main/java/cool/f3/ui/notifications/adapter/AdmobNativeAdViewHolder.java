/*
 * Declares a RecyclerView view holder with only a protected constructor.
 */
package cool.f3.ui.notifications.adapter;

import androidx.recyclerview.widget.RecyclerView;

public final class AdmobNativeAdViewHolder extends RecyclerView.ViewHolder {
    protected AdmobNativeAdViewHolder() {
        super(null);
    }
}
