/*
 * Binds the views of a text-editing layout to the fields of a TextEditController and routes their
 * clicks and checked changes to its handler methods. The constructor finds each view in the source
 * hierarchy, casts it to the field's type and attaches a listener, and keeps a reference to every
 * view that gets one. unbind later clears the controller's fields and removes those listeners. It
 * must run exactly once after construction, because a second call throws.
 */
package cool.f3.ui.capture.controllers.text;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;
import cool.f3.ui.widget.Checkbox;
import cool.f3.ui.widget.ConstrainedEditText;
import cool.f3.ui.widget.ScalingFrameLayout;
import cool.f3.ui.widget.colorpalette.ColorPalette;

public final class TextEditController_ViewBinding implements Unbinder {
  /**
   * Controller that receives the views; unbind sets it to null, which marks the binding as
   * cleared.
   */
  private TextEditController target;

  /**
   * Kept only so unbind can remove the click listener from the alignment button.
   */
  private View viewTextAlignment;

  /**
   * Kept so unbind can remove the checked-change listener; the same view is cast to CompoundButton
   * in both places.
   */
  private View viewTextBackground;

  private View viewTextGlow;

  private View viewTypeface;

  /**
   * The done button has no field on the controller, so this reference is the only way unbind can
   * reach it.
   */
  private View viewDone;

  public TextEditController_ViewBinding(final TextEditController target, View source) {
    this.target = target;

    // findRequiredView throws if the id is not in source; the quoted text names the member in that
    // error.
    target.editTextLayout = Utils.findRequiredView(source, R.id.layout_text_edit, "field 'editTextLayout'");
    View view;
    view = Utils.findRequiredView(source, R.id.btn_text_alignment, "field 'textAlignmentBtn' and method 'onTextAlignmentClick'");
    // castView throws if the found view is not an ImageView, so a changed view type fails when
    // binding rather than on first use.
    target.textAlignmentBtn = Utils.castView(view, R.id.btn_text_alignment, "field 'textAlignmentBtn'", ImageView.class);
    viewTextAlignment = view;
    // The debouncing listener turns rapid repeated taps into a single onTextAlignmentClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTextAlignmentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_text_background, "field 'textBackgroundCheckbox' and method 'onTextBackgroundCheckedChange'");
    target.textBackgroundCheckbox = Utils.castView(view, R.id.checkbox_text_background, "field 'textBackgroundCheckbox'", Checkbox.class);
    // The view is cast to CompoundButton just below to listen for checked changes, so the Checkbox
    // widget has to be one.
    viewTextBackground = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Passes the new state straight through; the handler also runs when the state is changed
        // from code, not only from taps.
        target.onTextBackgroundCheckedChange(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_text_glow, "field 'textGlowCheckbox' and method 'onTextGlowCheckedChange'");
    target.textGlowCheckbox = Utils.castView(view, R.id.checkbox_text_glow, "field 'textGlowCheckbox'", Checkbox.class);
    viewTextGlow = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onTextGlowCheckedChange(isChecked);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step for fields that need no
    // listener.
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_caption_text, "field 'editText'", ConstrainedEditText.class);
    target.colorPalette = Utils.findRequiredViewAsType(source, R.id.color_palette, "field 'colorPalette'", ColorPalette.class);
    target.fontControlsContainer = Utils.findRequiredView(source, R.id.container_fonts_controls, "field 'fontControlsContainer'");
    view = Utils.findRequiredView(source, R.id.btn_typeface, "field 'typefaceBtn' and method 'onTypefaceClick'");
    target.typefaceBtn = Utils.castView(view, R.id.btn_typeface, "field 'typefaceBtn'", TextView.class);
    viewTypeface = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTypefaceClick();
      }
    });
    target.scalingFrameLayout = Utils.findRequiredViewAsType(source, R.id.text_scaling_frame_layout, "field 'scalingFrameLayout'", ScalingFrameLayout.class);
    target.topControlsContainer = Utils.findRequiredView(source, R.id.container_top_controls, "field 'topControlsContainer'");
    // Only a listener is bound here; the text names no field because the controller keeps none for
    // this button.
    view = Utils.findRequiredView(source, R.id.btn_done, "method 'onDoneClick'");
    viewDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneClick();
      }
    });
  }

  @Override
  public void unbind() {
    TextEditController target = this.target;
    // A second unbind call throws here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the controller stops holding the views once unbinding is done.
    target.editTextLayout = null;
    target.textAlignmentBtn = null;
    target.textBackgroundCheckbox = null;
    target.textGlowCheckbox = null;
    target.editText = null;
    target.colorPalette = null;
    target.fontControlsContainer = null;
    target.typefaceBtn = null;
    target.scalingFrameLayout = null;
    target.topControlsContainer = null;

    // Listeners are removed too, since each anonymous listener holds the controller and would keep
    // it reachable from the views.
    viewTextAlignment.setOnClickListener(null);
    viewTextAlignment = null;
    ((CompoundButton) viewTextBackground).setOnCheckedChangeListener(null);
    viewTextBackground = null;
    ((CompoundButton) viewTextGlow).setOnCheckedChangeListener(null);
    viewTextGlow = null;
    viewTypeface.setOnClickListener(null);
    viewTypeface = null;
    viewDone.setOnClickListener(null);
    viewDone = null;
  }
}
