package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.utilities.UtilityCategory

/**
 * Processes results of the other-pay categories request.
 * Groups categories, builds a flat [ListItem] list (headers + items) and posts it to
 * [UtilitiesViewModel.categories].
 */
class OtherPayCategoriesCollector(
    val viewModel: UtilitiesViewModel,
) {
    /**
     *  - LOADING -> posts a loading result
     *  - SUCCESS -> groups categories by group order, sorts each group by order,
     *               builds a flat list of headers and category items,
     *               clears the loading flag and posts the list
     *  - ERROR   -> posts the error and clears the loading flag
     */
    @Suppress("UNCHECKED_CAST")
    fun emit(result: Result<*>) {
        // LOADING posts only the loading result; isLoading is left unchanged here.
        if (result.status == Result.Status.LOADING) {
            viewModel.categories.setValue(Result.loading())
        }

        if (result.status == Result.Status.SUCCESS) {
            // SUCCESS data is assumed to be non-null; a null list would throw on the cast.
            val data = result.data as List<UtilityCategory>
            val flat = ArrayList<ListItem>()
            val grouped: Map<Int, List<UtilityCategory>> =
                data.groupBy { it.groupOrder }

            // Groups are emitted in ascending groupOrder, e.g. groupOrder 2, 1, 2 gives group 1
            // then group 2.
            grouped.toSortedMap().forEach { (_, value) ->
                val group = value

                // groupBy never yields an empty group, so first() cannot throw; the header takes
                // the first category's groupName.
                val first = group.first()
                val header = ListItem.HeaderItem(first.groupName)
                flat.add(header)

                // Within a group, categories with equal order keep their input order because the
                // sort is stable.
                val sorted = group.sortedWith(UtilityCategoryOrderComparator())
                sorted.forEach { category ->
                    val categoryItem = ListItem.UtilityCategoryItem(category)
                    flat.add(categoryItem)
                }
            }

            viewModel.isLoading.setValue(false)
            viewModel.categories.setValue(Result.success(flat))
        }

        if (result.status == Result.Status.ERROR) {
            // An ERROR result must carry an error, or this throws.
            val error = result.error!!
            viewModel.categories.setValue(Result.failure(error))
            viewModel.isLoading.setValue(false)
        }
    }
}
