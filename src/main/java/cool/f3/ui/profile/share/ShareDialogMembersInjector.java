/*
 * Fills the injectable fields of an EditUserShareTopicFragment from eight providers. The first
 * five values go into fields shared with the common bottom-sheet and view-model bases, through
 * those bases' injectors' static helpers. The last three are written by the static helpers
 * declared here. No clipboard, navigation, share, flag or topic field is set for this fragment.
 */
package cool.f3.ui.profile.share;

import androidx.lifecycle.ViewModelProvider;

import com.f2prateek.rx.preferences3.Preference;
import com.squareup.picasso.Picasso;

import cool.app.F3ErrorFunctions;
import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;

import dagger.MembersInjector;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

public final class ShareDialogMembersInjector implements MembersInjector<EditUserShareTopicFragment> {
  private final Provider<ObjectWatcher> refWatcher;

  private final Provider<AnalyticsFunctions> analyticsFunctions;

  /**
   * stringRelayOne feeds currentFragmentClassName and stringRelayTwo feeds currentScreenName. Both
   * have one type, so the constructor argument order alone decides which value goes where.
   */
  private final Provider<InMemory<String>> stringRelayOne;

  private final Provider<InMemory<String>> stringRelayTwo;

  private final Provider<ViewModelProvider.Factory> viewModelFactory;

  private final Provider<F3ErrorFunctions> f3ErrorFunctions;

  private final Provider<Picasso> picasso;

  /**
   * The only preference this fragment receives; it ends up in userAvatarUrl.
   */
  private final Provider<Preference<String>> stringPreference;

  /**
   * Keeps the providers as given; none is called until injectMembers runs.
   */
  public ShareDialogMembersInjector(Provider<ObjectWatcher> refWatcher,
      Provider<AnalyticsFunctions> analyticsFunctions,
      Provider<InMemory<String>> stringRelayOne, Provider<InMemory<String>> stringRelayTwo,
      Provider<ViewModelProvider.Factory> viewModelFactory,
      Provider<F3ErrorFunctions> f3ErrorFunctions, Provider<Picasso> picasso,
      Provider<Preference<String>> stringPreference) {
    this.refWatcher = refWatcher;
    this.analyticsFunctions = analyticsFunctions;
    this.stringRelayOne = stringRelayOne;
    this.stringRelayTwo = stringRelayTwo;
    this.viewModelFactory = viewModelFactory;
    this.f3ErrorFunctions = f3ErrorFunctions;
    this.picasso = picasso;
    this.stringPreference = stringPreference;
  }

  /**
   * Resolves each provider once, in the order the fields are listed. A throwing get() leaves the
   * earlier fields set and the later ones untouched.
   */
  @Override
  public void injectMembers(EditUserShareTopicFragment instance) {
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectObjectWatcher(instance, refWatcher.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analyticsFunctions.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentFragmentClassName(instance, stringRelayOne.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentScreenName(instance, stringRelayTwo.get());
    cool.f3.ui.common.BaseViewModelActivityMembersInjector.setViewModelFactory(instance, viewModelFactory.get());
    injectF3ErrorFunctions(instance, f3ErrorFunctions.get());
    injectPicasso(instance, picasso.get());
    injectStringPreference(instance, stringPreference.get());
  }

  public static void injectF3ErrorFunctions(EditUserShareTopicFragment instance,
      F3ErrorFunctions f3ErrorFunctions) {
    instance.f3ErrorFunctions = f3ErrorFunctions;
  }

  /**
   * Writes picassoForAvatars, the same field name the share-profile fragments receive their
   * Picasso in.
   */
  public static void injectPicasso(EditUserShareTopicFragment instance, Picasso picasso) {
    instance.picassoForAvatars = picasso;
  }

  /**
   * Stores the Preference object, not a string read from it, so the fragment sees the value
   * current at use time.
   */
  public static void injectStringPreference(EditUserShareTopicFragment instance,
      Preference<String> stringPreference) {
    instance.userAvatarUrl = stringPreference;
  }
}
