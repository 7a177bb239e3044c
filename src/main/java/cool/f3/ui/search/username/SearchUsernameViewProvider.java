/*
 * Supplies the UserSearchAdapter that ends up in the fragment's adapter field. It calls
 * provideSearchUsernameAdapter on a SearchUsernameFragmentModule with a LayoutInflater, a Picasso
 * instance and a string Preference, each read from its provider. get reads all three providers on
 * every call and returns whatever the module method returns.
 */
package cool.f3.ui.search.username;

import android.view.LayoutInflater;

import com.f2prateek.rx.preferences3.Preference;
import com.squareup.picasso.Picasso;

import app.search.users.UserSearchAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchUsernameViewProvider implements Factory<UserSearchAdapter> {
  private final SearchUsernameFragmentModule module;

  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<Preference<String>> preferencesProvider;

  public SearchUsernameViewProvider(SearchUsernameFragmentModule module,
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
  public static UserSearchAdapter provideSearchUsernameView(SearchUsernameFragmentModule instance,
      LayoutInflater layoutInflater, Picasso picasso, Preference<String> preferences) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so this method never hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchUsernameAdapter(layoutInflater, picasso, preferences));
  }

  @Override
  public UserSearchAdapter get() {
    return provideSearchUsernameView(module, layoutInflaterProvider.get(), picassoProvider.get(), preferencesProvider.get());
  }
}
