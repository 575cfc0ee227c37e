/*
 * Holds a fixed transport event with a payload, a priority and optional product data. Its code and
 * event context are always null. toString, equals and hashCode all follow from that, so it can be
 * compared with any TransportEvent that has the same values.
 */
package com.bank;

import androidx.annotation.Nullable;

public final class AutoValueEvent<T> extends TransportEvent<T> {
  public final T payload;
  public final Priority priority;
  public final AutoValueProductData productData;

  /**
   * A null payload is rejected here because equals and hashCode call methods on it. The cast to T
   * is not checked, so a payload of the wrong type fails only later, where it is used as T.
   */
  public AutoValueEvent(Object payload, Priority priority, @Nullable AutoValueProductData productData) {
    if (payload == null) {
      throw new NullPointerException("Null payload");
    }
    this.payload = (T) payload;
    this.priority = priority;
    this.productData = productData;
  }

  // This event never carries a code
  @Override
  @Nullable
  public final Integer code() {
    return null;
  }

  @Override
  public final T payload() {
    return payload;
  }

  // This event never carries an event context
  @Override
  @Nullable
  public final EventContext eventContext() {
    return null;
  }

  @Override
  public final Priority priority() {
    return priority;
  }

  @Override
  @Nullable
  public final ProductData productData() {
    return productData;
  }

  @Override
  public final String toString() {
    return "Event{"
        + "code=null"
        + ", "
        + "payload=" + payload
        + ", "
        + "priority=" + priority
        + ", "
        + "productData=" + productData
        + ", "
        + "eventContext=null"
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TransportEvent) {
      TransportEvent<?> that = (TransportEvent<?>) o;
      // Another event is equal only if it also has no code and no event context, and its payload,
      // priority and product data are equal to this one's.
      return (that.code() == null)
          && (this.payload.equals(that.payload()))
          && (this.priority.equals(that.priority()))
          && (this.productData == null ? that.productData() == null : this.productData.equals(that.productData()))
          && (that.eventContext() == null);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The absent code and event context each contribute a zero hash
    int h$ = 1;
    h$ *= 1000003;
    h$ *= 1000003;
    h$ ^= payload.hashCode();
    h$ *= 1000003;
    h$ ^= priority.hashCode();
    h$ *= 1000003;
    // Null product data hashes as 0, which fits equals, where two null product data values count
    // as equal.
    h$ ^= (productData == null) ? 0 : productData.hashCode();
    h$ *= 1000003;
    return h$;
  }

}
