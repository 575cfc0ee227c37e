/*
 * Declares the HTTP endpoints the app calls as one Retrofit interface; a generated proxy turns
 * each call into a request at call time. Each annotation fixes the verb and path, and the
 * arguments become query pairs, headers, a serialized body or a whole replacement URL. Methods
 * returning Response<T> leave status handling to the caller. Suspend methods returning a bare type
 * get only the parsed body, and Retrofit throws HttpException for non-2xx replies. Several routes
 * are shared by two or more methods that differ only in verb, query flags or the type the reply is
 * parsed into.
 */
package ua.telviro.data.rest

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import okhttp3.ResponseBody
import retrofit2.http.Url

import java.util.ArrayList
import java.util.HashMap

import ua.telviro.data.rest.entities.api2.AddressList
import ua.telviro.data.rest.entities.api2.CheckoutCard
import ua.telviro.data.rest.entities.api2.CheckoutConfirmResponse
import ua.telviro.data.rest.entities.api2.CheckoutResultContentInfo
import ua.telviro.data.rest.entities.api2.CheckoutWarehouseAddressList
import ua.telviro.data.rest.entities.api2.CheckoutWarehousesRequestData
import ua.telviro.data.rest.entities.api2.LoginBody
import ua.telviro.data.rest.entities.api2.OrderDetails
import ua.telviro.data.rest.entities.api2.OrderDetailsList
import ua.telviro.data.rest.entities.api2.ProductInfoList
import ua.telviro.data.rest.entities.api2.ProfileUpdate
import ua.telviro.data.rest.entities.api2.ProfileUpdateResponse
import ua.telviro.data.rest.entities.api2.RequestPostPay
import ua.telviro.data.rest.entities.api2.RequestReSubscribeBlack
import ua.telviro.data.rest.entities.api2.RequestSubscribeBlack
import ua.telviro.data.rest.entities.api2.ResponseSubscribeInfoBlack
import ua.telviro.data.rest.entities.api2.WarehouseAddress
import ua.telviro.data.rest.entities.api2.WarehouseAddressList
import ua.telviro.data.rest.entities.api2.Wishlist
import ua.telviro.data.rest.entities.api2.WishlistItemAdd
import ua.telviro.data.rest.entities.api2.WishlistItemRemove
import ua.telviro.data.rest.entities.api2.address.AvailableDeliveryOptions
import ua.telviro.data.rest.entities.api2.address.CheckPhoneValidation
import ua.telviro.data.rest.entities.api2.app_review.SendReviewBody
import ua.telviro.data.rest.entities.api2.bank.BindCardStatusResponse
import ua.telviro.data.rest.entities.api2.black.BindCardAndBuyResponse
import ua.telviro.data.rest.entities.api2.black.BlackSubscriptionInfo
import ua.telviro.data.rest.entities.api2.black.BlackUsageStats
import ua.telviro.data.rest.entities.api2.black.CancelSubscriptionInfo
import ua.telviro.data.rest.entities.api2.black.ShowTryBlackResponse
import ua.telviro.data.rest.entities.api2.black.UpdateSubscriptionResponse
import ua.telviro.data.rest.entities.api2.bnpl.checkout.BnplOtpCodeRequest
import ua.telviro.data.rest.entities.api2.bnpl.checkout.BnplSignRequest
import ua.telviro.data.rest.entities.api2.bnpl.panel.BnplStep
import ua.telviro.data.rest.entities.api2.bnpl.panel.flows.InfoByTaxRequest
import ua.telviro.data.rest.entities.api2.bnpl.profile.details.BnplPayAllInfo
import ua.telviro.data.rest.entities.api2.bnpl.profile.details.BnplPayAllResponse
import ua.telviro.data.rest.entities.api2.bnpl.profile.details.BnplSetCardRequest
import ua.telviro.data.rest.entities.api2.bnpl.profile.header.BnplListsHeader
import ua.telviro.data.rest.entities.api2.bnpl.profile.lists.BnplListItem
import ua.telviro.data.rest.entities.api2.bnpl.profile.lists.BnplListResponse
import ua.telviro.data.rest.entities.api2.cashback.CashBackList
import ua.telviro.data.rest.entities.api2.cashback.request.WithdrawToNortazoCardCashBackBody
import ua.telviro.data.rest.entities.api2.cashback.withdraw.WithdrawResponse
import ua.telviro.data.rest.entities.api2.checkout.try_black.TryBlackCheckoutResponse
import ua.telviro.data.rest.entities.api2.content.ContentInfo
import ua.telviro.data.rest.entities.api2.favourites.create_new.CreateWishListBody
import ua.telviro.data.rest.entities.api2.favourites.lists.CustomWishlist
import ua.telviro.data.rest.entities.api2.favourites.lists.WishListsResponse
import ua.telviro.data.rest.entities.api2.freebank.NameSuggestActionRequest
import ua.telviro.data.rest.entities.api2.freebank.NameSuggestRequest
import ua.telviro.data.rest.entities.api2.freebank.NameSuggestionResponse
import ua.telviro.data.rest.entities.api2.freebank.card.CardLayoutData
import ua.telviro.data.rest.entities.api2.freebank.card.balance.NortazoCardBalance
import ua.telviro.data.rest.entities.api2.freebank.card.topup.TopUpCNortazoCardResponse
import ua.telviro.data.rest.entities.api2.freebank.card.topup.TopUpNortazoCard
import ua.telviro.data.rest.entities.api2.main.AppBonus
import ua.telviro.data.rest.entities.api2.map.AvailableBranchesList
import ua.telviro.data.rest.entities.api2.map.AvailableCitiesList
import ua.telviro.data.rest.entities.api2.map.AvailableDeliveries
import ua.telviro.data.rest.entities.api2.map.ClosestCityResponse
import ua.telviro.data.rest.entities.api2.map.branch_info.BranchInfoResponse
import ua.telviro.data.rest.entities.api2.onboarding.OnboardingData
import ua.telviro.data.rest.entities.api2.order.OrderStatusDetailsList
import ua.telviro.data.rest.entities.api2.order.ParcelTtlResponse
import ua.telviro.data.rest.entities.api2.order.StoragePeriod
import ua.telviro.data.rest.entities.api2.order.return_order.cancel.CancelReturnIntent
import ua.telviro.data.rest.entities.api2.order.return_order.create.request.CreateReturnRequest
import ua.telviro.data.rest.entities.api2.order.return_order.create.response.intent.ReturnInfoResponse
import ua.telviro.data.rest.entities.api2.order.return_order.create.response.options.ReturnOptions
import ua.telviro.data.rest.entities.api2.order.return_order.info.ReturnFullInfo
import ua.telviro.data.rest.entities.api2.preonboarding.PreOnboardingData
import ua.telviro.data.rest.entities.api2.product.landing.ProductLandingResponse
import ua.telviro.data.rest.entities.api2.profile.EmailSubscriptionRequest
import ua.telviro.data.rest.entities.api2.profile.EmailSubscriptionResponse
import ua.telviro.data.rest.entities.api2.profile.updatedProfile.ProfileDataResponse
import ua.telviro.data.rest.entities.api2.reviews.ReviewList
import ua.telviro.data.rest.entities.api2.reviews.SupplierReview
import ua.telviro.data.rest.entities.api2.supplier.SupplierInfoResponse
import ua.telviro.data.rest.entities.api2.supplier.SupplierSubscriptionResponse
import ua.telviro.data.rest.entities.api2.thanks.PaymentDoneLanding
import ua.telviro.data.rest.entities.api2.thanks.ThanksLanding
import ua.telviro.data.rest.entities.kvc.KvcLandingResponse
import ua.telviro.data.wishlist.brands.FavBrandsList
import ua.telviro.data.wishlist.brands.SubscribeBrandResponse
import ua.telviro.data.wishlist.suppliers.FavSuppliersList

