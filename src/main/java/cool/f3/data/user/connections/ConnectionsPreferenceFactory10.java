/*
 * Supplies the Preference<Boolean> built by
 * ConnectionsModule.provideConnectionVkontakteIsInvalidToken. The module is held directly and
 * RxSharedPreferences comes through a provider. get() joins both through the static provide.
 */
package cool.f3.data.user.connections;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectionsPreferenceFactory10 implements Factory<Preference<Boolean>> {
  private final ConnectionsModule module;

  private final Provider<RxSharedPreferences> rxPreferences;

  public ConnectionsPreferenceFactory10(ConnectionsModule module, Provider<RxSharedPreferences> rxPreferences) {
    this.module = module;
    this.rxPreferences = rxPreferences;
  }

  /**
   * Static entry point usable without a factory instance. If the module yields null,
   * checkNotNullFromProvides throws NullPointerException rather than returning it.
   */
  public static Preference<Boolean> provide(ConnectionsModule module, RxSharedPreferences rxPreferences) {
    return Preconditions.checkNotNullFromProvides(module.provideConnectionVkontakteIsInvalidToken(rxPreferences));
  }

  /**
   * Another Boolean preference. Because nothing is cached, each get() call repeats both the
   * provider lookup and the provideConnectionVkontakteIsInvalidToken call.
   */
  @Override
  public Preference<Boolean> get() {
    return provide(module, rxPreferences.get());
  }
}
