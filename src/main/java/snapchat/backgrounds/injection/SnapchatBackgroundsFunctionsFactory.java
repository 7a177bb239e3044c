/*
 * Dagger factory that builds a SnapchatBackgroundsFunctions and fills its f3App field from the
 * supplied provider before handing it out.
 */
package snapchat.backgrounds.injection;

import cool.app.F3App;
import cool.f3.data.share.snapchat.SnapchatBackgroundsFunctions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SnapchatBackgroundsFunctionsFactory implements Factory<SnapchatBackgroundsFunctions> {
  private final Provider<F3App> appProvider;

  public SnapchatBackgroundsFunctionsFactory(Provider<F3App> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public SnapchatBackgroundsFunctions get() {
    // create() alone returns an instance without f3App set; get() injects right after, so callers
    // receive it populated.
    SnapchatBackgroundsFunctions instance = create();
    SnapchatBackgroundsFunctionsMembersInjector.injectF3App(instance, appProvider.get());
    return instance;
  }

  public static SnapchatBackgroundsFunctions create() {
    return new SnapchatBackgroundsFunctions();
  }
}
