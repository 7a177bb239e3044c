package app.rx.serialized;

import i9.b;
import i9.c_2;

import io.reactivex.rxjava3.core.k_2;
import io.reactivex.rxjava3.internal.util.a_2;
import io.reactivex.rxjava3.internal.util.h_2;
import io.reactivex.rxjava3.internal.util.j_2;

import q7.f_2;

// Serializes signals to the downstream subscriber; signals arriving while another is being emitted are queued.
public final class SerializedSubscriber<T> implements k_2<T>, c_2 {
    final b<? super T> downstream;
    final boolean delayError;

    c_2 upstream;

    /**
     * emitting and queue change only under the lock; terminated is volatile for the unlocked
     * checks.
     */
    boolean emitting;
    a_2<Object> queue;
    volatile boolean terminated;

    public SerializedSubscriber(b<? super T> actual) {
        this(actual, false);
    }

    public SerializedSubscriber(b<? super T> actual, boolean delayError) {
        this.downstream = actual;
        this.delayError = delayError;
    }

    @Override
    public void d(c_2 s) {
        // The subscription is stored and this wrapper passed downstream only when f_2.l accepts
        // it.
        if (f_2.l(this.upstream, s)) {
            this.upstream = s;
            downstream.d(this);
        }
    }

    @Override
    public void request(long n) {
        // Requires d to have run first; upstream is null until then.
        upstream.request(n);
    }

    @Override
    public void cancel() {
        upstream.cancel();
    }

    @Override
    public void c(T t) {
        // Checked without the lock for speed, then again inside it, since termination can happen
        // in between.
        if (terminated) {
            return;
        }
        if (t == null) {
            // A null item cancels upstream and becomes an error instead of reaching downstream.
            upstream.cancel();
            onError(h_2.b("onNext called with a null value."));
            return;
        }
        synchronized (this) {
            if (terminated) {
                return;
            }
            if (emitting) {
                a_2<Object> q = queue;
                if (q == null) {
                    q = new a_2<>(4);
                    queue = q;
                }
                q.c(j_2.l(t));
                return;
            }
            emitting = true;
        }

        downstream.c(t);

        // Delivers whatever other threads queued while this one was emitting.
        drainQueue();
    }

    @Override
    public void onError(Throwable t) {
        if (terminated) {
            t7.a_2.t(t);
            return;
        }
        boolean report;
        synchronized (this) {
            if (terminated) {
                report = true;
            } else {
                if (emitting) {
                    // Set now so later signals are dropped; the emitting thread delivers this
                    // error while draining.
                    terminated = true;
                    a_2<Object> q = queue;
                    if (q == null) {
                        q = new a_2<>(4);
                        queue = q;
                    }
                    Object err = j_2.f(t);
                    // With delayError the error goes after the queued items, otherwise in front of them
                    if (delayError) {
                        q.c(err);
                    } else {
                        q.e(err);
                    }
                    return;
                }
                terminated = true;
                emitting = true;
                report = false;
            }
        }
        if (report) {
            t7.a_2.t(t);
            return;
        }
        downstream.onError(t);
    }

    @Override
    public void onComplete() {
        if (terminated) {
            return;
        }
        synchronized (this) {
            if (terminated) {
                return;
            }
            if (emitting) {
                a_2<Object> q = queue;
                if (q == null) {
                    q = new a_2<>(4);
                    queue = q;
                }
                q.c(j_2.e());
                return;
            }
            terminated = true;
            emitting = true;
        }

        downstream.onComplete();
    }

    void drainQueue() {
        for (;;) {
            a_2<Object> q;
            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }
            // On true the loop ends with emitting still set, so later items are queued but never
            // drained.
            if (q.a(downstream)) {
                break;
            }
        }
    }
}
