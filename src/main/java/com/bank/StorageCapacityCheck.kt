/*
 * A hardware bitmap policy: hasFileCapacity counts the entries in DescriptorCounter.descriptorDir
 * under a shared lock and otherwise returns the cached result, and isOverThreshold requires both
 * dimensions to be above 100 px.
 */
package com.bank

import android.os.SystemClock

class StorageCapacityCheck : HardwareBitmapPolicy {
    override fun hasFileCapacity(): Boolean {
        return synchronized(DescriptorCounter.lock) {
            // The post-increment refreshes on the 31st call since the last check, or once 30 s of
            // uptime have passed.
            if (DescriptorCounter.decodesSinceCheck++ >= 30 || SystemClock.uptimeMillis() > DescriptorCounter.lastCheckTime + 30000) {
                DescriptorCounter.decodesSinceCheck = 0
                DescriptorCounter.lastCheckTime = SystemClock.uptimeMillis()
                // Capacity holds while fewer than 800 entries are listed; a null listing counts as
                // zero.
                DescriptorCounter.hasCapacity = (DescriptorCounter.descriptorDir.list() ?: emptyArray()).size < 800
            }
            DescriptorCounter.hasCapacity
        }
    }

    override fun isOverThreshold(size: TargetSize): Boolean {
        // A dimension that is not in Pixels counts as over the threshold.
        val overWidth = (size.width as? Dimension2.Pixels)?.px?.let { it > 100 } ?: true
        val overHeight = (size.height as? Dimension2.Pixels)?.px?.let { it > 100 } ?: true
        return overWidth && overHeight
    }
}