/**
 * Declarative HTTP API in suspend form; each method's annotation gives the verb and path, and its
 * parameters become query values, headers, a body or the full URL. Return types without
 * Response hand back the parsed body alone.
 */
interface CoroutinesRestApi {
    /**
     * The content key is fixed in the path, so this always asks for the checkout-result entry.
     * getReturnsInfo reaches the same route with a key chosen by the caller.
     */
    @GET("/api/v2/content?keys=checkout-result")
    suspend fun getCheckoutResultContent(): Response<CheckoutResultContentInfo>

    @GET("/api/v2/user/black-usage-stats")
    suspend fun getBlackUsageStats(): Response<BlackUsageStats>

    @POST
    suspend fun createCardAndBuyBlack(
        @Url url: String,
        @Body item: RequestSubscribeBlack
    ): Response<BindCardAndBuyResponse>

    @GET
    suspend fun getBlackPromotionInfo(@Url url: String): Response<TryBlackCheckoutResponse>

    /**
     * No body is sent. Response<Any> lets the caller read the status, while whatever body arrives
     * is parsed without a fixed type.
     */
    @POST
    suspend fun activateBlackPromotion(@Url url: String): Response<Any>

    /**
     * This GET and the two POSTs below share one route. The verb and the body type decide which
     * call is made, and each POST parses its reply into a different type.
     */
    @GET("/api/v2/subscription")
    suspend fun getUnsubscribeReason(): Response<BlackSubscriptionInfo>

