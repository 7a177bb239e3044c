/*
 * Reads two resource lists kept beside the test class and inflates each listed layout into a fresh
 * FrameLayout under a themed context. It then calls the static bind(View) of each named binding
 * class it can load. Failures and skips are collected rather than thrown, so one run reports every
 * broken layout instead of stopping at the first. Both lists are compared at the end as
 * newline-joined text, with the skips in the order the layouts are listed. Counts are printed
 * before the assertions, so the log shows them even when one fails.
 */
package cool.f3.res;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cool.f3.R;

/**
 * Inflates every app layout under the app theme and binds it through each binding class of it that is in
 * the build. layouts.txt lists "layout binding... [merge]". A layout whose view class is not in the build
 * yet is skipped only when layouts-skipped.txt names it with that class; any other skip fails.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

  @Test
  public void everyLayoutInflatesAndBindsThroughItsBinding() throws Exception {
    // Layouts refer to theme attributes, which resolve only under a theme that defines them.
    ContextThemeWrapper context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme);
    LayoutInflater inflater = LayoutInflater.from(context);
    List<String> failures = new ArrayList<>();
    // readLines trims each line, so an expected skip compares as the layout name and the class
    // name with one space between.
    List<String> expectedSkips = readLines("layouts-skipped.txt");
    List<String> skips = new ArrayList<>();
    int inflated = 0, bound = 0, skipped = 0;
    for (String line : readLines("layouts.txt")) {
      // Splitting on single spaces means two spaces in a row give an empty part, which is then
      // treated as a binding name that fails to load and is passed over.
      List<String> parts = new ArrayList<>(Arrays.asList(line.trim().split(" ")));
      // The first word is the layout name; remove(Object) drops the first "merge" and reports
      // whether it was there, so the marker may stand anywhere after the name.
      String layout = parts.remove(0);
      boolean merge = parts.remove("merge");
      FrameLayout parent = new FrameLayout(context);
      try {
        // An unknown name gives identifier 0, and inflate then throws, which is recorded as a
        // failure. attachToRoot is true because a merge layout can only be inflated straight into
        // a parent.
        inflater.inflate(context.getResources().getIdentifier(layout, "layout", "cool.f3"), parent, true);
      } catch (RuntimeException e) {
        // A missing class anywhere in the cause chain makes this a skip under that class name; any
        // other error is a failure with its deepest cause.
        String missing = missingClass(e);
        if (missing != null) {
          skipped++;
          skips.add(layout + " " + missing);
        } else {
          failures.add(layout + ": " + rootCause(e));
        }
        // A layout that did not inflate is not counted and none of its bindings are tried.
        continue;
      }
      inflated++;
      // Without merge the layout's root is the parent's only child; with merge its views sit
      // directly in the parent, which is then what gets bound.
      View root = merge ? parent : parent.getChildAt(0);
      for (String binding : parts) {
        Method bind;
        try {
          // A binding class absent from the build, or one without bind(View), is passed over
          // silently, unlike a layout skip.
          bind = Class.forName(binding).getMethod("bind", View.class);
        } catch (ClassNotFoundException | NoSuchMethodException notInBuild) {
          continue;
        }
        try {
          // The target is null because bind is static; an error thrown inside bind arrives
          // wrapped, and its cause is what gets recorded.
          bind.invoke(null, root);
          bound++;
        } catch (java.lang.reflect.InvocationTargetException e) {
          failures.add(layout + " / " + binding + ": " + e.getCause());
        }
      }
    }
    System.out.println("layouts inflated " + inflated + ", skipped " + skipped + ", bindings bound " + bound + "\nskipped:\n" + String.join("\n", skips));
    // Comparing against "" makes a failing run print every broken layout in one message.
    assertEquals("", String.join("\n", failures));
    // The skips must match layouts-skipped.txt line for line and in layouts.txt order; a blank
    // line in that file stays as an empty entry and breaks the match.
    assertEquals(String.join("\n", expectedSkips), String.join("\n", skips));
  }

  private List<String> readLines(String name) throws java.io.IOException {
    List<String> lines = new ArrayList<>();
    // A relative name is looked up in this class's package. If the file is missing, the stream is
    // null and the reader constructor throws.
    BufferedReader reader = new BufferedReader(new InputStreamReader(getClass().getResourceAsStream(name), "UTF-8"));
    for (String line; (line = reader.readLine()) != null; ) {
      lines.add(line.trim());
    }
    return lines;
  }

  private static Throwable rootCause(Throwable e) {
    // Returns the deepest cause, or e itself when it has none.
    return e.getCause() == null ? e : rootCause(e.getCause());
  }

  private static String missingClass(Throwable e) {
    for (Throwable t = e; t != null; t = t.getCause()) {
      if (t instanceof ClassNotFoundException || t instanceof NoClassDefFoundError) {
        // NoClassDefFoundError messages name the class with slashes, so they are turned into the
        // dotted form that layouts-skipped.txt uses.
        return t.getMessage().replace('/', '.');
      }
    }
    return null;
  }
}
