package ua.telviro.facilities;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * The application-wide Otto bus. Handlers run on the thread that posts; postToUi delivers later
 * on the main thread.
 */
public final class EventBus {

    private static final Bus BUS = new Bus(ThreadEnforcer.ANY);
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private EventBus() {
    }

    public static void register(Object object) {
        BUS.register(object);
    }

    public static void unregister(Object object) {
        BUS.unregister(object);
    }

    /**
     * Unregisters without failing when the object was never registered or is already unregistered.
     */
    public static void unregisterSafely(Object object) {
        try {
            BUS.unregister(object);
        } catch (IllegalArgumentException ignored) {
        }
    }

    public static void post(Object event) {
        BUS.post(event);
    }

    /**
     * Hands the event to the main thread, which delivers it after the work it is doing now.
     */
    public static void postToUi(final Object event) {
        postToUi(event, 0);
    }

    /**
     * Posts on the main thread once the delay (in milliseconds) has passed.
     */
    public static void postToUi(final Object event, long delayMillis) {
        MAIN_HANDLER.postDelayed(new Runnable() {
            @Override
            public void run() {
                BUS.post(event);
            }
        }, delayMillis);
    }

    /**
     * An event carrying one value.
     */
    public static class Event<T> {
        private final T mData;

        public Event(T data) {
            mData = data;
        }

        public T get() {
            return mData;
        }
    }

    /**
     * An event carrying no value.
     */
    public static class SimpleEvent {
    }
}
