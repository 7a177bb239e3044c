package cool.f3.start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import cool.app.R;
import cool.f3.ui.welcome.WelcomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The manifest's launcher, started with the manifest's Application, opens the welcome
 * screen with its log-in and sign-up buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

  static {
    // The program's requests go to this machine (nothing listens there), never to its own hosts.
    System.setProperty("f3.api.baseUrl", "http://127.0.0.1:9/");
    System.setProperty("f3.upload.baseUrl", "http://127.0.0.1:9/");
  }

  @Test
  public void launcherShowsWelcomeButtons() throws Exception {
    Context context = ApplicationProvider.getApplicationContext();
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    assertNotNull("the manifest names no MAIN/LAUNCHER activity", launch);
    Class<? extends Activity> launcher =
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);

    Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    // MainActivity2.onCreate opens the welcome screen in the container on a launcher start.
    assertEquals(WelcomeFragment.class, ((FragmentActivity) activity).getSupportFragmentManager()
        .findFragmentById(R.id.fragment_container).getClass());
    assertTrue(activity.findViewById(R.id.btn_log_in).isShown());
    assertTrue(activity.findViewById(R.id.btn_signup).isShown());
  }
}
