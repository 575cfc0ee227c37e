package com.bank

import android.view.View
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.sqlite.SQLiteConnection
import com.bank.data.database.dao.ActiveTasksDao_Impl
import com.bank.data.di.configureDatabaseModule
import com.bank.domain.model.FreebankResult
import com.bank.domain.model.auth.OnboardingSwitch
import ua.telviro.data.rest.entities.api2.CheckoutWarehouseAddressList
import ua.telviro.firebase.ignoreFreebankResult
import ua.telviro.ui.address.delivery.warehouse.`WarehouseNewEditView$departmentClicked$1`
import ua.telviro.ui.campaigns.landing.kvc.sections.ignoreTitleText
import ua.telviro.ui.profile.compose.views.applyArrowTestTagSemantics
import ua.telviro.ui.thankyou.getPageKey

class MappingFunction(val const: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val owner = p1

        // Const selects one of nine unrelated mappings, and p1 must match the type cast in that
        // branch.
        return when (const) {
            0 -> ActiveTasksDao_Impl.callGetAllFlow(owner as SQLiteConnection)
            1 -> (owner as SemanticsPropertyReceiver).applyArrowTestTagSemantics()
            2 -> (owner as ModuleScope).configureDatabaseModule()
            3 -> (owner as FreebankResult).ignoreFreebankResult()
            // Any value other than true counts as false, including a null required flag; the view
            // tag must hold an OnboardingSwitch.
            4 -> (owner as View).tag.let { it as OnboardingSwitch }.required == true
            5 -> (owner as String).ignoreTitleText()
            // The cast allows a null Int to reach getPageKey.
            6 -> (owner as Int?).getPageKey()
            7 -> {
                (owner as View).alpha = 1f
                Unit
            }
            else -> `WarehouseNewEditView$departmentClicked$1`.asWarehouseSearchAddresses(owner as CheckoutWarehouseAddressList)
        }
    }
}
