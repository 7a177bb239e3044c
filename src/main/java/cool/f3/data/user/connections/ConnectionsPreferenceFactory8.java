/*
 * Turns ConnectionsModule.provideConnectionTwitter into a Factory<Preference<String>>. It looks up
 * RxSharedPreferences through its provider in get().
 */
package cool.f3.data.user.connections;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectionsPreferenceFactory8 implements Factory<Preference<String>> {
  private final ConnectionsModule module;

  private final Provider<RxSharedPreferences> rxPreferences;

  public ConnectionsPreferenceFactory8(ConnectionsModule module, Provider<RxSharedPreferences> rxPreferences) {
    this.module = module;
    this.rxPreferences = rxPreferences;
  }

  /**
   * A null from the module is rejected with NullPointerException.
   */
  public static Preference<String> provide(ConnectionsModule module, RxSharedPreferences rxPreferences) {
    return Preconditions.checkNotNullFromProvides(module.provideConnectionTwitter(rxPreferences));
  }

  /**
   * Every call re-resolves the provider and invokes the module again.
   */
  @Override
  public Preference<String> get() {
    return provide(module, rxPreferences.get());
  }
}
