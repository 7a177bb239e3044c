/*
 * Holds references to every view of the checkout screen under a ViewAnimator root, so callers
 * reach widgets without searching the hierarchy. It has no inflate or bind method, and instances
 * come only from the constructor. Three nested bindings give typed access to sub-views that have
 * their own binding classes.
 */
package ru.evtatia.sdk.kassa.payments.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;
import ru.evtatia.sdk.gui.widget.text.TextCaption1View;
import ru.evtatia.sdk.kassa.payments.ui.CheckoutTextInputView;
import ru.evtatia.sdk.kassa.payments.ui.DialogTopBar;
import ru.evtatia.sdk.kassa.payments.ui.SwitchWithDescriptionView;
import ru.evtatia.sdk.kassa.payments.ui.view.BankCardView;
import ru.evtatia.sdk.kassa.payments.ui.view.LoadingView;

public final class CheckoutBinding implements ViewBinding {
    /**
     * The root is itself a ViewAnimator and is a separate object from stateAnimator below, so each
     * one chooses its displayed child independently.
     */
    @NonNull
    public final ViewAnimator rootView;

    @NonNull
    public final SwitchWithDescriptionView switchView;

    @NonNull
    public final BankCardView bankCardView;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final DialogTopBar topBar;

    /**
     * Each of these declarations creates two fields, and the annotation applies to both.
     */
    @NonNull
    public final TextView titleView, errorView;

    @NonNull
    public final TextView subtitleView, hintView;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final PrimaryButtonView submitButton;

    @NonNull
    public final CheckoutTextInputView inputView;

    @NonNull
    public final TextCaption1View captionView, secondCaptionView;

    @NonNull
    public final ViewAnimator stateAnimator;

    @NonNull
    public final SwitchWithDescriptionView secondSwitchView;

    @NonNull
    public final TextBodyView bodyView;

    /**
     * Each nested binding wraps a sub-view and returns it from getRoot, so that sub-view is
     * reached through the nested object rather than through a field here.
     */
    @NonNull
    public final ProgressBinding progressBinding;

    @NonNull
    public final ConstraintRootBinding constraintBinding;

    @NonNull
    public final  ConstraintContainerBinding containerBinding;

    @NonNull
    public final LinearLayout footerLayout, bottomLayout;

    /**
     * Arguments are positional, and their order differs from the field order. Several share a
     * type: four TextViews, three LinearLayouts, two ViewAnimators, two switch views and two
     * captions. A swap among them still compiles but binds the wrong widget.
     */
    public CheckoutBinding(@NonNull ViewAnimator rootView, @NonNull SwitchWithDescriptionView switchView,
                            @NonNull BankCardView bankCardView, @NonNull ComposeView composeView,
                            @NonNull FrameLayout contentFrame, @NonNull NestedScrollView scrollView,
                            @NonNull LinearLayout headerLayout, @NonNull TextView titleView,
                            @NonNull TextView subtitleView, @NonNull LoadingView loadingView,
                            @NonNull PrimaryButtonView submitButton, @NonNull CheckoutTextInputView inputView,
                            @NonNull LinearLayout footerLayout, @NonNull ViewAnimator stateAnimator,
                            @NonNull TextCaption1View captionView, @NonNull TextCaption1View secondCaptionView,
                            @NonNull SwitchWithDescriptionView secondSwitchView,
                            @NonNull ConstraintRootBinding constraintBinding,
                            @NonNull ConstraintContainerBinding containerBinding,
                            @NonNull TextBodyView bodyView, @NonNull TextView hintView,
                            @NonNull LinearLayout bottomLayout, @NonNull TextView errorView,
                            @NonNull DialogTopBar topBar,
                            @NonNull ProgressBinding progressBinding) {
        // Each field is final and assigned only here, so the binding never changes which view it
        // points to afterwards.
        this.rootView = rootView;
        this.switchView = switchView;
        this.bankCardView = bankCardView;
        this.composeView = composeView;
        this.contentFrame = contentFrame;
        this.scrollView = scrollView;
        this.headerLayout = headerLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.loadingView = loadingView;
        this.submitButton = submitButton;
        this.inputView = inputView;
        this.footerLayout = footerLayout;
        this.stateAnimator = stateAnimator;
        this.captionView = captionView;
        this.secondCaptionView = secondCaptionView;
        this.secondSwitchView = secondSwitchView;
        this.constraintBinding = constraintBinding;
        this.containerBinding = containerBinding;
        this.bodyView = bodyView;
        this.hintView = hintView;
        this.bottomLayout = bottomLayout;
        this.errorView = errorView;
        this.topBar = topBar;
        this.progressBinding = progressBinding;
    }

    /**
     * Returns the same object as rootView, as ViewBinding requires.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
