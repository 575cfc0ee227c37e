/*
 * Static instance slot and a ValueProvider field, both null until assigned.
 */
package com.bank;

public class InstanceHolder2 {
    public static InstanceHolder2 instance;

    public ValueProvider provider;
}
