/*
 * Loads products for a text search, adding the search text as a "q" entry to every request the
 * filter controller builds. The filter request and the list request differ only in the cursor: the
 * filter request passes null, and the list request passes the current page cursor.
 */
package ua.telviro.ui.products.filter.controller

import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.QueryMapMultiKey

class SearchProductListLoader(filterController: FilterController, restApi: RestApi, private val mSearchText: String) : ProductListLoader(filterController, restApi) {

    private fun createRequestQueryMapForSearch(): Map<QueryMapMultiKey, String> {
        val list = arrayListOf(QueryMapMultiEntry("q", mSearchText))
        // No cursor is sent, so filters cover the whole search result rather than one page.
        return mFilterController.createRequestQueryMap(null, true, list)
    }

    override fun createRequestQueryMapForFilters(): Map<QueryMapMultiKey, String> {
        return createRequestQueryMapForSearch()
    }

    override fun createRequestQueryMapForList(): Map<QueryMapMultiKey, String> {
        // Unlike the filter request, this one passes mCursor, so the list is fetched page by page
        // within the same search.
        val list = arrayListOf(QueryMapMultiEntry("q", mSearchText))
        return mFilterController.createRequestQueryMap(mCursor, true, list)
    }
}
