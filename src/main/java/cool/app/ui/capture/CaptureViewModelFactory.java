/*
 * Builds a new CapturePendingQuestionViewModel on each get() call and fills sixteen fields through
 * the static setters of AnswerCaptureBaseViewModelMembersInjector. It implements Dagger's Factory,
 * so it acts as a javax.inject Provider of the view model. The constructor only stores the sixteen
 * Providers, and get() draws one value from each per call.
 */
package cool.app.ui.capture;

import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;

import com.f2prateek.rx.preferences3.Preference;

import cool.app.F3App;
import cool.app.InMemory;
import cool.f3.data.api.ApiFunctions;
import cool.f3.data.share.ShareFunctions;
import cool.f3.data.user.connections.ConnectionsFunctions;
import cool.f3.db.F3Database;
import cool.app.opengl.filters.FilterPreset;
import cool.f3.repo.InterestGroupsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CaptureViewModelFactory implements Factory<CapturePendingQuestionViewModel> {
  private final Provider<F3App> appProvider;

  private final Provider<F3Database> databaseProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<ShareFunctions> shareFunctionsProvider;

  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<ConnectionsFunctions> connectionsFunctionsProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<AssetManager> assetManagerProvider;

  private final Provider<InterestGroupsRepo> interestGroupsRepoProvider;

  /**
   * Handed to injectCurrentUsername in get().
   */
  private final Provider<Preference<String>> firstStringPreferenceProvider;

  private final Provider<InMemory<FilterPreset>> filterProvider;

  /**
   * Handed to injectCurrentUserId in get().
   */
  private final Provider<Preference<String>> secondStringPreferenceProvider;

  private final Provider<Preference<Boolean>> firstBooleanPreferenceProvider;

  private final Provider<Preference<Boolean>> secondBooleanPreferenceProvider;

  /**
   * Handed to injectUploadDir.
   */
  private final Provider<Uri> uriProvider;

  /**
   * Handed to injectPictureHeight.
   */
  private final Provider<InMemory<Integer>> integerOptionProvider;

  /**
   * Stores the providers without calling or checking them. Arguments are positional, and the two
   * Preference<String> slots and the two Preference<Boolean> slots can be swapped without a
   * compile error.
   */
  public CaptureViewModelFactory(Provider<F3App> appProvider,
      Provider<F3Database> databaseProvider, Provider<ContentResolver> contentResolverProvider,
      Provider<ShareFunctions> shareFunctionsProvider,
      Provider<ApiFunctions> apiFunctionsProvider,
      Provider<ConnectionsFunctions> connectionsFunctionsProvider,
      Provider<Resources> resourcesProvider, Provider<AssetManager> assetManagerProvider,
      Provider<InterestGroupsRepo> interestGroupsRepoProvider,
      Provider<Preference<String>> firstStringPreferenceProvider,
      Provider<InMemory<FilterPreset>> filterProvider,
      Provider<Preference<String>> secondStringPreferenceProvider,
      Provider<Preference<Boolean>> firstBooleanPreferenceProvider,
      Provider<Preference<Boolean>> secondBooleanPreferenceProvider, Provider<Uri> uriProvider,
      Provider<InMemory<Integer>> integerOptionProvider) {
    this.appProvider = appProvider;
    this.databaseProvider = databaseProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.shareFunctionsProvider = shareFunctionsProvider;
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.connectionsFunctionsProvider = connectionsFunctionsProvider;
    this.resourcesProvider = resourcesProvider;
    this.assetManagerProvider = assetManagerProvider;
    this.interestGroupsRepoProvider = interestGroupsRepoProvider;
    this.firstStringPreferenceProvider = firstStringPreferenceProvider;
    this.filterProvider = filterProvider;
    this.secondStringPreferenceProvider = secondStringPreferenceProvider;
    this.firstBooleanPreferenceProvider = firstBooleanPreferenceProvider;
    this.secondBooleanPreferenceProvider = secondBooleanPreferenceProvider;
    this.uriProvider = uriProvider;
    this.integerOptionProvider = integerOptionProvider;
  }

  /**
   * Every call returns a distinct object, since createViewModel always uses new. Fields are set
   * after construction, so the view model's constructor cannot see any of them, and a null
   * provider result is stored unchecked.
   */
  @Override
  public CapturePendingQuestionViewModel get() {
    CapturePendingQuestionViewModel instance = createViewModel();
    AnswerCaptureBaseViewModelMembersInjector.injectF3App(instance, appProvider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectF3Database(instance, databaseProvider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectContentResolver(instance, contentResolverProvider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectShareFunctions(instance, shareFunctionsProvider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectApiFunctions(instance, apiFunctionsProvider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectConnectionsFunctions(instance, connectionsFunctionsProvider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectResources(instance, resourcesProvider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectAssets(instance, assetManagerProvider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectInterestGroupsRepo(instance, interestGroupsRepoProvider.get());
    // Here the first string preference goes to injectCurrentUsername and the second to
    // injectCurrentUserId, the reverse of AnswerCaptureFragmentMembersInjector's pairing by
    // position, so each slot must receive the binding meant for it.
    AnswerCaptureBaseViewModelMembersInjector.injectCurrentUsername(instance, firstStringPreferenceProvider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectFilterType(instance, filterProvider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectCurrentUserId(instance, secondStringPreferenceProvider.get());
    // The first Boolean preference becomes the Twitter auto-share flag and the second, on the next
    // line, the Vkontakte one.
    AnswerCaptureBaseViewModelMembersInjector.injectTwitterAutoShare(instance, firstBooleanPreferenceProvider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectVkontakteAutoShare(instance, secondBooleanPreferenceProvider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectUploadDir(instance, uriProvider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectPictureHeight(instance, integerOptionProvider.get());
    return instance;
  }

  /**
   * Public and static so a caller can get a bare instance with none of the sixteen fields set;
   * get() relies on it and then fills them.
   */
  public static CapturePendingQuestionViewModel createViewModel() {
    return new CapturePendingQuestionViewModel();
  }
}
