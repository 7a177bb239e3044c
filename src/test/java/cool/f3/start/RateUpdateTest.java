package cool.f3.start;

import android.content.Intent;
import android.preference.PreferenceManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import cool.app.R;
import cool.f3.ui.main.MainFragment;
import cool.f3.ui.rate.RateAppDialogFragment;
import cool.f3.ui.rate.RateUsDialogFragment;
import cool.f3.ui.update.UpdateRequiredFragment;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static cool.f3.start.JobRun.current;
import static cool.f3.start.JobRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs J35 (the home screen asks for a rating once the server marks it unseen; thumbs up leads to the
 * store) and J36 (a server minimum above this version leaves only the update screen).
 */
@RunWith(RobolectricTestRunner.class)
public class RateUpdateTest {

  private static MockWebServer server;
  private static volatile String minimalVersion = "0.0.1";

  @BeforeClass
  public static void startServer() throws Exception {
    server = Start.server(new Dispatcher() {
      @Override
      public MockResponse dispatch(RecordedRequest request) {
        if (request.getPath().startsWith("/v1/system/versions")) {
          return new MockResponse().setHeader("Content-Type", "application/json").setBody("{\"eu_based\":false,"
              + "\"signup_with_email_enabled\":true,\"android\":{\"minimal\":\"" + minimalVersion + "\"},\"ios\":{},"
              + "\"server\":{\"latest\":\"1.0.0\"}}");
        }
        return new MockResponse().setResponseCode(404);
      }
    });
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.shutdown();
  }

  @Test
  public void tooOldVersionOpensUpdateScreen() throws Exception {
    minimalVersion = "999.0.0";
    FragmentActivity activity = JobRun.launchSignedIn();
    waitFor("the update screen did not open", () -> current(activity) instanceof UpdateRequiredFragment);
    JobRun.click(activity, R.id.btn_open_play_store);
    Intent store = shadowOf(activity).getNextStartedActivity();
    assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
    minimalVersion = "0.0.1";
  }

  @Test
  public void versionAboveTheMinimumKeepsHome() throws Exception {
    FragmentActivity activity = JobRun.launchSignedIn();
    JobRun.request(server, "GET", "/v1/system/versions");
    Thread.sleep(300);
    JobRun.idle();
    assertEquals(MainFragment.class, current(activity).getClass());
  }

  @Test
  public void unseenRateAlertLeadsToTheStore() throws Exception {
    PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).edit()
        .putString("rateAppAlertState", "unseen").commit();
    FragmentActivity activity = JobRun.launchSignedIn();
    waitFor("no rating dialog", () -> activity.getSupportFragmentManager()
        .findFragmentByTag(RateAppDialogFragment.class.getSimpleName()) != null);
    DialogFragment rate = (DialogFragment) activity.getSupportFragmentManager()
        .findFragmentByTag(RateAppDialogFragment.class.getSimpleName());
    rate.requireView().findViewById(R.id.btn_rate_up).performClick();
    JobRun.idle();
    DialogFragment rateUs = (DialogFragment) activity.getSupportFragmentManager()
        .findFragmentByTag(RateUsDialogFragment.class.getSimpleName());
    assertNotNull("thumbs up did not ask for a store rating", rateUs);
    rateUs.requireView().findViewById(R.id.btn_open_play_store).performClick();
    assertEquals("market://details?id=" + activity.getPackageName(),
        shadowOf(activity).getNextStartedActivity().getDataString());
  }
}
