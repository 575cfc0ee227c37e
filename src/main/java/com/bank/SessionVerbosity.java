/*
 * Protobuf enum with two constants whose wire numbers, 0 and 1, are returned by getNumber.
 */
package com.bank;

public enum SessionVerbosity implements com.google.protobuf.Internal.EnumLite {
  SESSION_VERBOSITY_NONE(0),
  GAUGES_AND_SYSTEM_EVENTS(1),
  ;

  public final int value;

  static {
    // Creates an anonymous instance that is never used.
    new Object() {};
  }

  private SessionVerbosity(int value) {
    this.value = value;
  }

  @Override
  public final int getNumber() {
    return this.value;
  }

  /**
   * A singleton holder created once at class load, with no fields or methods of its own.
   */
  public static final class InstanceHolder {
    public static final InstanceHolder instance = new InstanceHolder();

    private InstanceHolder() {
    }
  }
}
