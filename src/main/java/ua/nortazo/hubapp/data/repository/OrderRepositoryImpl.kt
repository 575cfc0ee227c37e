/*
 * Runs order and user operations against HubApi and wraps each outcome in a Result through
 * runRequest. runRequest checks for validated internet first, then runs the call and updates the
 * connectivity observer depending on how it ends. The three fetches save their mapped result into
 * HubDataCache inside the block, so the cache is written only after a successful call and mapping.
 * The status changes send an OrderStatusRequest and return Unit.
 */
package ua.nortazo.hubapp.data.repository

import android.content.Context
import java.net.ConnectException
import java.net.SocketTimeoutException
import kotlin.coroutines.cancellation.CancellationException
import ua.nortazo.hubapp.data.local.HubDataCache
import ua.nortazo.hubapp.data.network.HubConnectivityObserver
import ua.nortazo.hubapp.data.network.HubOfflineException
import ua.nortazo.hubapp.data.network.hasValidatedInternet
import ua.nortazo.hubapp.data.network.toHubException
import ua.nortazo.hubapp.data.remote.HubApi
import ua.nortazo.hubapp.data.remote.dto.OrderStatusItemRequest
import ua.nortazo.hubapp.data.remote.dto.OrderStatusRequest
import ua.nortazo.hubapp.data.remote.mapper.toDomain
import ua.nortazo.hubapp.domain.model.CancelReason
import ua.nortazo.hubapp.domain.model.OrderDetails
import ua.nortazo.hubapp.domain.model.OrdersPage
import ua.nortazo.hubapp.domain.model.UserInfo
import ua.nortazo.hubapp.domain.repository.OrderRepository

class OrderRepositoryImpl(
    private val api: HubApi,
    private val hubCache: HubDataCache,
    private val context: Context,
    private val connectivityObserver: HubConnectivityObserver,
) : OrderRepository {

    /**
     * Every call returns a Result and throws only on cancellation; any other Throwable from block
     * becomes a failure mapped by toHubException.
     */
    private suspend fun <T> runRequest(block: suspend () -> T): Result<T> {
        // When offline the block never runs, so no request and no cache write happen, and
        // HubOfflineException is returned without going through toHubException.
        if (!context.hasValidatedInternet()) {
            return Result.failure(HubOfflineException())
        }
        return try {
            val r = block()
            // Online state is synced only after the block finishes without throwing.
            connectivityObserver.syncOnlineFromSystem()
            Result.success(r)
        } catch (e: Throwable) {
            // Rethrowing keeps coroutine cancellation working instead of turning it into a failure
            // Result.
            if (e is CancellationException) throw e
            when (e) {
                is SocketTimeoutException -> connectivityObserver.markLikelyNoInternet()
                is ConnectException -> {
                    // A refused connection is not taken as a sign of lost internet
                    val m = e.message?.lowercase().orEmpty()
                    // For example, "Connection refused" lowercases to text containing "refused",
                    // so nothing is marked; a null message becomes empty and does mark.
                    if (!m.contains("refused") && !m.contains("econnrefused")) {
                        connectivityObserver.markLikelyNoInternet()
                    }
                }
            }
            // Timeouts and other ConnectExceptions still reach this line after the observer is
            // marked.
            Result.failure(e.toHubException(context))
        }
    }

    override suspend fun getUserInfo(): Result<UserInfo> = runRequest {
        val u = api.getUserInfo().toDomain()
        // If saving throws, the caller gets a failure even though the fetch succeeded.
        hubCache.saveUserInfo(u)
        u
    }

    override suspend fun getOrders(
        search: String?,
        status: String?,
        cursor: String?,
        limit: Int,
    ): Result<OrdersPage> = runRequest {
        val page = api.getOrders(
            search = search,
            status = status,
            cursor = cursor,
            limit = limit,
        ).toDomain()
        // The page is saved whatever cursor produced it.
        hubCache.saveOrdersPage(page)
        page
    }

    override suspend fun getOrderDetails(orderId: String): Result<OrderDetails> = runRequest {
        val d = api.getOrderDetails(orderId).toDomain()
        // Details are saved under the orderId argument as passed.
        hubCache.saveOrderDetails(orderId, d)
        d
    }



    override suspend fun confirmOrder(orderId: String): Result<Unit> = runRequest {
        // The response is ignored, so success only means the call did not throw.
        api.updateOrderStatus(OrderStatusRequest(orderId, "ConfirmedBySupplier"))
        Unit
    }

    override suspend fun confirmOrderWithCorrection(
        orderId: String,
        items: List<Pair<Long, Int>>,
    ): Result<Unit> = runRequest {
        val body = OrderStatusRequest(
            orderId,
            "Corrected",
            items = items.map { OrderStatusItemRequest(it.first, it.second) },
        )
        api.updateOrderStatus(body)
        Unit
    }

    override suspend fun cancelOrder(orderId: String, reason: CancelReason): Result<Unit> = runRequest {
        api.updateOrderStatus(
            OrderStatusRequest(
                orderId,
                "Cancelled",
                reason = reason.code,
            ),
        )
        Unit
    }
}
