/*
 * Wraps the delivery content in a DetailSection titled with the address-delivery string resource,
 * passing the copy callbacks and order details straight through to DeliveryInfoContent.
 */
package ua.nortazo.hubapp.presentation.orderdetails

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import ua.nortazo.hubapp.R
import ua.nortazo.hubapp.domain.model.OrderDetails

@Composable
internal fun LazyItemScope.OrderDetailsAddressItem(
    onCopy: () -> Unit,
    onCopyText: (String) -> Unit,
    details: OrderDetails
) {
    val stringResource = stringResource(R.string.address_delivery_section)
    DetailSection(
        title = stringResource,
        content = { DeliveryInfoContent(onCopy, onCopyText, details) }
    )
}
