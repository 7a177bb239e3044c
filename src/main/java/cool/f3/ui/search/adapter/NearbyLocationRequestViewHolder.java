/*
 * A RecyclerView row with one button that asks for location permission. The row holds no state of
 * its own; ButterKnife.bind hooks the annotated click method to the button, and each tap is passed
 * straight to the listener supplied by the adapter.
 */
package cool.f3.ui.search.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cool.f3.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Nearby location permission request view holder
 */
public final class NearbyLocationRequestViewHolder extends RecyclerView.ViewHolder {

    private final LocationRequestListener listener;

    public NearbyLocationRequestViewHolder(View view, LocationRequestListener listener) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        // Must run after the listener is stored, since binding installs the click handler that
        // reads it.
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.btn_request_location_permission)
    public final void onRequestLocationPermissionClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // The clicked view is not used; the listener decides how permission is requested.
        listener.onRequestLocationPermission();
    }

    public interface LocationRequestListener {
        void onRequestLocationPermission();
    }
}
