/*
 * Builds a MaterialDialog around a custom layout whose root view is expected to implement
 * InterfaceDialogView, and forwards filter setup calls to that view. If the root is not an
 * InterfaceDialogView, every forwarding method does nothing. The view reports results through
 * OnDismissResultListener, which passes filter updates to the caller's listener and closes the
 * dialog on request. The caller's listener is also the dialog's dismiss listener.
 */
package ua.telviro.ui.products.filter.view.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.WindowManager

import com.afollestad.materialdialogs.MaterialDialog

import ua.telviro.R
import ua.telviro.ui.products.filter.controller.FilterValue
import ua.telviro.utils.DeviceUtils

class FilterDialog {
    private val materialDialog: MaterialDialog
    private val filterDialog: InterfaceDialogView?

    constructor(context: Context, onResultListener: OnResultListener) : this(context, onResultListener, null, R.layout.dialog_filter, false)

    constructor(context: Context, onResultListener: OnResultListener, binder: FilterAdapter.OnBind?) : this(context, onResultListener, binder, R.layout.dialog_filter, false)

    /**
     * A custom layout is wrapped in a scroll view, but the default layout is not.
     */
    constructor(context: Context, onResultListener: OnResultListener, customLayout: Int) : this(context, onResultListener, null, customLayout, true)

    constructor(context: Context, onResultListener: OnResultListener, binder: FilterAdapter.OnBind?, customLayout: Int, wrapInScrollView: Boolean) {
        materialDialog = MaterialDialog.Builder(context)
                .dismissListener(onResultListener)
                .customView(customLayout, wrapInScrollView)
                .build()
        // Clears both the view and window backgrounds, so only the layout's own drawing shows.
        // ADJUST_RESIZE shrinks the window when the keyboard opens, for example during a search.
        materialDialog.view.background = null
        materialDialog.window?.let {
            it.setBackgroundDrawable(null)
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        filterDialog = materialDialog.customView as? InterfaceDialogView
        filterDialog?.setOnResult(OnDismissResultListener(onResultListener, materialDialog))
        if (binder != null && filterDialog != null) {
            filterDialog.setBind(binder)
        }

        // Caps the content at half the screen height.
        setMaxHeightContent(DeviceUtils.getDisplayMetrics(context).heightPixels / 2)
    }

    fun setFilters(filters: List<FilterValue>?, all: Boolean, isExclusive: Boolean) {
        filterDialog?.setFilters(filters, all, isExclusive)
    }

    fun setMaxHeightContent(maxHeight: Int) {
        filterDialog?.setMaxHeightContent(maxHeight)
    }

    fun setTitle(title: String?) {
        filterDialog?.setTitle(title)
    }

    fun show() {
        materialDialog.show()
    }

    fun showSearch(show: Boolean) {
        filterDialog?.showSearch(show)
    }

    class OnDismissResultListener(private val listener: OnResultListener, private val dialog: MaterialDialog?) : OnResultListener() {
        override fun updateFilters(filters: List<FilterValue>?) {
            listener.updateFilters(filters)
        }

        /**
         * Closes the dialog whatever the done flag says. The caller then hears of it through
         * onDismiss.
         */
        override fun onRequestDismiss(done: Boolean) {
            dialog?.dismiss()
        }

        override fun onDismiss(dialog: DialogInterface?) {
            listener.onDismiss(dialog)
        }
    }

    abstract class OnResultListener : DialogInterface.OnDismissListener {
        abstract fun updateFilters(filters: List<FilterValue>?)
        override fun onDismiss(dialog: DialogInterface?) {}
        open fun onRequestDismiss(done: Boolean) {}
    }
}
