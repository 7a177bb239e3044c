/*
 * Holds typed references to the views of a layout with a FrameLayout root: a button and its
 * container, a GIF view, a list, two text views, and a nested binding for an included loading
 * layout. The constructor is private, so the static bind method is the only way to build one. bind
 * resolves every child id in a fixed order and wraps the loading view in its own binding. It
 * either returns a complete instance or throws, naming the first absent id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

import pl.droidsonroids.gif.GifImageView;

public final class AnswerViewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView btnGetF3Plus;

  @NonNull
  public final ConstraintLayout containerGetF3Plus;

  @NonNull
  public final GifImageView gifHypnocat;

  /**
   * A nested binding over the included view with id loading, built by RootFrameBinding.bind rather
   * than kept as a raw View.
   */
  @NonNull
  public final RootFrameBinding loading;

  @NonNull
  public final RecyclerView recyclerViewAnswerViews;

  @NonNull
  public final AppCompatTextView textEmptyAnswerViews;

  @NonNull
  public final AppCompatTextView textPeopleViewed;

  /**
   * Private, so every instance comes from bind with all references already checked as present.
   */
  private AnswerViewsBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView btnGetF3Plus,
      @NonNull ConstraintLayout containerGetF3Plus, @NonNull GifImageView gifHypnocat,
      @NonNull RootFrameBinding loading, @NonNull RecyclerView recyclerViewAnswerViews,
      @NonNull AppCompatTextView textEmptyAnswerViews,
      @NonNull AppCompatTextView textPeopleViewed) {
    this.rootView = rootView;
    this.btnGetF3Plus = btnGetF3Plus;
    this.containerGetF3Plus = containerGetF3Plus;
    this.gifHypnocat = gifHypnocat;
    this.loading = loading;
    this.recyclerViewAnswerViews = recyclerViewAnswerViews;
    this.textEmptyAnswerViews = textEmptyAnswerViews;
    this.textPeopleViewed = textPeopleViewed;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnswerViewsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_get_f3_plus;
      AppCompatTextView btnGetF3Plus = ViewBindings.findChildViewById(rootView, id);
      if (btnGetF3Plus == null) {
        break missingId;
      }

      id = R.id.container_get_f3_plus;
      ConstraintLayout containerGetF3Plus = ViewBindings.findChildViewById(rootView, id);
      if (containerGetF3Plus == null) {
        break missingId;
      }

      id = R.id.gif_hypnocat;
      GifImageView gifHypnocat = ViewBindings.findChildViewById(rootView, id);
      if (gifHypnocat == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a failure inside the nested bind surfaces ahead of a
      // missing recycler_view_answer_views or any later id.
      RootFrameBinding loadingBinding = RootFrameBinding.bind(loading);

      id = R.id.recycler_view_answer_views;
      RecyclerView recyclerViewAnswerViews = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAnswerViews == null) {
        break missingId;
      }

      id = R.id.text_empty_answer_views;
      AppCompatTextView textEmptyAnswerViews = ViewBindings.findChildViewById(rootView, id);
      if (textEmptyAnswerViews == null) {
        break missingId;
      }

      id = R.id.text_people_viewed;
      AppCompatTextView textPeopleViewed = ViewBindings.findChildViewById(rootView, id);
      if (textPeopleViewed == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; a root of any other type fails here with a
      // ClassCastException even when all children were found.
      return new AnswerViewsBinding((FrameLayout) rootView, btnGetF3Plus, containerGetF3Plus,
          gifHypnocat, loadingBinding, recyclerViewAnswerViews, textEmptyAnswerViews,
          textPeopleViewed);
    }
    // Reached only through break, while id still holds the lookup that came back null; if
    // btn_get_f3_plus is found but container_get_f3_plus is not, the message names
    // container_get_f3_plus and no later id is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
