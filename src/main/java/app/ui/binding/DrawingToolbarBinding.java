/*
 * Gives typed access to the four controls of a drawing toolbar layout with a FrameLayout root. The
 * controls are two TextView buttons, a Checkbox and a ColorPalette, both of the last two from the
 * app's own widget packages. There is no inflate method, so callers pass an already inflated root
 * to bind. bind resolves each control by id and either builds the instance or throws, naming the
 * first id it did not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;
import cool.f3.ui.widget.Checkbox;
import cool.f3.ui.widget.colorpalette.ColorPalette;

public final class DrawingToolbarBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView btnDoneDrawing;

    @NonNull
    public final TextView btnUndo;

    /**
     * The type is the Checkbox imported from cool.f3.ui.widget, not the platform
     * android.widget.CheckBox.
     */
    @NonNull
    public final Checkbox checkboxToggleGlow;

    @NonNull
    public final ColorPalette colorPaletteDrawing;

    private DrawingToolbarBinding(@NonNull FrameLayout rootView, @NonNull TextView btnDoneDrawing,
            @NonNull TextView btnUndo, @NonNull Checkbox checkboxToggleGlow,
            @NonNull ColorPalette colorPaletteDrawing) {
        this.rootView = rootView;
        this.btnDoneDrawing = btnDoneDrawing;
        this.btnUndo = btnUndo;
        this.checkboxToggleGlow = checkboxToggleGlow;
        this.colorPaletteDrawing = colorPaletteDrawing;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in this order: done button, undo button, glow toggle, palette. An earlier
     * missing id hides any later missing ones in the error. The root must be a FrameLayout for the
     * final cast.
     */
    @NonNull
    public static DrawingToolbarBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btn_done_drawing;
            TextView btnDoneDrawing = ViewBindings.findChildViewById(rootView, id);
            if (btnDoneDrawing == null) {
                break missingId;
            }

            id = R.id.btn_undo;
            TextView btnUndo = ViewBindings.findChildViewById(rootView, id);
            if (btnUndo == null) {
                break missingId;
            }

            id = R.id.checkbox_toggle_glow;
            Checkbox checkboxToggleGlow = ViewBindings.findChildViewById(rootView, id);
            if (checkboxToggleGlow == null) {
                break missingId;
            }

            id = R.id.color_palette_drawing;
            ColorPalette colorPaletteDrawing = ViewBindings.findChildViewById(rootView, id);
            if (colorPaletteDrawing == null) {
                break missingId;
            }

            return new DrawingToolbarBinding((FrameLayout) rootView, btnDoneDrawing, btnUndo,
                    checkboxToggleGlow, colorPaletteDrawing);
        }
        // The id left in place by the failed lookup is turned into its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
