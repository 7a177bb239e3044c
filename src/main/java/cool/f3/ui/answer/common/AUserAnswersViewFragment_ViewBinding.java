/*
 * Extends the answers fragment binding with one extra required view, the tap tutorial overlay. The
 * parent binds its fields first, and this class keeps its own typed reference to the same
 * fragment.
 */
package cool.f3.ui.answer.common;

import android.view.View;

import butterknife.internal.Utils;

import cool.f3.R;

public class AUserAnswersViewFragment_ViewBinding extends AAnswersViewFragment_ViewBinding {
    private AUserAnswersViewFragment target;

    public AUserAnswersViewFragment_ViewBinding(AUserAnswersViewFragment target, View source) {
        super(target, source);

        this.target = target;

        target.tapTutorialOverlay = Utils.findRequiredView(source, R.id.overlay_tap_tutorial, "field 'tapTutorialOverlay'");
    }

    @Override
    public void unbind() {
        AUserAnswersViewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tapTutorialOverlay = null;

        // The subclass clears its own field first, and then the parent clears the shared fields
        // with its own one-time guard.
        super.unbind();
    }
}
