/*
 * Binds a layout whose top element is a SlidingLayer holding one included pager layout, exposed as
 * a nested AnswerSlidePagerBinding. bind finds the include by id and binds it, or throws with that
 * id's name.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wunderlist.slidinglayer.SlidingLayer;

import cool.app.R;

public final class SlidingLayerBinding implements ViewBinding {
  @NonNull
  private final SlidingLayer root;

  @NonNull
  public final AnswerSlidePagerBinding content;

  @NonNull
  public final SlidingLayer slidingLayer;

  private SlidingLayerBinding(@NonNull SlidingLayer root, @NonNull AnswerSlidePagerBinding content,
      @NonNull SlidingLayer slidingLayer) {
    this.root = root;
    this.content = content;
    this.slidingLayer = slidingLayer;
  }

  @Override
  @NonNull
  public SlidingLayer getRoot() {
    return root;
  }

  @NonNull
  public static SlidingLayerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view when it is missing.
    int id;
    missingId: {
      id = R.id.layout_sliding_layer_content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      AnswerSlidePagerBinding binding_content = AnswerSlidePagerBinding.bind(content);

      // Taken from the root itself rather than looked up, since findChildViewById skips rootView;
      // root and slidingLayer hold the same object, and a root that is not a SlidingLayer fails
      // with ClassCastException.
      SlidingLayer slidingLayer = (SlidingLayer) rootView;

      return new SlidingLayerBinding((SlidingLayer) rootView, binding_content, slidingLayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
