/*
 * Passes the search text to the dialog's adapter filter, doing nothing while the adapter is null.
 */
package com.bank

class SearchTextSubscriber(
    private val searchDialog: SearchDialog,
) {
    suspend operator fun invoke(text: CharSequence) {
        val searchFilterableTypesAdapter = searchDialog.searchFilterableTypesAdapter ?: return
        searchFilterableTypesAdapter.filter(text.toString())
    }
}
