/*
 * Supplies rows of product_landing_holder_hint for a list of LandingHint items. bindView casts
 * each inflated row to ProductSectionHintHolder, so that layout's root must be that class.
 */
package ua.telviro.ui.product.landing.sections.hint

import android.content.Context
import android.view.View

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.product.sections.hint.LandingHint
import ua.telviro.ui.tools.BindableRecyclerAdapter

class ProductSectionHintAdapter(context: Context) :
    BindableRecyclerAdapter<LandingHint>(context, R.layout.product_landing_holder_hint) {

    override fun bindView(item: LandingHint, position: Int, view: View) {
        (view as ProductSectionHintHolder).bind(item, position)
    }
}
