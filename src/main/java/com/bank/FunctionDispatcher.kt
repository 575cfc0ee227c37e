/*
 * Maps one integer selector to one single-argument function, so one class can serve as several
 * Function1 values. invoke casts its argument to the type that the chosen branch needs and returns
 * that branch's result. An argument of the wrong type throws ClassCastException. Selector 0 adds a
 * factory definition to a module and returns Unit. Selectors 1 to 9 each call one helper, and any
 * other value goes to the username-suggestion branch.
 */
package com.bank

import org.koin.core.definition.BeanDefinition
import android.view.View
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.sqlite.SQLiteConnection
import com.bank.data.database.dao.ContactsDao_Impl
import ua.telviro.data.rest.entities.api2.AddressList
import ua.telviro.data.rest.entities.api2.freebank.BankUserInfoState
import ua.telviro.ui.address.delivery.carrier_pl.CarrierPlEditViewCityClicked
import ua.telviro.ui.cashback.expiration.noOpBoolean
import ua.telviro.ui.freebank.name_suggest.SuggestUserNameViewModel
import ua.telviro.ui.orders.compose.views.ignoreEmptyOrdersView
import ua.telviro.ui.profile.compose.views.applySectionTestTags
import ua.telviro.ui.profile.compose.views.authAvatarTestTags
import ua.telviro.ui.profile.compose.views.semanticsHeaderTestTag
import ua.telviro.ui.campaigns.landing.kvc.sections.applyTestTagResourceIdSemanticsForItems

class FunctionDispatcher(val selector: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? =
        when (selector) {
            0 -> {
                // Registers a factory definition for AnalyticsService in the module.
                val module = p1 as BeanDefinition2
                val definition = DependencyFactory(0)
                val qualifier = DefaultScopes.scopeQualifier
                val kind = DefinitionKind.Factory
                val list = EmptyListHolder
                val primaryType = AnalyticsService::class
                // The null name qualifier makes the bean resolve by its primary type only.
                val beanDefinition = BeanDefinition(qualifier, primaryType, null, definition, kind, list)

                module.addFactory(DefinitionFactory(beanDefinition, 0))
                // The module is changed in place, so this branch has no other result.
                Unit
            }
            1 -> semanticsHeaderTestTag(p1 as SemanticsPropertyReceiver)
            2 -> CarrierPlEditViewCityClicked.toCitySearchAddresses(p1 as AddressList)
            // Formats one byte as two uppercase hex digits. For example, 10 gives "0A" and a
            // negative byte such as -1 gives "FF".
            3 -> "%02X".format(p1 as Byte)
            4 -> noOpBoolean(p1 as Boolean)
            5 -> ContactsDao_Impl.runGetAll(p1 as SQLiteConnection)
            6 -> ignoreEmptyOrdersView(p1 as View)
            7 -> applySectionTestTags(p1 as SemanticsPropertyReceiver)
            8 -> applyTestTagResourceIdSemanticsForItems(p1 as SemanticsPropertyReceiver)
            9 -> authAvatarTestTags(p1 as SemanticsPropertyReceiver)
            else -> SuggestUserNameViewModel.withEditState(p1 as BankUserInfoState)
        }
}
