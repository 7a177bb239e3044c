/*
 * Builds a MainFragmentViewModel and sets twelve of its fields in one get() call. The constructor
 * stores one provider per field. get() creates the instance with the no-argument constructor, sets
 * the app and share functions through BaseActivityMembersInjector, and sets the other ten fields
 * through the static setters of MainViewModelMembersInjector. Each get() makes a new view model
 * and asks every provider once.
 */
package cool.f3.ui.main;

import com.f2prateek.rx.preferences3.Preference;

import cool.app.F3App;
import cool.app.F3Functions;
import cool.f3.data.api.ApiFunctions;
import cool.f3.data.share.ShareFunctions;
import cool.f3.data.user.alerts.AlertsFunctions;
import cool.f3.data.user.connections.ConnectionsFunctions;
import cool.f3.db.F3Database;
import cool.f3.ui.common.BaseActivityMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModelFactory implements Factory<MainFragmentViewModel> {
  private final Provider<F3App> f3AppProvider;

  private final Provider<ShareFunctions> shareFunctionsProvider;

  private final Provider<F3Functions> f3FunctionsProvider;

  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  private final Provider<AlertsFunctions> alertsFunctionsProvider;

  private final Provider<ConnectionsFunctions> connectionsFunctionsProvider;

  /**
   * The preference providers hand over Preference handles rather than values read from them, so
   * the view model reads the stored setting whenever it asks.
   */
  private final Provider<Preference<Boolean>> showBffRequestsBadgeBottomMenuProvider;

  /**
   * Three providers share Preference<Integer>. The constructor takes the questions, notifications
   * and chats counts in that order, with the user id between the last two. Passing them in another
   * order compiles and silently swaps the counters.
   */
  private final Provider<Preference<Integer>> unseenQuestionsCountProvider;

  private final Provider<Preference<Integer>> unseenNotificationsCountProvider;

  private final Provider<Preference<String>> userIdProvider;

  private final Provider<Preference<Integer>> unseenChatsCountProvider;

  public MainViewModelFactory(Provider<F3App> f3AppProvider,
      Provider<ShareFunctions> shareFunctionsProvider, Provider<F3Functions> f3FunctionsProvider,
      Provider<ApiFunctions> apiFunctionsProvider, Provider<F3Database> f3DatabaseProvider,
      Provider<AlertsFunctions> alertsFunctionsProvider,
      Provider<ConnectionsFunctions> connectionsFunctionsProvider,
      Provider<Preference<Boolean>> showBffRequestsBadgeBottomMenuProvider,
      Provider<Preference<Integer>> unseenQuestionsCountProvider,
      Provider<Preference<Integer>> unseenNotificationsCountProvider,
      Provider<Preference<String>> userIdProvider,
      Provider<Preference<Integer>> unseenChatsCountProvider) {
    this.f3AppProvider = f3AppProvider;
    this.shareFunctionsProvider = shareFunctionsProvider;
    this.f3FunctionsProvider = f3FunctionsProvider;
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.f3DatabaseProvider = f3DatabaseProvider;
    this.alertsFunctionsProvider = alertsFunctionsProvider;
    this.connectionsFunctionsProvider = connectionsFunctionsProvider;
    this.showBffRequestsBadgeBottomMenuProvider = showBffRequestsBadgeBottomMenuProvider;
    this.unseenQuestionsCountProvider = unseenQuestionsCountProvider;
    this.unseenNotificationsCountProvider = unseenNotificationsCountProvider;
    this.userIdProvider = userIdProvider;
    this.unseenChatsCountProvider = unseenChatsCountProvider;
  }

  /**
   * Returns a view model whose injected fields are all unset.
   */
  public static MainFragmentViewModel newInstance() {
    return new MainFragmentViewModel();
  }

  @Override
  public MainFragmentViewModel get() {
    MainFragmentViewModel instance = newInstance();
    BaseActivityMembersInjector.setF3App(instance, f3AppProvider.get());
    BaseActivityMembersInjector.setShareFunctions(instance, shareFunctionsProvider.get());
    MainViewModelMembersInjector.injectF3Functions(instance, f3FunctionsProvider.get());
    MainViewModelMembersInjector.injectApiFunctions(instance, apiFunctionsProvider.get());
    MainViewModelMembersInjector.injectF3Database(instance, f3DatabaseProvider.get());
    MainViewModelMembersInjector.injectAlertsFunctions(instance, alertsFunctionsProvider.get());
    MainViewModelMembersInjector.injectConnectionsFunctions(instance, connectionsFunctionsProvider.get());
    MainViewModelMembersInjector.injectShowBffRequestsBadgeBottomMenu(instance, showBffRequestsBadgeBottomMenuProvider.get());
    MainViewModelMembersInjector.injectUnseenQuestionsCount(instance, unseenQuestionsCountProvider.get());
    MainViewModelMembersInjector.injectUnseenNotificationsCount(instance, unseenNotificationsCountProvider.get());
    MainViewModelMembersInjector.injectUserId(instance, userIdProvider.get());
    MainViewModelMembersInjector.injectUnseenChatsCount(instance, unseenChatsCountProvider.get());
    return instance;
  }
}
