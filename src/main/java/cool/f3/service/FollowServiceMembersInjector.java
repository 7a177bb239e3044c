/*
 * Gives a FollowService its API functions, database and a Subject of Bundle values. injectMembers
 * fetches the three in that order and writes them through public static setters, one field each.
 */
package cool.f3.service;

import android.os.Bundle;

import cool.f3.data.api.ApiFunctions;
import cool.f3.db.F3Database;

import io.reactivex.rxjava3.subjects.Subject;

import javax.inject.Provider;

public final class FollowServiceMembersInjector implements dagger.MembersInjector<FollowService> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<F3Database> databaseProvider;

  /**
   * Its Subject is stored as the service's followSubject.
   */
  private final Provider<Subject<Bundle>> bundleSubjectProvider;

  public FollowServiceMembersInjector(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<F3Database> databaseProvider,
      Provider<Subject<Bundle>> bundleSubjectProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.databaseProvider = databaseProvider;
    this.bundleSubjectProvider = bundleSubjectProvider;
  }

  @Override
  public void injectMembers(FollowService instance) {
    // A provider that throws here leaves the API field set and the database and subject fields
    // untouched.
    injectApiFunctions(instance, apiFunctionsProvider.get());
    injectDatabase(instance, databaseProvider.get());
    injectBundleSubject(instance, bundleSubjectProvider.get());
  }

  public static void injectApiFunctions(FollowService instance,
      ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  public static void injectDatabase(FollowService instance, F3Database f3Database) {
    instance.f3Database = f3Database;
  }

  public static void injectBundleSubject(FollowService instance,
      Subject<Bundle> followSubject) {
    // The Subject is stored by reference, so any other holder of the same instance sees the same
    // events.
    instance.followSubject = followSubject;
  }
}
