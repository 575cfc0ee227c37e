/*
 * A factory that builds a TxBackend from a Context unwrapped from a ValueWrapper2, a clock from an
 * injected Provider and an uptime ClockSource. It resolves each dependency anew on every get call.
 */
package com.bank;

import android.content.Context;

import javax.inject.Provider;

public final class TxBackendFactory implements BindingFactory {
    public final ValueWrapper2 whatever;
    public final Provider<CleanableResource> clockProvider;
    public final ClockSourceFactory uptimeClockProvider;
    public final MonotonicClockModule dispatcherProvider;

    @Override
    public final Object get() {
        // The wrapper's value is cast to Context, so it must hold one.
        Context context = (Context) whatever.value;
        CleanableResource clock = clockProvider.get();
        ClockSource uptimeClock = (ClockSource) uptimeClockProvider.get();
        new MonotonicClock();
        return new TxBackend(context, clock, uptimeClock);
    }

    public TxBackendFactory(
            ValueWrapper2 context,
            Provider wallClock,
            ClockSourceFactory uptimeClock,
            MonotonicClockModule monotonicClock
    ) {
        whatever = context;
        clockProvider = wallClock;
        uptimeClockProvider = uptimeClock;
        dispatcherProvider = monotonicClock;
    }
}
