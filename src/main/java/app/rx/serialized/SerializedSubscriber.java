/*
 * Wraps a Subscriber so that onNext, onError and onComplete reach it one at a time even when
 * called from several threads. The first caller to get in sets emitting and delivers directly.
 * Callers arriving meanwhile store their signal in queue as a NotificationLite value, and the
 * emitting caller replays it in drainQueue before letting go. The terminated flag, read first
 * without the lock, drops late signals cheaply. request and cancel pass straight to the upstream
 * Subscription, so onSubscribe must have run before either is called.
 */
package app.rx.serialized;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import io.reactivex.rxjava3.internal.util.NotificationLite;

import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

// Serializes signals to the downstream subscriber; signals arriving while another is being emitted are queued.
public final class SerializedSubscriber<T> implements FlowableSubscriber<T>, Subscription {
    final Subscriber<? super T> downstream;
    final boolean delayError;

    Subscription upstream;

    /**
     * Guarded by this; true while one thread owns delivery to downstream, and left true after a
     * terminal signal so nothing more is delivered.
     */
    boolean emitting;
    /**
     * Created lazily, with 4 slots per node, by the first signal that arrives during another
     * emission; drainQueue sets it back to null when it takes it.
     */
    AppendOnlyLinkedArrayList<Object> queue;
    volatile boolean terminated;

    public SerializedSubscriber(Subscriber<? super T> actual) {
        this(actual, false);
    }

    public SerializedSubscriber(Subscriber<? super T> actual, boolean delayError) {
        this.downstream = actual;
        this.delayError = delayError;
    }

    @Override
    public void onSubscribe(Subscription s) {
        // validate cancels a second Subscription instead of accepting it, so only the first
        // upstream is kept and downstream gets onSubscribe once.
        if (SubscriptionHelper.validate(this.upstream, s)) {
            this.upstream = s;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void request(long n) {
        upstream.request(n);
    }

    @Override
    public void cancel() {
        upstream.cancel();
    }

    @Override
    public void onNext(T t) {
        if (terminated) {
            return;
        }
        // A null item breaks the Reactive Streams rules, so upstream is cancelled and the failure
        // goes through onError like any other error.
        if (t == null) {
            upstream.cancel();
            onError(ExceptionHelper.createNullPointerException("onNext called with a null value."));
            return;
        }
        synchronized (this) {
            // Checked again under the lock because another thread may have terminated between the
            // unlocked read and taking the lock.
            if (terminated) {
                return;
            }
            if (emitting) {
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<>(4);
                    queue = q;
                }
                q.add(NotificationLite.next(t));
                return;
            }
            emitting = true;
        }

        downstream.onNext(t);

        drainQueue();
    }

    @Override
    public void onError(Throwable t) {
        // An error after termination cannot reach downstream, so it goes to the global
        // RxJavaPlugins handler instead of being lost.
        if (terminated) {
            io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(t);
            return;
        }
        boolean report;
        synchronized (this) {
            if (terminated) {
                report = true;
            } else {
                if (emitting) {
                    // terminated is set now, although the error is only queued, so later onNext
                    // and onComplete calls are dropped at their first check.
                    terminated = true;
                    AppendOnlyLinkedArrayList<Object> q = queue;
                    if (q == null) {
                        q = new AppendOnlyLinkedArrayList<>(4);
                        queue = q;
                    }
                    Object err = NotificationLite.error(t);
                    // With delayError the error goes after the queued items, otherwise in front of them
                    if (delayError) {
                        q.add(err);
                    } else {
                        q.setFirst(err);
                    }
                    return;
                }
                terminated = true;
                emitting = true;
                report = false;
            }
        }
        if (report) {
            io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(t);
            return;
        }
        // Called outside the lock; terminated and emitting both stay true, so every later signal
        // is dropped or sent to RxJavaPlugins.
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
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<>(4);
                    queue = q;
                }
                q.add(NotificationLite.complete());
                return;
            }
            terminated = true;
            emitting = true;
        }

        downstream.onComplete();
    }

    /**
     * Run by the thread that owns emitting after its direct delivery. It takes the whole queue
     * under the lock, replays it outside the lock, and loops because new signals may be queued
     * meanwhile. Example: two onNext calls arrive during a delivery; the first pass replays both,
     * the second finds queue null, clears emitting and returns.
     */
    void drainQueue() {
        for (;;) {
            AppendOnlyLinkedArrayList<Object> q;
            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }
            // accept returns true once it has delivered a terminal notification; the loop then
            // stops with emitting still true, so nothing further is delivered.
            if (q.accept(downstream)) {
                break;
            }
        }
    }
}
