/*
 * Binds CompleteProfileFragment's next button, loading layout and first and last name fields,
 * routing next-button clicks to onNextClick and each name edit to onAfterNameTextChanged. The
 * listener and watcher it installs are held in fields so unbind can remove exactly those
 * instances.
 */
package cool.f3.ui.signup.common.profile;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import cool.f3.R;

public final class CompleteProfileFragment_ViewBinding implements Unbinder {
    private CompleteProfileFragment target;

    private View nextFabView;

    private View nameEditView;

    private TextWatcher nameEditTextWatcher;

    public CompleteProfileFragment_ViewBinding(final CompleteProfileFragment target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the nextFab field and its click listener; castView throws if the
        // view is not a FloatingActionButton.
        view = Utils.findRequiredView(source, R.id.btn_fab_next, "field 'nextFab' and method 'onNextClick'");
        target.nextFab = Utils.castView(view, R.id.btn_fab_next, "field 'nextFab'", FloatingActionButton.class);
        nextFabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNextClick();
            }
        });
        target.loadingLayout = Utils.findRequiredView(source, R.id.layout_loading, "field 'loadingLayout'");
        view = Utils.findRequiredView(source, R.id.edit_name, "field 'nameEdit' and method 'onAfterNameTextChanged'");
        target.nameEdit = Utils.castView(view, R.id.edit_name, "field 'nameEdit'", EditText.class);
        nameEditView = view;
        // The handler is called from onTextChanged, once per edit, with the new text already in
        // the field; the before and after callbacks do nothing.
        nameEditTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onAfterNameTextChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(nameEditTextWatcher);
        // lastNameEdit gets no watcher, so typing there does not call onAfterNameTextChanged.
        target.lastNameEdit = Utils.findRequiredViewAsType(source, R.id.edit_last_name, "field 'lastNameEdit'", EditText.class);
    }

    @Override
    public void unbind() {
        CompleteProfileFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nextFab = null;
        target.loadingLayout = null;
        target.nameEdit = null;
        target.lastNameEdit = null;

        nextFabView.setOnClickListener(null);
        nextFabView = null;
        ((TextView) nameEditView).removeTextChangedListener(nameEditTextWatcher);
        nameEditTextWatcher = null;
        nameEditView = null;
    }
}
