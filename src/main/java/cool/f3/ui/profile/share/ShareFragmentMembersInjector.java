/*
 * Fills the injectable fields of a ShareProfileMotivatorFragment from fifteen providers. It
 * repeats the base share-profile injection step by step, writing the fourteen shared fields
 * through the common bases' helpers and BaseShareFragmentMembersInjector's static helpers. It then
 * adds one field of its own, alertIsShownState. The shared steps are repeated here rather than
 * delegated to a BaseShareFragmentMembersInjector instance, so a field added to that injector's
 * injectMembers is not set here until it is added to this list as well.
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

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Provider;

import kotlin.Pair;

import leakcanary.ObjectWatcher;

/**
 * Takes its providers in the same order as BaseShareFragmentMembersInjector, with atomicFlagRelay
 * appended. The first fourteen arguments line up with that constructor.
 */
public final class ShareFragmentMembersInjector implements MembersInjector<ShareProfileMotivatorFragment> {
  private final Provider<ObjectWatcher> refWatcher;

  private final Provider<AnalyticsFunctions> analyticsFunctions;

  /**
   * As in the base share injector, stringRelayOne feeds currentFragmentClassName and
   * stringRelayTwo feeds currentScreenName. Because both have the same type, their argument order
   * is what keeps them apart.
   */
  private final Provider<InMemory<String>> stringRelayOne;

  private final Provider<InMemory<String>> stringRelayTwo;

  private final Provider<ViewModelProvider.Factory> viewModelFactory;

  private final Provider<ClipboardFunctions> clipboardFunctions;

  private final Provider<F3ErrorFunctions> f3ErrorFunctions;

  /**
   * Reaches the fragment's navigationController field through the base share helper.
   */
  private final Provider<MainNavigator> commonDelegate;

  private final Provider<ShareFunctions> shareFunctions;

  private final Provider<Picasso> picasso;

  /**
   * booleanPreference becomes shareFacebookButtonEnabled, stringPreferenceOne becomes
   * userAvatarUrl and stringPreferenceTwo becomes userUsername.
   */
  private final Provider<Preference<Boolean>> booleanPreference;

  private final Provider<Preference<String>> stringPreferenceOne;

  private final Provider<Preference<String>> stringPreferenceTwo;

  private final Provider<InMemory<Pair<String, String>>> pairRelay;

  /**
   * The only provider not shared with the base share injector; its InMemory<AtomicBoolean> holder
   * becomes alertIsShownState.
   */
  private final Provider<InMemory<AtomicBoolean>> atomicFlagRelay;

  /**
   * Stores the fifteen providers without resolving any of them.
   */
  public ShareFragmentMembersInjector(Provider<ObjectWatcher> refWatcher,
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
      Provider<InMemory<Pair<String, String>>> pairRelay,
      Provider<InMemory<AtomicBoolean>> atomicFlagRelay) {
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
    this.atomicFlagRelay = atomicFlagRelay;
  }

  /**
   * Base-class fields come first, then the share fields, then the extra flag last. A get() that
   * throws partway leaves the earlier fields set.
   */
  @Override
  public void injectMembers(ShareProfileMotivatorFragment instance) {
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectObjectWatcher(instance, refWatcher.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analyticsFunctions.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentFragmentClassName(instance, stringRelayOne.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentScreenName(instance, stringRelayTwo.get());
    cool.f3.ui.common.BaseViewModelActivityMembersInjector.setViewModelFactory(instance, viewModelFactory.get());
    // These calls compile only because ShareProfileMotivatorFragment is an
    // AbstractShareProfileFragment subtype, with the type argument T inferred at each call.
    BaseShareFragmentMembersInjector.injectClipboardFunctions(instance, clipboardFunctions.get());
    BaseShareFragmentMembersInjector.injectF3ErrorFunctions(instance, f3ErrorFunctions.get());
    BaseShareFragmentMembersInjector.injectCommonDelegate(instance, commonDelegate.get());
    BaseShareFragmentMembersInjector.injectShareFunctions(instance, shareFunctions.get());
    BaseShareFragmentMembersInjector.injectPicasso(instance, picasso.get());
    BaseShareFragmentMembersInjector.injectBooleanPreference(instance, booleanPreference.get());
    BaseShareFragmentMembersInjector.injectStringPreferenceOne(instance, stringPreferenceOne.get());
    BaseShareFragmentMembersInjector.injectStringPreferenceTwo(instance, stringPreferenceTwo.get());
    BaseShareFragmentMembersInjector.injectPairRelay(instance, pairRelay.get());
    injectAtomicFlag(instance, atomicFlagRelay.get());
  }

  /**
   * Static so the flag holder can be set without building this injector. The holder object is
   * stored, so every reader of alertIsShownState shares the one AtomicBoolean it wraps.
   */
  public static void injectAtomicFlag(ShareProfileMotivatorFragment instance,
      InMemory<AtomicBoolean> atomicFlag) {
    instance.alertIsShownState = atomicFlag;
  }
}
