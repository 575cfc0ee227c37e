/*
 * Decides whether something shown at intervals, such as the update dialog, may appear again. It
 * compares the current time with a timestamp stored in TinyDB under a caller-given key.
 */
package ua.telviro.utils

import android.content.Context
import java.util.concurrent.TimeUnit

fun canWeShow(context: Context, countOfDays: Int, lastShowTimeConst: String) : Boolean {
    val tinyDB = TinyDB(context)
    val lastShowDialog = tinyDB.getLong(lastShowTimeConst, 0L)

    // A key that was never saved reads as 0, so the first check always allows showing.
    if (lastShowDialog == 0L) {
        return true
    }

    val curTime = System.currentTimeMillis()
    val milisecondsPerDay = TimeUnit.MILLISECONDS.convert(1, TimeUnit.DAYS)

    // With countOfDays 7 and a last show at T, this returns true once now ≥ T + 604,800,000 ms.
    // Int times Long gives a Long, so the sum does not overflow.
    return curTime >= (lastShowDialog + countOfDays * milisecondsPerDay)
}

fun saveLastShowDate(context: Context, lastShowTime: String) {
    val tinyDB = TinyDB(context)
    val curTime = System.currentTimeMillis()
    tinyDB.putLong(lastShowTime, curTime)
}

const val SHOW_UPDATE_APP_DIALOG = "show_update_app_dialog"
const val SHOW_UPDATE_DAYS = 7
