/*
 * Fills SlidingBarController's likes recycler view and empty-state view from a source view and
 * clears them on unbind. Subclass bindings call this constructor first and this unbind last.
 */
package cool.f3.ui.answer.common.me.controller;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;

public class SlidingBarController_ViewBinding implements Unbinder {

  private SlidingBarController target;


  public SlidingBarController_ViewBinding(SlidingBarController target, View source) {

    this.target = target;

    // Throws with the quoted field name if the view is missing or is not a RecyclerView.
    target.answerLikesRecyclerView = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.recycler_view_answer_likes, "field 'answerLikesRecyclerView'", RecyclerView.class);
    target.emptyLikesText = Utils.findRequiredView(source, R.id.text_empty_answer_likes, "field 'emptyLikesText'");
  }


  @Override
  public void unbind() {
    SlidingBarController target = this.target;
    // A second unbind throws, because the first one nulls target before clearing the fields.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;

      target.answerLikesRecyclerView = null;

      target.emptyLikesText = null;
    }
  }
}
