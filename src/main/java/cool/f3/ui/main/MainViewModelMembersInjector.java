/*
 * Fills the dependency fields of an existing MainFragmentViewModel. The constructor stores the
 * providers. injectMembers takes values from them in a fixed order and writes each through a
 * public static setter. MainViewModelFactory calls the same setters after creating a view model,
 * so a change to a setter affects both paths.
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

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainViewModelMembersInjector implements MembersInjector<MainFragmentViewModel> {
	private final Provider<F3App> f3AppProvider;

	private final Provider<ShareFunctions> shareFunctionsProvider;

	private final Provider<F3Functions> f3FunctionsProvider;

	private final Provider<ApiFunctions> apiFunctionsProvider;

	private final Provider<F3Database> f3DatabaseProvider;

	private final Provider<AlertsFunctions> alertsFunctionsProvider;

	private final Provider<ConnectionsFunctions> connectionsFunctionsProvider;

	/**
	 * Supplies a Preference<Boolean>; the handle itself is injected, not a value read from it.
	 */
	private final Provider<Preference<Boolean>> showBffRequestsBadgeBottomMenuProvider;

	/**
	 * Shares the Preference<Integer> type with the notifications and chats providers, so only
	 * constructor position keeps the three counters apart.
	 */
	private final Provider<Preference<Integer>> unseenQuestionsCountProvider;

	private final Provider<Preference<Integer>> unseenNotificationsCountProvider;

	private final Provider<Preference<String>> userIdProvider;

	private final Provider<Preference<Integer>> unseenChatsCountProvider;

	/**
	 * Arguments are positional, and the three Integer counters share one type. They must arrive in
	 * the order declared here, or the wrong preference lands in each field with no compile error.
	 */
	public MainViewModelMembersInjector(Provider<F3App> f3AppProvider,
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

	@Override
	public void injectMembers(MainFragmentViewModel instance) {
		injectF3Functions(instance, f3FunctionsProvider.get());
		injectApiFunctions(instance, apiFunctionsProvider.get());
		injectF3Database(instance, f3DatabaseProvider.get());
		injectAlertsFunctions(instance, alertsFunctionsProvider.get());
		injectConnectionsFunctions(instance, connectionsFunctionsProvider.get());
		injectShowBffRequestsBadgeBottomMenu(instance, showBffRequestsBadgeBottomMenuProvider.get());
		injectUnseenQuestionsCount(instance, unseenQuestionsCountProvider.get());
		injectUnseenNotificationsCount(instance, unseenNotificationsCountProvider.get());
		injectUserId(instance, userIdProvider.get());
		injectUnseenChatsCount(instance, unseenChatsCountProvider.get());
	}

	/**
	 * Public static so a field can be set without an injector instance, as MainViewModelFactory
	 * does. It assigns directly, so the field must be visible within this package.
	 */
	public static void injectAlertsFunctions(MainFragmentViewModel instance,
			AlertsFunctions alertsFunctions) {
		instance.alertsFunctions = alertsFunctions;
	}

	public static void injectApiFunctions(MainFragmentViewModel instance, ApiFunctions apiFunctions) {
		instance.apiFunctions = apiFunctions;
	}

	public static void injectConnectionsFunctions(MainFragmentViewModel instance,
			ConnectionsFunctions connectionsFunctions) {
		instance.connectionsFunctions = connectionsFunctions;
	}

	public static void injectF3Database(MainFragmentViewModel instance, F3Database f3Database) {
		instance.f3Database = f3Database;
	}

	public static void injectF3Functions(MainFragmentViewModel instance, F3Functions f3Functions) {
		instance.f3Functions = f3Functions;
	}

	/**
	 * Stores the preference handle, so later reads in the view model see the value stored at that
	 * time rather than the value at injection.
	 */
	public static void injectShowBffRequestsBadgeBottomMenu(MainFragmentViewModel instance,
			Preference<Boolean> showBffRequestsBadgeBottomMenu) {
		instance.showBffRequestsBadgeBottomMenu = showBffRequestsBadgeBottomMenu;
	}

	/**
	 * The chats counter is set last in injectMembers and is the last constructor argument, after
	 * the user id.
	 */
	public static void injectUnseenChatsCount(MainFragmentViewModel instance,
			Preference<Integer> unseenChatsCount) {
		instance.unseenChatsCount = unseenChatsCount;
	}

	public static void injectUnseenNotificationsCount(MainFragmentViewModel instance,
			Preference<Integer> unseenNotificationsCount) {
		instance.unseenNotificationsCount = unseenNotificationsCount;
	}

	public static void injectUnseenQuestionsCount(MainFragmentViewModel instance,
			Preference<Integer> unseenQuestionsCount) {
		instance.unseenQuestionsCount = unseenQuestionsCount;
	}

	/**
	 * The user id arrives as a Preference<String>, not a String, and is kept in that form.
	 */
	public static void injectUserId(MainFragmentViewModel instance, Preference<String> userId) {
		instance.userId = userId;
	}
}
