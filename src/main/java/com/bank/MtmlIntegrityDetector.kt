/*
 * Reports whether the MTML_INTEGRITY_DETECT model gives the text any label other than "none". If
 * CrashReporter.isReported(this) is true, the result is false and no prediction runs. The model
 * receives a 30-float vector along with the text. A null result, a null first entry and a thrown
 * error all count as "none". Caught errors are passed to CrashReporter.
 */
package com.bank

object MtmlIntegrityDetector {
	@JvmField
	var enabled = false
	@JvmField
	var sampleEnabled = false

	fun detectIntegrity(text: String): Boolean {
		if (CrashReporter.isReported(this)) return false
		val reported: Boolean
		try {
			reported = CrashReporter.isReported(this)
		} catch (th: Throwable) {
			CrashReporter.reportCrash(this, th)
			return false
		}
		var prediction: String? = null
		if (!reported) {
			try {
				val fs = FloatArray(30)
				for (i in 0..29) {
					fs[i] = 0.0f
				}
				val results = CrashHolder.predict(CrashHolder.Task.MTML_INTEGRITY_DETECT, arrayOf(fs), arrayOf(text))
				// Only the first prediction is used; a null result or a null first entry becomes
				// "none".
				prediction = if (results != null) results[0] ?: "none" else "none"
			} catch (th: Throwable) {
				prediction = "none"
				try {
					CrashReporter.reportCrash(this, th)
				} catch (th2: Throwable) {
					CrashReporter.reportCrash(this, th2)
					return false
				}
			}
		}
		return try {
			"none" != prediction
		} catch (th3: Throwable) {
			CrashReporter.reportCrash(this, th3)
			false
		}
	}
}
