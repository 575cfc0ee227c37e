/*
 * Broadcast receiver that injects its manager from the app graph and then restores the reminder
 * holder service.
 */
package ua.telviro.data.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import javax.inject.Inject

import ua.telviro.MainApplication
import ua.telviro.data.alarm.WorkCampaignManager

class UpgradeAppReceiver : BroadcastReceiver() {

    @Inject
    lateinit var workCampaignManager: WorkCampaignManager

    override fun onReceive(context: Context, intent: Intent) {
        // The system creates receivers, so injection must come before the manager call.
        MainApplication.get(context).applicationGraph.inject(this)
        workCampaignManager.restoreReminderHolderService()
    }
}
