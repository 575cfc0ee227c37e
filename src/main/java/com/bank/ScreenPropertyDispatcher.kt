/*
 * Runs one of eight unrelated lambdas, chosen by caseIndex. Each case hard-casts its argument to
 * the type it expects, so a wrong argument throws ClassCastException.
 */
package com.bank

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

import com.bank.data.di.configureLanguagePreferencesModule

import kotlin.coroutines.CoroutineContext

import ua.telviro.ui.campaigns.landing.kvc.applyRootTestTagResourceId
import ua.telviro.ui.campaigns.landing.kvc.sections.titleTestTagSemantics
import ua.telviro.ui.profile.compose.views.applyCardTestTagsToSemantics
import ua.telviro.ui.profile.compose.views.additionalItemsTestTags

class ScreenPropertyDispatcher(val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (caseIndex) {
        0 -> (value as SemanticsPropertyReceiver).applyCardTestTagsToSemantics()
        // The hard cast to Element throws on other values. The safe cast then yields null for any
        // element that is not a DispatcherElement.
        1 -> (value as CoroutineContext.Element) as? DispatcherElement
        2 -> {
            val builder = value as NavArgumentBuilder
            // This mutates the builder and returns Unit, so string nav arguments are declared
            // through this case.
            builder.type = NavType.StringType
            Unit
        }
        3 -> (value as SemanticsPropertyReceiver).titleTestTagSemantics()
        4 -> (value as SemanticsPropertyReceiver).applyRootTestTagResourceId()
        5 -> (value as DependencyModule).configureLanguagePreferencesModule()
        // Every index other than 0 to 6, negatives included, falls through to
        // additionalItemsTestTags.
        6 -> (value as OptionPickerDialog.Option).value
        else -> (value as SemanticsPropertyReceiver).additionalItemsTestTags()
    }
}
