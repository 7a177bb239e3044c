/*
 * Builds the ProfilesAdapter for the broad-question screen. It takes six dependencies from their
 * providers and hands them, together with the module, to the module's provideProfilesAdapter.
 * get() resolves the providers at call time, while the static provideAdapter takes values that are
 * already resolved, so both paths end in the same module call.
 */
package cool.f3.ui.question.broad;

import android.view.LayoutInflater;

import com.f2prateek.rx.preferences3.Preference;
import com.squareup.picasso.Picasso;

import app.ui.profiles.ProfilesAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AskQuestionAddAskeesAdapterFactory implements Factory<ProfilesAdapter> {
  private final AskQuestionAddAskeesFragmentModule module;

  private final Provider<LayoutInflater> layoutInflater;

  private final Provider<Picasso> picasso;

  private final Provider<Preference<String>> userIdPreference;

  /**
   * The two Boolean preference providers share one type, so only their position tells them apart.
   * The first is passed as the module's booleanPreference argument and the second as
   * secondBooleanPreference.
   */
  private final Provider<Preference<Boolean>> booleanPreference;

  private final Provider<Preference<Boolean>> secondBooleanPreference;

  private final Provider<Preference<Integer>> integerPreference;

  public AskQuestionAddAskeesAdapterFactory(AskQuestionAddAskeesFragmentModule module,
      Provider<LayoutInflater> layoutInflater, Provider<Picasso> picasso,
      Provider<Preference<String>> userIdPreference,
      Provider<Preference<Boolean>> booleanPreference,
      Provider<Preference<Boolean>> secondBooleanPreference,
      Provider<Preference<Integer>> integerPreference) {
    this.module = module;
    this.layoutInflater = layoutInflater;
    this.picasso = picasso;
    this.userIdPreference = userIdPreference;
    this.booleanPreference = booleanPreference;
    this.secondBooleanPreference = secondBooleanPreference;
    this.integerPreference = integerPreference;
  }

  @Override
  public ProfilesAdapter get() {
    // Each call to get() calls get() on all six providers again. Whether the adapter's inputs are
    // fresh or shared depends on how those providers are bound.
    return provideAdapter(module, layoutInflater.get(), picasso.get(), userIdPreference.get(), booleanPreference.get(), secondBooleanPreference.get(), integerPreference.get());
  }

  public static ProfilesAdapter provideAdapter(AskQuestionAddAskeesFragmentModule instance,
      LayoutInflater layoutInflater, Picasso picasso, Preference<String> userIdPreference,
      Preference<Boolean> booleanPreference, Preference<Boolean> secondBooleanPreference,
      Preference<Integer> integerPreference) {
    // checkNotNullFromProvides throws a NullPointerException if provideProfilesAdapter returns
    // null, so a null adapter fails here rather than later in the fragment.
    return Preconditions.checkNotNullFromProvides(instance.provideProfilesAdapter(layoutInflater, picasso, userIdPreference, booleanPreference, secondBooleanPreference, integerPreference));
  }
}
