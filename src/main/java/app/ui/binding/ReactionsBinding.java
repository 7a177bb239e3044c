/*
 * Binds a reactions screen whose root is a ConstraintLayout to a close button, a react button,
 * background and photo images, a reactions list inside a swipe-to-refresh container, and a count
 * text. bind resolves the seven children by ID in a fixed order and constructs the binding only
 * when all are found. Otherwise it throws with the first missing ID's name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cool.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReactionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView closeButton;

  /**
   * Typed as a text view although it is used as a button, so the lookup below needs an
   * AppCompatTextView under btn_react.
   */
  @NonNull
  public final AppCompatTextView reactButton;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final RecyclerView reactionsList;

  /**
   * Held apart from reactionsList so callers can control the refresh indicator and the list
   * separately.
   */
  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  /**
   * Plain TextView here, unlike the AppCompatTextView used under the same ID in AnswerItemBinding;
   * each binding requires its own type.
   */
  @NonNull
  public final TextView reactionsCount;

  private ReactionsBinding(@NonNull ConstraintLayout root, @NonNull ImageView closeButton,
      @NonNull AppCompatTextView reactButton, @NonNull ImageView background,
      @NonNull ImageView photo, @NonNull RecyclerView reactionsList,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull TextView reactionsCount) {
    this.root = root;
    this.closeButton = closeButton;
    this.reactButton = reactButton;
    this.background = background;
    this.photo = photo;
    this.reactionsList = reactionsList;
    this.swipeToRefresh = swipeToRefresh;
    this.reactionsCount = reactionsCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ReactionsBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup, control leaves this block with id set to the missing view, and none of
    // the remaining lookups run.
    missingId: {
      id = R.id.btn_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btn_react;
      AppCompatTextView reactButton = ViewBindings.findChildViewById(rootView, id);
      if (reactButton == null) {
        break missingId;
      }

      id = R.id.img_background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.img_photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.recycler_view_reactions_list;
      // The list is looked up directly by its own ID, so it is found even when nested inside the
      // refresh layout.
      RecyclerView reactionsList = ViewBindings.findChildViewById(rootView, id);
      if (reactionsList == null) {
        break missingId;
      }

      id = R.id.swipe_to_refresh_layout;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.text_reactions_count;
      TextView reactionsCount = ViewBindings.findChildViewById(rootView, id);
      if (reactionsCount == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's top view
      // has another type.
      return new ReactionsBinding((ConstraintLayout) rootView, closeButton, reactButton, background,
          photo, reactionsList, swipeToRefresh, reactionsCount);
    }
    // If swipe_to_refresh_layout is missing, id equals R.id.swipe_to_refresh_layout here and that
    // resource's name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
