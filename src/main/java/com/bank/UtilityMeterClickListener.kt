/*
 * Click handler for a meter row: it clears focus from the row, then passes the chosen product's
 * and meter's ids to the fragment's viewModel through onMeterSelected.
 */
package com.bank

import android.view.View
import android.widget.LinearLayout
import com.bank.domain.model.utilities.UtilityCheckMeter
import com.bank.domain.model.utilities.UtilityCheckProduct

class UtilityMeterClickListener(
    private val binding: MeterItemBinding,
    private val viewModel: MetersInputFragment,
    private val product: UtilityCheckProduct,
    private val meter: UtilityCheckMeter,
) : View.OnClickListener {
    override fun onClick(v: View) {
        ViewUtils.removeFocus(binding.root)
        viewModel.viewModel.onMeterSelected(product.productId, meter.id)
    }
}
