/*
 * Task that advances a GifDrawable through the fields of its parent r_2. A non-negative delay sets
 * the deadline a.c and may reschedule the task. A negative delay sets a.c to Long.MIN_VALUE and
 * clears a.b.
 */
package pl.droidsonroids.gif;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

class q_2 extends r_2 {


    q_2(GifDrawable drawable) {
        super(drawable);
    }

    // Renders the next frame, schedules the following one and posts an invalidation
    @Override
    public void a() {
        final long newDelay = a.g.w(a.f);
        if (newDelay >= 0L) {
            a.c = SystemClock.uptimeMillis() + newDelay;

            if (a.isVisible() && a.b && !a.l) {
                // Removing any queued copy first keeps at most one pending run of this task.
                a.a.remove(this);
                a.p = a.a.schedule(this, newDelay, TimeUnit.MILLISECONDS);
            }
            if (!a.h.isEmpty() && a.c() == a.g.l() - 1) {
                a.m.sendEmptyMessageAtTime(a.d(), a.c);
            }
        } else {
            a.c = Long.MIN_VALUE;
            a.b = false;
        }
        // Skipped when a -1 message is already queued, so invalidations do not pile up.
        if (a.isVisible() && !a.m.hasMessages(-1)) {
            a.m.sendEmptyMessageAtTime(-1, 0L);
        }
    }
}
