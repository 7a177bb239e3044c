/*
 * Produces the Preference<Long> from ConnectionsModule.provideConnectionVkontakte. It takes
 * RxSharedPreferences from a provider whenever get() runs.
 */
package cool.f3.data.user.connections;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectionsPreferenceFactory11 implements Factory<Preference<Long>> {
  private final ConnectionsModule module;

  private final Provider<RxSharedPreferences> rxPreferences;

  public ConnectionsPreferenceFactory11(ConnectionsModule module, Provider<RxSharedPreferences> rxPreferences) {
    this.module = module;
    this.rxPreferences = rxPreferences;
  }

  /**
   * Long is the type here, unlike the String and Boolean connection factories. A null module
   * result throws NullPointerException.
   */
  public static Preference<Long> provide(ConnectionsModule module, RxSharedPreferences rxPreferences) {
    return Preconditions.checkNotNullFromProvides(module.provideConnectionVkontakte(rxPreferences));
  }

  /**
   * Not cached; each call invokes the module again.
   */
  @Override
  public Preference<Long> get() {
    return provide(module, rxPreferences.get());
  }
}
