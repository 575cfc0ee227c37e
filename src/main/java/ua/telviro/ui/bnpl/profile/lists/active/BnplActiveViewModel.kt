/*
 * Exposes BNPL list items as paged LiveData built from BnplPagingSource and cached in
 * viewModelScope, so observers share one paging stream.
 */
package ua.telviro.ui.bnpl.profile.lists.active

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.liveData
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.bnpl.profile.lists.BnplListItem
import ua.telviro.ui.bnpl.profile.lists.adapters.paging.BnplPagingSource

open class BnplActiveViewModel constructor(open val restApi: CoroutinesRestApi) : ViewModel() {

    /**
     * Read each time the pager creates a new paging source, so an override changes which list is
     * requested.
     */
    open fun isActive() = true

    val bnplListItems: LiveData<PagingData<BnplListItem>> =
        Pager(
            PagingConfig(pageSize = 1, enablePlaceholders = false),
            pagingSourceFactory = { BnplPagingSource(restApi, isActive()) }).liveData.cachedIn(viewModelScope)


    fun updateItem(updatedItem: BnplListItem){
    }
}
