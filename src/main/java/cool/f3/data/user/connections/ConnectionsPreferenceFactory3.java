package cool.f3.data.user.connections;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Yields Preference<String> from provideConnectionGoogle: the module's providers in declaration order,
 * the Instagram one last, give these twelve factories' types one for one.
 */
public final class ConnectionsPreferenceFactory3 implements Factory<Preference<String>> {
  private final ConnectionsModule module;

  private final Provider<RxSharedPreferences> rxPreferences;

  public ConnectionsPreferenceFactory3(ConnectionsModule module, Provider<RxSharedPreferences> rxPreferences) {
    this.module = module;
    this.rxPreferences = rxPreferences;
  }

  public static Preference<String> provide(ConnectionsModule module, RxSharedPreferences rxPreferences) {
    return Preconditions.checkNotNullFromProvides(module.provideConnectionGoogle(rxPreferences));
  }

  @Override
  public Preference<String> get() {
    return provide(module, rxPreferences.get());
  }
}
