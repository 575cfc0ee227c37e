/*
 * Value holder pairing a list of events with an optional extras byte array, with equality, hashing
 * and text form built from both.
 */
package com.bank;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;

public final class BackendRequest extends AbstractBackendRequest {
  public final ArrayList events;
  public final byte[] extras;

  public BackendRequest(ArrayList events, byte[] extras) {
    this.events = events;
    this.extras = extras;
  }

  @Override
  public Iterable<BackendEvent> getEvents() {
    return events;
  }

  @Override
  @Nullable
  public byte[] getExtras() {
    return extras;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AbstractBackendRequest) {
      AbstractBackendRequest that = (AbstractBackendRequest) o;
      // Matches any AbstractBackendRequest, not only this class; extras are compared by content
      // with Arrays.equals, so two null arrays count as equal, and the field is read directly when
      // the other side is also a BackendRequest.
      return this.events.equals(that.getEvents()) && Arrays.equals(this.extras, that instanceof BackendRequest ? ((BackendRequest) that).extras : that.getExtras());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Built from the same two inputs as equals, so equal events and equal extras content give
    // equal hashes.
    return  (events.hashCode() ^ 1000003) * 1000003 ^ Arrays.hashCode(extras);
  }

  @Override
  public String toString() {
    return "BackendRequest{"
        + "events=" + events
        + ", extras=" + Arrays.toString(extras)
        + "}";
  }

  public BackendRequest() {
    throw null;
  }

  public static final class Builder extends AbstractBackendRequest.Builder {
    public ArrayList events;
    public byte[] extras;
  }
}
