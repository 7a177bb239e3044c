/*
 * Provides the Preference<String> made by ConnectionsModule.provideConnectionSnapchatUserId.
 * RxSharedPreferences is pulled from its provider on every request.
 */
package cool.f3.data.user.connections;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectionsPreferenceFactory5 implements Factory<Preference<String>> {
  private final ConnectionsModule module;

  private final Provider<RxSharedPreferences> rxPreferences;

  public ConnectionsPreferenceFactory5(ConnectionsModule module, Provider<RxSharedPreferences> rxPreferences) {
    this.module = module;
    this.rxPreferences = rxPreferences;
  }

  /**
   * Throws NullPointerException on a null module result, keeping the declared non-null contract.
   */
  public static Preference<String> provide(ConnectionsModule module, RxSharedPreferences rxPreferences) {
    return Preconditions.checkNotNullFromProvides(module.provideConnectionSnapchatUserId(rxPreferences));
  }

  /**
   * Each call repeats the provider lookup and the module call.
   */
  @Override
  public Preference<String> get() {
    return provide(module, rxPreferences.get());
  }
}
