/*
 * Injects an ExplanatoryPopupFragment, handled as a dialog, from six providers held since
 * construction. Each injectMembers call reads every provider once and sets the leak watcher,
 * analytics and current-screen name through the shared dialog-base helpers. It then assigns the
 * navigator, the Picasso instance and a BehaviorSubject of MotivatorItem through this class's
 * static setters.
 */
package cool.f3.ui.plus.requests;

import com.squareup.picasso.Picasso;

import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.f3.ui.boomsnackbar.MotivatorItem;
import cool.f3.ui.common.MainNavigator;

import dagger.MembersInjector;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

public final class PlusRequestsViewMembersInjector implements MembersInjector<ExplanatoryPopupFragment> {
  private final Provider<ObjectWatcher> watcher;

  private final Provider<AnalyticsFunctions> analytics;

  private final Provider<InMemory<String>> stringStore;

  private final Provider<MainNavigator> commonFunctions;

  private final Provider<Picasso> picasso;

  /**
   * Injection only stores the BehaviorSubject. Nothing subscribes to it or emits into it here, so
   * its current value is whatever other code already put there.
   */
  private final Provider<BehaviorSubject<MotivatorItem>> bffSubject;

  public PlusRequestsViewMembersInjector(Provider<ObjectWatcher> watcher,
      Provider<AnalyticsFunctions> analytics, Provider<InMemory<String>> stringStore,
      Provider<MainNavigator> commonFunctions, Provider<Picasso> picasso,
      Provider<BehaviorSubject<MotivatorItem>> bffSubject) {
    this.watcher = watcher;
    this.analytics = analytics;
    this.stringStore = stringStore;
    this.commonFunctions = commonFunctions;
    this.picasso = picasso;
    this.bffSubject = bffSubject;
  }

  /**
   * Dialog-base fields come first, then the three setters. A throw from a get() leaves the earlier
   * fields set and the later ones empty.
   */
  @Override
  public void injectMembers(ExplanatoryPopupFragment instance) {
    cool.f3.ui.common.BaseDialogMembersInjector.injectObjectWatcher(instance, watcher.get());
    cool.f3.ui.common.BaseDialogMembersInjector.injectAnalyticsFunctions(instance, analytics.get());
    cool.f3.ui.common.BaseDialogMembersInjector.injectCurrentScreenName(instance, stringStore.get());
    injectCommonFunctions(instance, commonFunctions.get());
    injectPicasso(instance, picasso.get());
    injectBffSubject(instance, bffSubject.get());
  }

  public static void injectBffSubject(ExplanatoryPopupFragment instance,
      BehaviorSubject<MotivatorItem> bffLocalActionSubject) {
    instance.bffLocalActionSubject = bffLocalActionSubject;
  }

  public static void injectCommonFunctions(ExplanatoryPopupFragment instance,
      MainNavigator navigationController) {
    instance.navigationController = navigationController;
  }

  /**
   * The value is stored as picassoForAvatars, the field name SuperRequestsFragment also uses,
   * though each setter is typed only for its own fragment.
   */
  public static void injectPicasso(ExplanatoryPopupFragment instance, Picasso picassoForAvatars) {
    instance.picassoForAvatars = picassoForAvatars;
  }
}
