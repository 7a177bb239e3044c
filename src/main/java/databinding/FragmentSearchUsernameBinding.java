package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cool.app.R;
import cool.f3.ui.widget.SearchBar;

/**
 * View binding of fragment_search_username.xml: each field is the view of the id it is named after, looked up
 * once in bind; a missing view fails with its id's name.
 */
public final class FragmentSearchUsernameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewSearch;

  @NonNull
  public final RecyclerView recyclerViewSearchHistory;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final TextView textNoResult;

  @NonNull
  public final Toolbar toolbar;

  private FragmentSearchUsernameBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerViewSearch, @NonNull RecyclerView recyclerViewSearchHistory, @NonNull SearchBar searchBar, @NonNull TextView textNoResult, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.recyclerViewSearch = recyclerViewSearch;
    this.recyclerViewSearchHistory = recyclerViewSearchHistory;
    this.searchBar = searchBar;
    this.textNoResult = textNoResult;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchUsernameBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_username, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchUsernameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view_search;
      RecyclerView recyclerViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearch == null) {
        break missingId;
      }

      id = R.id.recycler_view_search_history;
      RecyclerView recyclerViewSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearchHistory == null) {
        break missingId;
      }

      id = R.id.search_bar;
      SearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.text_no_result;
      TextView textNoResult = ViewBindings.findChildViewById(rootView, id);
      if (textNoResult == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentSearchUsernameBinding((LinearLayout) rootView, recyclerViewSearch, recyclerViewSearchHistory, searchBar, textNoResult, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
