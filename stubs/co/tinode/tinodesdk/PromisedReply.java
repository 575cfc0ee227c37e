/*
 * Stand-in for the Tinode chat SDK (co.tinode:tinodesdk), which no registry serves: 
 * a promise of a server reply. Listeners chained with thenApply / thenCatch / thenFinally run
 * when it is resolved or rejected; the promise a listener returns decides how the next one in the
 * chain is settled.
 */
package co.tinode.tinodesdk;

import java.util.concurrent.CountDownLatch;

public class PromisedReply<T> {

    public static abstract class SuccessListener<U> {
        public abstract PromisedReply<U> onSuccess(U result) throws Exception;
    }

    public static abstract class FailureListener<U> {
        public abstract <E extends Exception> PromisedReply<U> onFailure(E err) throws Exception;
    }

    public static abstract class FinalListener {
        public abstract void onFinally();
    }

    private enum State { WAITING, RESOLVED, REJECTED }

    private State state = State.WAITING;
    private T result;
    private Exception exception;
    private SuccessListener<T> successListener;
    private FailureListener<T> failureListener;
    private FinalListener finalListener;
    private PromisedReply<T> next;
    private final CountDownLatch done = new CountDownLatch(1);

    public PromisedReply() {
    }

    public PromisedReply(T result) {
        this.result = result;
        this.state = State.RESOLVED;
        done.countDown();
    }

    public <E extends Exception> PromisedReply(E err) {
        this.exception = err;
        this.state = State.REJECTED;
        done.countDown();
    }

    public PromisedReply<T> thenApply(SuccessListener<T> success, FailureListener<T> failure) {
        PromisedReply<T> chained;
        synchronized (this) {
            if (next != null) {
                throw new IllegalStateException("Multiple calls to thenApply are not supported");
            }
            successListener = success;
            failureListener = failure;
            next = new PromisedReply<>();
            chained = next;
        }
        settleListeners();
        return chained;
    }

    public PromisedReply<T> thenApply(SuccessListener<T> success) {
        return thenApply(success, null);
    }

    public PromisedReply<T> thenCatch(FailureListener<T> failure) {
        return thenApply(null, failure);
    }

    public void thenFinally(FinalListener finalListener) {
        boolean now;
        synchronized (this) {
            this.finalListener = finalListener;
            now = state != State.WAITING;
        }
        if (now) {
            finalListener.onFinally();
        }
    }

    public synchronized boolean isDone() {
        return state != State.WAITING;
    }

    public void resolve(T result) throws Exception {
        synchronized (this) {
            if (state != State.WAITING) {
                throw new IllegalStateException("Promise already completed");
            }
            this.result = result;
            state = State.RESOLVED;
        }
        done.countDown();
        settleListeners();
    }

    public void reject(Exception err) throws Exception {
        synchronized (this) {
            if (state != State.WAITING) {
                throw new IllegalStateException("Promise already completed");
            }
            this.exception = err;
            state = State.REJECTED;
        }
        done.countDown();
        settleListeners();
    }

    /** Waits for the promise to be settled; returns the result or throws the rejection. */
    public T getResult() throws Exception {
        done.await();
        synchronized (this) {
            if (state == State.REJECTED) {
                throw exception;
            }
            return result;
        }
    }

    private void settleListeners() {
        SuccessListener<T> success;
        FailureListener<T> failure;
        FinalListener fin;
        PromisedReply<T> chained;
        State settled;
        T value;
        Exception err;
        synchronized (this) {
            if (state == State.WAITING || next == null) {
                if (state != State.WAITING && finalListener != null) {
                    fin = finalListener;
                    finalListener = null;
                } else {
                    return;
                }
                fin.onFinally();
                return;
            }
            success = successListener;
            failure = failureListener;
            fin = finalListener;
            chained = next;
            settled = state;
            value = result;
            err = exception;
            successListener = null;
            failureListener = null;
            finalListener = null;
            next = null;
        }
        try {
            if (settled == State.RESOLVED) {
                PromisedReply<T> returned = success != null ? success.onSuccess(value) : null;
                forward(returned, chained, value, null);
            } else {
                if (failure != null) {
                    PromisedReply<T> returned = failure.onFailure(err);
                    forward(returned, chained, null, null);
                } else {
                    chained.reject(err);
                }
            }
        } catch (Exception e) {
            try {
                if (!chained.isDone()) {
                    chained.reject(e);
                }
            } catch (Exception ignored) {
                // already settled
            }
        }
        if (fin != null) {
            fin.onFinally();
        }
    }

    /** Settles the chained promise from what a listener returned (or from the value, if nothing). */
    private static <T> void forward(PromisedReply<T> returned, final PromisedReply<T> chained, T value, Exception err) throws Exception {
        if (returned == null) {
            chained.resolve(value);
            return;
        }
        returned.thenApply(new SuccessListener<T>() {
            @Override
            public PromisedReply<T> onSuccess(T result) throws Exception {
                chained.resolve(result);
                return null;
            }
        }, new FailureListener<T>() {
            @Override
            public <E extends Exception> PromisedReply<T> onFailure(E e) throws Exception {
                chained.reject(e);
                return null;
            }
        });
    }
}
