/*
 * Supplies BNPL list items to the Paging library one page at a time, calling the active or
 * completed endpoint depending on isActive. Each load sends the page key to the API as the cursor.
 * It returns the response items as a page whose next key is the response cursor. prevKey is always
 * null, so pages are only appended, and any exception becomes an error result.
 */
package ua.telviro.ui.bnpl.profile.lists.adapters.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.bnpl.profile.lists.BnplListItem
import ua.telviro.data.rest.entities.api2.bnpl.profile.lists.BnplListResponse

class BnplPagingSource(
    private val coroutinesRestApi: CoroutinesRestApi,
    private val isActive: Boolean,
    private var currentItems: List<BnplListItem> = mutableListOf(),
) : PagingSource<String, BnplListItem>() {

    override suspend fun load(params: LoadParams<String>): LoadResult<String, BnplListItem> {
        return try {
            val cursor: String? = params.key
            val response: BnplListResponse = if (isActive) {
                coroutinesRestApi.getBnplActiveList(cursor)
            } else {
                coroutinesRestApi.getBnplComleteList(cursor)
            }
            // Replaced rather than appended, so this holds only the most recent page.
            currentItems = response.items.toMutableList()

            LoadResult.Page(
                data = currentItems,
                prevKey = null,
                nextKey = response.cursor
            )
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<String, BnplListItem>): String? {
        // Pages from this source always have a null prevKey and earlier pages cannot be reloaded,
        // so a refresh restarts from the first page.
        return null
    }
}
