/*
 * Butter Knife unbinder for ChangePasswordFragment: the constructor assigns its toolbar, password
 * fields, error text and loading view by id, and routes clicks on the done button to onDoneClick.
 * unbind nulls those fields, detaches the click listener and drops the reference it kept to the
 * button.
 */
package cool.f3.ui.settings.edit.password;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;

public final class ChangePasswordFragment_ViewBinding implements Unbinder {

    private ChangePasswordFragment target;

    public ChangePasswordFragment_ViewBinding(ChangePasswordFragment target, View source) {
        this.target = target;

        target.supportToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'supportToolbar'", androidx.appcompat.widget.Toolbar.class);
        View view;
        // Looked up as a plain View, because the field and the click handler both use it.
        view = Utils.findRequiredView(source, R.id.btn_done, "field 'doneBtn' and method 'onDoneClick'");
        target.doneBtn = view;
        // Kept in a field so that unbind can remove the listener later.
        this.view = view;
        // The debouncing listener filters out rapid repeated clicks before it calls doClick, so
        // one burst of taps runs onDoneClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDoneClick();
            }
        });
        target.oldPasswordEdit = Utils.findRequiredViewAsType(source, R.id.edit_text_old_password, "field 'oldPasswordEdit'", EditText.class);
        target.newPasswordEdit = Utils.findRequiredViewAsType(source, R.id.edit_text_new_password, "field 'newPasswordEdit'", EditText.class);
        target.passwordErrorText = Utils.findRequiredViewAsType(source, R.id.text_password_error, "field 'passwordErrorText'", TextView.class);
        target.loadingView = Utils.findRequiredView(source, R.id.layout_loading, "field 'loadingView'");
    }

    @Override
    public void unbind() {
        ChangePasswordFragment target = this.target;
        // A second call throws, because target was cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.supportToolbar = null;
        target.doneBtn = null;
        target.oldPasswordEdit = null;
        target.newPasswordEdit = null;
        target.passwordErrorText = null;
        target.loadingView = null;

        // Detaching the listener removes the button's last link to the fragment through the
        // anonymous class.
        view.setOnClickListener(null);
        view = null;
    }

    private View view;
}
