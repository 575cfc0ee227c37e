/*
 * Loads payment templates each time the refresh trigger emits and places at most five of them as
 * the templates widget in the account items at TAB_NUMBER_ONE. Results whose status is not SUCCESS
 * leave the account items unchanged.
 */
package com.bank

import androidx.lifecycle.asFlow
import com.bank.domain.model.Result
import com.bank.domain.model.p2p.P2pItem
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest

class TemplatesSubscriber(private val viewModel: TransactionViewModel) {
   suspend fun subscribeTemplatesRequest(){
       // flatMapLatest cancels a template load that is still running when refreshTrigger emits again.
       val templatesRequest = viewModel.refreshTrigger.asFlow().flatMapLatest {
           viewModel.templatesUseCase.loadTemplates()
       }
       templatesRequest.collectLatest{ resource ->
           if (resource.status == Result.Status.SUCCESS) {
               // A SUCCESS result is expected to carry data; a null here throws.
               val data = resource.data!!
               // With 8 templates only the first 5 are shown; with 3, all 3 are shown.
               val hasMoreThanFive = data.size > 5
               val tabOne = viewModel.TAB_NUMBER_ONE
               val accountItems = viewModel.accountItemsState
               val newAccountItems =if (hasMoreThanFive) { 
                   // When accountItemsState has no value yet, the result is null, and that null is
                   // written back.
                   accountItems.value?.withReplacedElement(
                       tabOne,
                       AccountItem.WidgetTemplates(
                           data.take(5).map { P2pItem.P2PTemplateItem(it) }
                       )
                   )
               } else { 
                   accountItems.value?.withReplacedElement(
                       tabOne,
                       AccountItem.WidgetTemplates(data.map { P2pItem.P2PTemplateItem(it) })
                   )
               }
                // Assigning the value notifies the observers of accountItemsState.
                accountItems.value = newAccountItems                                                
            }
       }
   }
}