    @POST("/api/v2/subscription")
    suspend fun cancelBlackSubscription(@Body subscriptionInfo: CancelSubscriptionInfo): Response<UpdateSubscriptionResponse>

    @POST("/api/v2/subscription")
    suspend fun reSubscribeBlack(@Body requestUnSubscribeBlack: RequestReSubscribeBlack): Response<ResponseSubscribeInfoBlack>

    /**
     * The txid value comes from the parameter named content.
     */
    @GET("/api/v2/user/card/bind-status")
    suspend fun checkCardBindStatus(@Query("txid") content: String): Response<BindCardStatusResponse>

    /**
     * Both queries are required. Because AddressList is returned bare, a non-2xx reply surfaces as
     * an exception rather than as a Response to inspect.
     */
    @GET("/api/v2/warehouses")
    suspend fun getWarehousesAddresses(
        @Query("ds_subtype") dsSubtype: String,
        @Query("township_id") township_id: Int
    ): AddressList<WarehouseAddress>

    @GET("/api/v2/kastacard/onboarding")
    suspend fun cardOnboardingData(): Response<CardLayoutData>

    @GET("/api/v2/kastacard/balance")
    suspend fun getNortazoCardBalance(): Response<NortazoCardBalance>

    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's own path
     * rather than its host root. A null cacheSegment drops the cache-segment pair entirely.
     */
    @GET("api/v2/landing/kvc")
    suspend fun getKvcLanding(@Query("cache-segment") cacheSegment: String?): KvcLandingResponse

    @GET("/api/v2/return/options")
    suspend fun getReturnOptions(@Query("order_code") orderCode: String): ReturnOptions

    @POST("/api/v2/return/create")
    suspend fun createReturnIntent(@Body createReturnRequest: CreateReturnRequest): ReturnInfoResponse

    /**
     * The map is serialized as the request body, so its entries become the keys the server reads;
     * callers build it by hand rather than through a typed request class.
     */
    @POST("/api/v2/return/cancel")
    suspend fun cancelReturnIntent(@Body returnCode: HashMap<String, String>): CancelReturnIntent

    @GET("/api/v2/return/list")
    suspend fun getListOfReturns(@Query("order_code") returnCode: String): ReturnFullInfo

