/*
 * Binds BffController's view fields to views looked up by id in source, and wires seven clickable
 * views to the controller's handlers through debouncing listeners. Every lookup is required, so a
 * missing id or wrong type throws while the constructor runs. The binding keeps its own references
 * to the clickable views so that unbind can detach their listeners. unbind clears the target's
 * fields and may run only once.
 */
package cool.f3.ui.bff;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yuyakaido.android.cardstackview.CardStackView;

import cool.f3.R;
import cool.f3.ui.widget.Checkbox;

/**
 * @see BffController
 */
public final class BffController_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and nulled by unbind; a null here is how a second unbind is detected.
     */
    private BffController target;
    /**
     * Held here because four of these views (add photo, switch on, done, filter) have no field on
     * the target, so this is the only reference unbind can use to remove their listeners.
     */
    private View rewindButton;
    private View maleCheckboxView;
    private View femaleCheckboxView;
    private View addPhotoButton;
    private View switchOnBffButton;
    private View doneButton;
    private View filterButton;

    public BffController_ViewBinding(BffController target, View source) {
        // Reused for each view that also gets a click listener.
        View view;
        this.target = target;
        target.cardStackView = Utils.findRequiredViewAsType(
            source, R.id.card_stack_view, "field 'cardStackView'", CardStackView.class);

        target.lookingForPeopleLayout = Utils.findRequiredView(
            source, R.id.layout_bff_looking_for_people, "field 'lookingForPeopleLayout'");

        target.bffSwitchedOffLayout = Utils.findRequiredView(
            source, R.id.layout_bff_switched_off, "field 'bffSwitchedOffLayout'");

        target.noPeopleLayout = Utils.findRequiredView(
            source, R.id.layout_bff_no_people, "field 'noPeopleLayout'");

        target.noProfilePhotoLayout = Utils.findRequiredView(
            source, R.id.layout_bff_no_profile_photo, "field 'noProfilePhotoLayout'");

        target.addPassImg = Utils.findRequiredViewAsType(
            source, R.id.img_add_pass, "field 'addPassImg'", ImageView.class);

        // The description names both field and method so a lookup failure says what depended on
        // the view.
        view = Utils.findRequiredView(source, R.id.btn_bff_rewind, "field 'bffRewindBtn' and method 'onBffRewindClick'");
        target.bffRewindBtn = view;
        rewindButton = view;
        // The debouncing listener drops clicks that arrive while an earlier debounced click is
        // still pending, so rapid taps reach the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBffRewindClick();
            }
        });

        target.setGenderLayout = Utils.findRequiredView(
            source, R.id.layout_set_gender, "field 'setGenderLayout'");

        view = Utils.findRequiredView(source, R.id.checkbox_male, "field 'maleCheckbox' and method 'onMaleCheckboxClick'");
        // castView throws if the view found is not a Checkbox; the listener is attached to the
        // same uncast view.
        target.maleCheckbox = Utils.castView(view, R.id.checkbox_male, "field 'maleCheckbox'", Checkbox.class);
        maleCheckboxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMaleCheckboxClick();
            }
        });

        // The target field is named femaleCheckedText yet holds the Checkbox found under
        // checkbox_female.
        view = Utils.findRequiredView(source, R.id.checkbox_female, "field 'femaleCheckedText' and method 'onFemaleCheckboxClick'");
        target.femaleCheckedText = Utils.castView(view, R.id.checkbox_female, "field 'femaleCheckedText'", Checkbox.class);
        femaleCheckboxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFemaleCheckboxClick();
            }
        });

        target.tutTextAction = Utils.findRequiredViewAsType(
            source, R.id.text_tutorial_action, "field 'tutTextAction'", TextView.class);

        // Only a handler is bound here; the target gets no field for this button.
        view = Utils.findRequiredView(source, R.id.btn_add_photo, "method 'onAddPhotoBtnClick'");
        addPhotoButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddPhotoBtnClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_switch_on_bff, "method 'onSwitchOnBffBtnClick'");
        switchOnBffButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSwitchOnBffBtnClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_done, "method 'onGenderDoneClick'");
        doneButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGenderDoneClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_bff_filter, "method 'onGenderFilter'");
        filterButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGenderFilter();
            }
        });
    }

    @Override
    public void unbind() {
        BffController target = this.target;
        // Calling unbind twice throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so any later unbind fails at the guard.
        this.target = null;

        target.cardStackView = null;
        target.lookingForPeopleLayout = null;
        target.bffSwitchedOffLayout = null;
        target.noPeopleLayout = null;
        target.noProfilePhotoLayout = null;
        target.addPassImg = null;
        target.bffRewindBtn = null;
        target.setGenderLayout = null;
        target.maleCheckbox = null;
        target.femaleCheckedText = null;
        target.tutTextAction = null;

        // Each anonymous listener captures target, so removing them stops the views from keeping
        // the controller reachable after unbind.
        rewindButton.setOnClickListener(null);
        rewindButton = null;
        maleCheckboxView.setOnClickListener(null);
        maleCheckboxView = null;
        femaleCheckboxView.setOnClickListener(null);
        femaleCheckboxView = null;
        addPhotoButton.setOnClickListener(null);
        addPhotoButton = null;
        switchOnBffButton.setOnClickListener(null);
        switchOnBffButton = null;
        doneButton.setOnClickListener(null);
        doneButton = null;
        filterButton.setOnClickListener(null);
        filterButton = null;
    }
}
