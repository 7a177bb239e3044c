/*
 * Binds a caption-editing layout rooted at a FrameLayout: a done button, alignment and typeface
 * controls, checkboxes for text background and glow, a color palette, containers for the font and
 * top controls, a constrained edit field and a scaling frame around the text. bind resolves all
 * ten children one by one and hands them to the private constructor, so an instance exists only
 * when every view was found. Nothing here sets listeners or state; callers read the public final
 * fields and wire up the behaviour themselves.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;
import cool.f3.ui.widget.Checkbox;
import cool.f3.ui.widget.ConstrainedEditText;
import cool.f3.ui.widget.ScalingFrameLayout;
import cool.f3.ui.widget.colorpalette.ColorPalette;

public final class CaptionEditorBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView btnDone;

    @NonNull
    public final ImageView btnTextAlignment;

    @NonNull
    public final AppCompatTextView btnTypeface;

    /**
     * checkboxTextBackground and checkboxTextGlow share the Checkbox type but have separate IDs,
     * so each gets its own lookup and its own missing-view check.
     */
    @NonNull
    public final Checkbox checkboxTextBackground;

    @NonNull
    public final Checkbox checkboxTextGlow;

    @NonNull
    public final ColorPalette colorPalette;

    @NonNull
    public final LinearLayout containerFontsControls;

    /**
     * Typed as ConstraintLayout; if the layout uses another class for this container, the
     * assignment in bind throws instead of breaking out.
     */
    @NonNull
    public final ConstraintLayout containerTopControls;

    @NonNull
    public final ConstrainedEditText editCaptionText;

    @NonNull
    public final ScalingFrameLayout textScalingFrameLayout;

    /**
     * Private, so bind is the only way to build an instance; it stores the arguments as given and
     * does no checks of its own.
     */
    private CaptionEditorBinding(@NonNull FrameLayout rootView, @NonNull TextView btnDone,
            @NonNull ImageView btnTextAlignment, @NonNull AppCompatTextView btnTypeface,
            @NonNull Checkbox checkboxTextBackground, @NonNull Checkbox checkboxTextGlow,
            @NonNull ColorPalette colorPalette, @NonNull LinearLayout containerFontsControls,
            @NonNull ConstraintLayout containerTopControls,
            @NonNull ConstrainedEditText editCaptionText,
            @NonNull ScalingFrameLayout textScalingFrameLayout) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.btnTextAlignment = btnTextAlignment;
        this.btnTypeface = btnTypeface;
        this.checkboxTextBackground = checkboxTextBackground;
        this.checkboxTextGlow = checkboxTextGlow;
        this.colorPalette = colorPalette;
        this.containerFontsControls = containerFontsControls;
        this.containerTopControls = containerTopControls;
        this.editCaptionText = editCaptionText;
        this.textScalingFrameLayout = textScalingFrameLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CaptionEditorBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its ID when the block is left.
        int id;
        // The block is left early only through a break, and a break always follows a null lookup,
        // so the code after it can rely on id naming a missing view.
        missingId: {
            id = R.id.btn_done;
            TextView btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.btn_text_alignment;
            ImageView btnTextAlignment = ViewBindings.findChildViewById(rootView, id);
            if (btnTextAlignment == null) {
                break missingId;
            }

            id = R.id.btn_typeface;
            AppCompatTextView btnTypeface = ViewBindings.findChildViewById(rootView, id);
            if (btnTypeface == null) {
                break missingId;
            }

            id = R.id.checkbox_text_background;
            Checkbox checkboxTextBackground = ViewBindings.findChildViewById(rootView, id);
            if (checkboxTextBackground == null) {
                break missingId;
            }

            id = R.id.checkbox_text_glow;
            Checkbox checkboxTextGlow = ViewBindings.findChildViewById(rootView, id);
            if (checkboxTextGlow == null) {
                break missingId;
            }

            // Ordering example: if color_palette and edit_caption_text are both absent, the walk
            // stops here first and the message names color_palette.
            id = R.id.color_palette;
            ColorPalette colorPalette = ViewBindings.findChildViewById(rootView, id);
            if (colorPalette == null) {
                break missingId;
            }

            id = R.id.container_fonts_controls;
            LinearLayout containerFontsControls = ViewBindings.findChildViewById(rootView, id);
            if (containerFontsControls == null) {
                break missingId;
            }

            id = R.id.container_top_controls;
            ConstraintLayout containerTopControls = ViewBindings.findChildViewById(rootView, id);
            if (containerTopControls == null) {
                break missingId;
            }

            id = R.id.edit_caption_text;
            ConstrainedEditText editCaptionText = ViewBindings.findChildViewById(rootView, id);
            if (editCaptionText == null) {
                break missingId;
            }

            id = R.id.text_scaling_frame_layout;
            ScalingFrameLayout textScalingFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (textScalingFrameLayout == null) {
                break missingId;
            }

            // The root cast comes last, after all ten lookups, so a wrong root type shows up as a
            // ClassCastException rather than as a missing-view message.
            return new CaptionEditorBinding((FrameLayout) rootView, btnDone, btnTextAlignment,
                    btnTypeface, checkboxTextBackground, checkboxTextGlow, colorPalette,
                    containerFontsControls, containerTopControls, editCaptionText,
                    textScalingFrameLayout);
        }
        // Resolves the integer ID through the root's Resources into its full name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
