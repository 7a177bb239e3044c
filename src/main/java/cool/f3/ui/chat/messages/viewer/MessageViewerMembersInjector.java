/*
 * Fills the fields declared on ViewerFragment, the common base of the image and Giphy viewers.
 * injectMembers sets the object watcher and analytics through BaseBottomSheetMembersInjector, then
 * the fullscreen helper and error functions through its own static setters. Those setters are
 * public, so the subclass injectors in this package call them directly instead of creating this
 * injector.
 */
package cool.f3.ui.chat.messages.viewer;

import cool.app.F3ErrorFunctions;
import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.f3.ui.common.FullscreenHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

/**
 * Only fullscreenHelper and errorFunctions have setters in this class. No setter here assigns the
 * refWatcher, analytics or relay providers. The two InMemory<String> providers share a type, so
 * only argument position separates them.
 */
public final class MessageViewerMembersInjector implements MembersInjector<ViewerFragment> {
  private final Provider<ObjectWatcher> refWatcher;

  private final Provider<AnalyticsFunctions> analyticsFunctions;

  private final Provider<InMemory<String>> optionalStringA;

  private final Provider<InMemory<String>> optionalStringB;

  private final Provider<FullscreenHelper> messageHelper;

  private final Provider<F3ErrorFunctions> errorFunctions;

  /**
   * Stores providers only; nothing is fetched until injectMembers.
   */
  public MessageViewerMembersInjector(Provider<ObjectWatcher> refWatcher,
      Provider<AnalyticsFunctions> analyticsFunctions,
      Provider<InMemory<String>> optionalStringA, Provider<InMemory<String>> optionalStringB,
      Provider<FullscreenHelper> messageHelper, Provider<F3ErrorFunctions> errorFunctions) {
    this.refWatcher = refWatcher;
    this.analyticsFunctions = analyticsFunctions;
    this.optionalStringA = optionalStringA;
    this.optionalStringB = optionalStringB;
    this.messageHelper = messageHelper;
    this.errorFunctions = errorFunctions;
  }

  /**
   * One get() per provider it uses; the base-sheet members are written before the viewer members.
   */
  @Override
  public void injectMembers(ViewerFragment instance) {
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectObjectWatcher(instance, refWatcher.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analyticsFunctions.get());
    setMessageHelper(instance, messageHelper.get());
    setErrorFunctions(instance, errorFunctions.get());
  }

  /**
   * The parameter is named messageHelper, but the value goes into fullscreenHelper.
   */
  public static void setMessageHelper(ViewerFragment instance, FullscreenHelper messageHelper) {
    instance.fullscreenHelper = messageHelper;
  }

  /**
   * Plain field write, also called by GiphyMessageViewerMembersInjector and
   * ImageMessageViewerMembersInjector.
   */
  public static void setErrorFunctions(ViewerFragment instance,
      F3ErrorFunctions errorFunctions) {
    instance.errorFunctions = errorFunctions;
  }
}
