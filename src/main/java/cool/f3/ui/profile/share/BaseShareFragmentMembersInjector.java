/*
 * Fills the injectable fields of an AbstractShareProfileFragment whose view model type is T,
 * taking one object from each of fourteen providers. The constructor only stores the providers,
 * and injectMembers calls get() once per provider per fragment. The fields shared with the common
 * bottom-sheet and view-model bases are set first, through the static helpers of those bases'
 * injectors. The share-specific fields are then set through the static helpers declared here.
 * Those helpers are plain field writes, and ShareFragmentMembersInjector reuses them, so every
 * target field must stay reachable from this package.
 */
package cool.f3.ui.profile.share;

import androidx.lifecycle.ViewModelProvider;

import com.f2prateek.rx.preferences3.Preference;
import com.squareup.picasso.Picasso;

import cool.app.F3ErrorFunctions;
import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.f3.data.clipboard.ClipboardFunctions;
import cool.f3.data.share.ShareFunctions;
import cool.f3.ui.common.MainNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlin.Pair;

import leakcanary.ObjectWatcher;

/**
 * T only types the fragment parameter and never changes which fields are written, so one injector
 * shape serves every view model type bounded by ShareProfileBaseViewModel.
 */
public final class BaseShareFragmentMembersInjector<T extends ShareProfileBaseViewModel> implements MembersInjector<AbstractShareProfileFragment<T>> {
  private final Provider<ObjectWatcher> refWatcher;

  private final Provider<AnalyticsFunctions> analyticsFunctions;

  /**
   * stringRelayOne ends up in currentFragmentClassName and stringRelayTwo in currentScreenName.
   * Both have the same type, so swapping the two constructor arguments would silently swap the
   * values.
   */
  private final Provider<InMemory<String>> stringRelayOne;

  private final Provider<InMemory<String>> stringRelayTwo;

  private final Provider<ViewModelProvider.Factory> viewModelFactory;

  private final Provider<ClipboardFunctions> clipboardFunctions;

  private final Provider<F3ErrorFunctions> f3ErrorFunctions;

  /**
   * Despite its name, this provider feeds the fragment's navigationController field.
   */
  private final Provider<MainNavigator> commonDelegate;

  private final Provider<ShareFunctions> shareFunctions;

  private final Provider<Picasso> picasso;

  /**
   * Feeds the fragment's shareFacebookButtonEnabled field.
   */
  private final Provider<Preference<Boolean>> booleanPreference;

  /**
   * stringPreferenceOne feeds userAvatarUrl and stringPreferenceTwo feeds userUsername. Both share
   * one type, so only their argument order keeps them apart.
   */
  private final Provider<Preference<String>> stringPreferenceOne;

  private final Provider<Preference<String>> stringPreferenceTwo;

  /**
   * Feeds the fragment's userShareTopic field.
   */
  private final Provider<InMemory<Pair<String, String>>> pairRelay;

  /**
   * Stores the providers without calling them, so building the injector resolves nothing. A
   * provider whose get() throws only surfaces inside injectMembers.
   */
  public BaseShareFragmentMembersInjector(Provider<ObjectWatcher> refWatcher,
      Provider<AnalyticsFunctions> analyticsFunctions,
      Provider<InMemory<String>> stringRelayOne, Provider<InMemory<String>> stringRelayTwo,
      Provider<ViewModelProvider.Factory> viewModelFactory,
      Provider<ClipboardFunctions> clipboardFunctions,
      Provider<F3ErrorFunctions> f3ErrorFunctions,
      Provider<MainNavigator> commonDelegate,
      Provider<ShareFunctions> shareFunctions, Provider<Picasso> picasso,
      Provider<Preference<Boolean>> booleanPreference,
      Provider<Preference<String>> stringPreferenceOne,
      Provider<Preference<String>> stringPreferenceTwo,
      Provider<InMemory<Pair<String, String>>> pairRelay) {
    this.refWatcher = refWatcher;
    this.analyticsFunctions = analyticsFunctions;
    this.stringRelayOne = stringRelayOne;
    this.stringRelayTwo = stringRelayTwo;
    this.viewModelFactory = viewModelFactory;
    this.clipboardFunctions = clipboardFunctions;
    this.f3ErrorFunctions = f3ErrorFunctions;
    this.commonDelegate = commonDelegate;
    this.shareFunctions = shareFunctions;
    this.picasso = picasso;
    this.booleanPreference = booleanPreference;
    this.stringPreferenceOne = stringPreferenceOne;
    this.stringPreferenceTwo = stringPreferenceTwo;
    this.pairRelay = pairRelay;
  }

