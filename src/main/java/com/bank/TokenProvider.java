package com.bank;

import com.google.android.gms.tasks.Task;

/**
 * Provider of tokens.
 */
public interface TokenProvider {
  /** Returns a {@link Task} of the token. */
  Task<String> fetchToken();
}
