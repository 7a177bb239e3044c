/*
 * Gathers typed references to the views of a screen built around a card stack, several alternative
 * panel layouts, a gender selection panel and two view stubs. It takes them from a tree that a
 * caller has already inflated. bind looks up each required id in a fixed order and either returns
 * an instance holding all of them or throws for the first one that is absent. The class has no
 * inflate method, so the caller owns inflation and then passes the root to bind. The binding only
 * keeps references and adds no behaviour of its own.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuyakaido.android.cardstackview.CardStackView;

import cool.app.R;
import cool.f3.ui.widget.Checkbox;

/**
 * Only bind creates instances, because the constructor is private; each instance is tied to the
 * single view tree it was bound from.
 */
public final class FragmentBffBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final AppCompatTextView btnAddPhoto;
    @NonNull public final AppCompatImageView btnBffFilter;
    @NonNull public final AppCompatImageView btnBffRewind;
    @NonNull public final AppCompatTextView btnDone;
    @NonNull public final AppCompatTextView btnSwitchOnBff;
    @NonNull public final CardStackView cardStackView;
    /**
     * Checkbox is the project's own widget class, distinct from the platform
     * android.widget.CheckBox, so code using these two fields works with that class.
     */
    @NonNull public final Checkbox checkboxFemale;
    @NonNull public final Checkbox checkboxMale;
    @NonNull public final FrameLayout containerBff;
    @NonNull public final AppCompatImageView imgAddPass;
    @NonNull public final LinearLayout layoutBffLookingForPeople;
    @NonNull public final LinearLayout layoutBffNoPeople;
    @NonNull public final LinearLayout layoutBffNoProfilePhoto;
    @NonNull public final LinearLayout layoutBffSwitchedOff;
    @NonNull public final ConstraintLayout layoutSetGender;
    /**
     * Inflating a ViewStub removes it from its parent and puts the inflated layout in its place,
     * so bind must run before either stub is inflated, or the lookup returns null and bind throws.
     * After inflation the field still points at the detached stub, so take the inflated view from
     * the return value of inflate.
     */
    @NonNull public final ViewStub stubFilterOverlay;
    @NonNull public final ViewStub stubTiredOfSwipingPopup;
    @NonNull public final AppCompatTextView textSelectYourGender;
    @NonNull public final AppCompatTextView textTutorialAction;
    @NonNull public final FrameLayout topBar;
    /**
     * Declared as a plain View, so a view of any class with this id satisfies it. For the other
     * fields the generic lookup result is cast to the declared type on assignment, so an id placed
     * on a view of the wrong class fails with a ClassCastException.
     */
    @NonNull public final View viewTouchStealer;
    private FragmentBffBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView btnAddPhoto, @NonNull AppCompatImageView btnBffFilter,
            @NonNull AppCompatImageView btnBffRewind, @NonNull AppCompatTextView btnDone,
            @NonNull AppCompatTextView btnSwitchOnBff, @NonNull CardStackView cardStackView,
            @NonNull Checkbox checkboxFemale, @NonNull Checkbox checkboxMale,
            @NonNull FrameLayout containerBff, @NonNull AppCompatImageView imgAddPass,
            @NonNull LinearLayout layoutBffLookingForPeople,
            @NonNull LinearLayout layoutBffNoPeople,
            @NonNull LinearLayout layoutBffNoProfilePhoto,
            @NonNull LinearLayout layoutBffSwitchedOff,
            @NonNull ConstraintLayout layoutSetGender, @NonNull ViewStub stubFilterOverlay,
            @NonNull ViewStub stubTiredOfSwipingPopup,
            @NonNull AppCompatTextView textSelectYourGender,
            @NonNull AppCompatTextView textTutorialAction, @NonNull FrameLayout topBar,
            @NonNull View viewTouchStealer) {
        this.rootView = rootView;
        this.btnAddPhoto = btnAddPhoto;
        this.btnBffFilter = btnBffFilter;
        this.btnBffRewind = btnBffRewind;
        this.btnDone = btnDone;
        this.btnSwitchOnBff = btnSwitchOnBff;
        this.cardStackView = cardStackView;
        this.checkboxFemale = checkboxFemale;
        this.checkboxMale = checkboxMale;
        this.containerBff = containerBff;
        this.imgAddPass = imgAddPass;
        this.layoutBffLookingForPeople = layoutBffLookingForPeople;
        this.layoutBffNoPeople = layoutBffNoPeople;
        this.layoutBffNoProfilePhoto = layoutBffNoProfilePhoto;
        this.layoutBffSwitchedOff = layoutBffSwitchedOff;
        this.layoutSetGender = layoutSetGender;
        this.stubFilterOverlay = stubFilterOverlay;
        this.stubTiredOfSwipingPopup = stubTiredOfSwipingPopup;
        this.textSelectYourGender = textSelectYourGender;
        this.textTutorialAction = textTutorialAction;
        this.topBar = topBar;
        this.viewTouchStealer = viewTouchStealer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBffBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_add_photo;
            // findChildViewById walks the children of rootView and returns the first match among
            // them, so the root's own id is never matched, and when two children both hold an id,
            // the earlier child wins.
            AppCompatTextView btnAddPhoto = ViewBindings.findChildViewById(rootView, id);
            if (btnAddPhoto == null) {
                break missingId;
            }

            id = R.id.btn_bff_filter;
            AppCompatImageView btnBffFilter = ViewBindings.findChildViewById(rootView, id);
            if (btnBffFilter == null) {
                break missingId;
            }

            id = R.id.btn_bff_rewind;
            AppCompatImageView btnBffRewind = ViewBindings.findChildViewById(rootView, id);
            if (btnBffRewind == null) {
                break missingId;
            }

            // btn_done is also used by the email entry layout; the constant is shared, and the
            // lookup stays scoped to this root, so the two screens do not interfere.
            id = R.id.btn_done;
            AppCompatTextView btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.btn_switch_on_bff;
            AppCompatTextView btnSwitchOnBff = ViewBindings.findChildViewById(rootView, id);
            if (btnSwitchOnBff == null) {
                break missingId;
            }

            id = R.id.card_stack_view;
            CardStackView cardStackView = ViewBindings.findChildViewById(rootView, id);
            if (cardStackView == null) {
                break missingId;
            }

            id = R.id.checkbox_female;
            Checkbox checkboxFemale = ViewBindings.findChildViewById(rootView, id);
            if (checkboxFemale == null) {
                break missingId;
            }

            id = R.id.checkbox_male;
            Checkbox checkboxMale = ViewBindings.findChildViewById(rootView, id);
            if (checkboxMale == null) {
                break missingId;
            }

            id = R.id.container_bff;
            FrameLayout containerBff = ViewBindings.findChildViewById(rootView, id);
            if (containerBff == null) {
                break missingId;
            }

            id = R.id.img_add_pass;
            AppCompatImageView imgAddPass = ViewBindings.findChildViewById(rootView, id);
            if (imgAddPass == null) {
                break missingId;
            }

            id = R.id.layout_bff_looking_for_people;
            LinearLayout layoutBffLookingForPeople = ViewBindings.findChildViewById(rootView, id);
            if (layoutBffLookingForPeople == null) {
                break missingId;
            }

            id = R.id.layout_bff_no_people;
            LinearLayout layoutBffNoPeople = ViewBindings.findChildViewById(rootView, id);
            if (layoutBffNoPeople == null) {
                break missingId;
            }

            id = R.id.layout_bff_no_profile_photo;
            LinearLayout layoutBffNoProfilePhoto = ViewBindings.findChildViewById(rootView, id);
            if (layoutBffNoProfilePhoto == null) {
                break missingId;
            }

            id = R.id.layout_bff_switched_off;
            LinearLayout layoutBffSwitchedOff = ViewBindings.findChildViewById(rootView, id);
            if (layoutBffSwitchedOff == null) {
                break missingId;
            }

            id = R.id.layout_set_gender;
            ConstraintLayout layoutSetGender = ViewBindings.findChildViewById(rootView, id);
            if (layoutSetGender == null) {
                break missingId;
            }

            id = R.id.stub_filter_overlay;
            ViewStub stubFilterOverlay = ViewBindings.findChildViewById(rootView, id);
            if (stubFilterOverlay == null) {
                break missingId;
            }

            id = R.id.stub_tired_of_swiping_popup;
            ViewStub stubTiredOfSwipingPopup = ViewBindings.findChildViewById(rootView, id);
            if (stubTiredOfSwipingPopup == null) {
                break missingId;
            }

            id = R.id.text_select_your_gender;
            AppCompatTextView textSelectYourGender = ViewBindings.findChildViewById(rootView, id);
            if (textSelectYourGender == null) {
                break missingId;
            }

            id = R.id.text_tutorial_action;
            AppCompatTextView textTutorialAction = ViewBindings.findChildViewById(rootView, id);
            if (textTutorialAction == null) {
                break missingId;
            }

            id = R.id.top_bar;
            FrameLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.view_touch_stealer;
            View viewTouchStealer = ViewBindings.findChildViewById(rootView, id);
            if (viewTouchStealer == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; any other class fails here with a
            // ClassCastException, even though every lookup succeeded.
            return new FragmentBffBinding((ConstraintLayout) rootView, btnAddPhoto, btnBffFilter,
                    btnBffRewind, btnDone, btnSwitchOnBff, cardStackView, checkboxFemale,
                    checkboxMale, containerBff, imgAddPass, layoutBffLookingForPeople,
                    layoutBffNoPeople, layoutBffNoProfilePhoto, layoutBffSwitchedOff,
                    layoutSetGender, stubFilterOverlay, stubTiredOfSwipingPopup,
                    textSelectYourGender, textTutorialAction, topBar, viewTouchStealer);
        }
        // Reached only through a break; an absent view_touch_stealer, for example, gives a message
        // ending in id/view_touch_stealer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
