/*
 * Renders the orders screen in Compose, drawing its state from NewOrdersViewModel and sending user
 * actions back to it. A pull-to-refresh lazy list shows the orders, requests the next page when
 * its last row is composed, and ends with a spinner row for paging. A typed error state opens a
 * dialog whose dismissal clears the error and whose button may retry the refresh or the paging.
 * Flags such as scrollToTop and refreshBankCard are one-shot requests: the view performs the
 * action and then writes false back. The card-selection block wraps an inflated Android view.
 */
@file:JvmName("MainOrderViewKt")

package ua.telviro.ui.orders.compose.views

import android.view.LayoutInflater
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.afollestad.materialdialogs.MaterialDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.OrderDetails
import ua.telviro.data.rest.entities.api2.OrderDetailsList
import ua.telviro.ui.orders.compose.fragment.NewOrdersViewModel
import ua.telviro.ui.orders.compose.fragment.OrdersState
import ua.telviro.ui.payment.select.PaymentSelectView
import ua.telviro.ui.view.compose.ButtonErrorText
import ua.telviro.ui.view.compose.MaterialDialogEffect
import ua.telviro.ui.view.compose.ProgressView
import ua.telviro.ui.view.compose.getButtonErrorText
import ua.telviro.ui.view.compose.getErrorMessage
import ua.telviro.utils.ContextUtils
import ua.telviro.utils.compose.ErrorStateCompose
import ua.telviro.utils.compose.ExceptionCommonType
import ua.telviro.utils.compose.OrderExceptionType
import ua.telviro.utils.compose.fonts

private const val ELLIPSIZE = 30

@Composable
fun CreateTopAppBar() {
    val context = LocalContext.current
    // Tapping anywhere on the bar and tapping the navigation icon both run the same back action
    // with the composition's context.
    TopAppBar(
        modifier = Modifier
            .height(56.dp)
            .clickable {
                ContextUtils.actionBack(context)
            },
        backgroundColor = colorResource(id = R.color.white),
        contentColor = colorResource(id = R.color.charcoal_grey_87),
        title = {
            Text(
                stringResource(R.string.orders),
                fontFamily = fonts,
                color = colorResource(id = R.color.charcoal_grey_87)
            )
        }, navigationIcon = {
            IconButton(
                onClick = {
                    ContextUtils.actionBack(context)
                }
            ) {
                Icon(
                    imageVector = Icons.Filled.ArrowBack,
                    contentDescription = null,
                    tint = colorResource(id = R.color.charcoal_grey_87)
                )
            }
        }, elevation = 2.dp
    )
}

