/*
 * Runs the program once on the local hosts and dumps what it shows, as a JUnit class under
 * Robolectric with native graphics. JUnit calls startHosts once before start and stopHosts once
 * after it, so the two static hosts outlive the single test and are closed in the reverse of the
 * order they were started. start looks up the launcher through the package manager, builds it
 * through setup, drains the main looper, then hands the window's root view to print and to
 * writePng. A missing launcher, a launcher class not yet built or a failed PNG prints a line and
 * returns instead of failing the run.
 */
package cool.f3.start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import cool.f3.standin.MqttBroker;
import cool.f3.standin.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (not a test): starts the hosts that the program talks to on this machine (the
 * stand-in REST/upload server and an MQTT broker; f3.api.baseUrl, f3.upload.baseUrl and f3.mqtt.brokerUrl
 * point at them unless set already), then the program as a launcher would, the manifest's
 * Application and its MAIN/LAUNCHER activity, under Robolectric, then prints the visible views
 * with their texts and writes a PNG of the screen to target/start-screen.png.
 * Run: mvn -B test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

  /**
   * Static so that the class-level start and stop methods share them; they are kept only so
   * stopHosts can close them.
   */
  private static StandInServer server;
  private static MqttBroker broker;

  /**
   * The properties are set here, before start builds the launcher activity.
   */
  @BeforeClass
  public static void startHosts() {
    server = new StandInServer();
    broker = new MqttBroker();
    setDefault("f3.api.baseUrl", server.getUrl());
    setDefault("f3.upload.baseUrl", server.getUrl());
    setDefault("f3.mqtt.brokerUrl", broker.getUrl());
  }

  @AfterClass
  public static void stopHosts() {
    // Reverse of startHosts' order: the broker, started last, is closed first.
    broker.close();
    server.close();
  }

  private static void setDefault(String key, String value) {
    if (System.getProperty(key) == null) {
      System.setProperty(key, value);
    }
    System.out.println(key + ": " + System.getProperty(key));
  }

  @Test
  public void start() throws Exception {
    Context context = ApplicationProvider.getApplicationContext();
    System.out.println("application: " + context.getClass().getName());
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    // getLaunchIntentForPackage gives null when no activity declares MAIN/LAUNCHER; the run then
    // passes with a message.
    if (launch == null) {
      System.out.println("the manifest names no MAIN/LAUNCHER activity");
      return;
    }
    String name = launch.getComponent().getClassName();
    Class<? extends Activity> launcher;
    // Only ClassNotFoundException is caught; a class that is not an Activity still fails here
    // through asSubclass's ClassCastException.
    try {
      launcher = Class.forName(name).asSubclass(Activity.class);
    } catch (ClassNotFoundException notBuilt) {
      System.out.println("launcher " + name + " is not in the build yet");
      return;
    }
    // setup() takes the activity through create, start, resume and visible; idling the main looper
    // then runs what those steps posted.
    Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    System.out.println("launcher: " + name);
    // The decor view is the window's root, so the printout also holds the frame views around the
    // activity's own layout.
    View root = activity.getWindow().getDecorView();
    print(root, 0);
    writePng(root, new File("target/start-screen.png"));
  }

  private static void print(View view, int depth) {
    // Returning before the recursion skips the whole subtree of an invisible or gone view.
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    StringBuilder line = new StringBuilder();
    // Two spaces per level: a view at depth 3 is indented by six.
    for (int i = 0; i < depth; i++) {
      line.append("  ");
    }
    line.append(view.getClass().getSimpleName());
    if (view.getId() != View.NO_ID) {
      // An id with no resource entry, such as one made at runtime, makes getResourceEntryName
      // throw, so the id is printed in hex instead.
      try {
        line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
      } catch (RuntimeException noName) {
        line.append(" #").append(Integer.toHexString(view.getId()));
      }
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      line.append(" \"").append(((TextView) view).getText()).append('"');
    }
    System.out.println(line);
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        print(group.getChildAt(i), depth + 1);
      }
    }
  }

  private static void writePng(View root, File file) {
    try {
      // createBitmap throws when the root has zero width or height, as when it was never laid out;
      // the catch below reports it.
      Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
      root.draw(new Canvas(bitmap));
      try (OutputStream out = new FileOutputStream(file)) {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      System.out.println("screen: " + file.getAbsolutePath());
    } catch (Throwable noGraphics) {
      System.out.println("no PNG (" + noGraphics + ")");
    }
  }
}
