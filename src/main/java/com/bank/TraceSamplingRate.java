/*
 * Lazily creates one shared config key for a float value and reports its config name. getInstance
 * checks for and creates the instance while holding the class lock, so at most one instance is
 * ever built.
 */
package com.bank;

public final class TraceSamplingRate extends ConfigKey<Float> {
    public static TraceSamplingRate instance;

    private TraceSamplingRate() {
    }

    public static synchronized TraceSamplingRate getInstance() {
        TraceSamplingRate traceSamplingRate;
        synchronized (TraceSamplingRate.class) {
            if (instance == null) {
                instance = new TraceSamplingRate();
            }
            traceSamplingRate = instance;
        }
        return traceSamplingRate;
    }

    @Override
    public final String getConfigName() {
        return "com.google.firebase.perf.TraceSamplingRate";
    }
}
