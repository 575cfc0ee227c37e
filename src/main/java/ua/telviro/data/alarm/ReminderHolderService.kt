/*
 * Decides after each start whether the system should recreate the service. It returns START_STICKY
 * while either "ALARM_LIST" or EXPIRE_LIST holds a non-empty list in TinyDB, and START_NOT_STICKY
 * otherwise.
 */
package ua.telviro.data.alarm

import android.app.Service
import android.content.Intent
import android.os.IBinder

import ua.telviro.utils.TinyDB

class ReminderHolderService : Service() {

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        val tinydb = TinyDB(applicationContext)
        return if (hasActiveAlarm(tinydb, "ALARM_LIST") ||
            hasActiveAlarm(tinydb, ExpireManager.EXPIRE_LIST)
        ) START_STICKY
        else START_NOT_STICKY
    }

    /**
     * A missing list and an empty list both count as no active alarm.
     */
    private fun hasActiveAlarm(tinydb: TinyDB, key: String): Boolean {
        val results = tinydb.getListString(key)
        return !(results == null || results.isEmpty())
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
