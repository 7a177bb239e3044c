/*
 * Connects a ChatsListFragment to its layout. It fills four fields (refresh layout, list,
 * empty-state text and an emoji view) and wires the new-chat and search buttons to the fragment's
 * handlers through debounced listeners. unbind() clears the fields and listeners and throws on a
 * repeat call.
 */
package cool.f3.ui.chat.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;

public final class ChatsListFragment_ViewBinding implements Unbinder {
  private ChatsListFragment target;

  private View viewNewChat;

  private View viewOpenChatSearch;

  public ChatsListFragment_ViewBinding(final ChatsListFragment target, View source) {
    this.target = target;

    View view;
    target.swipeToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_to_refresh_layout, "field 'swipeToRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noMessagesTextView = Utils.findRequiredViewAsType(source, R.id.text_no_messages, "field 'noMessagesTextView'", TextView.class);
    target.textBubbleEmoji = Utils.findRequiredView(source, R.id.text_emoji_textbubble, "field 'textBubbleEmoji'");
    // The new-chat button is a click target only; its handler name is matched exactly as declared
    // on the fragment.
    view = Utils.findRequiredView(source, R.id.btn_new_chat, "method 'onNewChatCLick'");
    viewNewChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewChatCLick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_open_chat_search, "method 'onOpenChatSearchClick'");
    viewOpenChatSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenChatSearchClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChatsListFragment target = this.target;
    // The target is nulled before the field cleanup, so any second call stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToRefreshLayout = null;
    target.recyclerView = null;
    target.noMessagesTextView = null;
    target.textBubbleEmoji = null;

    // Both buttons had listeners set in the constructor, so neither reference can be null here on
    // the first unbind.
    viewNewChat.setOnClickListener(null);
    viewNewChat = null;
    viewOpenChatSearch.setOnClickListener(null);
    viewOpenChatSearch = null;
  }
}
