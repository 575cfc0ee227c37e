/*
 * Composables for the order status screen, all driven by StatusOrderViewModel state.
 * OrderStatusList draws the status timeline from the view model's status list and order details,
 * then adds ProlongOrderView as its last row. ProlongOrderView shows a button only when the
 * current status allows prolongation. ErrorReturnInfoDialog turns the return error state into a
 * MaterialDialog, and both closing paths call clearError.
 */
package ua.telviro.ui.orders.details.compose.status

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.afollestad.materialdialogs.MaterialDialog

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.OrderDetails
import ua.telviro.data.rest.entities.api2.OrderStatus
import ua.telviro.ui.orders.compose.views.getOrderStatusList
import ua.telviro.ui.view.compose.ButtonErrorText
import ua.telviro.ui.view.compose.MaterialDialogEffect
import ua.telviro.ui.view.compose.getButtonErrorText
import ua.telviro.ui.view.compose.getErrorMessage
import ua.telviro.utils.compose.ErrorStateCompose
import ua.telviro.utils.compose.ExceptionCommonType

@Composable
fun ErrorReturnInfoDialog(viewModel: StatusOrderViewModel) {

    val context = LocalContext.current

    val orderReturnErrorState = viewModel.orderReturnErrorState.value

    // Requires the state to be an ErrorStateTyped; any other subtype fails this cast.
    with(orderReturnErrorState as ErrorStateCompose.ErrorStateTyped) {

        // A failed prolongation gets its own message instead of the generic error text
        val errorMessage: String = if (exceptionType == StatusOrderViewModel.ExceptionDetailsType.PROLONG) {
            stringResource(R.string.prolong_failed)
        } else {
            getErrorMessage(throwable)
        }

        // Errors typed NONE show no dialog, even though errorMessage is still resolved above.
        if (exceptionType != ExceptionCommonType.NONE) {
            val okText = getButtonErrorText(ButtonErrorText.OK)
            MaterialDialogEffect(orderReturnErrorState) {
                // Dismissing the dialog and pressing OK both call clearError, so the error state
                // is reset either way.
                MaterialDialog.Builder(context)
                .title(R.string.error_title)
                .content(errorMessage)
                .positiveText(okText)
                .dismissListener { viewModel.clearError() }
                .onPositive { _, _ -> viewModel.clearError() }
            }
        }
    }
}

@Composable
fun OrderStatusList(viewModel: StatusOrderViewModel) {

    val orderStatusList = viewModel.orderStatusList.value
    val orderDetails =  viewModel.orderDetailsState.value

    // Nothing is rendered until order details are loaded; with null details neither the list nor
    // the prolong row appears.
    orderDetails?.let {

        LazyColumn(
            contentPadding = PaddingValues(start = 24.dp, top = 8.dp, end = 24.dp, bottom = 32.dp)
        ) {

            // The flag passed as nextStateIsPassive is true when the following entry is PASSIVE.
            // For the last index, the lastIndex check short-circuits before index + 1 is read. For
            // example, with three entries where only the third is PASSIVE, index 1 gets true and
            // index 2 gets false.
            items(orderStatusList.size) { index ->

                val hasNext = index != orderStatusList.lastIndex && orderStatusList[index + 1].state == OrderStatus.OrderStatusState.PASSIVE

                // Statuses are matched to the current one by name only.
                val isActive = orderStatusList[index].name == orderDetails.current_status?.name
                if (isActive) {
                    // This writes the current status kind into the shared list entry itself,
                    // during composition, instead of using a copy.
                    orderStatusList[index].kind = orderDetails.current_status?.kind
                }

                OrderStatusListItemNew(
                    orderStatus = orderStatusList[index],
                    nextStateIsPassive = hasNext,
                    isFirst = index == 0,
                    isLast = index == orderStatusList.lastIndex,
                    isCurrentStatus = isActive,
                    deliveryMethodIcon = orderDetails.deliveryMethodIcon
                )
            }

            // The prolong row always comes after every status row.
            item {
                ProlongOrderView(orderDetails, viewModel)
            }
        }
    }
}

@Composable
fun ProlongOrderView(orderDetails: OrderDetails, viewModel: StatusOrderViewModel) {

    // The status list is rebuilt from orderDetails here rather than read from
    // viewModel.orderStatusList.
    val orderStatusList = getOrderStatusList(orderDetails)

    val currentOrderStatus = orderStatusList.find { it.name == orderDetails.current_status?.name }

    // If no status matches, or the match has no parcel_ttl, or can_prolong is false, no button is
    // drawn.
    currentOrderStatus?.parcel_ttl?.let { parcelTtl ->

        if (parcelTtl.can_prolong) {

            // Clicking only sets showProlongView to true; whatever observes that flag decides what
            // happens next.
            Button(
                elevation = ButtonDefaults.elevation(
                    defaultElevation = 2.dp,
                    pressedElevation = 4.dp,
                    disabledElevation = 0.dp
                ),
                onClick = {
                    viewModel.showProlongView.value = true
                },
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(id = R.color.white),
                    contentColor = colorResource(id = R.color.charcoal_grey_80)
                ),
                modifier = Modifier
                    .padding(top = 32.dp)
                    .fillMaxWidth()
            ) {

            }
        }
    }
}
