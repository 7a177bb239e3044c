/*
 * Connects QuestionsFragment to its layout: it binds the refresh layout, question list,
 * empty-state view and get-more button into fragment fields, and attaches debounced click
 * listeners to ten views. Nine of those views have no fragment field: the copy-link, share and
 * QR-code buttons plus the share URL text. All nine call onShareOptionClick with the clicked view,
 * so the fragment has to tell them apart from that argument. unbind must follow the constructor
 * exactly once; it clears the four fields first and then detaches every listener through the
 * private view references.
 */
package cool.f3.ui.inbox.questions;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;

public final class QuestionsFragment_ViewBinding implements Unbinder {
  private QuestionsFragment target;

  /**
   * The get-more button is held here as well as in the fragment because unbind nulls the fragment
   * field before it removes this view's listener.
   */
  private View getMoreQuestionsBtnView;

  /**
   * The remaining nine references exist only so their listeners can be removed in unbind.
   */
  private View copyLinkBtnView;

  private View shareToSnapchatBtnView;

  private View shareToInstagramBtnView;

  private View shareToFacebookBtnView;

  private View shareToWhatsappBtnView;

  private View shareToMessengerBtnView;

  private View saveQrCodeBtnView;

  private View moreOptionsBtnView;

  private View shareUrlTextView;

  public QuestionsFragment_ViewBinding(final QuestionsFragment target, View source) {
    this.target = target;

    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_to_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_questions, "field 'recyclerView'", RecyclerView.class);
    target.emptyQuestions = Utils.findRequiredView(source, R.id.layout_empty_questions, "field 'emptyQuestions'");
    view = Utils.findRequiredView(source, R.id.btn_get_more_questions, "field 'getMoreQuestionsBtn' and method 'onGetMoreQuestionsClick'");
    target.getMoreQuestionsBtn = view;
    getMoreQuestionsBtnView = view;
    // The debouncing listener drops clicks that arrive before its posted re-enable has run, so a
    // double tap does not call onGetMoreQuestionsClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGetMoreQuestionsClick();
      }
    });
    // Each share option passes v rather than a fixed value, so onShareOptionClick must branch on
    // the view it receives.
    view = Utils.findRequiredView(source, R.id.btn_copy_link, "method 'onShareOptionClick'");
    copyLinkBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareOptionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_to_snapchat, "method 'onShareOptionClick'");
    shareToSnapchatBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareOptionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_to_instagram, "method 'onShareOptionClick'");
    shareToInstagramBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareOptionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_to_facebook, "method 'onShareOptionClick'");
    shareToFacebookBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareOptionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_to_whatsapp, "method 'onShareOptionClick'");
    shareToWhatsappBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareOptionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_to_messenger, "method 'onShareOptionClick'");
    shareToMessengerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareOptionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_qr_code, "method 'onShareOptionClick'");
    saveQrCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareOptionClick(v);
      }
    });
    // The more-options button shares the same handler, so a new option needs a branch in
    // onShareOptionClick plus a matching pair of lines in unbind.
    view = Utils.findRequiredView(source, R.id.btn_more_options, "method 'onShareOptionClick'");
    moreOptionsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareOptionClick(v);
      }
    });
    // The URL text is clickable too and goes through the same share-option handler as the buttons.
    view = Utils.findRequiredView(source, R.id.text_share_url, "method 'onShareOptionClick'");
    shareUrlTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareOptionClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionsFragment target = this.target;
    // A second unbind throws here before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.emptyQuestions = null;
    target.getMoreQuestionsBtn = null;

    // Listeners are cleared after the fields; each one captures the fragment, so leaving one set
    // would keep the fragment reachable from its view.
    getMoreQuestionsBtnView.setOnClickListener(null);
    getMoreQuestionsBtnView = null;
    copyLinkBtnView.setOnClickListener(null);
    copyLinkBtnView = null;
    shareToSnapchatBtnView.setOnClickListener(null);
    shareToSnapchatBtnView = null;
    shareToInstagramBtnView.setOnClickListener(null);
    shareToInstagramBtnView = null;
    shareToFacebookBtnView.setOnClickListener(null);
    shareToFacebookBtnView = null;
    shareToWhatsappBtnView.setOnClickListener(null);
    shareToWhatsappBtnView = null;
    shareToMessengerBtnView.setOnClickListener(null);
    shareToMessengerBtnView = null;
    saveQrCodeBtnView.setOnClickListener(null);
    saveQrCodeBtnView = null;
    moreOptionsBtnView.setOnClickListener(null);
    moreOptionsBtnView = null;
    shareUrlTextView.setOnClickListener(null);
    shareUrlTextView = null;
  }
}
