/*
 * Supplies the Preference<Boolean> from ConnectionsModule.provideConnectionTwitterAutoShare. The
 * module is given once in the constructor, while RxSharedPreferences is requested through a
 * provider. get() hands both to the static provide.
 */
package cool.f3.data.user.connections;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectionsPreferenceFactory6 implements Factory<Preference<Boolean>> {
  private final ConnectionsModule module;

  private final Provider<RxSharedPreferences> rxPreferences;

  public ConnectionsPreferenceFactory6(ConnectionsModule module, Provider<RxSharedPreferences> rxPreferences) {
    this.module = module;
    this.rxPreferences = rxPreferences;
  }

  /**
   * Returns Preference<Boolean>. provideConnectionTwitterAutoShare must keep that type, or this static
   * method and the get() override stop compiling.
   */
  public static Preference<Boolean> provide(ConnectionsModule module, RxSharedPreferences rxPreferences) {
    return Preconditions.checkNotNullFromProvides(module.provideConnectionTwitterAutoShare(rxPreferences));
  }

  /**
   * Delegates to provide with a freshly fetched RxSharedPreferences. A NullPointerException from
   * the null check passes straight through to the caller.
   */
  @Override
  public Preference<Boolean> get() {
    return provide(module, rxPreferences.get());
  }
}
