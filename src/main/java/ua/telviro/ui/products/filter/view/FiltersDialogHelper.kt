/*
 * Builds, shows and tears down the right-aligned filters dialog, holding it only through a weak
 * reference. The first two create overloads inflate the filters content, hand it the
 * FilterController and pass a builder to the third create. That one styles the dialog, sizes it on
 * tablets, attaches outside-click, dismiss and key listeners, shows it, and only then records it.
 * All three listeners route into dismissFilters, which asks the filters view to exitAndSave before
 * closing and forgetting the dialog. Each listener also holds the helper weakly.
 */
package ua.telviro.ui.products.filter.view

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.runtime.internal.StabilityInferred
import com.afollestad.materialdialogs.MaterialDialog
import java.lang.ref.WeakReference
import ua.telviro.R
import ua.telviro.ui.products.filter.controller.FilterController
import ua.telviro.ui.products.filter.updated.ProductFiltersViewUpdated
import ua.telviro.ui.tools.MaterialDialogHelper
import ua.telviro.utils.DeviceUtils

@StabilityInferred(parameters = 0)
class FiltersDialogHelper {
    /**
     * Starts empty. It is set only after show() succeeds and is cleared on close or on a
     * successful dismissFilters.
     */
    private var dialog: WeakReference<MaterialDialog?> = WeakReference(null)

    /**
     * Returns whatever MaterialDialogHelper reports for the tracked dialog, which may be null, and
     * forgets the dialog either way.
     */
    fun closeDialog(): Boolean {
        val result: Boolean = MaterialDialogHelper.closeDialog(dialog.get())
        dialog.clear()
        return result
    }

    fun create(
        context: Context,
        filterController: FilterController,
    ): MaterialDialog? {
        var dialog: MaterialDialog? = null

        // While a dialog is still tracked, nothing is inflated and null is returned, so a second
        // dialog is not stacked on the first.
        if (this@FiltersDialogHelper.dialog.get() == null) {
            val content: View =
                LayoutInflater.from(context)
                    .inflate(R.layout.product_filters_content_layout_new, null)
            val filtersView: ProductFiltersViewUpdated? = content.findViewById(R.id.product_filters_view)
            filtersView?.initFilterController(filterController)
            dialog = create(
                context,
                MaterialDialog.Builder(context).customView(
                    content,
                    false
                ),
                true,
            )
        }
        return dialog
    }

    fun dismissFilters(force: Boolean, needDismiss: Boolean): Boolean {
        val dialog = this.dialog.get()
        // Returns false when nothing is tracked, or when the dialog is no longer showing and the
        // call is not forced. Forced calls, such as the one from onDismiss, go ahead even after
        // the dialog has stopped showing.
        if (dialog == null || (!dialog.isShowing && !force)) {
            return false
        }

        val filtersViewUpdated = dialog.findViewById(R.id.product_filters_view) as? ProductFiltersViewUpdated
        if (filtersViewUpdated != null) {
            // The result of exitAndSave decides the outcome. With force false and handled false,
            // the dialog stays open and tracked, yet true is still returned.
            val handled = filtersViewUpdated.exitAndSave(force)
            if (force || handled) {
                // The dismiss listener passes false here, because the dialog is already going
                // away.
                if (needDismiss) {
                    MaterialDialogHelper.closeDialog(dialog)
                }
                this.dialog.clear()
            }
            return true
        }

        // If the dialog has no filters view, it is neither closed nor forgotten.
        return false
    }

    fun create(
        context: Context,
        filterController: FilterController,
        viewGroup: ViewGroup,
    ): MaterialDialog? {
        var dialog: MaterialDialog? = null

        if (this@FiltersDialogHelper.dialog.get() == null) {
            val content: View =
                LayoutInflater.from(context)
                    .inflate(R.layout.product_filters_content_layout_new, viewGroup)
            val filtersView: ProductFiltersViewUpdated? = content.findViewById(R.id.product_filters_view)
            filtersView?.initFilterController(filterController)
            dialog = create(
                context,
                MaterialDialog.Builder(context).customView(content, false),
                isNewFilters = true,
            )
        }
        return dialog
    }

