/*
 * Combines a fixed ConnectionsModule with a provider of RxSharedPreferences. Each request yields a
 * Boolean preference through the static provide.
 */
package cool.f3.data.user.connections;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Yields Preference<Boolean> from provideConnectionVkAutoShare.
 */
public final class ConnectionsPreferenceFactory9 implements Factory<Preference<Boolean>> {
  private final ConnectionsModule module;

  private final Provider<RxSharedPreferences> rxPreferences;

  public ConnectionsPreferenceFactory9(ConnectionsModule module, Provider<RxSharedPreferences> rxPreferences) {
    this.module = module;
    this.rxPreferences = rxPreferences;
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null; otherwise it
   * returns the value unchanged.
   */
  public static Preference<Boolean> provide(ConnectionsModule module, RxSharedPreferences rxPreferences) {
    return Preconditions.checkNotNullFromProvides(module.provideConnectionVkAutoShare(rxPreferences));
  }

  /**
   * Each call fetches RxSharedPreferences again and repeats the module call; nothing is kept.
   */
  @Override
  public Preference<Boolean> get() {
    return provide(module, rxPreferences.get());
  }
}
