package cool.f3.start;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import cool.app.R;
import cool.f3.ui.settings.SettingsFragment;
import cool.f3.ui.main.MainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job J31: with a stored session the home screen's Me tab shows the own profile, whose settings button
 * opens the settings screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

  static {
    // The program's requests go to this machine (nothing listens there), never to its own hosts.
    System.setProperty("f3.api.baseUrl", "http://127.0.0.1:9/");
    System.setProperty("f3.upload.baseUrl", "http://127.0.0.1:9/");
  }

  @Test
  public void meTabOpensSettings() throws Exception {
    Context context = ApplicationProvider.getApplicationContext();
    PreferenceManager.getDefaultSharedPreferences(context).edit().putString("auth_token", "token-1")
        .putString("user_id", "user-1").putString("alert.state.complete_profile", "seen").commit();
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(
        Class.forName(launch.getComponent().getClassName()).asSubclass(FragmentActivity.class), launch)
        .setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    assertEquals(MainFragment.class, home.getClass());
    activity.findViewById(R.id.tab_profile).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertNotNull("the Me tab opened nothing", home.getChildFragmentManager().findFragmentById(R.id.main_fragment_container));
    activity.findViewById(R.id.btn_settings).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(SettingsFragment.class, activity.getSupportFragmentManager()
        .findFragmentById(R.id.fragment_container).getClass());
  }
}
