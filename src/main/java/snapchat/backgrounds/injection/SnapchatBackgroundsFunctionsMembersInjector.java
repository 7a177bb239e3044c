/*
 * Dagger members injector that writes an F3App into the f3App field of an existing
 * SnapchatBackgroundsFunctions.
 */
package snapchat.backgrounds.injection;

import cool.app.F3App;
import cool.f3.data.share.snapchat.SnapchatBackgroundsFunctions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SnapchatBackgroundsFunctionsMembersInjector implements MembersInjector<SnapchatBackgroundsFunctions> {
  private final Provider<F3App> appProvider;

  public SnapchatBackgroundsFunctionsMembersInjector(Provider<F3App> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public void injectMembers(SnapchatBackgroundsFunctions instance) {
    // Asks the provider on every injection; the static injectF3App is also called directly by the
    // factory.
    injectF3App(instance, appProvider.get());
  }

  public static void injectF3App(SnapchatBackgroundsFunctions instance, F3App f3App) {
    instance.f3App = f3App;
  }
}