    /**
     * all=true is fixed in the path, and the queries below are appended after it. Null values are
     * left out, and each ds_subtype element adds its own pair, e.g. ["a","b"] gives
     * ...?all=true&ds_subtype=a&ds_subtype=b.
     */
    @GET("/api/v2/map/available-cities?all=true")
    suspend fun getAvailableCitiesList(
        @Query("q") q: String? = null,
        @Query("country") country: String? = null,
        @Query("ds_subtype") ds_subtype: List<String>? = null
    ): AvailableCitiesList

    /**
     * Hits the same onboarding route as cardOnboardingData but parses the reply as
     * PreOnboardingData without the Response wrapper.
     */
    @GET("/api/v2/kastacard/onboarding")
    suspend fun getPreOnboarding(): PreOnboardingData

    /**
     * The caller passes the full URL, so which BnplStep is fetched depends entirely on that
     * string.
     */
    @GET
    suspend fun getBnplPanel(@Url path: String): Response<BnplStep>

    /**
     * Response<Void> carries status and headers only, and any reply body is discarded. With no
     * leading slash, the path is resolved against the base URL's path.
     */
    @POST("api/v2/user/bnpl/tax-id")
    suspend fun getInfoByTax(@Body taxId: InfoByTaxRequest): Response<Void>

    @GET("api/v2/user/bnpl/new-diia-url")
    suspend fun refreshDiiaUrl(): Response<Void>

    @GET("/api/v2/user/bnpl/account")
    suspend fun getBnplAccountInfo(): Response<BnplListsHeader>

    /**
     * Cursor paging: when both values are null neither pair is sent. Later calls pass a cursor
     * string to continue. getBnplComleteList below pages the same way on its own route.
     */
    @GET("/api/v2/user/bnpl/active")
    suspend fun getBnplActiveList(
        @Query("cursor") cursor: String? = null,
        @Query("limit")
        limit: Int? = null
    ): BnplListResponse

    @GET("/api/v2/user/bnpl/complete")
    suspend fun getBnplComleteList(
        @Query("cursor") cursor: String? = null,
        @Query("limit") limit: Int? = null
    ): BnplListResponse

    @GET("/api/v2/user/bnpl/order")
    suspend fun getBnplOrder(@Query("order-code") orderCode: String): Response<BnplListItem>

    @POST("/api/v2/user/request-otp")
    suspend fun bnplRequestOtp(@Body bnplOtpCodeRequest: BnplOtpCodeRequest): Response<Void>

    /**
     * bnplPayAll and bnplPaySingle POST to the same route, and bnplPayAllInfo and
     * bnplPaySingleInfo GET it. Either the card-id pair or the single flag (default true, sent as
     * "true") picks the variant. The GET forms parse into BnplPayAllInfo and the POST forms into
     * BnplPayAllResponse.
     */
    @POST("/api/v2/user/bnpl/payall")
    suspend fun bnplPayAll(@Query("order-code") orderCode: String, @Query("card-id") cardId: Int): Response<BnplPayAllResponse>

    @POST("/api/v2/checkout/sign")
    suspend fun bnplSign(@Body bnplSignRequest: BnplSignRequest): Response<CheckoutConfirmResponse>

    @GET("/api/v2/user/bnpl/payall")
    suspend fun bnplPayAllInfo(@Query("order-code") orderCode: String, @Query("card-id") cardId: Int): Response<BnplPayAllInfo>

    @POST("/api/v2/user/bnpl/payall")
    suspend fun bnplPaySingle(@Query("order-code") orderCode: String, @Query("single") single: Boolean=true): Response<BnplPayAllResponse>

    @GET("/api/v2/user/bnpl/payall")
    suspend fun bnplPaySingleInfo(@Query("order-code") orderCode: String, @Query("single") single: Boolean=true): Response<BnplPayAllInfo>