@Composable
fun OrdersErrorDialog(viewModel: NewOrdersViewModel) {
    // Precondition: orderErrorState must hold an ErrorStateTyped, or the cast throws.
    val errorViewModel = viewModel.orderErrorState.value as ErrorStateCompose.ErrorStateTyped

    // A NONE type means no error, so nothing is composed and no dialog is shown.
    if (errorViewModel.exceptionType != ExceptionCommonType.NONE) {
        // Pay and prolong failures get fixed texts; any other type, such as LIST or LOAD_MORE,
        // shows text derived from the stored throwable.
        val message = when {
            errorViewModel.exceptionType == OrderExceptionType.PAY -> {
                stringResource(R.string.pay_failed)
            }
            errorViewModel.exceptionType == OrderExceptionType.PROLONG -> {
                stringResource(R.string.prolong_failed)
            }
            else -> {
                getErrorMessage(errorViewModel.throwable)
            }
        }

        // Pay and prolong get an OK button because the positive handler adds no action for them;
        // every other type gets REFRESH, which only LIST and LOAD_MORE act upon.
        val buttonTextValue = if (errorViewModel.exceptionType == OrderExceptionType.PAY) {
            getButtonErrorText(ButtonErrorText.OK)
        } else if (errorViewModel.exceptionType == OrderExceptionType.PROLONG) {
            getButtonErrorText(ButtonErrorText.OK)
        } else {
            getButtonErrorText(ButtonErrorText.REFRESH)
        }

        // The context is read here, in composable scope, because the dialog builder below runs
        // inside the effect's callback.
        val context = LocalContext.current

        // The dialog is shown once per error state and dismissed when this composable leaves or
        // the error changes; clearing the error on dismiss removes this branch.
        MaterialDialogEffect(errorViewModel) {
            MaterialDialog.Builder(context)
            .title(R.string.error_title)
            .content(message)
            .positiveText(buttonTextValue)
            .dismissListener {
                viewModel.clearError()
            }.onPositive { _, _ ->
                when (errorViewModel.exceptionType) {
                    // A failed list load retries as a full refresh.
                    OrderExceptionType.LIST -> {
                        viewModel.onRefresh()
                    }
                    // A failed page load retries paging from the id of the last loaded order; if
                    // the list, its items, the last entry or its id is null, nothing is requested.
                    OrderExceptionType.LOAD_MORE -> {
                        (viewModel.orderDetails.value)?.let { orderDetailsList ->
                            orderDetailsList.items?.let { orderDetails ->
                                val orderDetail = orderDetails.lastOrNull()
                                orderDetail?.id?.let { id ->
                                    viewModel.onLoadMore(id)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

@ExperimentalFoundationApi
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OrdersListView(
    viewModel: NewOrdersViewModel,
    onOrderClick: (OrderDetails) -> Unit,
    onOrderLongClick: (OrderDetails) -> Unit,
    onOrderProlongClick: (OrderDetails) -> Unit
) {

    // The state object is kept, not its value, so the value is read only at ProgressView.
    val isLoading = viewModel.showLoading

    val listState = rememberLazyListState()
    val shouldScroll = viewModel.scrollToTop.value
    // Keyed on the flag's value: when it turns true the list jumps to index 0 and resets the flag,
    // and that reset changes the key so the effect runs again, sees false and does nothing.
    LaunchedEffect(key1 = shouldScroll, block = {
        if ((viewModel.scrollToTop.value)) {
            listState.scrollToItem(0)
            viewModel.scrollToTop.value = false
        }
    })

    Box {
        // The refresh indicator follows isRefreshing; a pull gesture calls onRefresh.
        PullToRefreshBox(
            modifier = Modifier
                .fillMaxSize()
                .background(color = colorResource(id = R.color.background_dark_white_color)),
            isRefreshing = viewModel.isRefreshing.value,
            onRefresh = {
                viewModel.onRefresh()
            },
            content = {
                val currentOrderDetailsList = viewModel.orderDetails.value
                LazyColumn(
                    modifier = Modifier
                        .padding(bottom = 88.dp),
                    state = listState,
                    content = {
                        itemsList(
                            itemList = currentOrderDetailsList,
                            viewModel = viewModel,
                            onOrderClick = onOrderClick,
                            onOrderLongClick = onOrderLongClick,
                            onOrderProlongClick = onOrderProlongClick
                        )
                    })
            })

        // Composed after the refresh box, so the Box stacks the progress overlay above the list.
        ProgressView(isLoading.value)
    }
}

/**
 * Adds one row per slot in items, then always a trailing spinner row; if items is null, only the
 * spinner row is added, and null entries take a slot but draw nothing.
 */
private fun LazyListScope.itemsList(
    itemList: OrderDetailsList,
    viewModel: NewOrdersViewModel,
    onOrderClick: (OrderDetails) -> Unit,
    onOrderLongClick: (OrderDetails) -> Unit,
    onOrderProlongClick: (OrderDetails) -> Unit
) {

    itemList.items?.let { itemsModelList ->
        items(itemsModelList.size) { item ->
            if (item == itemsModelList.size - 1) { // чекаем последний элемент
                // Paging runs during composition of the last row. Example: with 20 slots,
                // composing index 19 calls onLoadMore with the id of entry 19. It is skipped when
                // no more orders are available or the view state is an ErrorState, and it can run
                // again each time that row recomposes.
                if (itemList.isLoadMoreOrdersAvailable) {
                    if (viewModel.ordersViewState.value !is OrdersState.ErrorState) {
                        itemsModelList[item]?.let { orderDetails ->
                            orderDetails.id?.let { id ->
                                viewModel.onLoadMore(id)
                            }
                        }
                    }
                }
            }
            // Drawn after the paging check, so the last order still renders whether or not a page
            // was requested.
            itemsModelList[item]?.let { orderDetails ->
                OrderView(
                    orderDetails,
                    onOrderClick,
                    onOrderLongClick,
                    onOrderProlongClick,
                    viewModel
                )
            }
        }
    }
    // Always present so the paging spinner sits below the last order; it draws nothing while
    // isLoadMore is false.
    item {
        BottomCircularIndeterminateProgressBar(visible = viewModel.isLoadMore.value)
    }
}

@Composable
fun BottomCircularIndeterminateProgressBar(
    visible: Boolean = true,
) {
    // The default is true, so a call without an argument shows the spinner.
    if (visible) {
        // The outer column centres, across the full width with 9 dp padding, a 40 dp white circle
        // that holds a 24 dp green spinner.
        Column(
            modifier = Modifier
                .padding(9.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                modifier = Modifier
                    .clip(shape = CircleShape)
                    .height(40.dp)
                    .width(40.dp)
                    .background(color = Color.White),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .height(24.dp)
                        .width(24.dp),
                    color = colorResource(id = R.color.mk_green)
                )
            }
        }
    }
}

@Composable
fun PostPayView(viewModel: NewOrdersViewModel) {
    // Holds a heading above the card selector, on white, with 24 dp of padding below.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 24.dp)
            .background(color = Color.White)
    ) {

        Text(
            text = stringResource(id = R.string.select_cadrd),
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 24.dp,
                    bottom = 16.dp,
                    end = 32.dp
                ),
            color = colorResource(id = R.color.order_count_color),
            fontSize = 14.sp,
            fontFamily = fonts,
            fontWeight = FontWeight.Medium
        )

        // The factory runs once to inflate the payment layout and bind the view model as its
        // provider. The update block runs again whenever refreshBankCard changes, because it reads
        // that state.
        AndroidView(
            modifier = Modifier.fillMaxWidth(),
            factory = { context ->
                val checkoutPaymentView = LayoutInflater.from(context)
                    .inflate(R.layout.checkout_payment_layout, null, false) as PaymentSelectView
                checkoutPaymentView.setPaymentProvider(viewModel, true)
                checkoutPaymentView
            }, update = { checkoutPaymentView ->
                if (viewModel.refreshBankCard.value) {
                    // Refreshes the card view only when the view model asks, then resets the flag
                    // so the refresh happens once per request.
                    checkoutPaymentView.refresh()
                    viewModel.refreshBankCard.value = false
                }
            })
    }
}
