/*
 * A single-method callback that receives a Firebase Performance PerfSession.
 */
package com.bank;

import com.google.firebase.perf.internal.PerfSession;

public interface PerfSessionCallback {
  void onPerfSession(PerfSession perfSession);
}
