/*
 * Fills the dependencies of an AstrologicalCompatibilityDialog for Dagger. The constructor keeps
 * four providers, and each injectMembers call asks three of them for a value and writes it into
 * the dialog.
 */
package cool.app.ui.zodiac;

import com.squareup.picasso.Picasso;

import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

public final class ZodiacMembersInjector implements dagger.MembersInjector<AstrologicalCompatibilityDialog> {
  private final Provider<ObjectWatcher> watcher;

  private final Provider<AnalyticsFunctions> analytics;

  private final Provider<InMemory<String>> preference;

  private final Provider<Picasso> picasso;

  public ZodiacMembersInjector(
      Provider<ObjectWatcher> watcher,
      Provider<AnalyticsFunctions> analytics,
      Provider<InMemory<String>> preference,
      Provider<Picasso> picasso) {
    this.watcher = watcher;

    this.analytics = analytics;

    this.preference = preference;

    this.picasso = picasso;
  }

  /**
   * Base dialog fields are set through the shared base injector before the avatar Picasso is set,
   * and each call takes a fresh get() from every provider it uses.
   */
  @Override
  public void injectMembers(AstrologicalCompatibilityDialog instance) {
    cool.f3.ui.common.BaseDialogMembersInjector.injectObjectWatcher(instance, watcher.get());
    cool.f3.ui.common.BaseDialogMembersInjector.injectAnalyticsFunctions(instance, analytics.get());
    injectPicasso(instance, picasso.get());
  }

  /**
   * Static so it can be called without an injector instance; it writes straight to
   * picassoForAvatars, which must be visible from this package.
   */
  public static void injectPicasso(AstrologicalCompatibilityDialog instance, Picasso picasso) {
    instance.picassoForAvatars = picasso;
  }

}
