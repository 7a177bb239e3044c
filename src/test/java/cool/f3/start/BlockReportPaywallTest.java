package cool.f3.start;

import android.preference.PreferenceManager;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import cool.app.R;
import cool.f3.ui.block.BlockFragment;
import cool.f3.ui.chat.messages.ChatMessagesFragment;
import cool.f3.ui.plus.PlusFragment;
import cool.f3.ui.plus.PlusSubscriptionChecklistFragment;
import cool.f3.ui.plus.trial.TrialOfferFragment;
import cool.f3.ui.profile.profile.ProfileFragment;
import cool.f3.ui.report.ReportFragment;
import cool.f3.ui.settings.blocks.BlocksFragment;
import cool.main.ui.MainActivity2;

import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static cool.f3.start.JobRun.click;
import static cool.f3.start.JobRun.current;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Blocks and reports (block a user, report an answer: each reaches the stand-in server, which keeps the block; the blocked
 * list that the settings open shows the server's blocks, and unblock ends the block on the server) and the paywall (the Me tab's crown opens
 * the Plus paywall; with no store to bill through, buying ends unpaid and nothing Plus-only opens; the trial
 * offer that the home screen opens for an unseen trial alert ends unpaid the same way).
 */
@RunWith(RobolectricTestRunner.class)
public class BlockReportPaywallTest {

  @ClassRule
  public static final StandInRule standIn = new StandInRule();

  /** Each case starts from a server that holds only the signed-in user (and, here, the one he blocks). */
  @Before
  public void storeUsers() {
    // The whole store is cleared, not only the users. Reports, blocks and alerts left by an
    // earlier test therefore cannot satisfy a later check.
    standIn.server().getStore().clear();
    // Of the two seeded users, only user-1 carries an auth token, "token-1".
    standIn.server().save("users", Map.of("id", "user-1", "auth_token", "token-1", "name", "Me", "username", "meme", "state", "active"));
    standIn.server().save("users", Map.of("id", "user-2", "name", "Bob", "username", "bob_blocked", "state", "active"));
  }

  /** Whether the stand-in holds a record of this kind with these values. */
  private boolean holds(String kind, Map<String, ?> values) {
    // A subset match, so the record may carry extra keys. For example, {kind: answer, id:
    // answer-7} matches a report that also holds a reason. An empty map matches any record of that
    // kind, and values compare by equals, so types must match.
    return standIn.server().records(kind).stream().anyMatch(record -> record.entrySet().containsAll(values.entrySet()));
  }

  @Test
  public void blockedUserIsListedAndUnblocked() throws Exception {
    FragmentActivity activity = JobRun.launchSignedIn();
    JobRun.navigator(activity).openBlockUser("user-2");
    JobRun.idle();
    assertEquals(BlockFragment.class, current(activity).getClass());
    click(activity, R.id.btn_spam_or_scam);
    // The report is checked only after the block screen has left.
    JobRun.waitFor("the block screen closes once the server answers", () -> !(current(activity) instanceof BlockFragment));
    assertTrue(holds("reports", Map.of("kind", "user", "id", "user-2", "reason", "spam_or_scam", "user", "user-1")));

    // Reaching the blocked list through the profile tab, settings and the blocked-users button.
    click(activity, R.id.tab_profile);
    click(activity, R.id.btn_settings);
    click(activity, R.id.btn_blocked_users);
    assertEquals(BlocksFragment.class, current(activity).getClass());
    JobRun.waitFor("the server's blocked user is not listed", () -> JobRun.shows(current(activity).requireView(), "bob_blocked"));
    click(activity, R.id.btn_unblock);
    JobRun.waitFor("the unblocked user is still listed", () -> !JobRun.shows(current(activity).requireView(), "bob_blocked"));
    // The store was cleared in @Before, so the only block left to end is the one made here.
    JobRun.waitFor("the block did not end on the server", () -> standIn.server().records("blocks").isEmpty());
  }