    fun create(
        context: Context,
        builder: MaterialDialog.Builder,
        isNewFilters: Boolean,
    ): MaterialDialog? {

        // Uses the filters style when isNewFilters is true and the plain light style otherwise.
        val dialog: MaterialDialog = MaterialDialogHelper.buildCustomDialog(
            builder,
            if (isNewFilters) {
                R.style.MK_MD_Light_FILTERS
            } else {
                R.style.MK_MD_Light
            },
            Gravity.RIGHT,
            -1,
            -1
        )

        // On tablets the window wraps its content width but spans the full height, with the
        // background dimmed to 0.60.
        if (DeviceUtils.isTablet(context)) {
            dialog.window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.MATCH_PARENT)
            dialog.window?.setDimAmount(0.60f)
        }
        dialog.view.background = null

        // Clicks on the dialog's root view force a save and close, the same as an outside tap.
        dialog.view.setOnClickListener(FiltersDialogOnOutsideClickListener(WeakReference(this)))
        dialog.setOnDismissListener(FiltersDialogOnDismissListener(WeakReference(this)))
        dialog.setOnKeyListener(FiltersDialogOnKeyListener(WeakReference(this)))

        // If show() throws, the reference keeps its previous value. The call then returns that
        // previously tracked dialog, which is null when reached through the other overloads.
        try {
            dialog.show()
            this.dialog = WeakReference(dialog)
        } catch (t: Throwable) {
            // report failures to show the dialog instead of crashing
            FirebaseCrashlytics.getInstance().recordException(t)
        }

        return this.dialog.get()
    }

    @StabilityInferred(parameters = 0)
    class FiltersDialogOnDismissListener(
        private val dialogHelper: WeakReference<FiltersDialogHelper>
    ) : DialogInterface.OnDismissListener {
        /**
         * Forced and without a second close: the dialog is already dismissing, and the helper is
         * simply forgotten after the save.
         */
        override fun onDismiss(dialog: DialogInterface) {
            val helper = dialogHelper.get()
            helper?.dismissFilters(true, false)
        }

    }

    @StabilityInferred(parameters = 0)
    class FiltersDialogOnKeyListener(
        private val dialogHelper: WeakReference<FiltersDialogHelper>
    ) : DialogInterface.OnKeyListener {

        /**
         * Time of the last back press that was acted on. Starting at 0 lets the first press
         * through.
         */
        private var mLastClickTimeMillis: Long = 0

        override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {

            // Only key-down events are handled. Every other action is passed on unconsumed.
            if (event.action != KeyEvent.ACTION_DOWN) {
                return false
            }
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {

                    // Example: a press at t=1000 is acted on. A press at t=1300 is ignored, since
                    // 1000+500 is not below 1300. A press at t=1600 is acted on again. Back
                    // key-downs are consumed either way.
                    if (mLastClickTimeMillis + CLOSE_DOUBLE_CLICK_TIMEOUT_MILLIS < System.currentTimeMillis()) {
                        /* ignore repeated back presses within the timeout */
                        mLastClickTimeMillis = System.currentTimeMillis()

                        val helper = dialogHelper.get()
                        helper?.dismissFilters(false, true)
                    }
                    return true
                }
            }
            return false
        }
    }

    @StabilityInferred(parameters = 0)
    class FiltersDialogOnOutsideClickListener(
        private val dialogHelper: WeakReference<FiltersDialogHelper>
    ) : View.OnClickListener {
        /**
         * Forces the save and closes the dialog.
         */
        override fun onClick(v: View) {
            val helper = dialogHelper.get()
            helper?.dismissFilters(true, true)
        }

    }

    companion object {
        /**
         * Window in milliseconds within which repeated back presses are ignored.
         */
        private const val CLOSE_DOUBLE_CLICK_TIMEOUT_MILLIS = 500
    }
}
