/*
 * Wraps a host view's touch handling. HostTouchListener keeps weak references to the root and host
 * views and, on ACTION_UP, passes the mapping to TouchMappingUtils only while both views are still
 * alive. Every event, including ACTION_UP, is then forwarded to the listener captured from the
 * host at construction.
 */
package com.bank

import android.view.MotionEvent
import android.view.View
import java.lang.ref.WeakReference

internal object TouchListenerHolder {

    class HostTouchListener(
        private val mapping: TouchMapping,
        rootView: View,
        hostView: View
    ) : View.OnTouchListener {

        private val rootViewRef = WeakReference(rootView)
        private val hostViewRef = WeakReference(hostView)
        private val active = true
        private val delegate = TouchListenerUtils.getExistingTouchListener(hostView)

        /**
         * With no delegate this returns false, so the event is never consumed here.
         */
        override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
            val rootView = rootViewRef.get()
            val hostView = hostViewRef.get()
            if (rootView != null && hostView != null && motionEvent.action == MotionEvent.ACTION_UP) {
                TouchMappingUtils.handleTouchUp(mapping, rootView, hostView)
            }

            // The listener that was set on the host view before keeps receiving the events
            return delegate?.onTouch(view, motionEvent) == true
        }
    }

    const val UNSET = 0
}
