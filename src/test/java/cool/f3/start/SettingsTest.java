package cool.f3.start;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cool.app.R;
import cool.f3.ui.settings.SettingsFragment;
import cool.f3.ui.main.MainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * With a stored session the home screen's Me tab shows the own profile, whose settings button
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
    FragmentActivity activity = JobRun.launchSignedIn();
    shadowOf(Looper.getMainLooper()).idle();

    Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    assertEquals(MainFragment.class, home.getClass());
    JobRun.tap(activity.findViewById(R.id.tab_profile));
    assertNotNull("the Me tab opened nothing", home.getChildFragmentManager().findFragmentById(R.id.main_fragment_container));
    JobRun.tap(activity.findViewById(R.id.btn_settings));
    assertEquals(SettingsFragment.class, activity.getSupportFragmentManager()
        .findFragmentById(R.id.fragment_container).getClass());
  }
}
