/*
 * Binds a search bar's query edit text, clear button and left icon into its fields. There are no
 * click handlers here, so unbind only nulls those fields and blocks a second call.
 */
package cool.f3.ui.widget;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;

public final class SearchBar_ViewBinding implements Unbinder {
  private SearchBar target;

  public SearchBar_ViewBinding(SearchBar target, View source) {
    this.target = target;

    target.searchQueryEdit = Utils.findRequiredViewAsType(source, R.id.edit_search_query, "field 'searchQueryEdit'", AppCompatEditText.class);
    // This lookup is untyped and accepts any view class under the id, unlike the two typed lookups
    // beside it.
    target.clearEditBtn = Utils.findRequiredView(source, R.id.btn_clear_edit, "field 'clearEditBtn'");
    target.imgLeftIcon = Utils.findRequiredViewAsType(source, R.id.img_magnifier_icon, "field 'imgLeftIcon'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    SearchBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchQueryEdit = null;
    target.clearEditBtn = null;
    target.imgLeftIcon = null;
  }
}
