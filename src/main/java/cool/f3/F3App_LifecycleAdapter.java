/*
 * Forwards app lifecycle events to the F3App instance: ON_START calls onAppForegrounded, ON_STOP
 * calls onAppBackgrounded, and any other event, or a call made for ON_ANY, does nothing.
 */
package cool.f3;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

import cool.app.F3App;

public class F3App_LifecycleAdapter implements GeneratedAdapter {
  final F3App app;

  public F3App_LifecycleAdapter(F3App app) {
    this.app = app;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // Neither app method handles ON_ANY, so an ON_ANY pass returns before the event is checked.
    if (onAny) {
      return;
    }

    if (event == Lifecycle.Event.ON_START) {
      if (!hasLogger || logger.approveCall("onAppForegrounded", 1)) {
        app.onAppForegrounded();
      }
      return;
    }

    if (event == Lifecycle.Event.ON_STOP) {
      if (!hasLogger || logger.approveCall("onAppBackgrounded", 1)) {
        app.onAppBackgrounded();
      }
    }
  }
}
