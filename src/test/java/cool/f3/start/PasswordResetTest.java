package cool.f3.start;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import cool.app.R;
import cool.f3.ui.login.email.LoginWithEmailFragment;
import cool.f3.ui.main.MainFragment;
import cool.f3.ui.password.ForgotPasswordFragment;
import cool.f3.ui.password.PasswordResetFragment;

import java.util.Map;

import okhttp3.FormBody;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static cool.f3.start.JobRun.current;
import static cool.f3.start.JobRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * On the e-mail log-in, "Forgot password?" opens the reset request with the typed e-mail, which reaches the
 * stand-in server (it records a recovery token for it); the disclaimer's OK goes back to the log-in. The recovery
 * link (`https://app.example/r/{token}`, which the launcher activity parses into its "openResetPassword" command)
 * opens the reset screen, whose button stays off until a password is typed and whose new password the server sets, so that a log-in with it works; signed in, the next
 * recovery's link opens the reset screen over the home; a link of no command routes nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordResetTest {

  @ClassRule
  public static final StandInRule standIn = new StandInRule();

  @BeforeClass
  public static void setUpServer() throws Exception {
    Start.user(standIn.server(), "ann@mail.example", "ann", null);
  }

  /** Waits for a dialog other than [before], the latest shown. */
  private static Dialog nextDialog(Dialog before) throws InterruptedException {
    waitFor("no dialog was shown", () -> ShadowDialog.getLatestDialog() != before);
    return ShadowDialog.getLatestDialog();
  }

  @Test
  public void forgottenPasswordIsResetThroughTheRecoveryLink() throws Exception {
    Context context = ApplicationProvider.getApplicationContext();
    FragmentActivity login = Start.launcher();
    EmailLogInTest.openEmailLogIn(login);
    ((EditText) JobRun.view(login, R.id.edit_email)).setText("ann@mail.example");
    JobRun.click(login, R.id.btn_forgot_password);
    assertEquals(ForgotPasswordFragment.class, current(login).getClass());
    assertEquals("ann@mail.example", ((EditText) JobRun.view(login, R.id.edit_email)).getText().toString());

    Dialog before = ShadowDialog.getLatestDialog(); // the start's own notice (no Play services here)
    JobRun.click(login, R.id.btn_reset_password);
    Dialog disclaimer = nextDialog(before);
    assertEquals(context.getString(R.string.reset_password_disclaimer),
        ((TextView) disclaimer.findViewById(android.R.id.message)).getText().toString());
    Map<String, Object> recovery = standIn.server().records("password_recoveries").get(0);
    assertEquals("ann@mail.example", recovery.get("email"));
    JobRun.tap(disclaimer.findViewById(android.R.id.button1));
    assertEquals(LoginWithEmailFragment.class, current(login).getClass());

    // The recovery e-mail's link, signed out.
    FragmentActivity activity = Start.link("https://app.example/r/" + recovery.get("token"));
    assertEquals(PasswordResetFragment.class, current(activity).getClass());

    assertFalse("the reset button was on before a password was typed", activity.findViewById(R.id.btn_reset_password).isEnabled());
    ((EditText) activity.findViewById(R.id.edit_password)).setText("Secret-Pass-9");
    before = ShadowDialog.getLatestDialog();
    JobRun.tap(activity.findViewById(R.id.btn_reset_password));
    Dialog done = nextDialog(before);
    assertEquals(context.getString(R.string.you_have_successfully_reset_your_password),
        ((TextView) done.findViewById(android.R.id.message)).getText().toString());
    JobRun.tap(done.findViewById(android.R.id.button1));

    // The new password logs in, and the next recovery's link opens the reset screen signed in, over the home.
    EmailLogInTest.openEmailLogIn(activity);
    ((EditText) JobRun.view(activity, R.id.edit_email)).setText("ann@mail.example");
    ((EditText) JobRun.view(activity, R.id.edit_password)).setText("Secret-Pass-9");
    JobRun.click(activity, R.id.btn_fab_login);
    waitFor("the new password did not log in", () -> current(activity) instanceof MainFragment);
    Start.send(standIn.server(), "POST", "v1/me/password/recovery", null,
        new FormBody.Builder().add("email", "ann@mail.example").build());
    String token = (String) standIn.server().records("password_recoveries").get(0).get("token");
    FragmentActivity signedIn = Start.link("https://app.example/r/" + token);
    assertEquals(PasswordResetFragment.class, current(signedIn).getClass());
    assertEquals(token, current(signedIn).requireArguments().getString("passwordRecoveryToken"));
    signedIn.onBackPressed();
    JobRun.idle();
    assertEquals(MainFragment.class, current(signedIn).getClass());

    // A path that no command has routes nothing.
    assertEquals(MainFragment.class, current(Start.link("https://app.example/a/b/c/d")).getClass());
  }
}
