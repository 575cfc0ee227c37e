/*
 * Adds final ProviderOptions to BaseConfig, passing the preflight flag to the superclass.
 */
package com.bank;

public class ProviderConfig extends BaseConfig {

  public final ProviderOptions options;

  public ProviderConfig(boolean isPreflight, ProviderOptions options) {
    super(isPreflight);
    this.options = options;
  }
}