    /**
     * Response<ResponseBody> keeps the reply raw and unparsed, and whoever reads the body must
     * close it.
     */
    @POST("/api/v2/user/bnpl/set-card")
    suspend fun bnplSetCard(@Body bnplSetCardRequest: BnplSetCardRequest): Response<ResponseBody>

    @GET("/api/v2/available-delivery-options")
    suspend fun getAvailableDeliveryOptions(): AvailableDeliveryOptions

    /**
     * Uses the same route, body type and reply type as isPhoneValid.
     */
    @POST("/api/v2/user/request-otp-maybe")
    suspend fun requestOtpMaybe(@Body checkPhoneValidation: CheckPhoneValidation): ProfileUpdateResponse

    @GET("/api/v2/map/available-deliveries")
    suspend fun getAvailableDeliveries(@Query("country") country: String? = null): AvailableDeliveries

    /**
     * township_id is the only required query. The other three are omitted when null, and a
     * ds_subtype list repeats its key once per element.
     */
    @GET("/api/v2/map/available-branches")
    suspend fun getAvailableBranches(
        @Query("township_id") township_id: Int,
        @Query("ds_subtype") ds_subtype: List<String>? = null,
        @Query("q") query: String? = null,
        @Query("country") country: String? = null
    ): AvailableBranchesList

    @GET("/api/v2/map/branch-info")
    suspend fun getBranchInfo(@Query("id") id: Int): BranchInfoResponse

    @GET
    suspend fun downloadFile(@Url fileUrl: String): ResponseBody

    /**
     * Doubles are written through their string form, so 50.45 and 30.52 give lat=50.45&lon=30.52.
     */
    @GET("/api/v2/map/closest-city")
    suspend fun getClosestCity(
        @Query("lat") lat: Double,
        @Query("lon") lon: Double
    ): ClosestCityResponse

    /**
     * Shares its route with getFavSuppliersList, and the two differ only in the type the reply is
     * parsed into. A null cursor omits the pair.
     */
    @GET("/api/v2/supplier-subscription/all/")
    suspend fun getAllSupplierSubscription(
        @Query("cursor")
        cursor: String?
    ): SupplierSubscriptionResponse

    @GET
    suspend fun getBarCodeImage(@Url bar_code_url: String): ResponseBody

    /**
     * hasProductKey is required and always sent, while the cursor and both limits are omitted when
     * null.
     */
    @GET("/api/v2/wishlists/lists")
    suspend fun getWishListsForBottomMenu(
        @Query("has-product-key")
        hasProductKey: String,
        @Query("list-cursor")
        cursor: String?,
        @Query("lists-limit")
        listsLimit: Int? = null,
        @Query("items-limit")
        limit: Int? = null
    ): WishListsResponse

    /**
     * Each element of orders becomes its own order-codes pair, so ["A","B"] sends
     * order-codes=A&order-codes=B.
     */
    @GET("/api/v2/checkout/thanks")
    suspend fun getPaymentDoneLanding(
        @Query("order-codes")
        orders: ArrayList<String>
    ): Response<PaymentDoneLanding>

    @GET("/api/v2/address/warehouse")
    suspend fun getWarehouseAddresses(): WarehouseAddressList

    @POST("/api/v2/user/validate-otp")
    fun validateOtp(@Body checkPhoneValidation: CheckPhoneValidation): Response<Void>

    /**
     * Subscriptions are added, removed and queried on one route with POST, DELETE and GET, and all
     * three parse into SupplierSubscriptionResponse.
     */
    @POST("/api/v2/supplier-subscription")
    suspend fun addSupplierSubscription(@Query("supplier") supplier: String): SupplierSubscriptionResponse

    @DELETE("/api/v2/supplier-subscription")
    suspend fun deleteSupplierSubscription(@Query("supplier") supplier: String): SupplierSubscriptionResponse

