/*
 * Stand-in for Google Tag Manager's Container (com.google.android.gms:play-services-tagmanager),
 * which no registry serves: the default container, which holds no values.
 */
package com.google.android.gms.tagmanager;

public class Container {
    private final String containerId;

    Container(String containerId) {
        this.containerId = containerId;
    }

    public String getContainerId() {
        return containerId;
    }

    public boolean isDefault() {
        return true;
    }

    public String getString(String key) {
        return "";
    }

    public boolean getBoolean(String key) {
        return false;
    }

    public long getLong(String key) {
        return 0L;
    }

    public double getDouble(String key) {
        return 0.0;
    }
}
