/*
 * Binds an AskNearbyFragment. The search bar, toolbar, recycler view, ask-question button and
 * loading layout are looked up and stored on the fragment. Only the ask-question button gets a
 * listener, which calls onAskQuestionClick. unbind therefore nulls five fragment fields but
 * detaches a single listener, and it throws if the binding was already cleared.
 */
package cool.f3.ui.nearby.ask;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;
import cool.f3.ui.widget.SearchBar;

public final class AskNearbyFragment_ViewBinding implements Unbinder {
  private AskNearbyFragment target;

  /**
   * This is the only view whose listener unbind must remove, so it is the only one kept here.
   */
  private View askQuestionBtnView;

  public AskNearbyFragment_ViewBinding(final AskNearbyFragment target, View source) {
    this.target = target;

    View view;
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchBar.class);
    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_ask_question, "field 'askQuestionBtn' and method 'onAskQuestionClick'");
    target.askQuestionBtn = view;
    askQuestionBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAskQuestionClick();
      }
    });
    // The loading layout is looked up after the button listener is set. If this id is missing, the
    // constructor throws with the earlier fields already assigned.
    target.loadingLayout = Utils.findRequiredView(source, R.id.layout_loading, "field 'loadingLayout'");
  }

  @Override
  public void unbind() {
    AskNearbyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBar = null;
    target.toolbarView = null;
    target.recyclerView = null;
    target.askQuestionBtn = null;
    target.loadingLayout = null;

    askQuestionBtnView.setOnClickListener(null);
    askQuestionBtnView = null;
  }
}
