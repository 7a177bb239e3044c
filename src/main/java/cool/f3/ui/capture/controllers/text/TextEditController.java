/*
 * Runs the text-caption editor of the capture screen. It is a ConstrainedEditText with font,
 * alignment, color and style controls, and its contents are copied into a TextDrawable on an
 * InteractiveDrawableLayout. attachToLayout stores the target layout, focuses the field and loads
 * the selected drawable, or defaults, into the editor. When the field loses focus,
 * commitTextToLayout creates, updates or removes that drawable, and then Callbacks.onEditorChanged
 * runs. Style state is held in textStyle, alignment and selectedFontIndex, plus
 * backgroundColorHelper and glowColorHelper, which the color, style, size and alignment handlers
 * keep in step. The chosen font is saved in the selectedTypefaceId preference and restored by the
 * constructor.
 */
package cool.f3.ui.capture.controllers.text;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cool.f3.R;
import cool.f3.ui.capture.BaseCaptureFragment;
import cool.f3.ui.capture.controllers.VisibilityController;
import cool.f3.ui.common.KeyboardHeightProvider;
import cool.f3.ui.common.BaseFragment;
import cool.f3.ui.widget.Checkbox;
import cool.f3.ui.widget.ConstrainedEditText;
import cool.f3.ui.widget.ScalingFrameLayout;
import cool.f3.ui.widget.colorpalette.ColorPalette;
import cool.f3.ui.widget.interactive.InteractiveDrawableLayout;
import cool.f3.utils.ViewUtils;
import cool.app.utils.KeyboardUtils;

import com.f2prateek.rx.preferences3.Preference;

import io.github.inflationx.calligraphy3.CalligraphyUtils;
import io.github.inflationx.calligraphy3.TypefaceUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.text.StringsKt;
import kotlin.TuplesKt;

public final class TextEditController implements ColorPalette.ColorChangedListener, View.OnFocusChangeListener, ScalingFrameLayout.ScaleListener, KeyboardHeightProvider.KeyboardHeightListener, VisibilityController {
    /**
     * Order in which the font button cycles through fontOptions keys; selectedFontIndex is a
     * position in this list, and because the list holds 0 to 7 in order, each position equals its
     * key.
     */
    private static final List<Integer> typefaceIndices = CollectionsKt.listOf(new Integer[]{0, 1, 2, 3, 4, 5, 6, 7});
    public static final Companion Companion = new Companion(null);
    @BindView(R.id.checkbox_text_glow)
    public Checkbox textGlowCheckbox;
    @BindView(R.id.container_fonts_controls)
    public View fontControlsContainer;
    @BindView(R.id.container_top_controls)
    public View topControlsContainer;
    @BindView(R.id.checkbox_text_background)
    public Checkbox textBackgroundCheckbox;
    @BindView(R.id.layout_text_edit)
    public View editTextLayout;
    @BindView(R.id.edit_caption_text)
    public ConstrainedEditText editText;
    @BindView(R.id.color_palette)
    public ColorPalette colorPalette;
    @BindView(R.id.text_scaling_frame_layout)
    public ScalingFrameLayout scalingFrameLayout;
    @BindView(R.id.btn_typeface)
    public TextView typefaceBtn;
    @BindView(R.id.btn_text_alignment)
    public ImageView textAlignmentBtn;
    /**
     * Position in typefaceIndices of the current font; onTypefaceClick wraps it back to 0 past the
     * end, so it stays within 0..size-1 there.
     */
    private int selectedFontIndex;
    /**
     * Font choices keyed by index, built once in the constructor; each entry holds the typeface,
     * its label resource and its default pixel size.
     */
    private final Map<Integer, FontOption> fontOptions;
    private final Callbacks callbacks;
    /**
     * Upper bound for pinch scaling in onScale; minTextSize is the lower bound, and both are in
     * pixels, like defaultTextSize.
     */
    private final float maxTextSize;
    /**
     * Current alignment of the caption; setAlignment keeps the icon and the edit text gravity in
     * step with it, and commitTextToLayout copies it to the drawable.
     */
    private Layout.Alignment alignment;
    private final BaseFragment captureFragment;
    /**
     * Which style is active; setTextStyle reads the outgoing value before replacing it, so the
     * field must only change through that method.
     */
    private TextStyle textStyle;
    private final float topMargin;
    /**
     * Colors for which contrastColor picks black text in background style; any other color gets
     * white.
     */
    private final int[] textColorRelations;
    private final float minTextSize;
    private final float glowBlurRadius;
    private final float defaultTextSize;
    /**
     * Hold the chosen color while TEXT_BACKGROUND or TEXT_GLOW is active; setTextStyle enables at
     * most one of them at a time.
     */
    private final cool.f3.ui.spans.ColorHelper backgroundColorHelper;
    private final cool.f3.ui.spans.GlowHelper glowColorHelper;
    private final Preference<Integer> selectedTypefaceId;
    private final TextWatcher textWatcher;
    /**
     * Target of commitTextToLayout, set by attachToLayout; while it is null, committing does
     * nothing.
     */
    private InteractiveDrawableLayout currentLayout;

