/*
 * Builds the utilities screen list: utility templates first, then utility categories, pushed into
 * utilitiesState as Result values. refresh raises loadingState, then LoadTemplatesFlow emits
 * loading and runs the templates flow through MapTemplatesFlow. On each successful templates
 * result, MapTemplatesFlow appends template items and then collects the categories flow into the
 * same list. It returns a snapshot of that list. SuccessFilterCollector passes only non-empty
 * snapshots on, as success.
 */
package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.templates.Template
import com.bank.domain.model.templates.TemplateOperationType
import com.bank.domain.model.utilities.UtilityCategory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

class RefreshUtilityGroupItems(private val viewModel: UtilitiesCategoriesViewModel) {

    suspend fun refresh() {
        viewModel.loadingState.value = true

        // Suspends until the templates flow completes.
        LoadTemplatesFlow(viewModel).collect(ResultStateCollector(viewModel))
    }

    class ResultStateCollector(
        private val viewModel: UtilitiesCategoriesViewModel,
    ) : FlowCollector<Result<List<ListItem>>> {
        override suspend fun emit(value: Result<List<ListItem>>) {
            viewModel.utilitiesState.value = value
        }
    }

    class LoadTemplatesFlow(private val viewModel: UtilitiesCategoriesViewModel) {

        suspend fun collect(collector: FlowCollector<Result<List<ListItem>>>) {
            // Loading is emitted before any use-case call, so observers see it even if templates
            // never arrive.
            collector.emit(Result.loading())
            // These three lists are created once per collect call and shared by every
            // MapTemplatesFlow invocation. They are only ever appended to.
            val result = mutableListOf<ListItem>()
            val templates = mutableListOf<Template>()
            val categories = mutableListOf<UtilityCategory>()

            // flatMapLatest cancels the mapper still running for an older templates result,
            // including its category collection, when a newer one arrives.
            viewModel.templatesUseCase.loadTemplates()
                .flatMapLatest(MapTemplatesFlow(viewModel, result, templates, categories))
                .collect(
                    SuccessFilterCollector(collector)
                )
        }

        class SuccessFilterCollector(
            private val collector: FlowCollector<Result<List<ListItem>>>,
        ) : FlowCollector<List<ListItem>> {
            /**
             * Empty lists are skipped, and only Result.success is emitted here, so non-success
             * results never reach observers as errors.
             */
            override suspend fun emit(value: List<ListItem>) {
                if (value.isNotEmpty()) collector.emit(
                    Result.success(value)
                )
            }
        }

        class MapTemplatesFlow(
            private val viewModel: UtilitiesCategoriesViewModel,
            private val result: MutableList<ListItem>,
            private val templates: MutableList<Template>,
            private val categories: MutableList<UtilityCategory>,
        ) : suspend (Result<List<Template>>) -> Flow<List<ListItem>> {
            /**
             * Example: on SUCCESS with templates [A utilities, B other], only A becomes a
             * TemplateItem. Successful categories [C1, C2] are then appended, giving [Template(A),
             * Category(C1), Category(C2)]. Any other status returns a copy of the current list
             * unchanged.
             */
            override suspend operator fun invoke(result: Result<List<Template>>): Flow<List<ListItem>> {
                if (result.status == Result.Status.SUCCESS) {
                    templates.addAll(
                        result.data!!.filter {
                            it.operationType == TemplateOperationType.CDB_IBANK_UTILITIES
                        }
                    )
                    if (templates.isNotEmpty()) {
                        this.result.addAll(
                            templates.map { ListItem.TemplateItem(it) }
                        )
                    }
                    // collectLatest suspends until the categories flow completes, so the snapshot
                    // below includes every category item added by then.
                    viewModel.utilitiesUseCase.getUtilitiesCategories()
                        .collectLatest(LoadCategoriesFlow(categories, this.result))
                }
                // toList copies the list, so later appends cannot change an already emitted value.
                return flowOf(this.result.toList())
            }

            class LoadCategoriesFlow(
                private val categories: MutableList<UtilityCategory>,
                private val result: MutableList<ListItem>,
            ) : suspend (Result<List<UtilityCategory>>) -> Unit {
                override suspend fun invoke(value: Result<List<UtilityCategory>>) {
                    if (value.status == Result.Status.SUCCESS) {
                        // Category items are appended after any template items already in result.
                        categories.addAll(value.data!!)
                        if (categories.isNotEmpty()) {
                            categories.forEach {
                                result.add(ListItem.UtilityCategoryItem(it))
                            }
                        }
                    }

                }
            }
        }
    }
}
