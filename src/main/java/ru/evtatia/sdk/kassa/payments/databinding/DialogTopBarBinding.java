/*
 * Binds a layout whose LinearLayout root holds a DialogTopBar and a FrameLayout content frame,
 * exposing both as fields. Instances come only from the constructor, which stores the views as
 * given with no lookup or checks.
 */
package ru.evtatia.sdk.kassa.payments.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.evtatia.sdk.kassa.payments.ui.DialogTopBar;

public final class DialogTopBarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final DialogTopBar topBar;

    public DialogTopBarBinding(@NonNull LinearLayout rootView,
                                @NonNull FrameLayout contentFrame, @NonNull DialogTopBar topBar) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
