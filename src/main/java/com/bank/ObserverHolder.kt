/*
 * Supplies a view's size for image loading, either as pixels inside its padding or as wrap
 * content. When neither the layout params nor the current size give a value, it waits for a
 * pre-draw pass. produceValue first tries getSize. Otherwise it registers a PreDrawContinuation
 * and, on cancellation, a remover that goes through removePreDrawListener. Width and height
 * resolve the same way via resolveDimension, each subtracting its own padding pair when
 * includePadding is true.
 */
package com.bank

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import kotlinx.coroutines.suspendCancellableCoroutine

interface ObserverHolder<T : View> : SizeProvider {
    val view: T

    // Suspends until the view has been measured when its size is not known yet.
    override suspend fun produceValue(): ViewSize = getSize() ?: suspendCancellableCoroutine { continuation ->
        val viewTreeObserver = view.viewTreeObserver
        // The captured observer is passed along, so the listener can later be removed from the
        // same observer it was added to.
        val preDrawListener = PreDrawContinuation(this, viewTreeObserver, continuation)

        viewTreeObserver.addOnPreDrawListener(preDrawListener)
        continuation.invokeOnCancellation(LayoutListenerRemover(this, viewTreeObserver, preDrawListener))
    }

    /**
     * An observer that is no longer alive rejects calls, so removal falls back to the observer the
     * view currently has.
     */
    fun removePreDrawListener(observer: ViewTreeObserver, listener: ViewTreeObserver.OnPreDrawListener) {
        if (observer.isAlive) {
            observer.removeOnPreDrawListener(listener)
        } else {
            view.viewTreeObserver.removeOnPreDrawListener(listener)
        }
    }

    /**
     * Overriders can return false to measure the full view box, padding included.
     */
    fun includePadding(): Boolean = true

    fun getHeight(): Dimension? {
        val layoutParams = view.layoutParams
        // Missing layout params count as MATCH_PARENT, which leaves the current size to decide.
        val preferredHeight = layoutParams?.height ?: ViewGroup.LayoutParams.MATCH_PARENT
        val currentHeight = view.height
        val paddingOffset = if (includePadding()) {
            view.paddingTop + view.paddingBottom
        } else 0

        return resolveDimension(preferredHeight, currentHeight, paddingOffset)
    }

    /**
     * Both axes must resolve; if either is unknown, the whole size is null and produceValue waits
     * for a pre-draw pass.
     */
    fun getSize(): ViewSize? {
        val width = getWidth() ?: return null
        val height = getHeight() ?: return null

        return ViewSize(width, height)
    }

    fun getWidth(): Dimension? {
        val layoutParams = view.layoutParams
        val preferredWidth = layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT
        val currentWidth = view.width
        val paddingOffset = if (includePadding()) {
            view.paddingLeft + view.paddingRight
        } else 0

        return resolveDimension(preferredWidth, currentWidth, paddingOffset)
    }

    companion object {
        fun resolveDimension(
            preferredDimension: Int,
            currentDimension: Int,
            paddingOffset: Int
        ): Dimension? {
            // Example with 20 px padding on each side: a fixed 300 becomes 260. MATCH_PARENT (-1)
            // gives -41, so a current 500 becomes 460. A current 0 before layout gives null. A
            // fixed size no larger than the padding also falls through to the current size.
            return when {
                preferredDimension != ViewGroup.LayoutParams.WRAP_CONTENT -> {
                    val adjustedPreferred = preferredDimension - paddingOffset
                    when {
                        adjustedPreferred > 0 -> PixelDimension(adjustedPreferred)
                        else -> {
                            val adjustedCurrent = currentDimension - paddingOffset
                            when {
                                adjustedCurrent > 0 -> PixelDimension(adjustedCurrent)
                                else -> null
                            }
                        }
                    }
                }

                else -> WrapContentDimension
            }
        }
    }
}
