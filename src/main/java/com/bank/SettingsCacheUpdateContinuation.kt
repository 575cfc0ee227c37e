package com.bank

public class SettingsCacheUpdateContinuation<T>(
  public val settingsCache: SettingsCache,
) {
  public var result: Any? = null

  // Stores the resumed result and re-enters updateConfigValue.
  public suspend fun invokeSuspend(result: Any): Any? {
    this.result = result
    // Both arguments are null because the saved state lives in this continuation, not in the call.
    return settingsCache.updateConfigValue<T>(null, null)
  }
}
