/*
 * Connects a TextModeController to the views of its layout and later disconnects it. The
 * constructor looks up each required view by id under the given root, stores it in the matching
 * controller field, and for the seven clickable views also attaches a click listener that calls
 * one controller method and keeps the view in a private field. unbind clears every controller
 * field, removes those seven listeners and drops the references. It may run only once per
 * instance, because the cleared target is what marks the binding as finished.
 */
package cool.f3.ui.capture.controllers.preview;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.divyanshu.draw.widget.DrawView;

import cool.f3.R;
import cool.f3.ui.widget.interactive.InteractiveDrawableLayout;

public final class TextModeController_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; a null value is the only sign that unbind has already
   * run.
   */
  private TextModeController target;

  /**
   * These view fields exist only for views that got a listener, so unbind can detach each listener
   * without searching the hierarchy again.
   */
  private View discardButtonView;

  private View addTextButtonView;

  private View addDrawingButtonView;

  private View backgroundSwitchButtonView;

  private View sendButtonView;

  private View backgroundImagesButtonView;

  private View addStickerButtonView;

  public TextModeController_ViewBinding(final TextModeController target, View view) {
    this.target = target;

    View child;
    // findRequiredView throws when the id is absent under the root, and the quoted text names the
    // field and method in that error, so a layout missing any of these ids fails here rather than
    // later.
    child = Utils.findRequiredView(view, R.id.btn_text_mode_discard, "field 'discardButton' and method 'onTextModeDiscardClick'");
    target.discardButton = child;
    discardButtonView = child;
    // The listener calls the constructor's final target parameter, not this.target, so clicks keep
    // reaching the controller until unbind removes the listener itself.
    child.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTextModeDiscardClick();
      }
    });
    child = Utils.findRequiredView(view, R.id.btn_text_mode_add_text, "field 'addTextBtn' and method 'onAddTextClick'");
    target.addTextBtn = child;
    addTextButtonView = child;
    child.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddTextClick();
      }
    });
    child = Utils.findRequiredView(view, R.id.btn_text_mode_add_draw, "field 'addDrawingBtn' and method 'onAddDrawClick'");
    target.addDrawingBtn = child;
    addDrawingButtonView = child;
    child.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddDrawClick();
      }
    });
    // Views bound without a click method are only stored on the controller; nothing here keeps a
    // second reference to them.
    child = Utils.findRequiredView(view, R.id.layout_text_mode_controls, "field 'textModeLayout'");
    target.textModeLayout = child;
    target.backgroundView = Utils.findRequiredViewAsType(view, R.id.img_answer_background, "field 'backgroundView'", ImageView.class);
    child = Utils.findRequiredView(view, R.id.btn_text_mode_background_gradient, "field 'backgroundSwitchBtn' and method 'onBackgroundClick'");
    // castView checks that the view already found is an ImageView for the typed field, while the
    // untyped child is still the one that gets the listener and is kept for unbind.
    target.backgroundSwitchBtn = Utils.castView(child, R.id.btn_text_mode_background_gradient, "field 'backgroundSwitchBtn'", ImageView.class);
    backgroundSwitchButtonView = child;
    child.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackgroundClick();
      }
    });
    child = Utils.findRequiredView(view, R.id.container_background_images, "field 'backgroundImagesContainer'");
    target.backgroundImagesContainer = child;
    target.backgroundImagesRecyclerView = Utils.findRequiredViewAsType(view, R.id.background_images_recycler_view, "field 'backgroundImagesRecyclerView'", RecyclerView.class);
    child = Utils.findRequiredView(view, R.id.btn_text_mode_complete_preview, "field 'answerSendBtn' and method 'onTextModeCompletePreviewClick'");
    target.answerSendBtn = Utils.castView(child, R.id.btn_text_mode_complete_preview, "field 'answerSendBtn'", ImageView.class);
    sendButtonView = child;
    child.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTextModeCompletePreviewClick();
      }
    });
    child = Utils.findRequiredView(view, R.id.btn_text_mode_background_images, "field 'backgroundImagesBtn' and method 'onBackgroundImagesClick'");
    target.backgroundImagesBtn = child;
    backgroundImagesButtonView = child;
    child.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackgroundImagesClick();
      }
    });
    child = Utils.findRequiredView(view, R.id.text_tap_to_type, "field 'tapToTypeView'");
    target.tapToTypeView = child;
    child = Utils.findRequiredView(view, R.id.btn_text_mode_add_sticker, "field 'addStickerBtn' and method 'onAddSticker'");
    target.addStickerBtn = child;
    addStickerButtonView = child;
    child.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddSticker();
      }
    });
    target.interactiveDrawableLayout = Utils.findRequiredViewAsType(view, R.id.text_mode_interactive_drawable_container, "field 'interactiveDrawableLayout'", InteractiveDrawableLayout.class);
    target.drawView = Utils.findRequiredViewAsType(view, R.id.view_draw_textmode, "field 'drawView'", DrawView.class);
  }

  @Override
  public void unbind() {
    TextModeController target = this.target;
    // A second call fails here instead of dereferencing the view fields below, which the first
    // call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the controller drop its views, so it no longer holds the old
    // layout after unbinding.
    target.discardButton = null;
    target.addTextBtn = null;
    target.addDrawingBtn = null;
    target.textModeLayout = null;
    target.backgroundView = null;
    target.backgroundSwitchBtn = null;
    target.backgroundImagesContainer = null;
    target.backgroundImagesRecyclerView = null;
    target.answerSendBtn = null;
    target.backgroundImagesBtn = null;
    target.tapToTypeView = null;
    target.addStickerBtn = null;
    target.interactiveDrawableLayout = null;
    target.drawView = null;

    // Each listener holds the controller, so removing it stops a view that outlives the binding
    // from calling into the controller.
    discardButtonView.setOnClickListener(null);
    discardButtonView = null;
    addTextButtonView.setOnClickListener(null);
    addTextButtonView = null;
    addDrawingButtonView.setOnClickListener(null);
    addDrawingButtonView = null;
    backgroundSwitchButtonView.setOnClickListener(null);
    backgroundSwitchButtonView = null;
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
    backgroundImagesButtonView.setOnClickListener(null);
    backgroundImagesButtonView = null;
    addStickerButtonView.setOnClickListener(null);
    addStickerButtonView = null;
  }
}
