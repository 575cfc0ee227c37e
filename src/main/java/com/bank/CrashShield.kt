/*
 * Records crash reports only when enabled is true. reportCrash adds the object to a weak-keyed
 * set, which drops entries once they are garbage-collected. When Facebook auto-logging of app
 * events is on, it also analyzes the exception and saves it as CrashShield instrument data.
 */
package com.bank

import com.facebook.FacebookSdk
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import java.util.Collections
import java.util.WeakHashMap

object CrashShield {
    @JvmField
    var enabled = false
    @JvmField
    val reportedObjects: MutableSet<Any> =
        Collections.newSetFromMap(WeakHashMap())
    @JvmStatic
    fun isReported(o: Any): Boolean = reportedObjects.contains(o)
    @JvmStatic
    fun reportCrash(o: Any, e: Throwable?) {
        if (!enabled) {
            return
        }
        reportedObjects.add(o)
        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            ExceptionAnalyzer.execute(e)
            InstrumentData.Builder.build(e, InstrumentData.Type.CrashShield)
                .save()
        }
    }
}
