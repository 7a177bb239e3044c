/*
 * Wires the views of the super-requests purchase screen into a BuySuperRequestsFragment. It also
 * routes clicks on six views to the fragment's handlers. The constructor looks up each view by
 * resource id in the inflated layout and assigns it to a field of the target. It keeps its own
 * reference to every view that gets a click listener so that unbind can detach the listener later.
 * After unbind, the target's view fields are null, and a second unbind throws.
 */
package cool.f3.ui.plus.requests;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;
import cool.f3.ui.plus.widget.F3PlusOption;

public final class BuySuperRequestsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private BuySuperRequestsFragment target;

  /**
   * These six view fields exist only so unbind can remove the click listeners it installed; the
   * fragment's own fields may already be null by then.
   */
  private View getF3PlusBtnView;

  private View startRequestOptionView;

  private View middleRequestOptionView;

  private View endRequestOptionView;

  private View continueBtnView;

  private View cancelBtnView;

  public BuySuperRequestsFragment_ViewBinding(final BuySuperRequestsFragment target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredView throws IllegalStateException when the id is absent from the
    // layout, and the quoted string names the field in that message, so a layout change surfaces
    // here at bind time.
    target.orText = Utils.findRequiredView(source, R.id.text_or, "field 'orText'");
    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleText'", TextView.class);
    target.timerText = Utils.findRequiredViewAsType(source, R.id.text_timer, "field 'timerText'", TextView.class);
    target.getMoreRequestsText = Utils.findRequiredViewAsType(source, R.id.text_get_more_requests, "field 'getMoreRequestsText'", TextView.class);
    // A single lookup feeds both the field and the click handler, and castView throws if the view
    // is not a TextView.
    view = Utils.findRequiredView(source, R.id.btn_get_f3_plus, "field 'getF3PlusBtn' and method 'onGetF3PlusClick'");
    target.getF3PlusBtn = Utils.castView(view, R.id.btn_get_f3_plus, "field 'getF3PlusBtn'", TextView.class);
    getF3PlusBtnView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // fast double tap calls onGetF3PlusClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onGetF3PlusClick();
      }
    });
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'avatarImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.requests_option_start, "field 'startRequestOption' and method 'onOptionClick'");
    target.startRequestOption = Utils.castView(view, R.id.requests_option_start, "field 'startRequestOption'", F3PlusOption.class);
    startRequestOptionView = view;
    // The start, middle and end options all call the same onOptionClick and pass the clicked view,
    // which is how the fragment tells the three apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOptionClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.requests_option_middle, "field 'middleRequestOption' and method 'onOptionClick'");
    target.middleRequestOption = Utils.castView(view, R.id.requests_option_middle, "field 'middleRequestOption'", F3PlusOption.class);
    middleRequestOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOptionClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.requests_option_end, "field 'endRequestOption' and method 'onOptionClick'");
    target.endRequestOption = Utils.castView(view, R.id.requests_option_end, "field 'endRequestOption'", F3PlusOption.class);
    endRequestOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOptionClick(clickedView);
      }
    });
    target.requestOptionsContainer = Utils.findRequiredView(source, R.id.container_request_options, "field 'requestOptionsContainer'");
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'continueBtn' and method 'onContinueClick'");
    // continueBtn is assigned with no castView step, so the field takes the view as a plain View.
    target.continueBtn = view;
    continueBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onContinueClick();
      }
    });
    target.avatarContainer = Utils.findRequiredView(source, R.id.container_avatar, "field 'avatarContainer'");
    target.imgSuperRequestsLateral = Utils.findRequiredView(source, R.id.img_super_requests_lateral, "field 'imgSuperRequestsLateral'");
    target.avatarWhiteRim = Utils.findRequiredView(source, R.id.indicator_has_answers, "field 'avatarWhiteRim'");
    target.loadingLayout = Utils.findRequiredView(source, R.id.layout_loading, "field 'loadingLayout'");
    // The cancel button has a handler but no field in the fragment, so cancelBtnView is the only
    // reference to it.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClick'");
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field cleared before any other work, so a second
    // call throws rather than clearing fields twice.
    BuySuperRequestsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orText = null;
    target.titleText = null;
    target.timerText = null;
    target.getMoreRequestsText = null;
    target.getF3PlusBtn = null;
    target.avatarImg = null;
    target.startRequestOption = null;
    target.middleRequestOption = null;
    target.endRequestOption = null;
    target.requestOptionsContainer = null;
    target.continueBtn = null;
    target.avatarContainer = null;
    target.imgSuperRequestsLateral = null;
    target.avatarWhiteRim = null;
    target.loadingLayout = null;

    // Removing each listener breaks the link from the view back to the fragment held by the
    // anonymous listener classes.
    getF3PlusBtnView.setOnClickListener(null);
    getF3PlusBtnView = null;
    startRequestOptionView.setOnClickListener(null);
    startRequestOptionView = null;
    middleRequestOptionView.setOnClickListener(null);
    middleRequestOptionView = null;
    endRequestOptionView.setOnClickListener(null);
    endRequestOptionView = null;
    continueBtnView.setOnClickListener(null);
    continueBtnView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
  }
}
