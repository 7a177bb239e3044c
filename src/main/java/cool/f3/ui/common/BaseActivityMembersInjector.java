/*
 * Fills the f3App and shareFunctions fields of an AnswerShareViewModel from Dagger providers.
 * injectMembers takes one value from each provider and passes it to a public static setter, which
 * writes the field directly.
 */
package cool.f3.ui.common;

import cool.app.F3App;
import cool.f3.data.share.ShareFunctions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivityMembersInjector implements MembersInjector<AnswerShareViewModel> {
  private final Provider<F3App> app;

  private final Provider<ShareFunctions> shareFunctions;

  public BaseActivityMembersInjector(Provider<F3App> app,
      Provider<ShareFunctions> shareFunctions) {
    this.app = app;
    this.shareFunctions = shareFunctions;
  }

  @Override
  public void injectMembers(AnswerShareViewModel instance) {
    // Each call asks the providers again, so whether two view models share an instance depends on
    // how the providers are scoped.
    setF3App(instance, app.get());
    setShareFunctions(instance, shareFunctions.get());
  }

  public static void setF3App(AnswerShareViewModel instance, F3App f3App) {
    instance.f3App = f3App;
  }

  public static void setShareFunctions(AnswerShareViewModel instance,
      ShareFunctions shareFunctions) {
    instance.shareFunctions = shareFunctions;
  }
}
