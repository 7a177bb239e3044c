/*
 * Injects a GiphyViewerFragment by filling its shared viewer fields and then its own
 * giphyFunctions. The object watcher and analytics go through BaseBottomSheetMembersInjector's
 * helpers. The fullscreen helper and error functions go through MessageViewerMembersInjector's
 * static setters, so those fields are written the same way for each viewer fragment shown here.
 */
package cool.f3.ui.chat.messages.viewer;

import cool.app.F3ErrorFunctions;
import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.f3.data.giphy.GiphyFunctions;
import cool.f3.ui.common.FullscreenHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

public final class GiphyMessageViewerMembersInjector implements MembersInjector<GiphyViewerFragment> {
  private final Provider<ObjectWatcher> refWatcher;

  private final Provider<AnalyticsFunctions> analyticsFunctions;

  private final Provider<InMemory<String>> optionalStringA;

  private final Provider<InMemory<String>> optionalStringB;

  private final Provider<FullscreenHelper> messageHelper;

  private final Provider<F3ErrorFunctions> errorFunctions;

  private final Provider<GiphyFunctions> giphyFunctions;

  /**
   * Only stores the providers; the two InMemory<String> arguments have the same type, so only
   * their position keeps them apart.
   */
  public GiphyMessageViewerMembersInjector(Provider<ObjectWatcher> refWatcher,
      Provider<AnalyticsFunctions> analyticsFunctions,
      Provider<InMemory<String>> optionalStringA, Provider<InMemory<String>> optionalStringB,
      Provider<FullscreenHelper> messageHelper, Provider<F3ErrorFunctions> errorFunctions,
      Provider<GiphyFunctions> giphyFunctions) {
    this.refWatcher = refWatcher;
    this.analyticsFunctions = analyticsFunctions;
    this.optionalStringA = optionalStringA;
    this.optionalStringB = optionalStringB;
    this.messageHelper = messageHelper;
    this.errorFunctions = errorFunctions;
    this.giphyFunctions = giphyFunctions;
  }

  /**
   * Reads each provider it uses once per call; the base-class fields are set before the
   * Giphy-specific one.
   */
  @Override
  public void injectMembers(GiphyViewerFragment instance) {
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectObjectWatcher(instance, refWatcher.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analyticsFunctions.get());
    MessageViewerMembersInjector.setMessageHelper(instance, messageHelper.get());
    MessageViewerMembersInjector.setErrorFunctions(instance, errorFunctions.get());
    setGiphyFunctions(instance, giphyFunctions.get());
  }

  /**
   * Plain assignment without a null check; the field must stay accessible within this package.
   */
  public static void setGiphyFunctions(GiphyViewerFragment instance,
      GiphyFunctions giphyFunctions) {
    instance.giphyFunctions = giphyFunctions;
  }
}
