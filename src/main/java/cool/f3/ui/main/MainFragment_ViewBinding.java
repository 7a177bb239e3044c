/*
 * Binds a MainFragment's view fields to the views in a layout root, then clears them again. The
 * constructor looks up each view by id under source and writes it into the fragment. unbind nulls
 * the same fields so the fragment no longer holds those views. Each instance can be unbound only
 * once.
 */
package cool.f3.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dinuscxj.progressbar.CircleProgressBar;

import cool.f3.R;
import cool.f3.ui.widget.BottomBar;

public final class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted field name appears in that error message.
    target.bottomBarView = Utils.findRequiredViewAsType(source, R.id.bar_bottom_view, "field 'bottomBarView'", BottomBar.class);
    // These two fields are bound as plain View, so only presence is checked, not type.
    target.loadingLayout = Utils.findRequiredView(source, R.id.layout_loading, "field 'loadingLayout'");
    target.pendingAnswersIndicator = Utils.findRequiredView(source, R.id.indicator_pending_answers, "field 'pendingAnswersIndicator'");
    target.pendingAnswerPreview = Utils.findRequiredViewAsType(source, R.id.img_pending_answer_preview, "field 'pendingAnswerPreview'", ImageView.class);
    target.pendingBackgroundImage = Utils.findRequiredViewAsType(source, R.id.img_pending_answer_image_background, "field 'pendingBackgroundImage'", ImageView.class);
    target.answerUploadProgress = Utils.findRequiredViewAsType(source, R.id.progress_bar_answer_upload, "field 'answerUploadProgress'", CircleProgressBar.class);
    target.pendingAnswersCounterText = Utils.findRequiredViewAsType(source, R.id.text_pending_answers_counter, "field 'pendingAnswersCounterText'", TextView.class);
    target.bffBeaconImg = Utils.findRequiredViewAsType(source, R.id.tab_bff_beacon, "field 'bffBeaconImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    // A second unbind finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks this binding as spent before the fields are reset.
    this.target = null;

    target.bottomBarView = null;
    target.loadingLayout = null;
    target.pendingAnswersIndicator = null;
    target.pendingAnswerPreview = null;
    target.pendingBackgroundImage = null;
    target.answerUploadProgress = null;
    target.pendingAnswersCounterText = null;
    target.bffBeaconImg = null;
  }
}
