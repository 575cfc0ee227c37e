/*
 * Declares what a filter dialog's content view must accept: a title, filter values with display
 * flags, a product count, layout options, a bind hook and a result listener to report through.
 */
package ua.telviro.ui.products.filter.view.dialog

import ua.telviro.ui.products.filter.controller.FilterValue

interface InterfaceDialogView {
    fun setTitle(title: String?)
    fun setFilters(items: List<FilterValue>?, isRadioButton: Boolean, needSorted: Boolean)
    fun setProductCount(count: Int)
    fun setOnResult(onResult: FilterDialog.OnResultListener)
    fun showSearch(showSearch: Boolean)
    fun showShortList(showShortList: Boolean)
    fun setMaxHeightContent(maxHeight: Int)
    fun setBind(bind: FilterAdapter.OnBind?)
    fun onCancel()
}
