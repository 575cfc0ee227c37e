package ua.nortazo.hubapp.presentation.orderdetails

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ua.nortazo.hubapp.R
import ua.nortazo.hubapp.data.local.HubDataCache
import ua.nortazo.hubapp.data.network.HubOfflineException
import ua.nortazo.hubapp.domain.model.CancelReason
import ua.nortazo.hubapp.domain.model.OrderDetails
import ua.nortazo.hubapp.domain.model.OrderItem
import ua.nortazo.hubapp.domain.model.OrderStatus
import ua.nortazo.hubapp.domain.model.OrdersPage
import ua.nortazo.hubapp.domain.model.UserInfo
import ua.nortazo.hubapp.domain.repository.OrderRepository
import ua.nortazo.hubapp.domain.usecase.CancelOrderUseCase
import ua.nortazo.hubapp.domain.usecase.ConfirmOrderUseCase
import ua.nortazo.hubapp.domain.usecase.ConfirmOrderWithCorrectionUseCase
import ua.nortazo.hubapp.domain.usecase.GetOrderDetailsUseCase

/** The order-details rules that OrderDetailsScreenTest does not reach: the quantity correction and a failed status change. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderDetailsViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    private val details = OrderDetails(
        id = "42", number = "M42", status = OrderStatus.CREATED, statusLabel = "Created",
        createdAt = "2026-01-01T10:00:00", buyerName = "Buyer", buyerPhone = null,
        deliveryAddress = null, deliveryMethod = null, deliveryTtn = null, deliveryCost = null,
        bonusPayment = null, totalAmount = 500.0, paidSum = null, paymentMethod = null, isBlack = false,
        items = listOf(
            OrderItem("a", 101L, "Shirt", null, 3, 100.0, null),
            OrderItem("b", 102L, "Cap", null, 2, 100.0, null),
        ),
    )

    /** Records what the view model sent; statusResult is the answer to every status change. */
    private inner class FakeRepository(val statusResult: Result<Unit> = Result.success(Unit)) : OrderRepository {
        val calls = mutableListOf<String>()

        override suspend fun getOrderDetails(orderId: String) = Result.success(details)
        override suspend fun confirmOrder(orderId: String): Result<Unit> {
            calls += "confirm $orderId"
            return statusResult
        }
        override suspend fun confirmOrderWithCorrection(orderId: String, items: List<Pair<Long, Int>>): Result<Unit> {
            calls += "correct $orderId $items"
            return statusResult
        }
        override suspend fun cancelOrder(orderId: String, reason: CancelReason): Result<Unit> = error("not used")
        override suspend fun getOrders(search: String?, status: String?, cursor: String?, limit: Int): Result<OrdersPage> = error("not used")
        override suspend fun getUserInfo(): Result<UserInfo> = error("not used")
    }

    private fun loaded(repository: OrderRepository) = OrderDetailsViewModel(
        GetOrderDetailsUseCase(repository),
        ConfirmOrderUseCase(repository),
        ConfirmOrderWithCorrectionUseCase(repository),
        CancelOrderUseCase(repository),
        HubDataCache(context),
    ).also {
        it.loadOrder("42")
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun reducedQuantityConfirmsWithCorrectionOfEveryLine() {
        val repository = FakeRepository()
        val vm = loaded(repository)
        // A line can only go down: 5 stays at the ordered 3, then 1 is taken.
        vm.setItemQuantity("a", 5)
        assertEquals(3, vm.uiState.value.itemQuantities["a"])
        vm.setItemQuantity("a", 1)
        vm.confirmOrder()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("correct 42 [(101, 1), (102, 2)]"), repository.calls)
    }

    @Test
    fun offlineConfirmIsAStatusError() {
        val vm = loaded(FakeRepository(statusResult = Result.failure(HubOfflineException())))
        vm.confirmOrder()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(OrderDetailsErrorType.CHANGE_STATUS, vm.uiState.value.errorType)
        assertEquals(R.string.order_details_load_offline, vm.uiState.value.errorMessageResId)
        assertNull(vm.uiState.value.successMessageResId)
    }
}
