package cool.f3.start;

import android.preference.PreferenceManager;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import cool.app.R;
import cool.f3.ui.block.BlockFragment;
import cool.f3.ui.plus.PlusFragment;
import cool.f3.ui.plus.PlusSubscriptionChecklistFragment;
import cool.f3.ui.plus.trial.TrialOfferFragment;
import cool.f3.ui.report.ReportFragment;
import cool.f3.ui.settings.blocks.BlocksFragment;
import cool.main.ui.MainActivity2;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static cool.f3.start.JobRun.click;
import static cool.f3.start.JobRun.current;
import static cool.f3.start.JobRun.request;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Jobs J33 (block a user, report an answer: each reaches the server; the blocked list that the settings
 * open shows the server's blocks, and unblock reaches the server) and J34 (the Me tab's crown opens
 * the Plus paywall; with no store to bill through, buying ends unpaid and nothing Plus-only opens; the trial
 * offer that the home screen opens for an unseen trial alert ends unpaid the same way).
 */
@RunWith(RobolectricTestRunner.class)
public class BlockReportPaywallTest {

  private static MockWebServer server;
  private static final AtomicBoolean unblocked = new AtomicBoolean();

  @BeforeClass
  public static void startServer() throws Exception {
    server = Start.server(new Dispatcher() {
      @Override
      public MockResponse dispatch(RecordedRequest request) {
        String call = request.getMethod() + " " + request.getPath();
        if (call.startsWith("GET /v1/me/blocks")) {
          return new MockResponse().setHeader("Content-Type", "application/json").setBody("{\"data\":[" + (unblocked.get() ? ""
              : "{\"id\":\"b1\",\"type\":\"user\",\"create_time\":1000,\"blocked_profile\":{\"id\":\"user-2\",\"state\":\"active\","
              + "\"name\":\"Bob\",\"username\":\"bob_blocked\",\"private_account\":false,\"verified\":false,\"featured\":false}}")
              + "],\"paging\":{\"limit\":25,\"offset\":0},\"summary\":{\"total_count\":1}}");
        }
        if (call.equals("DELETE /v1/me/blocks/b1")) {
          unblocked.set(true);
          return new MockResponse().setResponseCode(204);
        }
        return new MockResponse().setResponseCode(call.startsWith("POST /v1/me/reports") ? 204 : 404);
      }
    });
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.shutdown();
  }

  @Test
  public void blockUserAndReportAnswerReachTheServer() throws Exception {
    FragmentActivity activity = JobRun.launchSignedIn();
    JobRun.navigator(activity).openBlockUser("user-2");
    JobRun.idle();
    assertEquals(BlockFragment.class, current(activity).getClass());
    click(activity, R.id.btn_spam_or_scam);
    String body = request(server, "POST", "/v1/me/reports/user").getBody().readUtf8();
    assertTrue(body, body.contains("id=user-2") && body.contains("spam_or_scam"));
    JobRun.waitFor("the block screen closes once the server answers",
        () -> !(current(activity) instanceof BlockFragment));

    JobRun.navigator(activity).openReportAnswer("answer-7");
    JobRun.idle();
    assertEquals(ReportFragment.class, current(activity).getClass());
    click(activity, R.id.btn_hate_speech_or_extremism);
    body = request(server, "POST", "/v1/me/reports/answer").getBody().readUtf8();
    assertTrue(body, body.contains("id=answer-7") && body.contains("hate_speech_or_extremism"));
  }

  @Test
  public void blockedListShowsTheServersBlocksAndUnblockReachesTheServer() throws Exception {
    FragmentActivity activity = JobRun.launchSignedIn();
    click(activity, R.id.tab_profile);
    click(activity, R.id.btn_settings);
    click(activity, R.id.btn_blocked_users);
    assertEquals(BlocksFragment.class, current(activity).getClass());
    JobRun.waitFor("the server's blocked user is not listed", () -> JobRun.shows(current(activity).requireView(), "bob_blocked"));
    click(activity, R.id.btn_unblock);
    request(server, "DELETE", "/v1/me/blocks/b1");
    JobRun.waitFor("the unblocked user is still listed", () -> !JobRun.shows(current(activity).requireView(), "bob_blocked"));
  }

  @Test
  public void paywallPurchaseEndsUnpaid() throws Exception {
    FragmentActivity activity = JobRun.launchSignedIn();
    click(activity, R.id.tab_profile);
    click(activity, R.id.btn_crown);
    assertEquals(PlusFragment.class, current(activity).getClass());
    assertTrue(JobRun.view(activity, R.id.plus_option_start).isShown());
    click(activity, R.id.btn_continue);
    Thread.sleep(500);
    JobRun.idle();
    assertFalse("a purchase flow started", ((MainActivity2) activity).isPurchaseFlowInitiated.get());
    assertEquals(PlusFragment.class, current(activity).getClass());
    assertNull(activity.getSupportFragmentManager().findFragmentByTag(PlusSubscriptionChecklistFragment.class.getSimpleName()));
  }

  @Test
  public void unseenTrialAlertOpensTheTrialOfferWhosePurchaseEndsUnpaid() throws Exception {
    PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).edit()
        .putString("alert.state.f3_plus.trial", "unseen").commit();
    FragmentActivity activity = JobRun.launchSignedIn();
    JobRun.waitFor("the trial offer did not open", () -> current(activity) instanceof TrialOfferFragment);
    String body = request(server, "PATCH", "/v2/me/alerts").getBody().readUtf8();
    assertTrue(body, body.contains("f3_plus_trial=seen"));
    click(activity, R.id.btn_continue);
    Thread.sleep(500);
    JobRun.idle();
    assertFalse("a purchase flow started", ((MainActivity2) activity).isPurchaseFlowInitiated.get());
    assertEquals(TrialOfferFragment.class, current(activity).getClass());
  }
}
