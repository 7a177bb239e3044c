package cool.f3.start;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import cool.app.R;
import cool.f3.ui.login.email.LoginWithEmailFragment;
import cool.f3.ui.password.ForgotPasswordFragment;
import cool.f3.ui.password.PasswordResetFragment;

import java.util.Map;

import okhttp3.FormBody;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static cool.f3.start.JobRun.current;
import static cool.f3.start.JobRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job J04: on the e-mail log-in, "Forgot password?" opens the reset request with the typed e-mail, which reaches the
 * stand-in server (it records a recovery token for it); the disclaimer's OK goes back to the log-in. The recovery
 * link (the launcher activity's "openResetPassword" command with that token) opens the reset screen, whose new
 * password the server sets, so that a log-in with it works.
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
    disclaimer.findViewById(android.R.id.button1).performClick();
    JobRun.idle();
    assertEquals(LoginWithEmailFragment.class, current(login).getClass());

    // The link reaches the launcher activity as extras (a plain MAIN start carries none).
    Intent launch = new Intent().setComponent(context.getPackageManager()
        .getLaunchIntentForPackage(context.getPackageName()).getComponent())
        .putExtra("command", "openResetPassword").putExtra("passwordRecoveryToken", (String) recovery.get("token"));
    FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(
        Class.forName(launch.getComponent().getClassName()).asSubclass(FragmentActivity.class), launch)
        .setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(PasswordResetFragment.class, current(activity).getClass());

    ((EditText) activity.findViewById(R.id.edit_password)).setText("Secret-Pass-9");
    before = ShadowDialog.getLatestDialog();
    activity.findViewById(R.id.btn_reset_password).performClick();
    Dialog done = nextDialog(before);
    assertEquals(context.getString(R.string.you_have_successfully_reset_your_password),
        ((TextView) done.findViewById(android.R.id.message)).getText().toString());
    String auth = Start.send(standIn.server(), "POST", "v1/login", null,
        new FormBody.Builder().add("email", "ann@mail.example").add("password", "Secret-Pass-9").build());
    assertTrue(auth, auth.contains("auth_token"));
  }
}