    public TextEditController(BaseFragment captureFragment, Callbacks callbacks, View view, Preference<Integer> selectedTypefaceId) {
        Pair[] fonts;
        Intrinsics.checkNotNullParameter(captureFragment, "captureFragment");
        Intrinsics.checkNotNullParameter(callbacks, "callbacks");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(selectedTypefaceId, "selectedTypefaceId");
        this.captureFragment = captureFragment;
        this.callbacks = callbacks;
        this.selectedTypefaceId = selectedTypefaceId;
        this.alignment = Layout.Alignment.ALIGN_CENTER;
        // Dimensions are read as whole pixel sizes and widened to float, so all text sizes here
        // are pixel values.
        this.topMargin = captureFragment.getResources().getDimensionPixelSize(R.dimen.capture_edit_text_top_margin);
        this.minTextSize = captureFragment.getResources().getDimensionPixelSize(R.dimen.capture_edit_text_min_text_size);
        this.defaultTextSize = captureFragment.getResources().getDimensionPixelSize(R.dimen.capture_edit_text_default_text_size);
        this.maxTextSize = captureFragment.getResources().getDimensionPixelSize(R.dimen.capture_edit_text_max_text_size);
        this.glowBlurRadius = captureFragment.getResources().getDimensionPixelSize(R.dimen.capture_edit_text_glow_blur_radius);
        int[] textColorRelations = captureFragment.getResources().getIntArray(R.array.text_color_relations);
        Intrinsics.checkNotNullExpressionValue(textColorRelations, "captureFragment.resources.getIntArray(R.array.text_color_relations)");
        this.textColorRelations = textColorRelations;
        this.textStyle = TextStyle.TEXT;
        // Binding must precede every view getter used below; getScalingFrameLayout and getEditText
        // would throw otherwise.
        ButterKnife.bind(this, view);
        Context context = this.captureFragment.getContext();
        AssetManager am = context == null ? null : context.getAssets();
        // Fonts are loaded from assets, so a fragment without a context cannot build this
        // controller.
        if (am == null) {
            throw new IllegalStateException("Context is null");
        }
        // Each font is loaded once here; the Typer font uses its own default size dimension and
        // every other font uses defaultTextSize. Each FontOption index matches its map key.
        fonts = new Pair[]{TuplesKt.to(0, new FontOption(0, R.string.font_name_regular, TypefaceUtils.load(am, "fonts/Proxima-Nova-Bold.otf"), this.defaultTextSize)), TuplesKt.to(1, new FontOption(1, R.string.font_name_chalk, TypefaceUtils.load(am, "fonts/Chalk.ttf"), this.defaultTextSize)), TuplesKt.to(2, new FontOption(2, R.string.font_name_typer, TypefaceUtils.load(am, "fonts/Typer.ttf"), captureFragment.getResources().getDimensionPixelSize(R.dimen.capture_edit_text_typer_default_text_size))), TuplesKt.to(3, new FontOption(3, R.string.font_name_script, TypefaceUtils.load(am, "fonts/Script.ttf"), this.defaultTextSize)), TuplesKt.to(4, new FontOption(4, R.string.font_name_crayon, TypefaceUtils.load(am, "fonts/Crayon.ttf"), this.defaultTextSize)), TuplesKt.to(5, new FontOption(5, R.string.font_name_round, TypefaceUtils.load(am, "fonts/Round.ttf"), this.defaultTextSize)), TuplesKt.to(6, new FontOption(6, R.string.font_name_stone, TypefaceUtils.load(am, "fonts/Stone.ttf"), this.defaultTextSize)), TuplesKt.to(7, new FontOption(7, R.string.font_name_times, TypefaceUtils.load(am, "fonts/Times.ttf"), this.defaultTextSize))};
        this.fontOptions = MapsKt.toMap(fonts);
        getScalingFrameLayout().setListener(this);
        // Both helpers wrap the bound edit text, so they can only be created after
        // ButterKnife.bind.
        this.backgroundColorHelper = new cool.f3.ui.spans.ColorHelper(getEditText());
        this.glowColorHelper = new cool.f3.ui.spans.GlowHelper(getEditText());
        // Only afterTextChanged does work: after every non-null edit it asks glowColorHelper to
        // refresh against the new text.
        this.textWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    TextEditController.this.glowColorHelper.refresh();
                }
            }

        };
        getEditText().addTextChangedListener(this.textWatcher);
        getEditText().setOnFocusChangeListener(this);
        getColorPalette().setColorChangedListener(this);
        // Sets the starting padding; setTextStyle reapplies the same 24dp padding whenever a
        // non-glow style is chosen.
        ViewUtils.INSTANCE.applyPadding(getEditText(), getEditText().getResources().getDimensionPixelSize(R.dimen.padding_24dp));
        // Searches typefaceIndices for the saved preference value. If the preference is null or
        // holds an id not in the list, num stays null and the first font is used. For example, a
        // stored 3 gives selectedFontIndex 3, and a stored 12 gives 0.
        Iterator<Integer> iterator = typefaceIndices.iterator();
        Integer num = null;
        while (true) {
            if (iterator.hasNext()) {
                Integer next = iterator.next();
                int index = next.intValue();
                Integer selected = selectedTypefaceId.get();
                if (!(selected == null) && index == selected) {
                    num = next;
                    break;
                }
            } else {
                break;
            }
        }
        this.selectedFontIndex = num == null ? 0 : num;
        // Applies the restored font's typeface and label; the size only changes if the current
        // size equals the preceding font's default.
        updateFontSelection();
    }

    /**
     * Copies editor state into the selected TextDrawable of currentLayout. Null or whitespace-only
     * text removes the selected drawable when it is found in this layout, where indexOfDrawable
     * returning -1 means it is not there. Non-blank text updates the selected drawable, or creates
     * and adds a new one when nothing is selected.
     */
    private final void commitTextToLayout() {
        InteractiveDrawableLayout layout = this.currentLayout;
        if (layout == null) {
            return;
        }
        Editable text = getEditText().getText();
        if (text == null || StringsKt.isBlank(text)) {
            cool.f3.ui.widget.interactive.drawables.TextDrawable textDrawable = this.callbacks.getSelectedLayoutItem();
            if (textDrawable == null) {
                return;
            }
            int index = layout.indexOfDrawable(textDrawable);
            if (index != -1) {
                layout.removeDrawableAt(index);
            }
        } else {
            cool.f3.ui.widget.interactive.drawables.TextDrawable textDrawable = this.callbacks.getSelectedLayoutItem();
            if (textDrawable == null) {
                Resources resources = this.captureFragment.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "captureFragment.resources");
                // A new drawable gets the edit text's inner width, its width minus left and right
                // padding, so lines wrap as they did in the editor.
                textDrawable = new cool.f3.ui.widget.interactive.drawables.TextDrawable(resources, getEditText().getWidth() - getEditText().getPaddingLeft() - getEditText().getPaddingRight());
                layout.addDrawable(textDrawable);
            }
            // The text is rebuilt from a plain string and only the span types from getSpanClasses
            // are reattached, with their original ranges and flags. Other span types on the
            // Editable are not carried over, and the span objects themselves are reused, not
            // cloned.
            String s = text.toString();
            SpannableStringBuilder saved = new SpannableStringBuilder(s);
            Class[] spanTypes = BaseCaptureFragment.companion.getSpanClasses();
            for (Class spanType : spanTypes) {
                for (Object span : text.getSpans(0, text.length(), spanType)) {
                    saved.setSpan(span, text.getSpanStart(span), text.getSpanEnd(span), text.getSpanFlags(span));
                }
            }
            textDrawable.setText(saved);
            textDrawable.setLineSpacing(getEditText().getLineSpacingExtra(), getEditText().getLineSpacingMultiplier());
            textDrawable.setAlignment(this.alignment);
            textDrawable.setTextColor(getEditText().getCurrentTextColor());
            textDrawable.setTextSize(getEditText().getTextSize());
            // Background padding scales with the text size: at 60 px text the two values are 18
            // and 7.2.
            textDrawable.setBackgroundPadding(getEditText().getTextSize() * 0.3f, getEditText().getTextSize() * 0.12f);
            Typeface typeface = getEditText().getTypeface();
            Intrinsics.checkNotNullExpressionValue(typeface, "editText.typeface");
            textDrawable.setTypeface(typeface);
            // The glow copies the edit text's shadow radius and color with zero offset; every
            // other style clears any shadow left from before.
            if (this.textStyle == TextStyle.TEXT_GLOW) {
                textDrawable.setShadowLayer(getEditText().getShadowRadius(), 0.0f, 0.0f, getEditText().getShadowColor());
            } else {
                textDrawable.clearShadowLayer();
            }
            // Bounds are reset on every commit, so an edited drawable is placed back at the layout
            // center at its intrinsic size.
            centerDrawable(layout, textDrawable);
        }
    }

    /**
     * With a null drawable the editor is reset to center alignment, empty text, plain style, the
     * first palette color and the current font's default size. Otherwise the drawable's alignment,
     * color, text, size, typeface and style are copied back into the editor.
     */
    private final void loadFromDrawable(cool.f3.ui.widget.interactive.drawables.TextDrawable drawable) {
        if (drawable == null) {
            getTextAlignmentBtn().setImageResource(R.drawable.ic_text_align_center);
            setAlignment(Layout.Alignment.ALIGN_CENTER);
            getEditText().setText(null);
            // setTextStyle reads the outgoing style's color before switching, so the text color
            // becomes whatever color that style held.
            setTextStyle(TextStyle.TEXT);
            getColorPalette().setSelected(0);
            // If the current font has no option, the size and alignment icon are left as they are;
            // setAlignment above has already set the icon.
            FontOption fontOption = this.fontOptions.get(typefaceIndices.get(this.selectedFontIndex));
            if (fontOption != null) {
                getEditText().setTextSize(TypedValue.COMPLEX_UNIT_PX, fontOption.getTextSize());
                updateAlignmentIcon();
                return;
            }
            return;
        }
        int drawableColor = drawable.getTextColor();
        setAlignment(drawable.getAlignment());
        getEditText().setTextColor(drawableColor);
        Spannable s = drawable.getText();
        // Clearing and then appending places the drawable's Spannable, with its spans, into the
        // editor's Editable.
        getEditText().setText(null);
        getEditText().append(s);
        getEditText().setTextSize(TypedValue.COMPLEX_UNIT_PX, drawable.getTextSize());
        Typeface typeface = drawable.getTypeface();
        getEditText().setTypeface(typeface);
        // Finds the font whose typeface equals the drawable's, trying keys 0 up to size-1. If none
        // matches, selectedFontIndex keeps its earlier value.
        int countOptions = this.fontOptions.size();
        if (countOptions > 0) {
            int i = 0;
            do {
                int it = i++;
                FontOption fontOption = this.fontOptions.get(it);
                if (Intrinsics.areEqual(fontOption == null ? null : fontOption.getTypeface(), typeface)) {
                    this.selectedFontIndex = it;
                    break;
                }
            } while (i < countOptions);
        }
        updateFontSelection();
        // The style is taken from the spans: a background span wins over a glow span
        int lastColor = 0;
        boolean hasColorSpan = false;
        boolean hasGlowSpan = false;
        if (s != null) {
            // When several spans exist, the last one returned decides the color; glow spans are
            // only read when no background span is present.
            for (cool.f3.ui.spans.BackgroundSpan span : s.getSpans(0, s.length(), cool.f3.ui.spans.BackgroundSpan.class)) {
                lastColor = span.getColor();
                hasColorSpan = true;
            }
            if (!hasColorSpan) {
                for (cool.f3.ui.spans.GlowSpan span1 : s.getSpans(0, s.length(), cool.f3.ui.spans.GlowSpan.class)) {
                    lastColor = span1.getColor();
                    hasGlowSpan = true;
                }
            }
        }
        // Both helpers are set to lastColor, which is 0 when no span was found, before
        // setTextStyle runs and may read the outgoing style's helper.
        this.glowColorHelper.setColor(lastColor);
        this.backgroundColorHelper.setColor(lastColor);
        setTextStyle(hasColorSpan
                ? TextStyle.TEXT_BACKGROUND
                : (hasGlowSpan ? TextStyle.TEXT_GLOW : TextStyle.TEXT)
        );
        // The palette shows the span color for background or glow text, and otherwise the
        // drawable's text color; the indexOfColor result is passed on unchecked.
        getColorPalette().setSelected(getColorPalette().indexOfColor(hasColorSpan || hasGlowSpan ? lastColor : drawableColor));
    }

    /**
     * Centers the drawable at its intrinsic size using integer division. For example, in a
     * 1080x1920 layout a 400x100 drawable gets bounds 340, 910, 740, 1010.
     */
    private final void centerDrawable(InteractiveDrawableLayout layout, Drawable drawable) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        int left = (layout.getWidth() / 2) - (width / 2);
        int top = (layout.getHeight() / 2) - (height / 2);
        drawable.setBounds(left, top, (width + left), (height + top));
    }

    /**
     * Alignment values other than the three handled leave the icon unchanged.
     */
    private final void updateAlignmentIcon() {
        switch(this.alignment) {
            case ALIGN_CENTER:
                getTextAlignmentBtn().setImageResource(R.drawable.ic_text_align_center);
                break;
            case ALIGN_NORMAL:
                getTextAlignmentBtn().setImageResource(R.drawable.ic_text_align_left);
                break;
            case ALIGN_OPPOSITE:
                getTextAlignmentBtn().setImageResource(R.drawable.ic_text_align_right);
                break;
            default:
                break;
        }
    }

    /**
     * Center maps to full centering, and the other two keep vertical centering with START or END,
     * which follow the layout direction. The glow is refreshed after the gravity changes.
     */
    private final void applyGravity() {
        switch(this.alignment) {
            case ALIGN_CENTER:
                getEditText().setGravity(Gravity.CENTER);
                break;
            case ALIGN_NORMAL:
                getEditText().setGravity(GravityCompat.START | Gravity.CENTER_VERTICAL);
                break;
            case ALIGN_OPPOSITE:
                getEditText().setGravity(GravityCompat.END | Gravity.CENTER_VERTICAL);
        }
        this.glowColorHelper.refresh();
    }

    /**
     * Applies the selected font's label and typeface. It swaps to that font's default size only
     * when the text still has the default size of the font one step back, and index 0 wraps to the
     * last font, matching onTypefaceClick's forward cycle. For example, going from Chalk to Typer
     * at the unchanged default size gives Typer's size, while a pinched size is kept.
     */
    private final void updateFontSelection() {
        int previousIndex = this.selectedFontIndex - 1;
        FontOption fontOptionToUnsetDrawn;
        if (previousIndex < 0) {
            fontOptionToUnsetDrawn = this.fontOptions.get(CollectionsKt.last(typefaceIndices));
        } else {
            fontOptionToUnsetDrawn = this.fontOptions.get(typefaceIndices.get(previousIndex));
        }
        FontOption fontOptionToLoad = this.fontOptions.get(typefaceIndices.get(this.selectedFontIndex));
        if (fontOptionToLoad != null) {
            getTypefaceBtn().setText(fontOptionToLoad.getNameResId());
            CalligraphyUtils.applyFontToTextView(getEditText(), fontOptionToLoad.getTypeface());
            // Only switch to the new font's default size while the previous font's default is still in use
            if (fontOptionToUnsetDrawn != null) {
                if (fontOptionToUnsetDrawn.getTextSize() == getEditText().getTextSize()) {
                    getEditText().setTextSize(TypedValue.COMPLEX_UNIT_PX, fontOptionToLoad.getTextSize());
                }
            }
        }
    }

    /**
     * Stores the alignment before updating the icon and gravity, since both read the field.
     */
    private final void setAlignment(Layout.Alignment alignment) {
        this.alignment = alignment;
        updateAlignmentIcon();
        applyGravity();
    }

    private final void setTextStyle(TextStyle textStyle) {
        int colorToKeep;
        // The color that survives the switch is read from whichever holder the outgoing style kept
        // it in. That is the text color for TEXT, backgroundColorHelper for TEXT_BACKGROUND and
        // glowColorHelper for TEXT_GLOW, matching the helpers the switch below enables.
        TextStyle currentTextStyle = this.textStyle;
        switch (currentTextStyle) {
            case TEXT:
                colorToKeep = getEditText().getCurrentTextColor();
                break;
            case TEXT_BACKGROUND:
                colorToKeep = this.backgroundColorHelper.getColor();
                break;
            case TEXT_GLOW:
                colorToKeep = this.glowColorHelper.getColor();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Only glow style keeps a visible shadow, using glowBlurRadius. Other styles get radius 0
        // and have the 24dp padding reapplied.
        if (textStyle == TextStyle.TEXT_GLOW) {
            getEditText().setShadowLayer(this.glowBlurRadius, 0.0f, 0.0f, colorToKeep);
        } else {
            getEditText().setShadowLayer(0, 0.0f, 0.0f, colorToKeep);
            ViewUtils.INSTANCE.applyPadding(getEditText(), getEditText().getResources().getDimensionPixelSize(R.dimen.padding_24dp));
        }
        // The two checkboxes mirror the new style, so at most one of them ends up checked.
        getTextGlowCheckbox().setChecked(textStyle == TextStyle.TEXT_GLOW, false);
        getTextBackgroundCheckbox().setChecked(textStyle == TextStyle.TEXT_BACKGROUND, false);
        switch (textStyle) {
            case TEXT:
                getEditText().setTextColor(colorToKeep);
                this.backgroundColorHelper.setEnabled(false);
                this.glowColorHelper.setEnabled(false);
                break;
            // Background style shows the chosen color through backgroundColorHelper and draws the
            // text itself in a contrasting black or white.
            case TEXT_BACKGROUND:
                getEditText().setTextColor(contrastColor(colorToKeep));
                this.glowColorHelper.setColor(colorToKeep);
                this.glowColorHelper.setEnabled(false);
                this.backgroundColorHelper.setColor(colorToKeep);
                this.backgroundColorHelper.setEnabled(true);
                break;
            // Glow style always draws white text and shows the chosen color only through the
            // shadow and glowColorHelper.
            case TEXT_GLOW:
                getEditText().setTextColor(Color.WHITE);
                this.backgroundColorHelper.setColor(colorToKeep);
                this.backgroundColorHelper.setEnabled(false);
                this.glowColorHelper.setColor(colorToKeep);
                this.glowColorHelper.setEnabled(true);
        }
        // Assigned last because both switches above need the outgoing style.
        this.textStyle = textStyle;
    }

    /**
     * Exact integer match against textColorRelations: a listed color gives black text, and any
     * other color, including unlisted near-matches, gives white.
     */
    private final int contrastColor(int forColor) {
        return ArraysKt.contains(this.textColorRelations, forColor) ? Color.BLACK : Color.WHITE;
    }

    /**
     * Lifts the font controls by the keyboard height, then gives the edit text its limits. The
     * bottom inset is the keyboard height, when the keyboard is visible, plus the font-controls
     * height, and the top limit is the bottom of the top controls. For example, with an 800 px
     * keyboard visible and 120 px controls, the inset is 920, and with the keyboard hidden it is
     * 120.
     */
    @Override
    public void onKeyboardHeightChanged(int keyboardHeight, boolean isVisible) {
        getFontControlsContainer().setTranslationY(-(float) keyboardHeight);
        int offset = isVisible ? keyboardHeight : 0;
        getEditText().updateConstraints(keyboardHeight, offset + getFontControlsContainer().getHeight(), getTopControlsContainer().getBottom());
    }

    /**
     * The text color depends on the active style, but both helpers always receive the new color,
     * so switching styles later keeps the latest palette choice.
     */
    @Override
    public void onColorChanged(int color) {
        switch (this.textStyle) {
            case TEXT:
                getEditText().setTextColor(color);
                break;
            case TEXT_BACKGROUND:
                getEditText().setTextColor(contrastColor(color));
                break;
            case TEXT_GLOW:
                getEditText().setTextColor(Color.WHITE);
                getEditText().setShadowLayer(this.glowBlurRadius, 0.0f, 0.0f, color);
                break;
        }
        this.backgroundColorHelper.setColor(color);
        this.glowColorHelper.setColor(color);
        this.glowColorHelper.refresh();
    }

    /**
     * Lateinit-style getter: it returns the bound view or throws if bind has not run; the getters
     * below follow the same pattern.
     */
    public final ColorPalette getColorPalette() {
        ColorPalette colorPalette = this.colorPalette;
        if (colorPalette != null) {
            return colorPalette;
        }
        Intrinsics.throwUninitializedPropertyAccessException("colorPalette");
        throw null;
    }

    public final ConstrainedEditText getEditText() {
        ConstrainedEditText constrainedEditText = this.editText;
        if (constrainedEditText != null) {
            return constrainedEditText;
        }
        Intrinsics.throwUninitializedPropertyAccessException("editText");
        throw null;
    }

    public final View getEditTextLayout() {
        View view = this.editTextLayout;
        if (view != null) {
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("editTextLayout");
        throw null;
    }

    public final View getFontControlsContainer() {
        View view = this.fontControlsContainer;
        if (view != null) {
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("fontControlsContainer");
        throw null;
    }

    public final ScalingFrameLayout getScalingFrameLayout() {
        ScalingFrameLayout scalingFrameLayout = this.scalingFrameLayout;
        if (scalingFrameLayout != null) {
            return scalingFrameLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("scalingFrameLayout");
        throw null;
    }

    @Override
    public boolean isVisible() {
        return getEditTextLayout().getVisibility() == View.VISIBLE;
    }

    public final ImageView getTextAlignmentBtn() {
        ImageView imageView = this.textAlignmentBtn;
        if (imageView != null) {
            return imageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("textAlignmentBtn");
        throw null;
    }

    public final Checkbox getTextBackgroundCheckbox() {
        Checkbox checkbox = this.textBackgroundCheckbox;
        if (checkbox != null) {
            return checkbox;
        }
        Intrinsics.throwUninitializedPropertyAccessException("textBackgroundCheckbox");
        throw null;
    }

    public final Checkbox getTextGlowCheckbox() {
        Checkbox checkbox = this.textGlowCheckbox;
        if (checkbox != null) {
            return checkbox;
        }
        Intrinsics.throwUninitializedPropertyAccessException("textGlowCheckbox");
        throw null;
    }

    public final View getTopControlsContainer() {
        View view = this.topControlsContainer;
        if (view != null) {
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("topControlsContainer");
        throw null;
    }

    public final TextView getTypefaceBtn() {
        TextView textView = this.typefaceBtn;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("typefaceBtn");
        throw null;
    }

    public final void hideKeyboard() {
        KeyboardUtils.hideKeyboard(getEditText().getContext(), getEditText());
    }

    @OnClick({R.id.btn_done})
    public final void onDoneClick() {
        hideKeyboard();
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if(hasFocus) {
            KeyboardUtils.showKeyboard(getEditText());
        } else {
            commitTextToLayout();
            this.callbacks.onEditorChanged();
        }
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        Intrinsics.checkNotNullParameter(detector, "detector");
        float scale = detector.getScaleFactor();
        float nextSize = getEditText().getTextSize() * scale;
        float newSize = Math.max(this.minTextSize, Math.min(this.maxTextSize, nextSize));
        getEditText().setTextSize(TypedValue.COMPLEX_UNIT_PX, newSize);
        this.glowColorHelper.refresh();
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        ScalingFrameLayout.ScaleListener.DefaultImpls.onScaleEnd(this, detector);
    }

    @OnClick({R.id.btn_text_alignment})
    public final void onTextAlignmentClick() {
        Layout.Alignment newAlignment;
        switch(this.alignment) {
            case ALIGN_CENTER:
                newAlignment = Layout.Alignment.ALIGN_NORMAL;
                break;
            case ALIGN_OPPOSITE:
                newAlignment = Layout.Alignment.ALIGN_CENTER;
                break;
            case ALIGN_NORMAL:
                newAlignment = Layout.Alignment.ALIGN_OPPOSITE;
                break;
            default:
                newAlignment = Layout.Alignment.ALIGN_CENTER;
                break;
        }
        setAlignment(newAlignment);
    }

    @OnCheckedChanged({R.id.checkbox_text_background})
    public final void onTextBackgroundCheckedChange(boolean isChecked) {
        if(isChecked) {
            setTextStyle(TextStyle.TEXT_BACKGROUND);
        } else {
            setTextStyle(TextStyle.TEXT);
        }
    }

    @OnCheckedChanged({R.id.checkbox_text_glow})
    public final void onTextGlowCheckedChange(boolean isChecked) {
        if(isChecked) {
            setTextStyle(TextStyle.TEXT_GLOW);
        } else {
            setTextStyle(TextStyle.TEXT);
        }
    }

    @OnClick({R.id.btn_typeface})
    public final void onTypefaceClick() {
        this.selectedFontIndex++;
        if(this.selectedFontIndex >= typefaceIndices.size()) {
            this.selectedFontIndex = 0;
        }
        this.selectedTypefaceId.set(typefaceIndices.get(this.selectedFontIndex));
        updateFontSelection();
        this.glowColorHelper.refresh();
    }

    @Override
    public void setVisible(boolean value) {
        getEditTextLayout().setVisibility(value ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    /**
     * The layout is stored first so a later commit targets it; a null selectedItem starts a new
     * caption with default settings.
     */
    public final void attachToLayout(InteractiveDrawableLayout currentInteractiveDrawableLayout, cool.f3.ui.widget.interactive.drawables.TextDrawable selectedItem) {
        Intrinsics.checkNotNullParameter(currentInteractiveDrawableLayout, "currentInteractiveDrawableLayout");
        this.currentLayout = currentInteractiveDrawableLayout;
        getEditText().requestFocus();
        KeyboardUtils.showKeyboard(getEditText());
        loadFromDrawable(selectedItem);
    }

    /**
     * getSelectedLayoutItem returning null means no drawable is selected: commit then creates one,
     * or does nothing when the text is blank.
     */
    public interface Callbacks {
        void onEditorChanged();

        cool.f3.ui.widget.interactive.drawables.TextDrawable getSelectedLayoutItem();
    }

    /**
     * Pairs a loaded typeface with its label resource and the default pixel size used when that
     * font is selected.
     */
    public final static class FontOption {
        private final float textSize;
        private final int index;
        private final int nameResId;
        private final Typeface typeface;

        public FontOption(int index, int nameResId, Typeface typeface, float textSize) {
            Intrinsics.checkNotNullParameter(typeface, "typeface");
            this.index = index;
            this.nameResId = nameResId;
            this.typeface = typeface;
            this.textSize = textSize;
        }

        public final float getTextSize() {
            return this.textSize;
        }

        public final int getNameResId() {
            return this.nameResId;
        }

        public final Typeface getTypeface() {
            return this.typeface;
        }
    }

    public final static class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
