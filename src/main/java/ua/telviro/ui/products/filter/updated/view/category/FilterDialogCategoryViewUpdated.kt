/*
 * A filter dialog view for categories that adds nothing to FilterDialogViewUpdated; its three
 * constructors only pass the context, attributes and default style to the parent.
 */
package ua.telviro.ui.products.filter.updated.view.category

import android.content.Context
import android.util.AttributeSet

import ua.telviro.ui.products.filter.updated.view.FilterDialogViewUpdated

class FilterDialogCategoryViewUpdated : FilterDialogViewUpdated {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

}
