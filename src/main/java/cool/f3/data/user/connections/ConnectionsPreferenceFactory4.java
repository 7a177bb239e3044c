/*
 * Delivers the Preference<Boolean> that ConnectionsModule.provideConnectionSnapchatAutoShare
 * returns. The RxSharedPreferences argument comes from a provider at each get().
 */
package cool.f3.data.user.connections;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectionsPreferenceFactory4 implements Factory<Preference<Boolean>> {
  private final ConnectionsModule module;

  private final Provider<RxSharedPreferences> rxPreferences;

  public ConnectionsPreferenceFactory4(ConnectionsModule module, Provider<RxSharedPreferences> rxPreferences) {
    this.module = module;
    this.rxPreferences = rxPreferences;
  }

  /**
   * If the module returns null, this throws NullPointerException instead.
   */
  public static Preference<Boolean> provide(ConnectionsModule module, RxSharedPreferences rxPreferences) {
    return Preconditions.checkNotNullFromProvides(module.provideConnectionSnapchatAutoShare(rxPreferences));
  }

  /**
   * No value is retained between calls; the module decides whether results repeat.
   */
  @Override
  public Preference<Boolean> get() {
    return provide(module, rxPreferences.get());
  }
}
