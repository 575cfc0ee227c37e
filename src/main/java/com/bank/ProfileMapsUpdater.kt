/*
 * Runs as a (key, position) function; the key is ignored, and each call queues a MapsPositionTask
 * on AppExecutor.
 */
package com.bank

class ProfileMapsUpdater(private val maps: List<Map<String, Any>>): ((String, Int) -> Unit) {
    override fun invoke(key: String, position: Int) {
        AppExecutor.execute(MapsPositionTask(0, position, maps))
    }
}
