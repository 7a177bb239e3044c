package cool.f3.data.location;

import g7.MembersInjector;

import io.reactivex.rxjava3.subjects.a_2;

import javax.inject.Provider;

import kotlin.Pair;

public final class LocationFunctionsMembersInjector implements MembersInjector<LocationFunctions> {
  private final Provider<a_2<Pair<Double, Double>>> locationUpdateSubjectProvider;

  public LocationFunctionsMembersInjector(
      Provider<a_2<Pair<Double, Double>>> locationUpdateSubjectProvider) {
    this.locationUpdateSubjectProvider = locationUpdateSubjectProvider;
  }

  /**
   * Writes straight into the field, so LocationFunctions must keep locationUpdateSubject
   * non-private and in this package.
   */
  public static void injectLocationUpdateSubject(LocationFunctions instance,
      a_2<Pair<Double, Double>> locationUpdateSubject) {
    instance.locationUpdateSubject = locationUpdateSubject;
  }
}
