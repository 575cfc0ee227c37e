package com.bank

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.camera.core.processing.SurfaceEdge
import androidx.camera.video.internal.audio.BufferedAudioStream

import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.gms.cloudmessaging.zzv
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging

import java.io.IOException
import java.util.Collections
import java.util.HashMap

/**
 * Dispatches on kind. Each kind expects a specific target type, and a mismatch throws
 * ClassCastException.
 */
class TaskRunnable(
    val target: Any,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> (target as DelayedAction).perform()
            1 -> AppCompatDelegate.b(target as Context)
            2 -> BufferedAudioStream.f(target as BufferedAudioStream)
            3 -> with(target as FragmentCreatePasswordBinding) {

                CreatePasswordFragment2.Companion
                scrollView.fullScroll(View.FOCUS_DOWN)
            }
            4 -> (target as DashMediaSource).x(false)
            5 -> {

                val firebaseMessaging = target as FirebaseMessaging
                val context = firebaseMessaging.c
                ProxyNotificationSetup.initialize(context)
                val placement = firebaseMessaging.j()
                // The proxy retention setting is synced only on API 29 and above.
                if (Build.VERSION.SDK_INT >= 29) {

                    val prefs = ProxyPreferences.get(context)
                    // A call is made only when no value is stored yet or the stored value differs
                    // from the current one.
                    if (!prefs.contains("proxy_retention") || prefs.getBoolean("proxy_retention", false) != placement) {

                        val rpc = firebaseMessaging.d.c
                        val version = rpc.c.a()
                        // Older service versions get a failed task, so the saver callback still
                        // receives a result.
                        val call = if (version >= 241100000) {

                            val data = Bundle()
                            data.putBoolean("proxy_retention", placement)
                            val m = zzv.a(rpc.b)
                            m.b(4, data)
                        } else {
                            Tasks.forException(IOException("SERVICE_NOT_AVAILABLE"))
                        }
                        call.g(CallbackExecutor(), ProxyRetentionSaver(context, placement))
                    }
                }
                if (firebaseMessaging.j()) {

                    firebaseMessaging.h()
                }
            }
            6 -> (target as RefreshScheduler).refresh()
            7 -> SurfaceEdge.b(target as SurfaceEdge)
            8 -> (target as Toolbar).collapseActionView()
            else -> {

                val outer = target as MetadataStore.PendingKeys
                // Clears the queued write before taking the snapshot, so writes arriving later
                // schedule a new run.
                outer.queuedWrite.set(null)
                var snapshot: MutableMap<Any?, Any?>? = null
                synchronized(outer) {

                    // Only marked keys are copied. The mark is cleared under the same lock so a
                    // change is not lost between copy and reset.
                    if (outer.keys.isMarked) {

                        val pair = outer.keys.reference
                        synchronized(pair) {

                            HashMap(pair.entries).also {

                                snapshot = Collections.unmodifiableMap(it)
                            }
                        }
                        outer.keys.set(outer.keys.reference, false)
                    }
                }
                // The write happens outside the lock, and only when a snapshot was taken.
                snapshot?.let { nonNull ->

                    val wrapper = outer.outer
                    wrapper.writer.write(wrapper.identifier, nonNull, outer.kind)
                }
            }
        }
    }
}
