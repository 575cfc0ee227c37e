/*
 * Config key with a Long value that exists as one lazily created shared instance and reports a
 * full key string and a shorter key string.
 */
package com.bank;

public final class SessionMemoryCaptureFrequencyFgConfig extends ConfigKey<Long> {
    public static SessionMemoryCaptureFrequencyFgConfig instance;

    private SessionMemoryCaptureFrequencyFgConfig() {
    }

    /**
     * Synchronized, so concurrent first calls create exactly one instance.
     */
    public static synchronized SessionMemoryCaptureFrequencyFgConfig getInstance() {
        if (instance == null) {
            instance = new SessionMemoryCaptureFrequencyFgConfig();
        }
        return instance;
    }

    @Override
    public String getFullKey() {
        return "com.google.firebase.perf.SessionsMemoryCaptureFrequencyForegroundMs";
    }

    @Override
    public String getKey() {
        return "sessions_memory_capture_frequency_fg_ms";
    }
}
