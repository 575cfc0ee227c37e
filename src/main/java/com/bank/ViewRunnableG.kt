/*
 * Calls ViewUtils.postLayout on the held view, which must not be null when run.
 */
package com.bank

import android.view.View

class ViewRunnableG(view: View?) : Runnable {
	@JvmField
	val mView: View? = view

	override fun run() {
		ViewUtils.postLayout(mView!!)
	}
}
