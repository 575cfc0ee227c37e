/*
 * Holds one shared RequestHeaders, built once at interface initialisation from a builder with
 * onlyCa set.
 */
package com.bank;

public interface DefaultSettings {
  RequestHeaders defaults = createDefaults();

  static RequestHeaders createDefaults() {
    new DefaultSettings() {};
    RequestHeaders.Builder builder = new RequestHeaders.Builder();
    builder.onlyCa = true;
    return new RequestHeaders(builder.options);
  }
}
