/*
 * Hands out the Preference<String> that ConnectionsModule.provideConnectionEmail creates, reading
 * RxSharedPreferences from a provider on each get().
 */
package cool.f3.data.user.connections;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectionsPreferenceFactory1 implements Factory<Preference<String>> {
  private final ConnectionsModule module;

  private final Provider<RxSharedPreferences> rxPreferences;

  public ConnectionsPreferenceFactory1(ConnectionsModule module, Provider<RxSharedPreferences> rxPreferences) {
    this.module = module;
    this.rxPreferences = rxPreferences;
  }

  /**
   * A null from the module becomes NullPointerException instead of a null return.
   */
  public static Preference<String> provide(ConnectionsModule module, RxSharedPreferences rxPreferences) {
    return Preconditions.checkNotNullFromProvides(module.provideConnectionEmail(rxPreferences));
  }

  /**
   * Each call goes back to the module, so sharing of the preference object is up to
   * ConnectionsModule.
   */
  @Override
  public Preference<String> get() {
    return provide(module, rxPreferences.get());
  }
}
