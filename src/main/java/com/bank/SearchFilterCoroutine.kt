/*
 * Runs as a two-argument suspend block. invoke takes the new search text and a continuation,
 * creates a fresh instance holding that text, and runs its body at once, which writes the text
 * into the view model's searchFilter. Each call works on its own instance, so the instance that
 * receives invoke never reads its own query.
 */
package com.bank

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda

/** Suspend block that passes the typed search text to the templates list filter. */
@DebugMetadata(
    c = "com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.templates.main.TemplatesListFragment\$setLiveSearchListener\$1\$1",
    f = "TemplatesListFragment.kt",
    l = [],
    m = "invokeSuspend"
)
class SearchFilterCoroutine(
    val fragment: TemplatesListFragment,
    continuation: Continuation<in SearchFilterCoroutine>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * Set only by create, and it holds the text for a single run.
     */
    var query: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val searchFilterCoroutine = SearchFilterCoroutine(fragment, completion as Continuation<in SearchFilterCoroutine>)
        searchFilterCoroutine.query = value
        return searchFilterCoroutine as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CharSequence?, p2 as Continuation<*>) as SearchFilterCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // If the resumed result is a failure, it is rethrown before the filter is touched.
        throwOnFailure(result)
        val text = query as CharSequence?
        val viewModel = fragment.getViewModel()
        // A null text turns into the string "null" here, because toString is called on a nullable
        // CharSequence.
        val filter = text.toString()
        viewModel.searchFilter.value = filter
        return Unit
    }
}
