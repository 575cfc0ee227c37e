/*
 * Serves two purposes, chosen by kind. With kind 0, it treats the argument as a
 * SupportSQLiteDatabase and returns the result of the helper call that gets both strings and extra
 * as an argument array. With any other kind, it fills a Bundle with the tariff model code, the
 * screen code, success false and extra as the message.
 */
package com.bank

import android.os.Bundle
import androidx.room.support.AutoClosingRoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import java.io.Serializable

/**
 * При [kind] == 0 выполняет запрос к базе данных, иначе заполняет аргументы [Bundle] результата тарифа.
 */
class ParamFunction(private val firstArg: String, private val secondArg: String, private val extra: Serializable, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val database = p1 as SupportSQLiteDatabase
                // extra must be an Array here; any other Serializable fails the cast.
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.e(firstArg, secondArg, extra as Array<Any?>, database)
            }
            else -> {
                val bundle = p1 as Bundle
                bundle.putString("tariffModelCode", firstArg)
                bundle.putString("screenCode", secondArg)
                // This path always reports failure, so the message carries the text given by
                // extra.
                bundle.putBoolean("success", false)
                bundle.putString("message", extra as String)
                // Returns Unit, since the bundle is filled in place.
                return Unit
            }
        }
    }
}
