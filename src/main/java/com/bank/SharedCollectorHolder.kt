/*
 * Holds a shared BeanDefinition2, built when the companion is first initialized, from a
 * NoOpViewUpdater with no queue, zero polling delay and an empty run.
 */
package com.bank

class SharedCollectorHolder {
    companion object SharedCollectorHolderCompanion {
        val collector: BeanDefinition2 =
            ModuleFactory.build {
                object : NoOpViewUpdater(queue = null, pollingDelayInSeconds = 0L) {
                    override suspend fun run() {
                    }
                }
            }
    }
}
