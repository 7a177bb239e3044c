/*
 * Supplies a RequestsAdapter by delegating to ChatRequestsFragmentModule.provideAdapter. get()
 * fetches the LayoutInflater, the Picasso and two string preferences from their providers at call
 * time. It passes them to the static provideAdapter together with the module object, which is held
 * directly rather than through a Provider, and provideAdapter rejects a null result.
 */
package cool.f3.ui.chat.requests;

import android.view.LayoutInflater;

import com.f2prateek.rx.preferences3.Preference;

import com.squareup.picasso.Picasso;

import cool.f3.ui.chat.requests.adapter.RequestsAdapter;

import javax.inject.Provider;

public final class ChatRequestsAdapterFactory implements dagger.internal.Factory<RequestsAdapter> {
  private final ChatRequestsFragmentModule chatRequestsFragmentModule;

  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<Picasso> picassoProvider;

  /**
   * The two Preference<String> providers have the same type and reach the module only by position:
   * the first becomes the third argument of provideAdapter and the second becomes the fourth.
   */
  private final Provider<Preference<String>> firstStringPreferenceProvider;

  private final Provider<Preference<String>> secondStringPreferenceProvider;

  public ChatRequestsAdapterFactory(ChatRequestsFragmentModule chatRequestsFragmentModule,
      Provider<LayoutInflater> layoutInflaterProvider, Provider<Picasso> picassoProvider,
      Provider<Preference<String>> firstStringPreferenceProvider,
      Provider<Preference<String>> secondStringPreferenceProvider) {
    this.chatRequestsFragmentModule = chatRequestsFragmentModule;
    this.layoutInflaterProvider = layoutInflaterProvider;
    this.picassoProvider = picassoProvider;
    this.firstStringPreferenceProvider = firstStringPreferenceProvider;
    this.secondStringPreferenceProvider = secondStringPreferenceProvider;
  }

  public static RequestsAdapter provideAdapter(
      ChatRequestsFragmentModule instance, LayoutInflater layoutInflater, Picasso picasso,
      Preference<String> firstStringPreference, Preference<String> secondStringPreference) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null; otherwise
    // it passes the adapter through unchanged.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAdapter(layoutInflater, picasso, firstStringPreference, secondStringPreference));
  }

  @Override
  public RequestsAdapter get() {
    return provideAdapter(chatRequestsFragmentModule, layoutInflaterProvider.get(), picassoProvider.get(), firstStringPreferenceProvider.get(), secondStringPreferenceProvider.get());
  }
}
