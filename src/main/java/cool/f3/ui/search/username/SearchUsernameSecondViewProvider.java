/*
 * Supplies the UserListAdapter that ends up as the fragment's search-history adapter. It calls
 * provideSearchHistoryAdapter on a SearchUsernameFragmentModule with a LayoutInflater, a Picasso
 * instance and a string Preference, each read from its provider. get reads all three providers on
 * every call and returns whatever the module method returns.
 */
package cool.f3.ui.search.username;

import android.view.LayoutInflater;

import com.f2prateek.rx.preferences3.Preference;
import com.squareup.picasso.Picasso;

import app.search.users.UserListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchUsernameSecondViewProvider implements Factory<UserListAdapter> {
  private final SearchUsernameFragmentModule module;

  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<Preference<String>> preferencesProvider;

  public SearchUsernameSecondViewProvider(SearchUsernameFragmentModule module,
      Provider<LayoutInflater> layoutInflaterProvider, Provider<Picasso> picassoProvider,
      Provider<Preference<String>> preferencesProvider) {
    this.module = module;
    this.layoutInflaterProvider = layoutInflaterProvider;
    this.picassoProvider = picassoProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * The static form lets a caller that already holds the module and the three values skip the
   * providers entirely.
   */
  public static UserListAdapter provideSearchUsernameSecondView(SearchUsernameFragmentModule instance,
      LayoutInflater layoutInflater, Picasso picasso, Preference<String> mPref) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so this method never hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchHistoryAdapter(layoutInflater, picasso, mPref));
  }

  @Override
  public UserListAdapter get() {
    return provideSearchUsernameSecondView(module, layoutInflaterProvider.get(), picassoProvider.get(), preferencesProvider.get());
  }
}