    @GET("/api/v2/supplier-subscription")
    suspend fun getSupplierSubscriptionInfo(@Query("supplier") supplier: ArrayList<String>): SupplierSubscriptionResponse

    /**
     * The v=3 pair is fixed and the id query is appended after it, giving
     * /api/v2/order?v=3&id=<trackNumber>.
     */
    @GET("/api/v2/order?v=3")
    suspend fun getOrderDetails(@Query("id") trackNumber: String): OrderDetails

    /**
     * Each product key in the list becomes a separate product-key pair, so one call can check
     * several products.
     */
    @GET("/api/v2/wishlists/check")
    suspend fun getWishlistCheck(@Query("product-key") productUuid: ArrayList<String>): Wishlist

    /**
     * Adding returns the status only, while the removal below parses its reply into a
     * WishListsResponse.
     */
    @POST("/api/v2/wishlists/add/")
    suspend fun addToWishlist(@Body wishlistItemAdd: WishlistItemAdd): Response<Void>

    /**
     * The parameter is named wishlistItemAdd, but its type is WishlistItemRemove, and it is sent
     * as the request body.
     */
    @DELETE_WITH_BODY("/api/v2/wishlists/remove/")
    suspend fun removeFromWishlist(@Body wishlistItemAdd: WishlistItemRemove): WishListsResponse

    /**
     * A null beforeId omits before-id and so asks for the first page. Passing an id continues from
     * that point.
     */
    @GET("/api/v2/orders?v=3")
    suspend fun getOrders(@Query("before-id") beforeId: String?): OrderDetailsList

    @GET("/api/v2/supplier-subscription/all/")
    suspend fun getFavSuppliersList(@Query("cursor") cursor: String?): FavSuppliersList

    @GET("/api/v2/brand-subscription/all/")
    suspend fun getFavBrandsList(@Query("cursor") cursor: String?): FavBrandsList

    /**
     * mobile=1 is part of the path, so every call carries it alongside the posted body.
     */
    @POST("/api/v2/payment/pay?mobile=1")
    suspend fun requestPostPay(@Body requestPostPay: RequestPostPay): CheckoutCard

    @GET("/api/v2/checkout/thanks2")
    suspend fun getThankYouLanding(@Query("order-code") orderCode: String): ThanksLanding

    @GET("/api/v2/order-status?v=1")
    suspend fun getOrderStatusDetails(): OrderStatusDetailsList

    @POST("/api/v2/user/feedback")
    suspend fun sendReview(@Body sendReviewBody: SendReviewBody): SendReviewBody

    /**
     * type=review is fixed in the path. A null beforeReference omits before-reference, which
     * yields the first page.
     */
    @GET("/api/v2/reviews?type=review")
    suspend fun getSupplierReviews(
        @Query("supplier") supplier: String,
        @Query("before-reference") beforeReference: String?
    ): ReviewList<SupplierReview>

    /**
     * With the default null, return_url is omitted; true or false is sent as that literal word.
     */
    @GET("/api/v2/user/card/bind")
    suspend fun createBankCard(@Query("return_url") return_url: Boolean? = null): CheckoutCard

    /**
     * The reply is parsed straight into a String, so the body converters registered with Retrofit
     * must be able to produce one.
     */
    @POST("/api/v2/loginas")
    suspend fun startSession(@Body loginBody: LoginBody): String

    /**
     * A null campaignId leaves campaign out, and every entry in productUuid adds its own id pair.
     */
    @GET("/api/v2/product")
    suspend fun getProductInfo(
        @Query("campaign") campaignId: Int?,
        @Query("id") productUuid: List<String>
    ): ProductInfoList

    @GET("/api/v2/product/landing")
    suspend fun getProductLandingAsync(
        @Query("id") id: String?,
        @Query("campaign") campaign: Int?,
        @Query("cache-segment") cacheSegment: String?
    ): ProductLandingResponse

