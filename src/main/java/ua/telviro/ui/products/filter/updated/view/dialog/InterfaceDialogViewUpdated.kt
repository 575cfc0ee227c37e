/*
 * Declares what an owner must hand to a filter dialog view: where results go, the FilterController
 * and FilterValue list to show, how rows are bound, and display settings such as widget type,
 * search, content height and short-list mode. It fixes no order of calls; that is left to the
 * implementations.
 */
package ua.telviro.ui.products.filter.updated.view.dialog

import ua.telviro.ui.products.filter.controller.FilterController
import ua.telviro.ui.products.filter.controller.FilterValue
import ua.telviro.ui.products.filter.controller.ProductFilterWidget
import ua.telviro.ui.products.filter.view.dialog.FilterAdapter
import ua.telviro.ui.products.filter.view.dialog.FilterDialog

interface InterfaceDialogViewUpdated {
    fun setOnResult(onResult: FilterDialog.OnResultListener)
    fun setTitle(title: String?)
    fun setFilterController(filterController: FilterController?)
    fun setFilters(filters: List<FilterValue>?, all: Boolean, isExclusive: Boolean)
    fun setProductCount(count: Int)
    fun setBind(bind: FilterAdapter.OnBind?)
    fun onCancel()
    fun setFilterType(mFilterDetailsType: String?)
    fun setWidget(widget: ProductFilterWidget.FilterWidgetType?)
    fun setFullListApi(fullListApi: String?, widgetName: String?)
    fun showSearch(show: Boolean)
    fun setMaxHeightContent(maxHeight: Int)
    fun showShortList(show: Boolean)
}
