/*
 * Backs a screen of saved payment templates: it loads the list, reloads it on each signal from
 * submitted, and turns a chosen template into either a utility field set or a transfer item. Every
 * load runs in viewModelScope, and each one reports through the shared loading and error events. A
 * utilities template goes through three nested flows: categories, then the provider for the
 * template's account code, then a payment-data check. Their results are cached in properties
 * before they are combined and published on fieldSetData.
 */
package com.bank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.bankinfo.BankInfo
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.profile.Profile
import com.bank.domain.model.templates.Template
import com.bank.domain.model.templates.TemplateParams
import com.bank.domain.model.utilities.FieldSetItem
import com.bank.domain.model.utilities.UtilityCategory
import com.bank.domain.model.utilities.UtilityCheckData
import com.bank.domain.usecase.bankInfo.GetBankInfoCase
import com.bank.domain.usecase.p2p.P2pGetItemsUseCase
import com.bank.domain.usecase.profile.GetProfileUseCase
import com.bank.domain.usecase.templates.TemplatesUseCase
import com.bank.domain.usecase.utilities.UtilitiesUseCase
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Holds the use cases for templates, transfers, utilities, profile and bank info, and exposes its
 * results only through the LiveEvent properties and the mutable caches below.
 */
class TemplatesViewModel(val templatesUseCase: TemplatesUseCase,
                         private val p2pUseCase : P2pGetItemsUseCase,
                         private val utilitiesUseCase : UtilitiesUseCase,
                         private val profileUseCase : GetProfileUseCase,
                         val getBankInfoCase: GetBankInfoCase
) : ViewModel() {
    /**
     * Shared by the template, utility and transfer loads: it is set true on a LOADING emission and
     * false on a SUCCESS or ERROR emission.
     */
    val loading = LiveEvent<Boolean>()
    val error = LiveEvent<Result.Error>()
    val busy = LiveEvent<Boolean>()
    /**
     * Replaced by the list from each successful template load, and published on templatesState at
     * the same moment.
     */
    var templates: List<Template> = emptyList()

    var profile: Profile? = null

    val templatesState = LiveEvent<List<Template>>()
    /**
     * Replaced on each successful category load, and searched by code when a provider's or
     * template's category is resolved.
     */
    var utilityCategories: List<UtilityCategory> = emptyList()

    /**
     * The category of the last provider found; it is set even when no field set matches, and it
     * serves as the second fallback when a category is chosen.
     */
    var currentCategory: UtilityCategory? = null

    /**
     * Each value sent here starts a fresh template load in start.
     */
    val submitted = LiveEvent<Unit>()

    val p2pItem = LiveEvent<P2pItem>()

    val message = LiveEvent<String>()

    val bankInfo = LiveEvent<Result<List<BankInfo>>>()
    /**
     * Points to the same LiveEvent object as bankInfo, so a value set through either name is seen
     * through both.
     */
    val bankInfoSource: LiveEvent<Result<List<BankInfo>>> = bankInfo

    val fieldSetData = LiveEvent<TemplateData>()

    /**
     * Bundles what the screen needs to open a utility payment: the rebuilt field set item, the
     * checked payment data and the resolved category.
     */
    class TemplateData(val fsi: FieldSetItem, val utilityCheckData: UtilityCheckData, val utilityCategory: UtilityCategory?) {
        // Value equality over all three fields, so two instances built from equal parts compare
        // equal even when they are different objects.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TemplateData) return false
            if (fsi != other.fsi) return false
            if (utilityCheckData != other.utilityCheckData) return false
            if (utilityCategory != other.utilityCategory) return false

            return true
        }

        // Uses the 31-multiplier scheme, and a null category counts as 0. With field hashes 1 and
        // 2 and no category, the result is (31·1+2)·31+0 = 1023.
        override fun hashCode(): Int {
            var result = fsi.hashCode()
            result = 31 * result + utilityCheckData.hashCode()
            result = 31 * result + (utilityCategory?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "TemplateData(fsi=$fsi, utilityCheckData=$utilityCheckData, utilityCategory=$utilityCategory)"
        }

    }

    /**
     * Starts the search filter and loads the templates. Every [submitted] signal (a template was
     * deleted) loads them again; a newer load cancels the one before it.
     */
    fun start() {
        viewModelScope.launch { subscribeForFilter() }
        viewModelScope.launch {
            // onStart emits one Unit, so the first load runs at once without waiting for
            // submitted. flatMapLatest drops the previous load's flow when a newer signal arrives.
            submitted.asFlow().onStart { emit(Unit) }.flatMapLatest { templatesUseCase.loadTemplates() }.collectLatest { result ->
                if (result.status == Result.Status.LOADING) {
                    loading.value = true
                }
                if (result.status == Result.Status.SUCCESS) {
                    templates = result.data!!
                    templatesState.value = templates
                    loading.value = false
                }
                if (result.status == Result.Status.ERROR) {
                    loading.value = false
                    error.value = result.error!!
                }
            }
        }
    }

    /**
     * A utilities template opens its field set (published on [fieldSetData]); every other template
     * is turned into a transfer item (published on [p2pItem]).
     */
    fun submit(template: Template?) {
        // A null template is ignored, and no event is published.
        template ?: return
        if (template.params is TemplateParams.UtilitiesParams) {
            getFieldSetItem(template)
        } else {
            getP2pByTemplate(template.params)
        }
    }

    fun deleteTemplate(template: Template?) {
        template ?: return
        viewModelScope.launch { collectDeleteTemplate(this@TemplatesViewModel, template.id) }
    }

    /**
     * Precondition: template.params must be UtilitiesParams, or the cast below throws
     * ClassCastException; submit only calls this for that case. The field set is published only
     * when all three stages succeed.
     */
    fun getFieldSetItem(template: Template){
        viewModelScope.launch {
            val params = template.params as TemplateParams.UtilitiesParams

            val accountCode = params.accountCode

            // The category load's LOADING emissions are ignored; its ERROR clears loading and is
            // published on error.
            utilitiesUseCase.getOtherPayCategories().collectLatest{
                if(it.status == Result.Status.SUCCESS) {
                    utilityCategories = it.data!!
                    // The provider load starts only after categories succeed. Because the outer
                    // call is collectLatest, a later category emission cancels this nested chain
                    // and starts it again.
                    utilitiesUseCase.getUtilityProvider(accountCode).collectLatest {result ->
                        if (result.status == Result.Status.LOADING) {
                            loading.value = true
                        }
                        if (result.status == Result.Status.SUCCESS) {
                            // Only the first provider returned for the account code is used; an
                            // empty list clears loading and publishes nothing else.
                            val up = result.data!!.firstOrNull()
                            if (up != null) {
                                val service = up.service
                                // Matches the provider's field set by the code saved in the
                                // template; when nothing matches, loading is cleared and nothing
                                // else is emitted.
                                val fsi = service.fieldSets.find { it.code == (template.params as TemplateParams.UtilitiesParams).fieldSet.code }
                                // Stored before the field-set check, so it is kept even when fsi
                                // is null.
                                currentCategory = utilityCategories.find { it.code == up.category.code }
                                if (fsi != null) {
                                    val fsItem = FieldSetItem(up.name, fsi.name, fsi.code, up, fsi.fields, fsi.multiCheck, fsi.order)

                                    // Maps each saved field's code to its value and name, with a
                                    // missing name becoming "". For example, a field with code A,
                                    // value 5 and no name gives A to (5, "").
                                    val fieldCodeName = params.fieldSet.fields.associate { it.code to Pair(it.value, it.name.orEmpty()) }
                                    val code = params.fieldSet.code
                                    // The provider supplies the minimum amount; the template
                                    // supplies the bank account and plastic ID.
                                    utilitiesUseCase.checkPaymentData(fieldCodeName, code, accountCode, up.amountMin, params.bankAccount, params.plasticID).collectLatest {
                                        if (it.status == Result.Status.SUCCESS) {
                                            // This shadows the provider named up above; from here
                                            // on it holds the check result.
                                            val up = it.data!!
                                            loading.value = false
                                            // Builds the same code-to-(value, name) map again, but
                                            // as a mutable copy that is separate from
                                            // fieldCodeName.
                                            val templateData = UtilityCheckData(params.accountCode, params.fieldSet.code, params.fieldSet.fields.associate { it.code to Pair(it.value, it.name.orEmpty()) }.toMutableMap(),
                                                up.products, up.externalID, up.sid, communalAccountForFeeCalculation = up.communalAccountForFeeCalculation)
                                            // Template's category first, then the provider's category, then the catch-all one
                                            val tmpCat = utilityCategories.find { it.code == params.categoryCode } ?: currentCategory ?: utilityCategories.first { it.code == "ALL-CATEGORY-OTHER" }
                                            val td = TemplateData(fsItem, templateData, tmpCat)
                                            fieldSetData.value = td
                                        }
                                        if (it.status == Result.Status.ERROR) {
                                            loading.value = false
                                            error.value = it.error!!
                                        }
                                    }

                                } else {
                                    loading.value = false
                                }
                            } else {
                                loading.value = false
                            }
                        }
                        if (result.status == Result.Status.ERROR) {
                            loading.value = false
                            error.value = result.error!!
                        }
                    }
                }
                if (it.status == Result.Status.ERROR) {
                    loading.value = false
                    error.value = it.error!!
                }
            }
        }

    }

    /**
     * Turns any template's params into a transfer item and publishes it on p2pItem. Loading
     * follows the same LOADING, SUCCESS and ERROR pattern as the other loads.
     */
    fun getP2pByTemplate(tp: TemplateParams) {
        viewModelScope.launch {
            p2pUseCase.getP2pItemFromTemplate(tp).collectLatest { item ->
                if (item.status == Result.Status.LOADING) {
                    loading.value = true
                }
                if (item.status == Result.Status.SUCCESS) {
                    val p2pItem = item.data!!
                    // The property is qualified with this@TemplatesViewModel because the local val
                    // of the same name shadows it. The item is published before loading is
                    // cleared.
                    this@TemplatesViewModel.p2pItem.value = p2pItem
                    loading.value = false
                }
                if (item.status == Result.Status.ERROR) {
                    loading.value = false
                    error.value = item.error!!
                }
            }
        }

    }

}
