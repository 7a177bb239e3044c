/*
 * Binds the share overlay's ten views into its public fields and routes send button clicks to
 * onSendClick() through a debouncing listener. Every lookup is required, so a layout missing any
 * id fails at bind time. unbind() nulls the fields, removes the click listener and can run only
 * once.
 */
package cool.f3.ui.answer.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;
import cool.f3.ui.widget.SearchBar;

public final class ShareAnswerOverlay_ViewBinding implements Unbinder {
  private ShareAnswerOverlay target;

  /**
   * Holds the send button so unbind() can remove its click listener after target.sendBtn has been
   * cleared.
   */
  private View sendButtonView;

  public ShareAnswerOverlay_ViewBinding(ShareAnswerOverlay target, View source) {
    this.target = target;

    target.shareAnswerOverlay = Utils.findRequiredViewAsType(source, R.id.container_share_answer_overlay, "field 'shareAnswerOverlay'", ViewGroup.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_followings, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.shareOptionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_share_options, "field 'shareOptionsRecyclerView'", RecyclerView.class);
    target.sendMessageLayout = Utils.findRequiredView(source, R.id.layout_send_message, "field 'sendMessageLayout'");
    target.messageEditText = Utils.findRequiredViewAsType(source, R.id.edit_text_message, "field 'messageEditText'", EditText.class);
    target.bottomMarginView = Utils.findRequiredView(source, R.id.view_bottom_margin, "field 'bottomMarginView'");
    // The description names both the field and the click method, so a missing btn_send is reported
    // for both.
    View view = Utils.findRequiredView(source, R.id.btn_send, "field 'sendBtn' and method 'onSendClick'");
    // castView fails with the field name if btn_send is not a TextView.
    target.sendBtn = Utils.castView(view, R.id.btn_send, "field 'sendBtn'", TextView.class);
    sendButtonView = view;
    // Clicks that arrive before the debounce resets are dropped, so a fast double tap calls
    // onSendClick() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
    target.touchStealer = Utils.findRequiredView(source, R.id.view_touch_stealer, "field 'touchStealer'");
  }

  @Override
  public void unbind() {
    ShareAnswerOverlay target = this.target;
    // A second unbind() fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareAnswerOverlay = null;
    target.searchBar = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.shareOptionsRecyclerView = null;
    target.sendMessageLayout = null;
    target.messageEditText = null;
    target.bottomMarginView = null;
    target.sendBtn = null;
    target.touchStealer = null;

    // Detaching the listener stops a later click from calling onSendClick() on an overlay whose
    // fields are now null.
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
  }
}
