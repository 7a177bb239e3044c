/*
 * Builds a LocationFunctions for the dependency graph. get() constructs it with the application
 * from its provider, then assigns the location update subject through
 * LocationFunctionsMembersInjector's static setter, so the returned object has both its
 * constructor argument and its field set.
 */
package cool.f3.data.location;

import cool.app.F3App;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.Pair;

public final class LocationFunctionsFactory implements Factory<LocationFunctions> {
  private final Provider<F3App> application;

  private final Provider<BehaviorSubject<Pair<Double, Double>>> locationUpdateSubject;

  public LocationFunctionsFactory(Provider<F3App> application,
      Provider<BehaviorSubject<Pair<Double, Double>>> locationUpdateSubject) {
    this.application = application;
    this.locationUpdateSubject = locationUpdateSubject;
  }

  @Override
  public LocationFunctions get() {
    LocationFunctions instance = createLocationFunctions(application.get());
    // The subject is assigned after construction, so the LocationFunctions constructor cannot read
    // it; each get() call asks both providers again and creates a new instance.
    LocationFunctionsMembersInjector.injectLocationUpdateSubject(instance, locationUpdateSubject.get());
    return instance;
  }

  public static LocationFunctions createLocationFunctions(F3App application) {
    return new LocationFunctions(application);
  }
}
