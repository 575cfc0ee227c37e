/*
 * Single function object whose arity picks what it does with its argument, casting the argument to
 * the type that branch needs. Arities 0 and 1 return doGetAllFlow from the contacts or credits DAO
 * for a SQLiteConnection. Arities 2, 3 and any other value return a test-tag semantics helper's
 * result for a SemanticsPropertyReceiver. Arity 4 writes a fixed tariff code, tariff name and
 * screen code into a Bundle.
 */
package com.bank

import android.os.Bundle
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.sqlite.SQLiteConnection
import com.bank.data.database.dao.ContactsDao_Impl
import com.bank.data.database.dao.CreditsDao_Impl
import ua.telviro.ui.campaigns.landing.kvc.sections.applyTestTagResourceIdSemantics
import ua.telviro.ui.compose.enableImageTestTagResourceId
import ua.telviro.ui.profile.compose.views.authRootTestTags

class ScreenSwitchLambda(private val arity: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (arity) {
            0 -> {
                return ContactsDao_Impl.doGetAllFlow(p1 as SQLiteConnection)
            }
            1 -> {
                return CreditsDao_Impl.doGetAllFlow(p1 as SQLiteConnection)
            }
            2 -> {
                return enableImageTestTagResourceId(p1 as SemanticsPropertyReceiver)
            }
            3 -> {
                return applyTestTagResourceIdSemantics(p1 as SemanticsPropertyReceiver)
            }
            4 -> {
                val b = p1 as Bundle
                b.putString("tariffModelCode", "DIGIT_ESUPPORT_CARD_UAH")
                b.putString("tariffModelName", "eПідтримка")
                b.putString(
                    "screenCode",
                    "M_NEWACCOUNT"
                )
                // Bundle branch returns Unit to satisfy the Any? result.
                return Unit

            }
            else -> {
                return authRootTestTags(p1 as SemanticsPropertyReceiver)
            }
        }
    }
}
