/*
 * Applies platform configuration to the core and then replays stored interactions. Steps run in
 * order: C on g, provider lookups on container j, switching the device ID source to ANDROID_ID,
 * ApplyConfigCoroutine in context c, V on f, and finally the cached interaction pass in context d.
 */
package com.bank

import com.reteno.core.RetenoInternalImpl
import kotlinx.coroutines.withContext

class SetConfigCoroutine(
    val core: RetenoInternalImpl,
    val config: PlatformInfo
) {
    suspend fun invokeSuspend() {
        core.g.C()
        val container = core.j
        // The returned value is discarded; only the get call runs.
        container.platformInfoProvider.get()
        container.deviceIdHelperProvider.get().updateDeviceIdSource(DeviceIdSource.ANDROID_ID)
        withContext(core.c) {
            ApplyConfigCoroutine(core, config).invokeSuspend()
        }
        core.f.V(Unit)
        withContext(core.d) {
            val value = core.X.value as CachedInteractionProcessor
            val os = arrayOf<Any>()
            val b1 = CachedInteractionProcessor.TAG
            Logger2.log(b1, "processCachedInteractions(): ", *os)
            val store = value.store
            for (su in store.getInteractions()){
                try{
                    val reteno = RetenoInternalImpl.a.a()
                    // Ordinals 0, 1 and 2 map to DELIVERED, CLICKED and OPENED. Any other ordinal
                    // throws, and the catch below logs it.
                    val sUActionState: InteractionEvent = when(su.state.ordinal){
                        0 -> InteractionEvent.DELIVERED
                        1 -> InteractionEvent.CLICKED
                        2 -> InteractionEvent.OPENED
                        else -> throw NoWhenBranchMatchedException()
                    }
                    reteno.k(su.interactionId, sUActionState)
                    // Deletion follows only a successful k call, so a failed interaction stays
                    // stored for a later pass.
                    store.deleteInteraction(su)
                }catch (e: Exception){
                    Logger2.log(b1,"processCachedInteractions(): ", "processing cached request failed. Interaction: $su")
                }
            }
        }

    }
}
