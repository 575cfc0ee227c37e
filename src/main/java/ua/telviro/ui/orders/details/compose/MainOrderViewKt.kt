/*
 * Builds the Compose order-details screen from the state held in NewOrderDetailsViewModel.
 * OrderDetailsView renders nothing until the model has order details. It then lays out the order
 * sections in a scrolling list and places a pay button over it. User actions go back to the model
 * through showPayView, clearError and getOrderDetails. ErrorDetailsDialog turns the model's typed
 * error state into a one-shot MaterialDialog. PostPayView hosts an inflated PaymentSelectView and
 * refreshes it once each time the model's refreshBankCard flag turns true.
 */
package ua.telviro.ui.orders.details.compose

import android.view.LayoutInflater
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.afollestad.materialdialogs.MaterialDialog
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.OrderDetails
import ua.telviro.ui.orders.details.compose.details.NewOrderDetailsViewModel
import ua.telviro.ui.orders.details.compose.details.views.DeliveryOrderDetailsMainView
import ua.telviro.ui.orders.details.compose.details.views.ReturnOrderView
import ua.telviro.ui.payment.select.PaymentSelectView
import ua.telviro.ui.product.Share
import ua.telviro.ui.view.compose.ButtonErrorText
import ua.telviro.ui.view.compose.MaterialDialogEffect
import ua.telviro.ui.view.compose.getButtonErrorText
import ua.telviro.ui.view.compose.getErrorMessage
import ua.telviro.utils.ContextUtils
import ua.telviro.utils.compose.ErrorStateCompose
import ua.telviro.utils.compose.ExceptionCommonType
import ua.telviro.utils.compose.getFonts
import retrofit2.HttpException
import kotlinx.coroutines.launch
import unnamed.renderAllProductsOrderDetails

/**
 * Top bar showing the order number, or an empty title when it is null. Tapping anywhere on the bar
 * navigates back, the same as the arrow icon. The share action sends the order number as both the
 * share name and its text.
 */
@Composable
fun CreateTopAppBar(orderNumber: String?){
    // The context is captured during composition so the click lambdas below can use it later.
    val context = LocalContext.current
    TopAppBar(
        modifier = Modifier
            .height(56.dp)
            .clickable {
                ContextUtils.actionBack(context)
            },
        title = {
            Text(text = orderNumber ?: "",
                modifier = Modifier
                    .offset(x = (-16).dp),
                fontFamily = getFonts(),
                fontWeight = FontWeight.Medium,
                fontSize = 20.sp
            )
        },
        navigationIcon = {
            IconButton(onClick = {
                ContextUtils.actionBack(context)
            }) {
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "back")
            }
        },
        actions = {
            IconButton(
                onClick = {
                    val share = Share()
                    share.name = orderNumber
                    share.text = orderNumber
                    share.doit(context)
                }
            ) {
                Icon(imageVector = Icons.Filled.Share, contentDescription = "Share")
            }
        },
        backgroundColor = colorResource(id = R.color.white),
        contentColor = colorResource(id = R.color.charcoal_grey_87),
        elevation = 2.dp
    )
}


/**
 * Reading orderDetailsViewState.value subscribes this composable, so it recomposes when the
 * details arrive or change.
 */
@Composable
fun OrderDetailsView(model: NewOrderDetailsViewModel) {
    // While the details are null nothing is drawn, not even the background or the pay button.
    val orderDetails = model.orderDetailsViewState.value ?: return
    // leave room at the bottom of the list for the pay button
    val bottomPadding =  if (orderDetails.post_pay_allowed)
        // The pay button layer sits 70dp above the bottom edge. The larger padding lets the last
        // list item scroll clear of that button when it is shown.
        140.dp
    else
        96.dp

    // Children of a Box are stacked in order, so the pay-button layer declared second draws on top
    // of the list.
    Box {
        Box(modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.background_dark_white_color))
        ) {
            // The list state and the scope are remembered, so the scroll position survives
            // recompositions.
            val listState = rememberLazyListState()
            val scope = rememberCoroutineScope()
            // an expanded return view sits at the end of the list, so scroll down to it
            if(model.expandedReturnView.value){
                // Keyed on Unit, the effect runs once each time the expanded flag turns true.
                // While the flag stays true it does not run again. When the flag turns false the
                // effect leaves composition, so a later expansion scrolls again.
                LaunchedEffect(key1 = Unit ) {
                    // The scroll is launched in the remembered scope, so it does not run in the
                    // effect's own coroutine.
                    scope.launch {
                        listState.scrollToItem(listState.layoutInfo.totalItemsCount)
                    }
                }
            }

            // There are eight fixed items, and each section is composed as a single item. The
            // horizontal padding is 8dp, and the bottom padding depends on whether post-payment is
            // allowed.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                contentPadding = PaddingValues(
                    start = 8.dp, top = 0.dp, end = 8.dp,
                    bottom = bottomPadding
                ),
            ) {

                item {
                    ReturnOrderView(orderDetails, model)
                }


                item {
                    OrderDetailsStatusMainView(orderDetails, model)
                }


                item {
                    // All products render inside this one item, so they are not composed lazily
                    // one by one.
                    renderAllProductsOrderDetails(orderDetails, model)
                }

                item {
                    DeliveryOrderDetailsMainView(orderDetails, model)
                }


                item {
                    UserInfoMainView(orderDetails)
                }


                item {
                    PriceOrderMainView(orderDetails, model)
                }


                // The return container is the second-to-last item, which is the end of the list
                // that the auto-scroll above targets.
                item {
                    ReturnOrderViewContainer(model)
                }


                item {
                    CancelOrderViewContainer(orderDetails)
                }
            }
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = 8.dp, end = 8.dp, bottom = 70.dp
                ),
            contentAlignment = Alignment.BottomCenter
        ) {
            // This composes nothing unless post_pay_allowed is true, the same condition that picks
            // the larger list padding.
            PayOrderView(orderDetails, model)
        }
    }
}


