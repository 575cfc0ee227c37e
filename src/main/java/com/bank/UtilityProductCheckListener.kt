/*
 * Handles a utility product's checkbox: toggles its meter and amount views, stores the checked
 * state on the matching view-model product, and on checking prefills the amount field.
 */
package com.bank

import android.widget.CompoundButton
import com.bank.domain.model.utilities.UtilityCheckProduct

class UtilityProductCheckListener(
    private val binding: UtilityItemBinding,
    private val product: UtilityCheckProduct,
    private val fragment: MetersInputFragment,
) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) = with(binding) {
        ViewUtils.apply {
            setVisible(llMetersContainer, isChecked)
            // The meters title and add-meter icon appear only when the box is checked and the
            // product has meters.
            setVisible(tvMetersTitle, product.meters.isNotEmpty() && isChecked)
            setVisible(ivLogoAddMeter, product.meters.isNotEmpty() && isChecked)
        }

        // If no product has the same id, no update is made.
        fragment.viewModel.products.value?.find { it.productId == product.productId }
            ?.copy(isChecked = isChecked)
            ?.let { fragment.viewModel.updateProduct(it) }

        ViewUtils.apply {
            setVisible(tiAmount, isChecked)
            setVisible(llTotalAmountRow, isChecked)
            setVisible(llFeeRow, isChecked)
        }

        val amount = product.amount

        if (isChecked) {
            etAmount.setText("$amount")
        }
    }
}
