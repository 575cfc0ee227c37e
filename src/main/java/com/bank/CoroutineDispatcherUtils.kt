/*
 * Holds unrelated helpers in one class. An instance is an image transition that fades a new
 * drawable in over the ImageView's current one. The companion provides static utilities: a suspend
 * wrapper that keeps a cause attached to failures, a descriptor hash, a random draw from an
 * inclusive range, a Reader drain, a dispatcher-aware resume, a UsageAttributes builder, and a
 * status-to-exception mapper for Firebase App Indexing. None of these share mutable state; the two
 * NamedMarker fields are constants.
 */
package com.bank

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.widget.ImageView
import androidx.annotation.NonNull
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.Preconditions
import com.google.firebase.appindexing.FirebaseAppIndexingException
import com.google.firebase.appindexing.FirebaseAppIndexingInvalidArgumentException
import com.google.firebase.appindexing.FirebaseAppIndexingTooManyArgumentsException
import com.google.firebase.appindexing.zza
import com.google.firebase.appindexing.zzb
import com.google.firebase.appindexing.zzc
import com.google.firebase.appindexing.zzd
import com.google.firebase.appindexing.zze
import com.google.firebase.appindexing.zzf
import com.google.firebase.appindexing.zzg
import com.google.firebase.appindexing.zzh
import java.io.IOException
import java.io.Reader
import java.io.StringWriter

class CoroutineDispatcherUtils : ImageTransition<Drawable> {

    override fun transition(drawable: Drawable, adapter: ImageHolder): Boolean {
        val imageView: ImageView = adapter.imageView

        // With no current drawable, a transparent ColorDrawable serves as the start layer, so
        // TransitionDrawable never receives a null layer and the image fades in from empty.
        val first: Drawable = imageView.drawable ?: ColorDrawable(Color.TRANSPARENT)
        val second: Drawable = drawable
        val transitionDrawable = TransitionDrawable(arrayOf(first, second))

        // With cross-fade off, the first layer stays fully drawn while the second fades in on top
        // of it.
        transitionDrawable.isCrossFadeEnabled = false
        // startTransition takes milliseconds, so the fade lasts 300 ms.
        transitionDrawable.startTransition(300)

        imageView.setImageDrawable(transitionDrawable)

        return true
    }

