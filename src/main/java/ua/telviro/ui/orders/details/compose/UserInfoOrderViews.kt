/*
 * Renders the person block of an order's details screen: a divider, then a rounded card with a
 * title and, when the address has a phone number, the customer's name and phone. getPerson builds
 * the name string from the address fields, and UserInfoView lays out the two text lines beneath
 * the title.
 */
package ua.telviro.ui.orders.details.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.OrderDetails
import ua.telviro.ui.orders.details.compose.details.OrderDetailsState.FullOrderDetails
import ua.telviro.ui.orders.details.compose.details.views.OrderDetailsDivider
import ua.telviro.ui.orders.details.compose.details.views.OrderTitleView
import ua.telviro.ui.orders.details.compose.details.views.preview.OrderDeliveryPreviewProvider
import ua.telviro.utils.compose.fonts

@Composable
fun UserInfoMainView(orderDetails: OrderDetails) {
    OrderDetailsDivider()
    Card(
        shape = RoundedCornerShape(8.dp),
        elevation = 2.dp,
        backgroundColor = MaterialTheme.colors.surface
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            OrderTitleView(title = stringResource(id = R.string.person))
            // When the address or its phone number is null, nothing below the title is drawn, so
            // the name is hidden too; an empty phone still shows the name row.
            orderDetails.address?.phoneNumberInCountryFormat?.let {
                UserInfoView(
                    person = getPerson(orderDetails),
                    phoneNumberInCountryFormat = it
                )
            }
        }
    }
}

@Preview
@ExperimentalFoundationApi
@Composable
fun UserInfoOrderMockPreview(
    @PreviewParameter(OrderDeliveryPreviewProvider::class) fullOrderDetails: FullOrderDetails
) {
    // The preview provider must supply non-null order details, since the !! throws otherwise.
    UserInfoMainView(orderDetails = fullOrderDetails.orderDetails!!)
}

@Composable
fun UserInfoView(
    person: String,
    phoneNumberInCountryFormat: String
) {
    // Padding arguments are start, top, end and bottom in that order, so the vertical-margin
    // dimension is used for both sides and the horizontal one for the bottom.
    Column(
        modifier = androidx.compose.ui.Modifier
            .padding(
                dimensionResource(id = R.dimen.order_info_margin_vertical),
                15.dp,
                dimensionResource(id = R.dimen.order_info_margin_vertical),
                dimensionResource(id = R.dimen.order_info_margin_horizontal)
            )
    ) {
        Text(
            text = person,
            fontFamily = fonts,
            fontWeight = FontWeight.Light,
            fontSize = 15.sp,
            color = colorResource(id = R.color.charcoal_grey_87)
        )
        // Empty phone strings are skipped so no blank text line takes up space under the name.
        if (phoneNumberInCountryFormat.isNotEmpty()) {
            Text(
                text = phoneNumberInCountryFormat,
                fontFamily = fonts,
                fontWeight = FontWeight.Light,
                fontSize = 15.sp,
                color = colorResource(id = R.color.charcoal_grey_87)
            )
        }
    }
}

// Joins last, first and middle name with spaces, skipping empty parts.
fun getPerson(orderDetails: OrderDetails): String {
    var person = orderDetails.address?.last_name
    if (!orderDetails.address?.first_name.isNullOrEmpty()) {
        // Each non-empty part is appended after a single space, or becomes the whole name when
        // nothing came before it.
        person = if (person == null) orderDetails.address?.first_name else "$person ${orderDetails.address?.first_name}"
    }
    if (!orderDetails.address?.middle_name.isNullOrEmpty()) {
        person = if (person == null) orderDetails.address?.middle_name else "$person ${orderDetails.address?.middle_name}"
    }
    // For last name Petrenko, first name Ivan and a null middle name the result is "Petrenko
    // Ivan"; when all three are null it is an empty string.
    return person ?: ""
}
