/*
 * Wraps a LinearLayout tree that holds two RecyclerViews, two SwipeRefreshLayouts, an emoji text
 * view, an empty-state text and a FrameLayout toolbar, and exposes each as a final field. There is
 * no inflate helper here, so the caller inflates the layout and passes its root to bind. bind
 * resolves all seven children by id. It either returns a filled binding or throws, naming the
 * first id it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

public final class MatchedFriendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Found under the id matched_friends_recycler_view, which differs from the field name, so search
   * layout files by the id rather than by the field.
   */
  @NonNull
  public final RecyclerView matchedFriendsRecycler;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefreshLayout;

  @NonNull
  public final SwipeRefreshLayout swipeToRefreshMatched;

  @NonNull
  public final EmojiAppCompatTextView textEmojiTextbubble;

  @NonNull
  public final TextView textNoMessages;

  @NonNull
  public final FrameLayout toolbar;

  private MatchedFriendsBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView matchedFriendsRecycler, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeToRefreshLayout,
      @NonNull SwipeRefreshLayout swipeToRefreshMatched,
      @NonNull EmojiAppCompatTextView textEmojiTextbubble, @NonNull TextView textNoMessages,
      @NonNull FrameLayout toolbar) {
    this.root = root;
    this.matchedFriendsRecycler = matchedFriendsRecycler;
    this.recyclerView = recyclerView;
    this.swipeToRefreshLayout = swipeToRefreshLayout;
    this.swipeToRefreshMatched = swipeToRefreshMatched;
    this.textEmojiTextbubble = textEmojiTextbubble;
    this.textNoMessages = textNoMessages;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MatchedFriendsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // findChildViewById searches below rootView and skips rootView itself, so none of these ids
      // may sit on the root element; the seven checks run in field order.
      id = R.id.matched_friends_recycler_view;
      RecyclerView matchedFriendsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (matchedFriendsRecycler == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_to_refresh_layout;
      SwipeRefreshLayout swipeToRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefreshLayout == null) {
        break missingId;
      }

      id = R.id.swipe_to_refresh_matched;
      SwipeRefreshLayout swipeToRefreshMatched = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefreshMatched == null) {
        break missingId;
      }

      id = R.id.text_emoji_textbubble;
      EmojiAppCompatTextView textEmojiTextbubble = ViewBindings.findChildViewById(rootView, id);
      if (textEmojiTextbubble == null) {
        break missingId;
      }

      id = R.id.text_no_messages;
      TextView textNoMessages = ViewBindings.findChildViewById(rootView, id);
      if (textNoMessages == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the passed root is a LinearLayout; any other root type fails here with
      // ClassCastException even after every child was found.
      return new MatchedFriendsBinding((LinearLayout) rootView, matchedFriendsRecycler, recyclerView,
          swipeToRefreshLayout, swipeToRefreshMatched, textEmojiTextbubble, textNoMessages, toolbar
          );
    }
    // Example: with recycler_view present but swipe_to_refresh_layout absent, the break leaves id
    // at R.id.swipe_to_refresh_layout, so that name is reported even if later views are also
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
