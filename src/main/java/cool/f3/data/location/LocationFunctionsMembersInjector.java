/*
 * Sets the location update subject field on a LocationFunctions that already exists. injectMembers
 * pulls a value from the provider on each call, and the static injectLocationUpdateSubject does
 * the bare assignment; LocationFunctionsFactory also calls that setter right after construction.
 */
package cool.f3.data.location;

import dagger.MembersInjector;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import javax.inject.Provider;

import kotlin.Pair;

public final class LocationFunctionsMembersInjector implements MembersInjector<LocationFunctions> {
  private final Provider<BehaviorSubject<Pair<Double, Double>>> locationUpdateSubjectProvider;

  public LocationFunctionsMembersInjector(
      Provider<BehaviorSubject<Pair<Double, Double>>> locationUpdateSubjectProvider) {
    this.locationUpdateSubjectProvider = locationUpdateSubjectProvider;
  }

  @Override
  public void injectMembers(LocationFunctions instance) {
    injectLocationUpdateSubject(instance, locationUpdateSubjectProvider.get());
  }

  public static void injectLocationUpdateSubject(LocationFunctions instance,
      BehaviorSubject<Pair<Double, Double>> locationUpdateSubject) {
    // Plain field write with no null check, so the field must be visible from this package; a
    // later call overwrites an earlier value.
    instance.locationUpdateSubject = locationUpdateSubject;
  }
}
