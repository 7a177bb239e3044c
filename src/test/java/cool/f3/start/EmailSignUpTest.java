package cool.f3.start;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import cool.app.R;
import cool.f3.ui.signup.common.age.AgeAndGenderFragment;
import cool.f3.ui.signup.email.EmailSignUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job J06 (sign up with e-mail): the activity that the welcome screen's e-mail sign-up starts is
 * injected by the program's component and opens its first step, the name, age and gender screen.
 */
@RunWith(RobolectricTestRunner.class)
public class EmailSignUpTest {

  static {
    // The program's requests go to this machine (nothing listens there), never to its own hosts.
    System.setProperty("f3.api.baseUrl", "http://127.0.0.1:9/");
    System.setProperty("f3.upload.baseUrl", "http://127.0.0.1:9/");
  }

  @Test
  public void emailSignUpOpensAgeAndGenderStep() {
    Intent intent = new Intent(ApplicationProvider.getApplicationContext(), EmailSignUpActivity.class);
    EmailSignUpActivity activity = Robolectric.buildActivity(EmailSignUpActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    Fragment step = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    assertNotNull("the e-mail sign-up opened no step", step);
    assertEquals(AgeAndGenderFragment.class, step.getClass());
    // The step's "next" stays off until a name, a birth date and a gender are given.
    assertFalse(activity.findViewById(R.id.btn_fab_next).isEnabled());
  }
}
