/*
 * Keeps an expanded flag and an expanded-component id hint for a view, writes both into a Bundle
 * and reads them back. A restore that finds the view expanded tells a parent CoordinatorLayout
 * that the view's dependents changed.
 */
package app.behavior;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class ExpandableViewHelper {
    private boolean expanded = false;
    private int expandedComponentId = 0;
    @NonNull
    private final View view;

    public ExpandableViewHelper(ExpandableView expandableView) {
        // The cast throws ClassCastException unless the ExpandableView passed in is also a View.
        this.view = (View) expandableView;
    }

    private void updateCoordinatorLayout() {
        ViewParent viewParent = view.getParent();
        // Other parents, or no parent at all, are skipped without notice.
        if (viewParent instanceof CoordinatorLayout) {
            ((CoordinatorLayout) viewParent).dispatchDependentViewsChanged(view);
        }
    }

    public int getExpandedComponentIdHint() {
        return this.expandedComponentId;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void onRestoreInstanceState(@NonNull Bundle bundle) {
        expanded = bundle.getBoolean("expanded", false);
        expandedComponentId = bundle.getInt("expandedComponentIdHint", 0);
        // A collapsed restore leaves dependent views untouched.
        if (expanded) {
            updateCoordinatorLayout();
        }
    }

    @NonNull
    public Bundle onSaveInstanceState() {
        // These keys must match the ones read in onRestoreInstanceState.
        Bundle bundle = new Bundle();
        bundle.putBoolean("expanded", expanded);
        bundle.putInt("expandedComponentIdHint", expandedComponentId);
        return bundle;
    }

    public void setExpandedComponentIdHint(int expandedComponentId) {
        this.expandedComponentId = expandedComponentId;
    }
}
