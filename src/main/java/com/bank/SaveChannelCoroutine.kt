/*
 * Stores the given channel as the default notification channel: saveChannel first calls C on
 * reteno's f field, and only after that saves through the config repository reached from
 * retenoCopy.
 */
package com.bank

@DebugMetadata(
    f = "RetenoInternalImpl.kt",
    l = [138],
    m = "invokeSuspend",
    c = "com.reteno.core.RetenoInternalImpl\$saveDefaultNotificationChannel\$\$inlined\$runAfterInit\$1"
)
class SaveChannelCoroutine(
    val reteno: com.reteno.core.b,
    private val retenoCopy: com.reteno.core.b,
    private val channel: String
) {
    suspend fun saveChannel() {
        // Waits until the SDK has finished initializing
        val lifecycleTracker = reteno.f;
        lifecycleTracker.C();
        retenoCopy.e().configRepository.saveDefaultNotificationChannel(channel);
    }
}
