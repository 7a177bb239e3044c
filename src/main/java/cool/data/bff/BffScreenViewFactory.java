/*
 * Provides a BoomSnackbar by handing an Android Context and a Picasso instance, both taken from
 * injected providers, to BffModule.provideBffController. Each get() queries both providers and
 * then defers to the static method.
 */
package cool.data.bff;

import android.content.Context;

import com.squareup.picasso.Picasso;

import cool.f3.ui.boomsnackbar.BoomSnackbar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BffScreenViewFactory implements Factory<BoomSnackbar> {
  private final BffModule bffModule;

  private final Provider<Context> contextProvider;

  private final Provider<Picasso> picassoProvider;

  public BffScreenViewFactory(BffModule bffModule, Provider<Context> contextProvider,
      Provider<Picasso> picassoProvider) {
    this.bffModule = bffModule;
    this.contextProvider = contextProvider;
    this.picassoProvider = picassoProvider;
  }

  /**
   * Static form lets a caller holding the module, context and Picasso skip the provider lookups.
   */
  public static BoomSnackbar provideBffScreenView(BffModule instance, Context context,
      Picasso picasso) {
    // Throws NullPointerException if the module returns null instead of a snackbar.
    return Preconditions.checkNotNullFromProvides(instance.provideBffController(context, picasso));
  }

  @Override
  public BoomSnackbar get() {
    // Context is fetched before Picasso; both are fetched again on every call.
    return provideBffScreenView(bffModule, contextProvider.get(), picassoProvider.get());
  }
}