    @POST("/api/v2/order/update-parcel-ttl")
    suspend fun updateStoragePeriod(@Body storagePeriod: StoragePeriod): ParcelTtlResponse

    @POST("/api/v2/user/profile")
    suspend fun updateProfile(@Body personalInfo: ProfileUpdate): ProfileUpdateResponse

    /**
     * The caller chooses the v value, and it travels as an ordinary query pair next to slug.
     */
    @GET("/api/v2/supplier")
    suspend fun getSupplierInfo(
        @Query("slug") slug: String,
        @Query("v") version: Int
    ): SupplierInfoResponse

    /**
     * The path is relative and resolved against the base URL's path. Because the result is wrapped
     * in Response, a failing status reaches the caller without an exception.
     */
    @GET("api/v2/user/me")
    suspend fun getMyProfile(): Response<ProfileDataResponse>

    /**
     * All four flags are fixed in the path, so only the posted body varies from call to call.
     */
    @POST("/api/v2/checkout/quote?mobile=1&with-market=1&grouped=1&v=2")
    suspend fun checkoutAddresses(@Body checkoutData: CheckoutWarehousesRequestData): CheckoutWarehouseAddressList

    @POST("/api/v2/tryblack/action")
    suspend fun setTryBlackAction(): Response<Void>

    /**
     * The order_code value comes from the parameter named order.
     */
    @GET("/api/v2/checkout/virtual/show-black-proposition")
    suspend fun showBlackProposition(
        @Query("order_code")
        order: String
    ): Response<ShowTryBlackResponse>

    @POST("/api/v2/user/update-email-subscription")
    suspend fun updateEmailSubscription(@Body emailSubscriptionRequest: EmailSubscriptionRequest): EmailSubscriptionResponse

    /**
     * Both queries are optional and dropped when null. The image arrives as a raw ResponseBody
     * inside Response and must be closed after reading.
     */
    @GET("api/v2/qr-code")
    suspend fun getQrCodeImage(
        @Query("content")
        content: String? = null,
        @Query("size")
        size: Int? = null
    ): Response<ResponseBody>

    /**
     * The session id and event id go out as headers, not query pairs. The Long is written in
     * decimal, so 42 sends x-chua-event-id: 42.
     */
    @GET("api/v2/onboarding/step")
    suspend fun getOnboardingStep(
        @Header("x-chua-session")
        chuaSessionId: String,
        @Header("x-chua-event-id")
        eventId: Long
    ): Response<OnboardingData>

    /**
     * The caller picks the content key here, whereas getCheckoutResultContent fixes it in the
     * path.
     */
    @GET("/api/v2/content")
    suspend fun getReturnsInfo(@Query("keys") returnInfoKey: String): ContentInfo

    /**
     * The POST and the GET below hit the same route, and both parse into AppBonus.
     */
    @POST("/api/v2/app-bonus")
    suspend fun postAppBonusInfo(): Response<AppBonus>

    @GET("/api/v2/app-bonus")
    suspend fun getAppBonusInfo(): Response<AppBonus>

    /**
     * Editing and creating take the same CreateWishListBody. Edit returns the status only, while
     * create parses the reply into a CustomWishlist.
     */
    @POST("/api/v2/wishlists/edit")
    suspend fun editWishList(@Body createWishListBody: CreateWishListBody): Response<Void>

    @POST("/api/v2/wishlists/new")
    suspend fun createNewWishLists(@Body createWishListBody: CreateWishListBody): CustomWishlist

    /**
     * isPublic has no default and is always sent, while the cursor and both limits are dropped
     * when null.
     */
    @GET("/api/v2/wishlists/lists")
    suspend fun getWishLists(
        @Query("list-cursor")
        listCursor: String? = null,
        @Query("is-public")
        isPublic: Boolean,
        @Query("lists-limit")
        listsLimit: Int? = null,
        @Query("items-limit")
        itemsLimit: Int? = null
    ): WishListsResponse

