/*
 * Abstract token source: the access token is declared non-null, while the session id and refresh
 * token may be null.
 */
package com.bank;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

abstract public class TokenInfo {

  @NonNull
  abstract public String getAccessToken();

  @Nullable
  abstract public String getSessionId();

  @Nullable
  abstract public String getRefreshToken();
}
