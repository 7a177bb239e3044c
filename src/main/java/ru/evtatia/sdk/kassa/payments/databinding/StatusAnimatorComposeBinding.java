/*
 * Couples a ViewAnimator root with a ComposeView, in the same form as the other
 * animator-and-Compose bindings and distinct from them only by class. The constructor just stores
 * the two views, with no lookup or validation.
 */
package ru.evtatia.sdk.kassa.payments.databinding;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class StatusAnimatorComposeBinding implements ViewBinding {
    @NonNull
    public final ViewAnimator rootView;

    @NonNull
    public final ComposeView composeView;

    public StatusAnimatorComposeBinding(@NonNull ViewAnimator rootView, @NonNull ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
