package ua.nortazo.hubapp.presentation.orders

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ua.nortazo.hubapp.data.local.HubDataCache
import ua.nortazo.hubapp.data.network.HubConnectivityObserver
import ua.nortazo.hubapp.data.network.HubSessionExpiredException
import ua.nortazo.hubapp.domain.model.CancelReason
import ua.nortazo.hubapp.domain.model.Order
import ua.nortazo.hubapp.domain.model.OrderDetails
import ua.nortazo.hubapp.domain.model.OrderStatus
import ua.nortazo.hubapp.domain.model.OrdersPage
import ua.nortazo.hubapp.domain.model.UserInfo
import ua.nortazo.hubapp.domain.repository.OrderRepository
import ua.nortazo.hubapp.domain.usecase.CancelOrderUseCase
import ua.nortazo.hubapp.domain.usecase.ConfirmOrderUseCase
import ua.nortazo.hubapp.domain.usecase.GetOrdersUseCase
import ua.nortazo.hubapp.domain.usecase.GetUserInfoUseCase

/** The orders list is loaded page by page through the use case and the repository. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrdersViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    private fun order(id: String) =
        Order(id, "N$id", 100.0, OrderStatus.CREATED, "Created", null, 1, "Buyer", 30, null, "")

    /** Answers getOrders from a queue of results and records the cursors it was asked for. */
    private class FakeRepository(pages: List<Result<OrdersPage>>) : OrderRepository {
        val pages = ArrayDeque(pages)
        val cursors = mutableListOf<String?>()

        override suspend fun getOrders(search: String?, status: String?, cursor: String?, limit: Int): Result<OrdersPage> {
            cursors += cursor
            return pages.removeFirst()
        }
        override suspend fun getUserInfo() = Result.success(UserInfo("Seller", "s@example.com", 10.0, 2.0))
        override suspend fun confirmOrder(orderId: String): Result<Unit> = Result.success(Unit)
        override suspend fun confirmOrderWithCorrection(orderId: String, items: List<Pair<Long, Int>>): Result<Unit> = Result.success(Unit)
        override suspend fun cancelOrder(orderId: String, reason: CancelReason): Result<Unit> = Result.success(Unit)
        override suspend fun getOrderDetails(orderId: String): Result<OrderDetails> = error("not used")
    }

    private fun viewModel(repository: OrderRepository) = OrdersViewModel(
        GetUserInfoUseCase(repository),
        GetOrdersUseCase(repository),
        ConfirmOrderUseCase(repository),
        CancelOrderUseCase(repository),
        HubDataCache(context),
        HubConnectivityObserver(context),
    ).also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun firstPageThenNextPageByCursor() {
        val repository = FakeRepository(
            listOf(
                Result.success(OrdersPage(listOf(order("1"), order("2")), nextCursor = "c2", hasMore = true)),
                Result.success(OrdersPage(listOf(order("2"), order("3")), nextCursor = null, hasMore = false)),
            )
        )
        val vm = viewModel(repository)
        assertEquals(listOf("1", "2"), vm.uiState.value.orders.map { it.id })
        assertTrue(vm.uiState.value.hasListLoadedOnce)
        assertEquals("Seller", vm.uiState.value.userInfo?.supplierName)

        vm.loadMore()
        shadowOf(Looper.getMainLooper()).idle()
        // The second page is asked with the first page's cursor; the repeated id is listed once.
        assertEquals(listOf(null, "c2"), repository.cursors)
        assertEquals(listOf("1", "2", "3"), vm.uiState.value.orders.map { it.id })
        assertEquals(false, vm.uiState.value.hasMore)
    }

    @Test
    fun failedRefreshKeepsOrdersAndShowsBanner() {
        val repository = FakeRepository(
            listOf(
                Result.success(OrdersPage(listOf(order("1")), nextCursor = null, hasMore = false)),
                Result.failure(HubSessionExpiredException()),
            )
        )
        val vm = viewModel(repository)
        vm.refresh()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("1"), vm.uiState.value.orders.map { it.id })
        assertEquals(OrdersRefreshBanner.UNAUTHORIZED_RETRY, vm.uiState.value.refreshBanner)
        assertEquals(OrdersLoadFailureDialog.NONE, vm.uiState.value.loadFailureDialog)
    }
}
