package cool.f3.start;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import cool.f3.standin.StandInServer;
import com.fasterxml.jackson.databind.JsonNode;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedLooper;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What job tests share: a REST server on this machine, and the program started from the manifest's launcher. */
final class Start {

  private Start() {
  }

  static {
    // Android gives a process a default handler for an exception that ends a thread; the test JVM has none, and
    // App Center's crash handler (started by BaseActivity), finding none, ends the whole test JVM (exit code 10),
    // so that a background thread's exception left after a test stopped every later test. Print it instead.
    if (Thread.getDefaultUncaughtExceptionHandler() == null) {
      Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
        System.err.println("uncaught in " + thread.getName() + ":");
        error.printStackTrace();
      });
    }
    // Robolectric's reset between tests can drop a message of an earlier test's Picasso statistics thread, whose
    // averages then divide by zero and end the thread; that test's activity can still load an image in a later
    // test, and Robolectric would fail its post to the dead looper. Such a looper now takes posts and drops them:
    // Picasso only counts there.
    ShadowPausedLooper.setIgnoreUncaughtExceptions(true);
  }

  /** Starts a server that answers through the dispatcher, and points the program's REST and upload hosts at it. */
  static MockWebServer server(Dispatcher dispatcher) throws IOException {
    MockWebServer server = new MockWebServer();
    server.setDispatcher(dispatcher);
    server.start();
    System.setProperty("f3.api.baseUrl", server.url("/").toString());
    System.setProperty("f3.upload.baseUrl", server.url("/").toString());
    return server;
  }

  /** Starts the stand-in REST/upload server, and points the program's REST and upload hosts at it. */
  static StandInServer standIn() {
    StandInServer server = new StandInServer();
    System.setProperty("f3.api.baseUrl", server.getUrl());
    System.setProperty("f3.upload.baseUrl", server.getUrl());
    return server;
  }

  /** Starts the manifest's launcher activity as a launcher does. */
  static FragmentActivity launcher() throws Exception {
    return launch().get();
  }

  /** The same, with the controller that moves the activity on (pause while another runs, resume). */
  static ActivityController<? extends FragmentActivity> launch() throws Exception {
    Context context = ApplicationProvider.getApplicationContext();
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    ActivityController<? extends FragmentActivity> controller = Robolectric.buildActivity(
        Class.forName(launch.getComponent().getClassName()).asSubclass(FragmentActivity.class), launch).setup();
    idle();
    return controller;
  }

  /** Starts the activity that the manifest declares for a link, with the link, as a browser does. */
  static FragmentActivity link(String link) throws Exception {
    Context context = ApplicationProvider.getApplicationContext();
    Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
    ResolveInfo target = context.getPackageManager().resolveActivity(view, 0);
    assertNotNull("no activity takes " + link, target);
    view.setClassName(context, target.activityInfo.name);
    FragmentActivity activity = Robolectric.buildActivity(
        Class.forName(target.activityInfo.name).asSubclass(FragmentActivity.class), view).setup().get();
    idle();
    return activity;
  }

  /** The next request whose path starts with the given one; null when none comes for 10 seconds. */
  static RecordedRequest takeRequest(MockWebServer server, String path) throws InterruptedException {
    RecordedRequest request;
    while ((request = server.takeRequest(10, TimeUnit.SECONDS)) != null && !request.getPath().startsWith(path)) {
      idle();
    }
    return request;
  }

  static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static final OkHttpClient HTTP = new OkHttpClient();

  /** Sends a form to the stand-in server as the user whose token it is (none: signed out); its answer's body. */
  static String send(StandInServer server, String method, String path, String token, FormBody form) throws IOException {
    Request.Builder request = new Request.Builder().url(server.getUrl() + path).method(method, form);
    if (token != null) {
      request.header("X-Auth-Token", token);
    }
    try (Response response = HTTP.newCall(request.build()).execute()) {
      return response.body().string();
    }
  }

  /** Signs up on the stand-in server through its e-mail endpoint and sets the name (and bio, when given). */
  static JsonNode user(StandInServer server, String email, String username, String bio) throws IOException {
    JsonNode auth = server.getMapper().readTree(send(server, "POST", "v1/users/email", null,
        new FormBody.Builder().add("email", email).add("password", "secret-1").build()));
    String token = auth.get("auth_token").asText();
    FormBody.Builder profile = new FormBody.Builder().add("name", username);
    if (bio != null) {
      profile.add("bio", bio);
    }
    send(server, "PATCH", "v1/me/profile", token, profile.build());
    send(server, "PUT", "v1/me/profile/username", token, new FormBody.Builder().add("username", username).build());
    return auth;
  }
}
