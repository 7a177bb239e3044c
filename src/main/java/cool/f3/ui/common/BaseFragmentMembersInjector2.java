/*
 * Injects a BaseAnswerShareFragment whose view model type is bounded by AnswerShareViewModel. The
 * constructor only stores twelve providers, and nothing is fetched until injectMembers runs. That
 * method calls get() once per provider and writes each value into the fragment. The first five
 * values go through static setters on BaseBottomSheetMembersInjector and
 * BaseViewModelActivityMembersInjector, so the same code that other injectors use fills those
 * fields. The last seven use this class's own static setters, each a single field assignment.
 */
package cool.f3.ui.common;

import androidx.lifecycle.ViewModelProvider;

import com.f2prateek.rx.preferences3.Preference;
import com.squareup.picasso.Picasso;

import cool.app.F3ErrorFunctions;
import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.f3.data.clipboard.ClipboardFunctions;
import cool.f3.data.share.ShareFunctions;

import dagger.MembersInjector;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

public final class BaseFragmentMembersInjector2<T extends AnswerShareViewModel> implements MembersInjector<BaseAnswerShareFragment<T>> {
  private final Provider<ObjectWatcher> refWatcher;

  private final Provider<AnalyticsFunctions> analyticsFunctions;

  /**
   * stringStore and pendingStringStore share the type InMemory<String>, so only constructor
   * position separates them; stringStore becomes the current fragment class name and
   * pendingStringStore the current screen name.
   */
  private final Provider<InMemory<String>> stringStore;

  private final Provider<InMemory<String>> pendingStringStore;

  private final Provider<ViewModelProvider.Factory> viewModelFactory;

  private final Provider<ClipboardFunctions> clipboardFunctions;

  private final Provider<ShareFunctions> shareFunctions;

  private final Provider<F3ErrorFunctions> errorFunctions;

  /**
   * The three Picasso providers also share one type: picasso fills picassoForAvatars,
   * avatarPicasso fills picassoForBackgroundImages and coverPicasso fills picassoForPhotos.
   * Swapping two of these constructor arguments therefore compiles and silently swaps the image
   * loaders.
   */
  private final Provider<Picasso> picasso;

  private final Provider<Picasso> avatarPicasso;

  private final Provider<Picasso> coverPicasso;

  private final Provider<Preference<String>> stringPreference;

  public BaseFragmentMembersInjector2(Provider<ObjectWatcher> refWatcher,
      Provider<AnalyticsFunctions> analyticsFunctions,
      Provider<InMemory<String>> stringStore, Provider<InMemory<String>> pendingStringStore,
      Provider<ViewModelProvider.Factory> viewModelFactory,
      Provider<ClipboardFunctions> clipboardFunctions, Provider<ShareFunctions> shareFunctions,
      Provider<F3ErrorFunctions> errorFunctions, Provider<Picasso> picasso,
      Provider<Picasso> avatarPicasso, Provider<Picasso> coverPicasso,
      Provider<Preference<String>> stringPreference) {
    this.refWatcher = refWatcher;
    this.analyticsFunctions = analyticsFunctions;
    this.stringStore = stringStore;
    this.pendingStringStore = pendingStringStore;
    this.viewModelFactory = viewModelFactory;
    this.clipboardFunctions = clipboardFunctions;
    this.shareFunctions = shareFunctions;
    this.errorFunctions = errorFunctions;
    this.picasso = picasso;
    this.avatarPicasso = avatarPicasso;
    this.coverPicasso = coverPicasso;
    this.stringPreference = stringPreference;
  }

  @Override
  public void injectMembers(BaseAnswerShareFragment<T> instance) {
    BaseBottomSheetMembersInjector.injectObjectWatcher(instance, refWatcher.get());
    BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analyticsFunctions.get());
    BaseBottomSheetMembersInjector.injectCurrentFragmentClassName(instance, stringStore.get());
    BaseBottomSheetMembersInjector.injectCurrentScreenName(instance, pendingStringStore.get());
    // Reuses the view-model activity injector's setter, so this fragment's viewModelFactory is
    // written by the same assignment as a ViewModelActivity's; the call compiles only because the
    // fragment is accepted as a ViewModelActivity.
    BaseViewModelActivityMembersInjector.setViewModelFactory(instance, viewModelFactory.get());
    setClipboardFunctions(instance, clipboardFunctions.get());
    setShareFunctions(instance, shareFunctions.get());
    setErrorFunctions(instance, errorFunctions.get());
    setPicasso(instance, picasso.get());
    setAvatarPicasso(instance, avatarPicasso.get());
    setCoverPicasso(instance, coverPicasso.get());
    setStringPreference(instance, stringPreference.get());
  }

  /**
   * Being public and static, this setter can be called without an injector instance; it assigns
   * without checks, and a second call replaces the earlier value.
   */
  public static <T extends AnswerShareViewModel> void setClipboardFunctions(
      BaseAnswerShareFragment<T> instance, ClipboardFunctions clipboardFunctions) {
    instance.clipboardFunctions = clipboardFunctions;
  }

  /**
   * The String preference passed here is stored as the fragment's currentUserId.
   */
  public static <T extends AnswerShareViewModel> void setStringPreference(
      BaseAnswerShareFragment<T> instance, Preference<String> currentUserId) {
    instance.currentUserId = currentUserId;
  }

  public static <T extends AnswerShareViewModel> void setErrorFunctions(
      BaseAnswerShareFragment<T> instance, F3ErrorFunctions f3ErrorFunctions) {
    instance.f3ErrorFunctions = f3ErrorFunctions;
  }

  public static <T extends AnswerShareViewModel> void setPicasso(
      BaseAnswerShareFragment<T> instance, Picasso picassoForAvatars) {
    instance.picassoForAvatars = picassoForAvatars;
  }

  public static <T extends AnswerShareViewModel> void setAvatarPicasso(
      BaseAnswerShareFragment<T> instance, Picasso picassoForBackgroundImages) {
    instance.picassoForBackgroundImages = picassoForBackgroundImages;
  }

  public static <T extends AnswerShareViewModel> void setCoverPicasso(
      BaseAnswerShareFragment<T> instance, Picasso picassoForPhotos) {
    instance.picassoForPhotos = picassoForPhotos;
  }

  public static <T extends AnswerShareViewModel> void setShareFunctions(
      BaseAnswerShareFragment<T> instance, ShareFunctions shareFunctions) {
    instance.shareFunctions = shareFunctions;
  }
}