  /** Blocking someone I chat with, from his profile that the chat opens: the block screen closes and his chat leaves the chats list. */
  @Test
  public void blockingSomeoneIChatWithRemovesTheChat() throws Exception {
    // The message's create_time of 10 is later than the chat's create_time of 5.
    standIn.server().save("chats", Map.of("id", "c1", "users", List.of("user-1", "user-2"), "state", "active", "create_time", 5L));
    standIn.server().save("chat_messages", Map.of("id", "m1", "chat_id", "c1", "user_id", "user-2", "type", "text", "text", "hi from Bob", "create_time", 10L));
    FragmentActivity activity = JobRun.launchSignedIn();
    JobRun.tap(activity.findViewById(R.id.tab_chats));
    RecyclerView chats = (RecyclerView) JobRun.view(activity, R.id.recycler_view);
    JobRun.waitFor("the chat is not listed", () -> JobRun.shows(chats, "hi from Bob"));
    // Only attached rows are searched, and get() throws if no row shows "Bob".
    JobRun.tap(IntStream.range(0, chats.getChildCount()).mapToObj(chats::getChildAt).filter(row -> JobRun.shows(row, "Bob")).findFirst().get());
    assertEquals(ChatMessagesFragment.class, current(activity).getClass());
    JobRun.waitFor("the chat shows not whom with", () -> JobRun.shows(current(activity).requireView(), "bob_blocked"));
    click(activity, R.id.container_avatar_username);
    assertEquals(ProfileFragment.class, current(activity).getClass());
    // The Robolectric shadow fires the profile's options menu item as if it were tapped.
    shadowOf(activity).clickMenuItem(R.id.menu_item_block);
    JobRun.idle();
    click(activity, R.id.btn_spam_or_scam);
    JobRun.waitFor("the block screen stays", () -> !(current(activity) instanceof BlockFragment));
    // Two back presses, past the profile and the conversation, lead back to the chats list.
    activity.getOnBackPressedDispatcher().onBackPressed();
    activity.getOnBackPressedDispatcher().onBackPressed();
    // isShown is required so that the message's absence is judged on a visible list, not a hidden
    // one.
    JobRun.waitFor("the blocked user's chat is still listed", () -> JobRun.view(activity, R.id.recycler_view).isShown()
        && !JobRun.shows(JobRun.view(activity, R.id.recycler_view), "hi from Bob"));
  }

  @Test
  public void reportedAnswerReachesTheServer() throws Exception {
    FragmentActivity activity = JobRun.launchSignedIn();
    // "answer-7" exists nowhere in the store; the check looks only at the report record written
    // for it.
    JobRun.navigator(activity).openReportAnswer("answer-7");
    JobRun.idle();
    assertEquals(ReportFragment.class, current(activity).getClass());
    click(activity, R.id.btn_hate_speech_or_extremism);
    JobRun.waitFor("the report did not reach the server", () ->
        holds("reports", Map.of("kind", "answer", "id", "answer-7", "reason", "hate_speech_or_extremism")));
  }

  @Test
  public void paywallPurchaseEndsUnpaid() throws Exception {
    FragmentActivity activity = JobRun.launchSignedIn();
    click(activity, R.id.tab_profile);
    click(activity, R.id.btn_crown);
    assertEquals(PlusFragment.class, current(activity).getClass());
    assertTrue(JobRun.view(activity, R.id.plus_option_start).isShown());
    click(activity, R.id.btn_continue);
    // The sleep gives background work time to finish, and idle() then runs what it posted to the
    // main looper.
    Thread.sleep(500);
    JobRun.idle();
    // The cast assumes the launched activity is a MainActivity2; any other activity class would
    // throw.
    assertFalse("a purchase flow started", ((MainActivity2) activity).isPurchaseFlowInitiated.get());
    assertEquals(PlusFragment.class, current(activity).getClass());
    // The checklist is looked up by the tag that equals its class's simple name.
    assertNull(activity.getSupportFragmentManager().findFragmentByTag(PlusSubscriptionChecklistFragment.class.getSimpleName()));
  }

  @Test
  public void unseenTrialAlertOpensTheTrialOfferWhosePurchaseEndsUnpaid() throws Exception {
    // Set before launch, so the home screen finds the trial alert unseen as it starts.
    PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).edit()
        .putString("alert.state.f3_plus.trial", "unseen").commit();
    FragmentActivity activity = JobRun.launchSignedIn();
    JobRun.waitFor("the trial offer did not open", () -> current(activity) instanceof TrialOfferFragment);
    // The alert is checked on the server as a record of user-1 with "f3_plus_trial" set to "seen".
    JobRun.waitFor("the seen trial alert did not reach the server", () -> holds("alerts", Map.of("user", "user-1", "f3_plus_trial", "seen")));
    click(activity, R.id.btn_continue);
    Thread.sleep(500);
    JobRun.idle();
    assertFalse("a purchase flow started", ((MainActivity2) activity).isPurchaseFlowInitiated.get());
    // Staying on the trial offer after Continue shows that nothing else opened in its place.
    assertEquals(TrialOfferFragment.class, current(activity).getClass());
  }
}
