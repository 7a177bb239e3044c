/*
 * Butter Knife unbinder for PermissionsFragment: the constructor binds three PermissionWidget
 * fields and a next button by id, and gives each a debouncing click listener. The three widgets
 * share one handler, onPermissionClick, which receives the tapped widget. The button calls onNext.
 * Each clicked view is kept in its own field so that unbind can detach all four listeners after
 * nulling the fragment's fields.
 */
package cool.f3.ui.signup.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import cool.f3.R;
import cool.f3.ui.widget.PermissionWidget;

public final class PermissionsFragment_ViewBinding implements Unbinder {

    private PermissionsFragment target;

    public PermissionsFragment_ViewBinding(PermissionsFragment target, View source) {
        this.target = target;

        View view;
        // The raw view is fetched first and cast in a separate step, because the uncast view is
        // also the one that gets the listener.
        view = Utils.findRequiredView(source, R.id.perm_camera, "field 'cameraPermissionWidget' and method 'onPermissionClick'");
        // Throws if the view at this id is not a PermissionWidget.
        target.cameraPermissionWidget = Utils.castView(view, R.id.perm_camera, "field 'cameraPermissionWidget'", PermissionWidget.class);
        this.view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                // castParam casts the clicked view to PermissionWidget for the handler's first
                // parameter; the method names and indices are used only in its error message.
                target.onPermissionClick(Utils.castParam(clickView, "doClick", 0, "onPermissionClick", 0, PermissionWidget.class));
            }
        });
        // Same handler as the camera widget; the fragment tells the three widgets apart by the one
        // it is passed.
        view = Utils.findRequiredView(source, R.id.perm_mic, "field 'micPermissionWidget' and method 'onPermissionClick'");
        target.micPermissionWidget = Utils.castView(view, R.id.perm_mic, "field 'micPermissionWidget'", PermissionWidget.class);
        // The local variable is reused for each lookup, so each view is stored in a separate
        // field.
        this.view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onPermissionClick(Utils.castParam(clickView, "doClick", 0, "onPermissionClick", 0, PermissionWidget.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.perm_location, "field 'locationPermissionWidget' and method 'onPermissionClick'");
        target.locationPermissionWidget = Utils.castView(view, R.id.perm_location, "field 'locationPermissionWidget'", PermissionWidget.class);
        this.view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onPermissionClick(Utils.castParam(clickView, "doClick", 0, "onPermissionClick", 0, PermissionWidget.class));
            }
        });
        // The next button goes to onNext, which takes no arguments.
        view = Utils.findRequiredView(source, R.id.btn_fab_next, "field 'nextFab' and method 'onNext'");
        target.nextFab = Utils.castView(view, R.id.btn_fab_next, "field 'nextFab'", FloatingActionButton.class);
        this.view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onNext();
            }
        });
    }

    @Override
    public void unbind() {
        PermissionsFragment target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cameraPermissionWidget = null;
        target.micPermissionWidget = null;
        target.locationPermissionWidget = null;
        target.nextFab = null;

        // All four listeners are detached, so none of the views keeps a reference to the fragment
        // through its click handler.
        view.setOnClickListener(null);
        view = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
    }

    private View view;
    private View view2;
    private View view3;
    private View view4;
}
