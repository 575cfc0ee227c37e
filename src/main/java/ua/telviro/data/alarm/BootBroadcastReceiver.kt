/*
 * On every broadcast it receives, the receiver injects its WorkCampaignManager from the
 * application graph and then asks it to restore alarms. Injection must come first because the
 * field is lateinit.
 */
package ua.telviro.data.alarm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import javax.inject.Inject

import ua.telviro.MainApplication

class BootBroadcastReceiver : BroadcastReceiver() {

  @Inject
  lateinit var workCampaignManager: WorkCampaignManager

  override fun onReceive(context: Context, intent: Intent?) {
    MainApplication.get(context).applicationGraph.inject(this)
    workCampaignManager.restoreAlarms()
  }
}
