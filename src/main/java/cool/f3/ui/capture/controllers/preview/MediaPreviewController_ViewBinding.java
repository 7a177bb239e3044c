/*
 * Connects the media preview controller to its layout: it fills the controller's view fields and
 * routes the mute checkbox and six buttons to the controller's handlers. The mute checkbox reports
 * its checked state, and the remaining buttons use debounced click listeners. Each view that gets
 * a listener is also kept in a private field, so unbind can detach every listener after nulling
 * the controller's fields. The binding is single use, because unbind refuses a second call.
 */
package cool.f3.ui.capture.controllers.preview;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;
import cool.render.opengl.GLTextureView;
import cool.f3.ui.widget.ScalingFrameLayout;
import cool.f3.ui.widget.interactive.InteractiveDrawableLayout;

public final class MediaPreviewController_ViewBinding implements Unbinder {
  private MediaPreviewController target;

  /**
   * Each of these seven fields holds a view that got a listener, so unbind can remove that
   * listener; views that only fill controller fields are not kept.
   */
  private View muteCheckboxView;

  private View previewCompleteView;

  private View sendQuestionView;

  private View addStickerView;

  private View discardView;

  private View addTextView;

  private View addDrawView;

  /**
   * Field lookups come first, then the listener-bearing views. Each listener view is stored both
   * as a target field (where the controller reads it) and in a private field here, so it can be
   * unwired later.
   */
  public MediaPreviewController_ViewBinding(final MediaPreviewController target, View source) {
    this.target = target;

    View view;
    target.previewControlsLayout = Utils.findRequiredView(source, R.id.layout_preview_controls, "field 'previewControlsLayout'");
    target.mediaPreviewLayout = Utils.findRequiredView(source, R.id.layout_media_preview, "field 'mediaPreviewLayout'");
    target.picturePreview = Utils.findRequiredViewAsType(source, R.id.gl_image_surface_view, "field 'picturePreview'", GLImageView.class);
    target.videoPlayerView = Utils.findRequiredViewAsType(source, R.id.surface_video_player, "field 'videoPlayerView'", GLVideoPlayerView.class);
    target.interactiveDrawableLayout = Utils.findRequiredViewAsType(source, R.id.camera_mode_interactive_drawable_container, "field 'interactiveDrawableLayout'", InteractiveDrawableLayout.class);
    target.scalingContainer = Utils.findRequiredViewAsType(source, R.id.container_preview_components, "field 'scalingContainer'", ScalingFrameLayout.class);
    target.filterRecyclerView = Utils.findRequiredViewAsType(source, R.id.filter_list, "field 'filterRecyclerView'", RecyclerView.class);
    target.hiddenGlTextureView = Utils.findRequiredViewAsType(source, R.id.gl_hidden_surface, "field 'hiddenGlTextureView'", GLTextureView.class);
    // One lookup serves both the checkboxMute field and the listener, so the description names
    // both for the error message if the id is missing.
    view = Utils.findRequiredView(source, R.id.checkbox_mute_sound, "field 'checkboxMute' and method 'onMuteChanged'");
    // castView checks that the found view really is an AppCompatCheckBox, so the CompoundButton
    // cast below cannot fail.
    target.checkboxMute = Utils.castView(view, R.id.checkbox_mute_sound, "field 'checkboxMute'", AppCompatCheckBox.class);
    muteCheckboxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // The new checked state is forwarded as is: true when the box is ticked.
        target.onMuteChanged(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_preview_complete, "field 'previewCompleteBtn' and method 'onPreviewCompleteClick'");
    target.previewCompleteBtn = view;
    previewCompleteView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one press cannot start
    // onPreviewCompleteClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviewCompleteClick();
      }
    });
    // This button calls the same onPreviewCompleteClick as btn_preview_complete, so both entry
    // points finish the preview the same way.
    view = Utils.findRequiredView(source, R.id.btn_send_question, "field 'sendQuestionBtn' and method 'onPreviewCompleteClick'");
    target.sendQuestionBtn = Utils.castView(view, R.id.btn_send_question, "field 'sendQuestionBtn'", AppCompatImageView.class);
    sendQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviewCompleteClick();
      }
    });
    // From here on, the buttons get only a click handler and no controller field.
    view = Utils.findRequiredView(source, R.id.btn_add_sticker, "method 'onAddSticker'");
    addStickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddSticker();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_preview_discard, "method 'onDiscardClick'");
    discardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDiscardClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_preview_add_text, "method 'onAddTextClick'");
    addTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_draw, "method 'onAddDrawingClick'");
    addDrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddDrawingClick();
      }
    });
  }

  /**
   * Controller fields are cleared before listeners are detached; both steps need the views found
   * in the constructor, so this must run before the layout is rebound.
   */
  @Override
  public void unbind() {
    MediaPreviewController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewControlsLayout = null;
    target.mediaPreviewLayout = null;
    target.picturePreview = null;
    target.videoPlayerView = null;
    target.interactiveDrawableLayout = null;
    target.scalingContainer = null;
    target.filterRecyclerView = null;
    target.hiddenGlTextureView = null;
    target.checkboxMute = null;
    target.previewCompleteBtn = null;
    target.sendQuestionBtn = null;

    ((CompoundButton) muteCheckboxView).setOnCheckedChangeListener(null);
    muteCheckboxView = null;
    previewCompleteView.setOnClickListener(null);
    previewCompleteView = null;
    sendQuestionView.setOnClickListener(null);
    sendQuestionView = null;
    addStickerView.setOnClickListener(null);
    addStickerView = null;
    discardView.setOnClickListener(null);
    discardView = null;
    addTextView.setOnClickListener(null);
    addTextView = null;
    addDrawView.setOnClickListener(null);
    addDrawView = null;
  }
}
