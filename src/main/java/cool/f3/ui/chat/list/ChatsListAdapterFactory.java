/*
 * Supplies a ChatListAdapter. It passes a layout inflater, a Picasso instance and two String
 * preferences to the module's provideChatListAdapter. get() resolves all four providers and asks
 * the module again on every call. The static provideAdapter performs the same construction for
 * callers that already hold the values.
 */
package cool.f3.ui.chat.list;

import android.view.LayoutInflater;

import com.f2prateek.rx.preferences3.Preference;
import com.squareup.picasso.Picasso;

import cool.f3.ui.chat.list.adapter.ChatListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatsListAdapterFactory implements Factory<ChatListAdapter> {
  private final ChatsListFragmentModule module;

  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<Picasso> picassoProvider;

  /**
   * This field and stringPreferenceProvider2 have identical types, so only argument position tells
   * them apart. They reach provideChatListAdapter in the same order they are declared here.
   */
  private final Provider<Preference<String>> stringPreferenceProvider;

  private final Provider<Preference<String>> stringPreferenceProvider2;

  public ChatsListAdapterFactory(ChatsListFragmentModule module,
      Provider<LayoutInflater> layoutInflaterProvider, Provider<Picasso> picassoProvider,
      Provider<Preference<String>> stringPreferenceProvider,
      Provider<Preference<String>> stringPreferenceProvider2) {
    this.module = module;
    this.layoutInflaterProvider = layoutInflaterProvider;
    this.picassoProvider = picassoProvider;
    this.stringPreferenceProvider = stringPreferenceProvider;
    this.stringPreferenceProvider2 = stringPreferenceProvider2;
  }

  public static ChatListAdapter provideAdapter(ChatsListFragmentModule instance,
      LayoutInflater layoutInflater, Picasso picasso, Preference<String> stringPreference,
      Preference<String> stringPreference2) {
    // checkNotNullFromProvides throws when the module returns null rather than handing a null
    // adapter to the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideChatListAdapter(layoutInflater, picasso, stringPreference, stringPreference2));
  }

  @Override
  public ChatListAdapter get() {
    // Providers are resolved left to right, so any side effects of their get() calls happen in
    // that order.
    return provideAdapter(module, layoutInflaterProvider.get(), picassoProvider.get(), stringPreferenceProvider.get(), stringPreferenceProvider2.get());
  }
}