    companion object {
        @JvmField
        val UNDEFINED = NamedMarker("UNDEFINED")

        @JvmField
        val REUSABLE_CLAIMED = NamedMarker("REUSABLE_CLAIMED")

        /**
         * Runs action on the collector with cause as its argument. If the action throws a
         * different throwable while cause is non-null, cause is added to it as suppressed before
         * the rethrow, so neither failure is lost. The identity check matters because a throwable
         * cannot suppress itself.
         */
        @JvmStatic
        suspend fun invokeSafely(
            collector: GuardedCollector,
            action: suspend GuardedCollector.(Throwable?) -> Unit,
            cause: Throwable?,
        ) {
            try {
                collector.action(cause)
            } catch (e: Throwable) {
                // Keep the original cause attached to the failure raised by the action.
                if (cause != null && cause !== e) {
                    e.addSuppressed(cause)
                }
                throw e
            }
        }

        /**
         * Combines the name, the type parameters, the element names and the element kinds into one
         * hash. Each list is folded as h = h*31 + itemHash starting from 1, and a null name or
         * kind counts as 0. For example, names ["a","b"] give namesHash = (31 + "a".hashCode())*31
         * + "b".hashCode(). Overflow wraps silently.
         */
        @JvmStatic
        fun TypeDescriptor.hashCodeWith(typeParams: Array<TypeDescriptor>): Int {
            val result = name.hashCode() * 31 + typeParams.contentHashCode()
            var remaining = elementCount
            var namesHash = 1
            while (remaining > 0) {
                // remaining counts down, so elementCount - remaining visits indices 0 through
                // elementCount-1 in order.
                val element = elementAt(elementCount - remaining)
                remaining--
                namesHash = namesHash * 31 + (element.name?.hashCode() ?: 0)
            }
            remaining = elementCount
            var kindsHash = 1
            while (remaining > 0) {
                val kind = elementAt(elementCount - remaining).kind
                remaining--
                kindsHash = kindsHash * 31 + (kind?.hashCode() ?: 0)
            }
            return (result * 31 + namesHash) * 31 + kindsHash
        }

        /**
         * Picks a value from an inclusive range by widening one bound of the two-argument nextInt.
         * For 1..6, last becomes 7 and nextInt(1, 7) is called. For 5..Int.MAX_VALUE, first
         * becomes 4 and 1 is added to nextInt(4, Int.MAX_VALUE). Only the full Int range, where
         * neither bound can move, falls back to the plain nextInt().
         */
        @JvmStatic
        fun RandomSource.Companion.nextIntIn(range: IntRange): Int {
            // A range is empty when first > last, for example 5..4; it fails before any draw.
            if (range.isEmpty()) {
                throw IllegalArgumentException("Cannot get random in empty range: $range")
            }
            var first = range.first
            var last = range.last
            // Shift the bounds so the upper limit stays exclusive without overflowing.
            return if (last < Int.MAX_VALUE) {
                last++
                RandomSource.platform.nextInt(first, last)
            } else if (first > Int.MIN_VALUE) {
                first--
                RandomSource.platform.nextInt(first, last) + 1
            } else {
                RandomSource.platform.nextInt()
            }
        }

        /**
         * Reads in 8192-char chunks until read returns -1 and appends each chunk. An empty reader
         * yields an empty string, and the reader is not closed here.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun Reader.readAllText(): String {
            val writer = StringWriter()
            val buffer = CharArray(8192)
            var read = read(buffer)
            while (read >= 0) {
                writer.write(buffer, 0, read)
                read = read(buffer)
            }
            return writer.toString()
        }

        /**
         * Resumes continuation with result. A DispatchedHandle goes through its dispatcher when
         * dispatch is needed, and otherwise runs in place on the current thread's event loop. Any
         * other continuation gets resumeWith directly.
         */
        @InternalApi
        @JvmStatic
        fun resumeCancellableWith(continuation: ContinuationHandle, result: Any) {
            if (continuation is DispatchedHandle) {
                val exception = ResultBox.exceptionOrNull(result)
                // A failed result is stored as a FailedState wrapping its exception; a successful
                // one is stored as the raw value.
                val state: Any = if (exception == null) result else FailedState(exception, false)
                val dispatcher = continuation.dispatcher
                val delegate = continuation.delegate
                if (dispatcher.isDispatchNeeded(delegate.context)) {
                    // The state and resumeMode 1 are stored on the handle before the handle itself
                    // is passed to dispatch as the task.
                    continuation.state = state
                    continuation.resumeMode = 1
                    val context = delegate.context
                    continuation.dispatcher.dispatch(context, continuation)
                } else {
                    val eventLoop = LoopHolder.currentLoop()
                    if (eventLoop.isUnconfinedActive()) {
                        // A loop is already running on this thread, so queue instead of nesting.
                        continuation.state = state
                        continuation.resumeMode = 1
                        eventLoop.enqueue(continuation)
                    } else {
                        // acquire(true) is paired with release(true) in the finally block, so the
                        // pair stays balanced even when resuming throws.
                        eventLoop.acquire(true)
                        try {
                            val job = delegate.context.get(JobHandle.Key)
                            // If the context's job is no longer active, the continuation fails
                            // with the job's cancellation cause instead of receiving result.
                            if (job != null && !job.isActive) {
                                continuation.resumeWith(ResultFactory.createFailure(job.cancellationCause()))
                            } else {
                                val countOrElement = continuation.countOrElement
                                val context = delegate.context
                                // The oldValue returned by update is what restore later receives.
                                // When it is not NO_ELEMENTS, UndispatchedTracker also tracks it.
                                val oldValue = ThreadContexts.update(context, countOrElement)
                                val undispatched = if (oldValue !== ThreadContexts.NO_ELEMENTS) {
                                    UndispatchedTracker.track(delegate, context, oldValue)
                                } else {
                                    null
                                }
                                try {
                                    delegate.resumeWith(result)
                                } finally {
                                    // restore runs when nothing was tracked, or when the tracker's
                                    // clearThreadContext() returns true.
                                    if (undispatched == null || undispatched.clearThreadContext()) {
                                        ThreadContexts.restore(context, oldValue)
                                    }
                                }
                            }
                            // After the resume, tasks queued on this loop are run on this thread
                            // until runQueuedTask returns false.
                            while (eventLoop.runQueuedTask()) {}
                        } catch (e: Throwable) {
                            // Any throwable from the resume or from the queued tasks goes to
                            // handleFatalException instead of propagating.
                            continuation.handleFatalException(e)
                        } finally {
                            eventLoop.release(true)
                        }
                    }
                }
            } else {
                continuation.resumeWith(result)
            }
        }

        /**
         * Builds UsageAttributes from this kind. The constructor receives secondaryFlag before
         * primaryFlag. A non-null bound becomes a one-element set, and a null bound leaves that
         * set null.
         */
        @JvmStatic
        fun UsageKind.toAttributes(
            primaryFlag: Boolean = false,
            secondaryFlag: Boolean = false,
            bound: ParameterDescriptor? = null,
        ): UsageAttributes {
            val visited = bound?.let { SetUtils.setOf(it) }
            return UsageAttributes(this, secondaryFlag, primaryFlag, visited, 34)
        }

        /**
         * A non-empty status message replaces message. The status code then selects the exception
         * class, and an unlisted code yields a plain FirebaseAppIndexingException. For example,
         * code 17511 with an empty status message gives
         * FirebaseAppIndexingTooManyArgumentsException(message).
         */
        @JvmStatic
        fun toIndexingException(@NonNull status: Status, message: String): FirebaseAppIndexingException {
            // A null status fails here, before any message is read.
            Preconditions.checkNotNull(status)
            var text = message
            val statusMessage = status.statusMessage
            if (statusMessage != null && !statusMessage.isEmpty()) {
                text = statusMessage
            }
            return when (status.statusCode) {
                17510 -> FirebaseAppIndexingInvalidArgumentException(text)
                17511 -> FirebaseAppIndexingTooManyArgumentsException(text)
                17602 -> zzh(text)
                17513 -> zzb(text)
                17514 -> zza(text)
                17515 -> zzg(text)
                17516 -> zze(text)
                17517 -> zzf(text)
                17518 -> zzd(text)
                17519 -> zzc(text)
                else -> FirebaseAppIndexingException(text)
            }
        }
    }
}
