/*
 * Yields the Preference<Boolean> from ConnectionsModule.provideConnectionTwitterIsInvalidToken,
 * drawing RxSharedPreferences from a provider whenever asked.
 */
package cool.f3.data.user.connections;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectionsPreferenceFactory7 implements Factory<Preference<Boolean>> {
  private final ConnectionsModule module;

  private final Provider<RxSharedPreferences> rxPreferences;

  public ConnectionsPreferenceFactory7(ConnectionsModule module, Provider<RxSharedPreferences> rxPreferences) {
    this.module = module;
    this.rxPreferences = rxPreferences;
  }

  /**
   * A null module result triggers NullPointerException, never a null return.
   */
  public static Preference<Boolean> provide(ConnectionsModule module, RxSharedPreferences rxPreferences) {
    return Preconditions.checkNotNullFromProvides(module.provideConnectionTwitterIsInvalidToken(rxPreferences));
  }

  /**
   * Not cached, so the module method runs on each call.
   */
  @Override
  public Preference<Boolean> get() {
    return provide(module, rxPreferences.get());
  }
}
