package cool.f3.start;

import android.content.Context;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import cool.app.R;
import cool.f3.ui.common.MainNavigator;
import cool.main.ui.MainActivity2;

import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.robolectric.android.controller.ActivityController;


import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps the job tests share: the manifest's launcher with a stored session, waits, requests, texts. */
final class JobRun {

  private JobRun() { }

  /** Starts the launcher as a signed-in user (the session HomeTest stores). */
  static FragmentActivity launchSignedIn() throws Exception {
    return launchSignedInApp().get();
  }

  /** The same, with the controller that moves the activity on (stop while another app runs, restart). */
  static ActivityController<? extends FragmentActivity> launchSignedInApp() throws Exception {
    Context context = ApplicationProvider.getApplicationContext();
    PreferenceManager.getDefaultSharedPreferences(context).edit().putString("auth_token", "token-1")
        .putString("user_id", "user-1").putString("alert.state.complete_profile", "seen").commit();
    return Start.launch();
  }

  static MainNavigator navigator(FragmentActivity activity) {
    return ((MainActivity2) activity).navigationController;
  }

  static Fragment current(FragmentActivity activity) {
    return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
  }

  static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** A view of the screen on top (views of screens below it may share its ids). */
  static View view(FragmentActivity activity, int id) {
    Fragment top = current(activity);
    View view = top != null && top.getView() != null ? top.getView().findViewById(id) : null;
    return view != null ? view : activity.findViewById(id);
  }

  static void click(FragmentActivity activity, int id) {
    tap(view(activity, id));
  }

  /**
   * Taps the view as a finger would: scrolled to, then a touch down and up at the centre of its visible part, through
   * its window. A view that is not shown, not enabled, or not inside the window can't be tapped.
   */
  static void tap(View view) {
    assertNotNull("no view to tap", view);
    settle();
    String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
    assertTrue(name + " is not shown", view.isShown());
    assertTrue(name + " is not enabled", view.isEnabled());
    View root = view.getRootView();
    Rect visible = new Rect();
    // Scrolled to, and again if what arrived meanwhile moved it away, as a finger scrolls until it sees the control.
    for (int i = 0; i < 3 && (i == 0 || !inWindow(view, visible)); i++) {
      view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
      settle();
    }
    assertTrue(name + " is outside the window: " + visible, inWindow(view, visible));
    long now = SystemClock.uptimeMillis();
    for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
      MotionEvent event = MotionEvent.obtain(now, SystemClock.uptimeMillis(), action, visible.exactCenterX(),
          visible.exactCenterY(), 0);
      root.dispatchTouchEvent(event);
      event.recycle();
    }
    settle();
  }

  /** Whether a part of the view is inside its window; that part goes into visible. */
  private static boolean inWindow(View view, Rect visible) {
    View root = view.getRootView();
    return view.getGlobalVisibleRect(visible) && visible.intersect(0, 0, root.getWidth(), root.getHeight());
  }

  /** Runs what falls due in a moment: posted work, the next frames' layout, a list row's click as its press ends. */
  private static void settle() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration()));
  }

  /** Idles the main looper until the condition holds (background answers arrive meanwhile). */
  static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
      Thread.sleep(50);
      idle();
    }
    assertTrue(what, condition.getAsBoolean());
  }

  /** The first request with this method and path start that reaches the server. */
  static RecordedRequest request(MockWebServer server, String method, String path) throws InterruptedException {
    RecordedRequest request;
    while ((request = server.takeRequest(10, TimeUnit.SECONDS)) != null
        && !(request.getMethod().equals(method) && request.getPath().startsWith(path))) {
      idle();
    }
    assertNotNull("no " + method + " " + path + " reached the server", request);
    return request;
  }

  /** Whether a shown text view under the root holds this text. */
  static boolean shows(View view, String text) {
    if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
      return true;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        if (shows(((ViewGroup) view).getChildAt(i), text)) {
          return true;
        }
      }
    }
    return false;
  }
}
