/*
 * Wraps ConnectionsModule.provideConnectionInstagramAutoShare as a Factory of Preference<Boolean>.
 * RxSharedPreferences is resolved from its provider inside get().
 */
package cool.f3.data.user.connections;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectionsPreferenceFactory12 implements Factory<Preference<Boolean>> {
  private final ConnectionsModule module;

  private final Provider<RxSharedPreferences> rxPreferences;

  public ConnectionsPreferenceFactory12(ConnectionsModule module, Provider<RxSharedPreferences> rxPreferences) {
    this.module = module;
    this.rxPreferences = rxPreferences;
  }

  /**
   * A null returned by the module raises NullPointerException here.
   */
  public static Preference<Boolean> provide(ConnectionsModule module, RxSharedPreferences rxPreferences) {
    return Preconditions.checkNotNullFromProvides(module.provideConnectionInstagramAutoShare(rxPreferences));
  }

  /**
   * Re-runs the provider lookup and the module method on every call.
   */
  @Override
  public Preference<Boolean> get() {
    return provide(module, rxPreferences.get());
  }
}