  /**
   * If any get() throws, the fields written before it stay set and the rest keep their prior
   * values, because each step is an independent field write.
   */
  @Override
  public void injectMembers(AbstractShareProfileFragment<T> instance) {
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectObjectWatcher(instance, refWatcher.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analyticsFunctions.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentFragmentClassName(instance, stringRelayOne.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentScreenName(instance, stringRelayTwo.get());
    // This is the last of the base-class steps; everything below writes fields declared for
    // share-profile fragments.
    cool.f3.ui.common.BaseViewModelActivityMembersInjector.setViewModelFactory(instance, viewModelFactory.get());
    injectClipboardFunctions(instance, clipboardFunctions.get());
    injectF3ErrorFunctions(instance, f3ErrorFunctions.get());
    injectCommonDelegate(instance, commonDelegate.get());
    injectShareFunctions(instance, shareFunctions.get());
    injectPicasso(instance, picasso.get());
    injectBooleanPreference(instance, booleanPreference.get());
    injectStringPreferenceOne(instance, stringPreferenceOne.get());
    injectStringPreferenceTwo(instance, stringPreferenceTwo.get());
    injectPairRelay(instance, pairRelay.get());
  }

  /**
   * Static so another injector can set the same field without building this one;
   * ShareFragmentMembersInjector calls it this way, with T inferred per call.
   */
  public static <T extends ShareProfileBaseViewModel> void injectClipboardFunctions(
      AbstractShareProfileFragment<T> instance, ClipboardFunctions clipboardFunctions) {
    instance.clipboardFunctions = clipboardFunctions;
  }

  public static <T extends ShareProfileBaseViewModel> void injectF3ErrorFunctions(
      AbstractShareProfileFragment<T> instance, F3ErrorFunctions f3ErrorFunctions) {
    instance.f3ErrorFunctions = f3ErrorFunctions;
  }

  /**
   * The parameter keeps the provider's name, but the value lands in navigationController.
   */
  public static <T extends ShareProfileBaseViewModel> void injectCommonDelegate(
      AbstractShareProfileFragment<T> instance, MainNavigator commonDelegate) {
    instance.navigationController = commonDelegate;
  }

  public static <T extends ShareProfileBaseViewModel> void injectPicasso(
      AbstractShareProfileFragment<T> instance, Picasso picasso) {
    instance.picassoForAvatars = picasso;
  }

  /**
   * Stores the Preference object itself, so the fragment reads the flag at use time rather than at
   * injection.
   */
  public static <T extends ShareProfileBaseViewModel> void injectBooleanPreference(
      AbstractShareProfileFragment<T> instance, Preference<Boolean> booleanPreference) {
    instance.shareFacebookButtonEnabled = booleanPreference;
  }

  public static <T extends ShareProfileBaseViewModel> void injectShareFunctions(
      AbstractShareProfileFragment<T> instance, ShareFunctions shareFunctions) {
    instance.shareFunctions = shareFunctions;
  }

  public static <T extends ShareProfileBaseViewModel> void injectStringPreferenceOne(
      AbstractShareProfileFragment<T> instance, Preference<String> stringPreference) {
    instance.userAvatarUrl = stringPreference;
  }

  /**
   * The Pair of two strings is held inside an InMemory holder and assigned to userShareTopic as
   * that holder.
   */
  public static <T extends ShareProfileBaseViewModel> void injectPairRelay(
      AbstractShareProfileFragment<T> instance, InMemory<Pair<String, String>> pairRelay) {
    instance.userShareTopic = pairRelay;
  }

  public static <T extends ShareProfileBaseViewModel> void injectStringPreferenceTwo(
      AbstractShareProfileFragment<T> instance, Preference<String> stringPreference) {
    instance.userUsername = stringPreference;
  }
}