    /**
     * Same paging parameters as getWishLists, but without the is-public flag and on the popular
     * route.
     */
    @GET("/api/v2/wishlists/popular")
    suspend fun getPopularWishLists(
        @Query("list-cursor")
        listCursor: String? = null,
        @Query("lists-limit")
        listsLimit: Int? = null,
        @Query("items-limit")
        itemsLimit: Int? = null
    ): WishListsResponse

    /**
     * Both queries are nullable and omitted when null, so only the pairs that are set reach the
     * server.
     */
    @GET("/api/v2/cashback/tx-list")
    suspend fun getCashBackTxList(
        @Query("account")
        account: String?,
        @Query("cursor") cursor: String?
    ): CashBackList

    /**
     * The reply is returned bare, so a failed withdrawal surfaces as an HttpException rather than
     * a status to check.
     */
    @POST("/api/v2/cashback/withdraw-to-kastacard")
    suspend fun withdrawToNortazoCardCashback(@Body withdrawToNortazoCardCashBackBody: WithdrawToNortazoCardCashBackBody): WithdrawResponse

    /**
     * setBrandSubscription and removeBrandSubscription send the same three queries and differ only
     * in POST versus DELETE. The Boolean goes as true or false and subCount in decimal.
     */
    @POST("/api/v2/brand-subscription")
    suspend fun setBrandSubscription(
        @Query("brand") brand: String,
        @Query("list-page") listPage: Boolean,
        @Query("sub-count") subCount: Int
    ): SubscribeBrandResponse

    /**
     * Unlike the cashback withdrawal, the top-up reply is wrapped in Response, so a failure comes
     * back as a status rather than an exception.
     */
    @POST("/api/v2/kastacard/topup")
    suspend fun topUpNortazoCard(@Body topUpNortazoCard: TopUpNortazoCard): Response<TopUpCNortazoCardResponse>

    @DELETE("/api/v2/brand-subscription")
    suspend fun removeBrandSubscription(
        @Query("brand") brand: String,
        @Query("list-page") listPage: Boolean,
        @Query("sub-count") subCount: Int
    ): SubscribeBrandResponse

    /**
     * Makes exactly the same request as requestOtpMaybe: same route, body type and reply type.
     */
    @POST("/api/v2/user/request-otp-maybe")
    suspend fun isPhoneValid(@Body checkPhoneValidation: CheckPhoneValidation): ProfileUpdateResponse

    /**
     * The suggest call parses its reply into NameSuggestionResponse. The accept, reject and edit
     * calls below post a NameSuggestActionRequest to sibling routes and expose only Response<Any>.
     */
    @POST("/api/v2/user/name-suggest/suggest")
    suspend fun checkUserNameSuggest(@Body request: NameSuggestRequest): Response<NameSuggestionResponse>

    @POST("/api/v2/user/name-suggest/accept")
    suspend fun nameSuggestAccept(
        @Body request: NameSuggestActionRequest
    ): Response<Any>

    @POST("/api/v2/user/name-suggest/reject")
    suspend fun nameSuggestReject(
        @Body request: NameSuggestActionRequest
    ): Response<Any>

    @POST("/api/v2/user/name-suggest/edit")
    suspend fun nameSuggestEdit(
        @Body request: NameSuggestActionRequest
    ): Response<Any>

    /**
     * No body is sent. The reply stays a raw ResponseBody inside Response and must be closed if it
     * is read.
     */
    @POST("/api/v2/user/email-resend")
    suspend fun resendEmail(): Response<ResponseBody>

    /**
     * Like getOnboardingStep, this sends the two session headers, but as a POST whose full URL the
     * caller supplies, so the value string decides the target.
     */
    @POST
    suspend fun updateOnboardingValue(
        @Url value: String,
        @Header("x-chua-session")
        chuaSessionId: String,
        @Header("x-chua-event-id")
        eventId: Long
    ): Response<OnboardingData>

}
