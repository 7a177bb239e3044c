/*
 * Connects a BlockFragment to the views of its inflated layout. The constructor looks up the
 * toolbar and the loading layout and stores them in the fragment's fields, then wires eleven
 * reason buttons to the fragment's single onReasonClick handler. The binder keeps its own
 * reference to each button so that unbind can later detach every listener and drop every
 * reference. After that, a second unbind throws.
 */
package cool.f3.ui.block;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;

public final class BlockFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the binding as released.
   */
  private BlockFragment target;

  /**
   * Each button field below exists only so unbind can reach the view again to remove its click
   * listener; the fragment itself never receives these views.
   */
  private View spamOrScamButton;

  private View harassmentOrBullyingButton;

  private View selfHarmButton;

  private View nudityOrPornographyButton;

  private View violenceButton;

  private View hateSpeechOrExtremismButton;

  private View inappropriateBioButton;

  private View tooYoungTooOldButton;

  private View fakeProfileButton;

  private View notAPersonButton;

  private View noReasonButton;

  /**
   * Every lookup goes through findRequiredView, so a layout lacking any of these ids fails right
   * here with an IllegalStateException whose message names the field or method, instead of failing
   * later on a null view.
   */
  public BlockFragment_ViewBinding(final BlockFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks that the view is a Toolbar and throws if the id resolves
    // to another type; the loading layout below is kept as a plain View.
    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", Toolbar.class);
    target.loadingLayout = Utils.findRequiredView(source, R.id.layout_loading, "field 'loadingLayout'");
    // All eleven buttons share one handler and pass the clicked view along, so onReasonClick can
    // tell the reasons apart only from that view.
    view = Utils.findRequiredView(source, R.id.btn_spam_or_scam, "method 'onReasonClick'");
    spamOrScamButton = view;
    // DebouncingOnClickListener ignores further clicks on debounced views until the main thread
    // has run a posted re-enable, so a quick double tap reports the reason once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onReasonClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_harassment_or_bullying, "method 'onReasonClick'");
    harassmentOrBullyingButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onReasonClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_self_harm, "method 'onReasonClick'");
    selfHarmButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onReasonClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_nudity_or_pornography, "method 'onReasonClick'");
    nudityOrPornographyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onReasonClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_violence, "method 'onReasonClick'");
    violenceButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onReasonClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_hate_speech_or_extremism, "method 'onReasonClick'");
    hateSpeechOrExtremismButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onReasonClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_inappropriate_bio, "method 'onReasonClick'");
    inappropriateBioButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onReasonClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_too_young_too_old, "method 'onReasonClick'");
    tooYoungTooOldButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onReasonClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fake_profile, "method 'onReasonClick'");
    fakeProfileButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onReasonClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_not_a_person, "method 'onReasonClick'");
    notAPersonButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onReasonClick(clickedView);
      }
    });
    // Even the no-reason choice goes through onReasonClick rather than a handler of its own.
    view = Utils.findRequiredView(source, R.id.btn_no_reason, "method 'onReasonClick'");
    noReasonButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onReasonClick(clickedView);
      }
    });
  }

  /**
   * Must be called at most once: the first call nulls target, so a second call reaches the
   * IllegalStateException before touching any view.
   */
  @Override
  public void unbind() {
    BlockFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the resets below, so the guard still holds for a repeat call even
    // if a later step throws.
    this.target = null;

    // Nulling these fields means the fragment no longer holds views from this layout.
    target.toolbarView = null;
    target.loadingLayout = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the fragment and would otherwise keep it reachable from the view.
    spamOrScamButton.setOnClickListener(null);
    spamOrScamButton = null;
    harassmentOrBullyingButton.setOnClickListener(null);
    harassmentOrBullyingButton = null;
    selfHarmButton.setOnClickListener(null);
    selfHarmButton = null;
    nudityOrPornographyButton.setOnClickListener(null);
    nudityOrPornographyButton = null;
    violenceButton.setOnClickListener(null);
    violenceButton = null;
    hateSpeechOrExtremismButton.setOnClickListener(null);
    hateSpeechOrExtremismButton = null;
    inappropriateBioButton.setOnClickListener(null);
    inappropriateBioButton = null;
    tooYoungTooOldButton.setOnClickListener(null);
    tooYoungTooOldButton = null;
    fakeProfileButton.setOnClickListener(null);
    fakeProfileButton = null;
    notAPersonButton.setOnClickListener(null);
    notAPersonButton = null;
    noReasonButton.setOnClickListener(null);
    noReasonButton = null;
  }
}
