/*
 * Read-only account status flags and the settings and policy objects tied to them, on top of
 * StatusSource.
 */
package com.bank;

public interface AccountStatus extends StatusSource {
    boolean isEnabled();

    boolean isVisible();

    SubmitConfig getSettings();

    boolean isLoading();

    AccessPolicy getPolicy();

    PaymentState getRetryPolicy();
}