/**
 * The pay button appears only when post-payment is allowed, and pressing it asks the model to show
 * the payment view.
 */
@Composable
fun PayOrderView(details: OrderDetails, model: NewOrderDetailsViewModel){
    if(details.post_pay_allowed) {
        Spacer(modifier = Modifier.height(20.dp))
        // The elevation is 2dp normally, 4dp while pressed and 0dp when disabled.
        Button(
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                model.showPayView()
            }, shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(id = R.color.mk_pink),
                contentColor = colorResource(id = R.color.white)
            ),
            elevation = ButtonDefaults.elevation(2.dp, 4.dp, 0.dp)
        ) {
            Text(text = stringResource(id = R.string.pay_order))
        }
    }
}


/**
 * Callers must compose this only while orderDetailsErrorState holds an ErrorStateTyped, because
 * the cast below is unchecked.
 */
@Composable
fun ErrorDetailsDialog(
    viewModel: NewOrderDetailsViewModel,
    onRunAuthClick:()->Unit){
    val context = LocalContext.current
    val errorState = viewModel.orderDetailsErrorState.value as ErrorStateCompose.ErrorStateTyped

    // PAY and PROLONG failures get fixed texts. Any other type gets a message derived from the
    // throwable. The message is computed up front because stringResource can be called only during
    // composition, not inside the dialog builder.
    val errorMessage = when (errorState.exceptionType) {
        NewOrderDetailsViewModel.ExceptionDetailsType.PAY ->
            stringResource(id = R.string.pay_failed)
        NewOrderDetailsViewModel.ExceptionDetailsType.PROLONG ->
            stringResource(id = R.string.prolong_failed)
        else ->
            getErrorMessage(errorState.throwable)
    }

    // A NONE error type shows no dialog at all.
    if (errorState.exceptionType != ExceptionCommonType.NONE) {
        // HTTP failures take a separate path, and only a 404 response opens a dialog in it.
        if(errorState.throwable is HttpException){
            val th = (errorState.throwable as HttpException)
            // 404: the order does not belong to the signed-in user
            if(th.code() == 404){
                // These strings are resolved here so the builder lambda can use plain strings.
                val unknownOrderText = stringResource(id = R.string.modnakarta_dialog_unknown_order)
                val unknownOrderTextPositive = stringResource(id = R.string.modnakarta_dialog_unknown_order_change_user)
                val unknownOrderTextNegative = stringResource(id = R.string.modnakarta_dialog_unknown_order_cancel)
                // The dialog is shown once per error state and dismissed when this composable
                // leaves or the error changes.
                MaterialDialogEffect(errorState) {
                    // The positive button runs onRunAuthClick and the negative button navigates
                    // back. Either way, dismissing the dialog clears the error in the model.
                    MaterialDialog.Builder(context)
                    .title(R.string.error_title)
                    .content(unknownOrderText)
                    .positiveText(unknownOrderTextPositive)
                    .negativeText(unknownOrderTextNegative)
                    .dismissListener {
                        viewModel.clearError()
                    }
                    .onPositive { _, _ ->
                        onRunAuthClick()
                    }
                    .onNegative { _, _ ->
                        ContextUtils.actionBack(context)
                    }
                }
            }
        } else {
            // Errors that are not HTTP errors get a single OK button.
            val okText = getButtonErrorText(ButtonErrorText.OK)
            MaterialDialogEffect(errorState) {
                MaterialDialog.Builder(context)
                .title(R.string.error_title)
                .content(errorMessage)
                .positiveText(okText)
                .dismissListener {
                    viewModel.clearError()
                }
                .onPositive { _, _ ->
                    if (errorState.exceptionType == NewOrderDetailsViewModel.ExceptionDetailsType.DETAILS) {
                        // Only a DETAILS failure retries loading when OK is pressed. PAY or
                        // PROLONG failures just close the dialog.
                        viewModel.getOrderDetails()
                    }
                }
            }
        }
    }

}



/**
 * This section shows a card-selection heading above a view-based PaymentSelectView embedded
 * through AndroidView.
 */
@Composable
fun PostPayView(model: NewOrderDetailsViewModel){
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 24.dp)
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Text(text = stringResource(id = R.string.select_cadrd),
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 24.dp,
                    end = 32.dp,
                    bottom = 16.dp
                ),
            color = colorResource(id = R.color.order_count_color),
            fontFamily = getFonts(),
            fontWeight = FontWeight.Medium,
            fontSize = 14.sp
        )


        // The factory runs once to inflate and configure the view. The update block reruns
        // whenever state it reads changes, which here is refreshBankCard.
        AndroidView(
            modifier = Modifier
                .fillMaxWidth(),
            factory = { context ->
                val paymentView =
                    LayoutInflater.from(context).inflate(R.layout.checkout_payment_layout, null, false)
                (paymentView as PaymentSelectView).apply {
                    // The view is given the model as its payment provider once, at creation.
                    setPaymentProvider(model , true)
                }
            },
            update = {
                if (model.refreshBankCard.value) {
                    it.refresh()
                    // Resetting the flag makes each raise cause exactly one refresh. The write
                    // also triggers another update pass, which does nothing because the flag is
                    // now false.
                    model.refreshBankCard.value = false
                }
            }
        )
    }
}
