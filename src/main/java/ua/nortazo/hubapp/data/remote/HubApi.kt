/*
 * Retrofit endpoints for the mobile order service, all suspend functions meant to be called from
 * coroutines. Orders are listed with cursor paging and optional search and status filters. A
 * single order is fetched by id, its status is changed by POST, and the current user's info is
 * read.
 */
package ua.nortazo.hubapp.data.remote

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import ua.nortazo.hubapp.data.remote.dto.OrderDetailsDto
import ua.nortazo.hubapp.data.remote.dto.OrderListResponse
import ua.nortazo.hubapp.data.remote.dto.OrderStatusRequest
import ua.nortazo.hubapp.data.remote.dto.UserInfoDto

interface HubApi {

    /**
     * Null search, status and cursor are left out of the URL by Retrofit; limit is always sent and
     * defaults to 20.
     */
    @GET("mobile/v1/orders/list")
    suspend fun getOrders(
        @Query("search") search: String? = null,
        @Query("status") status: String? = null,
        @Query("cursor") cursor: String? = null,
        @Query("limit") limit: Int = 20,
    ): OrderListResponse

    @GET("mobile/v1/orders/details")
    suspend fun getOrderDetails(@Query("order_id") orderId: String): OrderDetailsDto

    @POST("mobile/v1/orders/status")
    suspend fun updateOrderStatus(@Body request: OrderStatusRequest)

    @GET("mobile/v1/user/info")
    suspend fun getUserInfo(): UserInfoDto
}
