package ua.telviro.ui.help

import android.content.Context
import android.content.Intent

/**
 * Restarts the app from its launcher activity in a fresh process, so changed hosts and config
 * take effect from the start.
 */
fun restartApplication(context: Context) {
    val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
    context.startActivity(Intent.makeRestartActivityTask(intent.component))
    Runtime.getRuntime().exit(0)
}
