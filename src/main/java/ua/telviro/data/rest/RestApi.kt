/*
 * Declares Retrofit 1 HTTP calls for the shop backend: config, login and profile, addresses and
 * warehouses, landings, stories, reviews, basket, checkout, orders, wishlists, cashback and
 * support chat. Retrofit builds the implementation from the annotations. It joins each relative
 * path to the base URL set on the RestAdapter, appends @Query values to any query already written
 * in the path, and serializes @Body objects with the adapter's converter. Most calls return an
 * RxJava Observable, so nothing is sent until something subscribes, and each new subscription
 * sends the request again. Many methods reuse one endpoint with a different body or result type,
 * and the /{path} methods request a relative path supplied at run time.
 */
package ua.telviro.data.rest

import java.util.HashMap

import retrofit.Callback
import retrofit.http.Body
import retrofit.http.DELETE
import retrofit.http.Field
import retrofit.http.FormUrlEncoded
import retrofit.http.GET
import retrofit.http.Header
import retrofit.http.Multipart
import retrofit.http.POST
import retrofit.http.Part
import retrofit.http.Path
import retrofit.http.Query
import retrofit.http.QueryMap
import retrofit.mime.TypedByteArray
import retrofit.mime.TypedFile

import rx.Observable

import ua.telviro.data.auth.password.ResetPassword
import ua.telviro.data.chat.model.ChatAvatarResult
import ua.telviro.data.config.CallCenterScheduleResponse
import ua.telviro.data.rest.entities.AllBonuses
import ua.telviro.data.rest.entities.CampaignList
import ua.telviro.data.rest.entities.Config
import ua.telviro.data.rest.entities.EmptyResult
import ua.telviro.data.rest.entities.api2.AddressCity
import ua.telviro.data.rest.entities.api2.AddressList
import ua.telviro.data.rest.entities.api2.AddressPlCity
import ua.telviro.data.rest.entities.api2.AddressPlStreet
import ua.telviro.data.rest.entities.api2.AddressRegion
import ua.telviro.data.rest.entities.api2.AddressStreet
import ua.telviro.data.rest.entities.api2.AnonymousBasketInfoItemList
import ua.telviro.data.rest.entities.api2.AnonymousBasketUpdateItemList
import ua.telviro.data.rest.entities.api2.Baner
import ua.telviro.data.rest.entities.api2.BasketGroupedList
import ua.telviro.data.rest.entities.api2.BasketUpdateItem
import ua.telviro.data.rest.entities.api2.BlackInfoData
import ua.telviro.data.rest.entities.api2.BrandsLanding
import ua.telviro.data.rest.entities.api2.BrandsLandingAlphabet
import ua.telviro.data.rest.entities.api2.CanRegisterSocial
import ua.telviro.data.rest.entities.api2.CardSettingsBody
import ua.telviro.data.rest.entities.api2.CheckoutCard
import ua.telviro.data.rest.entities.api2.CheckoutConfirmData
import ua.telviro.data.rest.entities.api2.CheckoutConfirmResponse
import ua.telviro.data.rest.entities.api2.CheckoutRequest
import ua.telviro.data.rest.entities.api2.CheckoutRequestData
import ua.telviro.data.rest.entities.api2.CheckoutResultContentInfo
import ua.telviro.data.rest.entities.api2.CheckoutWarehouseAddressList
import ua.telviro.data.rest.entities.api2.CheckoutWarehousesRequestData
import ua.telviro.data.rest.entities.api2.ColorMapping
import ua.telviro.data.rest.entities.api2.LandingResponse
import ua.telviro.data.rest.entities.api2.LoginBody
import ua.telviro.data.rest.entities.api2.LoginData
import ua.telviro.data.rest.entities.api2.LoginEmailData
import ua.telviro.data.rest.entities.api2.LoginSMSData
import ua.telviro.data.rest.entities.api2.MarketMenu
import ua.telviro.data.rest.entities.api2.MarketMenuV2
import ua.telviro.data.rest.entities.api2.NewAddress
import ua.telviro.data.rest.entities.api2.NewProductFilters
import ua.telviro.data.rest.entities.api2.OrderCancelReason
import ua.telviro.data.rest.entities.api2.OrderCancelRequest
import ua.telviro.data.rest.entities.api2.OrderCancelResult
import ua.telviro.data.rest.entities.api2.OrderDetailsList
import ua.telviro.data.rest.entities.api2.OrderDetails
import ua.telviro.data.rest.entities.api2.RequestPostPay
import ua.telviro.data.rest.entities.api2.WarehouseAddress
import ua.telviro.data.rest.entities.api2.order.OrderStatusDetailsList
import ua.telviro.data.rest.entities.api2.ProductInfoList
import ua.telviro.data.rest.entities.api2.ProductList
import ua.telviro.data.rest.entities.api2.ProfileInfo
import ua.telviro.data.rest.entities.api2.ProfilePhoto
import ua.telviro.data.rest.entities.api2.ProfileUpdate
import ua.telviro.data.rest.entities.api2.ProfileUpdateResponse
import ua.telviro.data.rest.entities.api2.StealPhone
import ua.telviro.data.rest.entities.api2.PromoCodeApply
import ua.telviro.data.rest.entities.api2.PromoCodeBlackInfo
import ua.telviro.data.rest.entities.api2.QueryMapMultiKey
import ua.telviro.data.rest.entities.api2.RelatedProductKinds
import ua.telviro.data.rest.entities.api2.DeliveryContentInfo
import ua.telviro.data.rest.entities.api2.RequestReSubscribeBlack
import ua.telviro.data.rest.entities.api2.RequestSubscribeBlack
import ua.telviro.data.rest.entities.api2.ResponseSubscribeInfoBlack
import ua.telviro.data.rest.entities.api2.ResponseSubscribeBlack
import ua.telviro.data.rest.entities.api2.ReturnContentInfo
import ua.telviro.data.rest.entities.api2.SocialLogin
import ua.telviro.data.rest.entities.api2.SupplierLanding
import ua.telviro.data.rest.entities.api2.Token
import ua.telviro.data.rest.entities.api2.UserAddressList
import ua.telviro.data.rest.entities.api2.WarehouseAddressList
import ua.telviro.data.rest.entities.api2.Wishlist
import ua.telviro.data.rest.entities.api2.WishlistItemAddDefault
import ua.telviro.data.rest.entities.api2.WishlistItemRemove
import ua.telviro.data.rest.entities.api2.WishlistRemove
import ua.telviro.data.rest.entities.api2.address.AvailableDeliveryOptions
import ua.telviro.data.rest.entities.api2.address.CheckPhoneValidation
import ua.telviro.data.rest.entities.api2.black.ShowTryBlackResponse
import ua.telviro.data.rest.entities.api2.black.landing.BlackInfoLanding
import ua.telviro.data.rest.entities.api2.brands.BrandsSubscriptionResponse
import ua.telviro.data.rest.entities.api2.campaign.BannerListResponse
import ua.telviro.data.rest.entities.api2.campaign.CampaignListResponse
import ua.telviro.data.rest.entities.api2.campaign.DiscoveryBar
import ua.telviro.data.rest.entities.api2.cashback.AllCashBack
import ua.telviro.data.rest.entities.api2.cashback.CashBackList
import ua.telviro.data.rest.entities.api2.cashback.withdraw.WithdrawInfo
import ua.telviro.data.rest.entities.api2.chat.ChatStartSupportAgents
import ua.telviro.data.rest.entities.api2.chat.ChatSupportAgents
import ua.telviro.data.rest.entities.api2.chat.ChatSupportType
import ua.telviro.data.rest.entities.api2.delivery.DeliveryIconsContent
import ua.telviro.data.rest.entities.api2.delivery.DeliveryInfoV3
import ua.telviro.data.rest.entities.api2.favourites.lists.CustomWishlist
import ua.telviro.data.rest.entities.api2.favourites.lists.WishListsResponse
import ua.telviro.data.rest.entities.api2.filters.AutocompleteFilters
import ua.telviro.data.rest.entities.api2.freebank.card.balance.NortazoCardBalance
import ua.telviro.data.rest.entities.api2.freebank.card.balance.TopUpCardStatus
import ua.telviro.data.rest.entities.api2.friend.FriendInviteData
import ua.telviro.data.rest.entities.api2.help.HelpData
import ua.telviro.data.rest.entities.api2.landing.subscribe.LandingSubscribe
import ua.telviro.data.rest.entities.api2.login.SmsConfirm
import ua.telviro.data.rest.entities.api2.onboarding.OnboardingData
import ua.telviro.data.rest.entities.api2.order.ParcelTtlResponse
import ua.telviro.data.rest.entities.api2.order.StoragePeriod
import ua.telviro.data.rest.entities.api2.product.sections.linked.LandingLinkedResponse
import ua.telviro.data.rest.entities.api2.reviews.Comment
import ua.telviro.data.rest.entities.api2.reviews.CommentList
import ua.telviro.data.rest.entities.api2.reviews.ComplaintResponse
import ua.telviro.data.rest.entities.api2.reviews.Question
import ua.telviro.data.rest.entities.api2.reviews.Review
import ua.telviro.data.rest.entities.api2.reviews.ReviewList
import ua.telviro.data.rest.entities.api2.reviews.SupplierReview
import ua.telviro.data.rest.entities.api2.reviews.VoteMap
import ua.telviro.data.rest.entities.api2.search.SearchResponse
import ua.telviro.data.rest.entities.api2.story.StoriesList
import ua.telviro.data.rest.entities.api2.story.StoryItem
import ua.telviro.data.rest.entities.api2.story.StoryStaticData
import ua.telviro.data.rest.entities.api2.supplier.SupplierInfoResponse
import ua.telviro.data.rest.entities.api2.viewed.ViewedList
import ua.telviro.data.rest.entities.api2.warehouse.NortazoPostInfo
import ua.telviro.data.story.AddStoryResponse
import ua.telviro.data.story.DeleteStoryResponse
import ua.telviro.data.story.EditSlideRequest
import ua.telviro.data.story.EditSlideResponse
import ua.telviro.data.story.EditStoryDateRequest
import ua.telviro.data.story.EditStoryDateResponse
import ua.telviro.data.story.StoryVoteUpMap
import ua.telviro.data.story.VoteUpStoryRequest
import ua.telviro.ui.reviews.UploadedPhoto

/**
 * Three calling styles are mixed here. A method returning Observable runs when subscribed. A
 * method returning Unit whose last, unannotated parameter is a Callback runs on Retrofit's
 * executor and reports to that Callback. Any other return type, such as CampaignList or Void?,
 * makes the call synchronous: it runs on the calling thread and blocks until the reply is
 * converted. HTTP failures reach onError, the Callback's failure method, or are thrown as
 * RetrofitError.
 */
interface RestApi {
    @GET("/api/v2/config")
    fun getConfig(): Observable<Config>

    /**
     * The name query pair is fixed in the relative URL, so every call sends it. The reply is read
     * as a flat string-to-string map.
     */
    @GET("/api/v2/etc?name=reject-message.json")
    fun getMessages(): Observable<HashMap<String, String>>

    /**
     * The reply is read as a map of string keys, each holding its own list of Baner.
     */
    @GET("/api/v2/banners")
    fun getBaners(): Observable<Map<String, List<Baner>>>

    @GET("/api/v2/user/info")
    fun getProfileInfo(): Observable<ProfileInfo>

    /**
     * This is the same GET as getProfileInfo, but it returns Void? with neither an Observable nor
     * a Callback. Retrofit 1 therefore sends it synchronously, and the calling thread blocks until
     * the reply arrives. It must not be called on Android's main thread, which rejects network
     * work.
     */
    @GET("/api/v2/user/info")
    fun updateClientDateTime(): Void?

    @GET("/api/v2/user/bonuses")
    fun getAllBonusList(): Observable<AllBonuses>

    /**
     * getUserAddresses, addAddress and removeAddress share one path, split by HTTP method. All
     * three answer with the same UserAddressList type.
     */
    @GET("/api/v2/address/user")
    fun getUserAddresses(): Observable<UserAddressList>

    @POST("/api/v2/address/user")
    fun addAddress(@Body address: NewAddress): Observable<UserAddressList>

    @DELETE("/api/v2/address/user")
    fun removeAddress(@Query("id") addressId: Int): Observable<UserAddressList>

    /**
     * With no query, /api/v2/address is parsed as regions. getCities and getStreets add city-id
     * and township-id to the same endpoint, and the element type of AddressList changes to match.
     */
    @GET("/api/v2/address")
    fun getRegions(): Observable<AddressList<AddressRegion>>

    /**
     * regionId is sent under the name city-id; for example, regionId 12 gives
     * /api/v2/address?city-id=12.
     */
    @GET("/api/v2/address")
    fun getCities(@Query("city-id") regionId: Int): Observable<AddressList<AddressCity>>
    /**
     * This overload uses a different endpoint, with all=true fixed in the URL. A null country or q
     * is left out of the query string rather than sent empty.
     */
    @GET("/api/v2/map/available-cities?all=true")
    fun getCities(@Query("country") country: String?, @Query("q") q: String?): Observable<AddressList<AddressPlCity>>

    /**
     * Both ids are sent; for example, (12, 340) gives /api/v2/address?city-id=12&township-id=340.
     */
    @GET("/api/v2/address")
    fun getStreets(@Query("city-id") regionId: Int, @Query("township-id") townshipId: Int): Observable<AddressList<AddressStreet>>


    /**
     * A null regionId drops region_id. The query then matches what getWarehousesRegions sends for
     * the same dsSubtype, but the reply is parsed as cities.
     */
    @GET("/api/v2/warehouses")
    fun getWarehousesCities(@Query("ds_subtype") dsSubtype: String?, @Query("region_id") regionId: Int?): Observable<AddressList<AddressCity>>

    @GET("/api/v2/warehouses")
    fun getWarehousesRegions(@Query("ds_subtype") dsSubtype: String?): Observable<AddressList<AddressRegion>>

    /**
     * Unlike getStreets, this sends only township-id and parses the reply into AddressPlStreet.
     */
    @GET("/api/v2/address")
    fun getPlStreets(@Query("township-id") townshipId: Int): Observable<AddressList<AddressPlStreet>>


    /**
     * es_data_push=1 is fixed in the URL. The Token body is serialized by the adapter's converter.
     */
    @POST("/api/v2/user/push-token?es_data_push=1")
    fun pushToken(@Body token: Token): Observable<Void>

    /**
     * A LoginBody is posted to loginas, and the reply is read as ProfileInfo, as in the login
     * calls below.
     */
    @POST("/api/v2/loginas")
    fun startSession(@Body loginBody: LoginBody): Observable<ProfileInfo>

    @FormUrlEncoded
    @POST("/api/v2/user/signup/")
    fun signUp(@Field("email") email: String, @Field("password") password: String): Observable<ProfileInfo>

    /**
     * The form field names username and token are set by the annotations.
     */
    @FormUrlEncoded
    @POST("/api/v2/user/confirm-email-app/")
    fun confirmRegisregEmail(@Field("username") username: String, @Field("token") token: String): Observable<Void>

    /**
     * This call is asynchronous: the Kotlin Unit return compiles to void and the last parameter is
     * a Callback. Retrofit 1 sends the request off the caller's thread and hands the ProfileInfo
     * or the error to result. It uses the signup path that signUp uses, but sends a JSON body
     * instead of form fields.
     */
    @POST("/api/v2/user/signup/")
    fun confirmRegistration(@Body loginSMSData: LoginSMSData, result: Callback<ProfileInfo>)

    /**
     * The next five methods all POST to /api/v2/login/. The server sees only the body; the
     * declared return type decides how the reply is parsed. For example, the same LoginData is
     * read as EmptyResult here and as SmsConfirm in requestSMSPasswordLogin.
     */
    @POST("/api/v2/login/")
    fun requestSMSPasword(@Body loginSMSData: LoginData): Observable<EmptyResult>

    @POST("/api/v2/login/")
    fun requestSMSPasswordLogin(@Body loginSMSData: LoginData): Observable<SmsConfirm>

    @POST("/api/v2/login/")
    fun startSessin(@Body loginEmailData: LoginEmailData): Observable<ProfileInfo>

    /**
     * This is the Callback form of startSessin: same URL and body, with the ProfileInfo delivered
     * to result.
     */
    @POST("/api/v2/login/")
    fun startSessinAsync(@Body loginEmailData: LoginEmailData, result: Callback<ProfileInfo>)

    /**
     * This is the Callback form for LoginData, delivering a ProfileInfo instead of the EmptyResult
     * or SmsConfirm of the two Observable calls.
     */
    @POST("/api/v2/login/")
    fun startSessinBySMSAsync(@Body loginSMSData: LoginData, result: Callback<ProfileInfo>)

    @POST("/api/v2/logout")
    fun logout(): Observable<Void>


    /**
     * The form carries only the email field.
     */
    @FormUrlEncoded
    @POST("/api/v2/user/reset-password")
    fun resetPassword(@Field("email") email: String): Observable<EmptyResult>

    @POST("/api/v2/user/reset-password-confirm")
    fun changePasswordByEmail(@Body resetPassword: ResetPassword): Observable<Void>


    /**
     * The Kotlin parameter names differ from the field names. The annotations decide what the
     * server receives: current, new and new-confirm.
     */
    @FormUrlEncoded
    @POST("/api/v2/user/change-password/")
    fun changePassword(@Field("current") oldPassword: String, @Field("new") newPassword: String, @Field("new-confirm") repeatPassword: String): Observable<Void>

    /**
     * The value passed as token goes out in the form field otp.
     */
    @FormUrlEncoded
    @POST("/api/v2/user/email-confirm")
    fun confirmEmail(@Field("otp") token: String): Observable<Void>


    @GET("/api/v2/product/viewed")
    fun getRecentProductIds(): Observable<ViewedList>

    /**
     * This method returns CampaignList directly, so Retrofit 1 runs it synchronously and blocks
     * the caller until the list is parsed. A failure is thrown as RetrofitError.
     */
    @GET("/api/v2/campaigns/")
    fun getCampaigns(): CampaignList

    /**
     * A List query value expands into a repeated parameter; for example, [3, 7] gives
     * /api/v2/campaign?id=3&id=7. A null list sends no id at all.
     */
    @GET("/api/v2/campaign")
    fun getCampaignsByIds(@Query("id") campaignIds: List<Int>?): Observable<CampaignList>

    /**
     * The getCampaign overloads differ only by parameter type: an Int? fills id, and a String
     * fills code-name. A null Int leaves id out, so the request becomes a bare /api/v2/campaign.
     */
    @GET("/api/v2/campaign")
    fun getCampaign(@Query("id") campaignId: Int?): Observable<CampaignList>

    @GET("/api/v2/campaign")
    fun getCampaign(@Query("code-name") campaignName: String): Observable<CampaignList>


    @GET("/api/v2/landing")
    fun getLanding(@Query("name") name: String?): Observable<LandingResponse>

    /**
     * category is substituted into the path with encoding. v is a non-null Int, so it is always
     * sent; for example, getLanding("kids", null, 2) requests /api/v2/landing/kids?v=2.
     */
    @GET("/api/v2/landing/{category}")
    fun getLanding(@Path("category") category: String?, @Query("name") name: String?, @Query("v") v: Int): Observable<LandingResponse>

    /**
     * Each /{path} method takes a whole relative path. With encode=false the value is inserted
     * unescaped, so slashes in it stay path separators; "api/v2/x/y" requests /api/v2/x/y. The
     * value must not begin with a slash, or the URL gets a doubled one.
     */
    @GET("/{path}")
    fun getLandingCampaigns(@Path(value = "path", encode = false) path: String?): Observable<CampaignListResponse>

    @GET("/{path}")
    fun getLandingBanners(@Path(value = "path", encode = false) path: String?): Observable<BannerListResponse>

    @GET("/{path}")
    fun getLandingViewed(@Path(value = "path", encode = false) path: String): Observable<ViewedList>

    @GET("/{path}")
    fun getLandingDeliveryInfo(@Path(value = "path", encode = false) path: String?): Observable<DeliveryInfoV3>

    /**
     * before-reference is appended after the raw path, and a null beforeReference leaves it out.
     * getLandingReviews below follows the same pattern for Review.
     */
    @GET("/{path}")
    fun getLandingQuestions(@Path(value = "path", encode = false) path: String, @Query("before-reference") beforeReference: String?): Observable<ReviewList<Question>>

    @GET("/{path}")
    fun getLandingReviews(@Path(value = "path", encode = false) path: String, @Query("before-reference") beforeReference: String?): Observable<ReviewList<Review>>

    /**
     * The typed text goes out as q, URL-encoded by Retrofit.
     */
    @GET("/api/v2/search/suggest")
    fun getSearchSuggest(@Query("q") query: String): Observable<SearchResponse>

    @GET("/api/v2/landing/catalog")
    fun getCatalogLanding(@Query("landing-id") landingId: String): Observable<LandingResponse>

    /**
     * seoTagSlag is sent under the name seotag-slug.
     */
    @GET("/api/v2/landing/seotag")
    fun getLandingWithSeoTag(@Query("seotag-slug") seoTagSlag: String?): Observable<LandingResponse>

    /**
     * before is appended only when non-null; the path itself is taken verbatim.
     */
    @GET("/{path}")
    fun getLandingStory(@Path(value = "path", encode = false) path: String, @Query("before") before: String?): Observable<StoriesList>

    @GET("/{path}")
    fun getLandingSimilar(@Path(value = "path", encode = false) path: String): Observable<ProductList>

    /**
     * Both query values are optional. With both null the request is a bare /api/v2/story/list.
     */
    @GET("/api/v2/story/list")
    fun getStoriesList(@Query("product-id") productId: String?, @Query("before") before: String?): Observable<StoriesList>

    /**
     * on-app-start=true is fixed in the URL, so this call takes no arguments.
     */
    @GET("/api/v2/story/list?on-app-start=true")
    fun getAppStartStoriesList(): Observable<StoriesList>

    /**
     * Voting up sends a JSON body, while deleteVoteStory identifies the story only by the
     * reference query. Both answer with the updated StoryItem.
     */
    @POST("/api/v2/story/vote/up")
    fun voteUpStory(@Body voteUpStoryRequest: VoteUpStoryRequest): Observable<StoryItem>

    @GET("/api/v2/story")
    fun getStoryByID(@Query("reference") storyId: String): Observable<StoryItem>

    @DELETE("/api/v2/story/vote")
    fun deleteVoteStory(@Query("reference") reference: String): Observable<StoryItem>

    /**
     * Each list element becomes its own references= pair, so one request can cover several
     * stories.
     */
    @GET("/api/v2/story/vote/info")
    fun canVoteStory(@Query("references") storyIds: List<String>?): Observable<StoryVoteUpMap>

    @GET("/api/v2/story/static-data")
    fun getStoryStaticData(): Observable<StoryStaticData>


    /**
     * Slide metadata travels in the query string, and the media go as multipart parts named slide
     * and video. Every null query value and a null video are dropped from the request, so an
     * image-only slide needs only image. starts_at and finishes_at are passed through as the
     * strings given.
     */
    @Multipart
    @POST("/api/v2/story/add")
    fun addSlideToStory(@Query("product-id") productId: String?, @Query("create-story") createStory: Boolean?, @Query("url-visible") urlVisible: Boolean?, @Query("url-label") urlLabel: String?, @Query("starts_at") startsAt: String?, @Query("finishes_at") finishesAt: String?, @Query("on-app-start") onAppStart: Boolean?, @Part("slide") image: TypedByteArray, @Part("video") video: TypedFile?): Observable<AddStoryResponse>

    /**
     * Deletion uses POST with the reference in the query, not an HTTP DELETE.
     */
    @POST("/api/v2/story/delete")
    fun deleteSlide(@Query("reference") reference: String): Observable<DeleteStoryResponse>

    /**
     * Both slide edits put the reference in the query and the new values in the JSON body.
     */
    @POST("/api/v2/story/set-url-params")
    fun editSlideUrl(@Query("reference")reference:String , @Body url: EditSlideRequest): Observable<EditSlideResponse>

    @POST("/api/v2/story/set-schedule")
    fun editStory(@Query("reference") reference:String, @Body  editStoryDateRequest: EditStoryDateRequest): Observable<EditStoryDateResponse>

    /**
     * page is sent as onbo-start. The two x-chua headers are added per call, and a null value
     * leaves that header out. The Long event id is sent as its decimal string, so 42 becomes "42".
     */
    @GET("/api/v2/onboarding/step")
    fun getOnboardingStep(@Query("onbo-start") page: String, @Header("x-chua-session") chuaSessionId: String?, @Header("x-chua-event-id") eventId: Long?): Observable<OnboardingData>

    /**
     * with-market and grouped are fixed in the URL. updateBasket uses the same flags and returns
     * the same BasketGroupedList type.
     */
    @GET("/api/v2/basket?with-market=1&grouped=1")
    fun getBasket(): Observable<BasketGroupedList>

    /**
     * One reviews endpoint serves questions and reviews. The fixed type query picks which, and the
     * declared ReviewList element type must agree with it. Product calls filter by product-key and
     * supplier calls by supplier.
     */
    @GET("/api/v2/reviews?type=question")
    fun getQuestions(@Query("product-key") productUuid: String, @Query("before-reference") beforeReference: String?): Observable<ReviewList<Question>>

    @GET("/api/v2/reviews?type=review")
    fun getReviews(@Query("product-key") productUuid: String, @Query("before-reference") beforeReference: String?): Observable<ReviewList<Review>>

    @GET("/api/v2/reviews?type=review")
    fun getSupplierReviews(@Query("supplier") supplier: String, @Query("before-reference") beforeReference: String?): Observable<ReviewList<SupplierReview>>

    /**
     * Each list element is sent as a repeated reference parameter.
     */
    @GET("/api/v2/reviews/vote/info")
    fun getVotes(@Query("reference") productUuid: List<String>): Observable<VoteMap>

    /**
     * The vote paths are shared by reviews and questions. Choosing upvoteReview or upvoteQuestion
     * only decides whether the reply is parsed as Review or Question, so the choice must match
     * what the reference points at.
     */
    @POST("/api/v2/reviews/vote/up")
    fun upvoteReview(@Query("reference") reference: String): Observable<Review>

    @POST("/api/v2/reviews/vote/down")
    fun downvoteReview(@Query("reference") reference: String): Observable<Review>

    @DELETE("/api/v2/reviews/vote")
    fun deleteVoteReview(@Query("reference") reference: String): Observable<Review>

    /**
     * These are the same URLs as the three review vote calls above, with the reply read as
     * Question.
     */
    @POST("/api/v2/reviews/vote/up")
    fun upvoteQuestion(@Query("reference") reference: String): Observable<Question>

    @POST("/api/v2/reviews/vote/down")
    fun downvoteQuestion(@Query("reference") reference: String): Observable<Question>

    @DELETE("/api/v2/reviews/vote")
    fun deleteVoteQuestion(@Query("reference") reference: String): Observable<Question>

    @POST("/api/v2/reviews/complain")
    fun reviewComplain(@Query("reference") reference: String): Observable<ComplaintResponse>

    /**
     * product-key names the product in the query, and the question or review itself goes in the
     * JSON body.
     */
    @POST("/api/v2/reviews/add-question")
    fun addQuestion(@Query("product-key") productUuid: String, @Body question: Question): Observable<Question>

    @POST("/api/v2/reviews/add-review")
    fun addReview(@Query("product-key") productUuid: String, @Body review: Review): Observable<Review>

    /**
     * There are two overloads of the same multipart upload. TypedByteArray sends bytes already in
     * memory, and TypedFile streams a file from disk. Either way the part is named file and its
     * MIME type comes from the typed object.
     */
    @Multipart
    @POST("/api/v2/reviews/upload-file")
    fun uploadFile(@Part("file") image: TypedByteArray): Observable<UploadedPhoto>

    @Multipart
    @POST("/api/v2/reviews/upload-file")
    fun uploadFile(@Part("file") image: TypedFile): Observable<UploadedPhoto>

    @GET("/api/v2/reviews/comments")
    fun getComments(@Query("reference") reviewReference: String, @Query("before-reference") beforeReference: String?): Observable<CommentList>

    /**
     * The parent review is named by reference in the query, and the comment text goes in the body.
     */
    @POST("/api/v2/reviews/comments/add")
    fun addComment(@Query("reference") reference: String, @Body comment: Comment): Observable<Comment>

    /**
     * This follows the uploadFile pattern for the profile photo; the reply is parsed as
     * ProfilePhoto.
     */
    @Multipart
    @POST("/api/v2/user/profile/photo")
    fun uploadAvatar(@Part("file") image: TypedByteArray): Observable<ProfilePhoto>

    @Multipart
    @POST("/api/v2/user/profile/photo")
    fun uploadAvatar(@Part("file") image: TypedFile): Observable<ProfilePhoto>

    @DELETE("/api/v2/user/profile")
    fun deleteProfile(): Observable<Void>

    /**
     * updateProfile and stealPhone post different bodies to the same profile URL and share the
     * ProfileUpdateResponse reply type.
     */
    @POST("/api/v2/user/profile")
    fun updateProfile(@Body personalInfo: ProfileUpdate?): Observable<ProfileUpdateResponse>

    @POST("/api/v2/user/profile")
    fun stealPhone(@Body stealPhone: StealPhone): Observable<ProfileUpdateResponse>

    /**
     * validateOtp and requestOtpMaybe both post a CheckPhoneValidation and read a
     * ProfileUpdateResponse.
     */
    @POST("/api/v2/user/validate-otp")
    fun validateOtp(@Body checkPhoneValidation: CheckPhoneValidation): Observable<ProfileUpdateResponse>

    /**
     * Binding a card is a GET that answers with a CheckoutCard, the same type requestPostPay
     * returns.
     */
    @GET("/api/v2/user/card/bind")
    fun createBankCard(): Observable<CheckoutCard>

    /**
     * A null id leaves the id query out, both here and in updateBankCardSettings.
     */
    @DELETE("/api/v2/user/card/delete")
    fun removeBankCard(@Query("id") id: Int?): Observable<Void>

    @POST("/api/v2/user/card/settings")
    fun updateBankCardSettings(@Query("id") id: Int?, @Body settings: CardSettingsBody): Observable<Void>

    /**
     * One path serves read, subscribe and unsubscribe, split by HTTP method. GET expands a brand
     * list into repeated brand parameters and drops a null v, while POST and DELETE always send v.
     */
    @GET("/api/v2/brand-subscription")
    fun getBrandSubscription(@Query("brand") brand: List<String>?, @Query("v") version: Int?): Observable<BrandsSubscriptionResponse>

    @POST("/api/v2/brand-subscription")
    fun setBrandSubscription(@Query("brand") brand: String?, @Query("v") version: Int): Observable<Void>

    @DELETE("/api/v2/brand-subscription")
    fun removeBrandSubscription(@Query("brand") brand: String?, @Query("v") version: Int): Observable<Void>

    /**
     * Parameters come as a map. Retrofit 1 writes each key through its string form, so two
     * distinct QueryMapMultiKey keys can yield the same parameter name, which a String-keyed map
     * could not. v=2 is fixed in the URL.
     */
    @GET("/api/v2/products/filters?v=2")
    fun getProductFiltersV2(@QueryMap params: Map<QueryMapMultiKey, String>?): Observable<NewProductFilters>

    /**
     * The single-id overload adds new-chats=true. The list overload does not; it repeats id for
     * each element and adds cache-segment only when non-null.
     */
    @GET("/api/v2/product?new-chats=true")
    fun getProductInfo(@Query("campaign") campaignId: Int?, @Query("id") productUuid: String): Observable<ProductInfoList>

    @GET("/api/v2/product")
    fun getProductInfo(@Query("campaign") campaignId: Int?, @Query("id") productUuid: List<String>, @Query("cache-segment") cacheSegment: String?): Observable<ProductInfoList>

    /**
     * This looks the product up by pp-id instead of id. A null value sends a bare /api/v2/product.
     */
    @GET("/api/v2/product")
    fun getProductInfoByPP(@Query("pp-id") productPpId: Int?): Observable<ProductInfoList>

    @GET("/api/v2/products/list")
    fun getProducts(@QueryMap params: Map<QueryMapMultiKey, String>): Observable<ProductList>

    /**
     * letter and offset are both optional and are dropped when null.
     */
    @GET("/api/v2/brands")
    fun getBrandsLanding(@Query("letter") letter: String?, @Query("offset") offset: Int?): Observable<BrandsLanding>

    @GET("/api/v2/brands/alphabet")
    fun getBrandsLandingAlphabet(): Observable<BrandsLandingAlphabet>

    @GET("/api/v2/brand")
    fun getBrandLanding(@Query("name") name: String?): Observable<BrandsLanding>

    @GET("/{path}")
    fun getLinkedProducts(@Path(value = "path", encode = false) path: String?): Observable<LandingLinkedResponse>

    /**
     * The X-KCID-WEB header is sent only when webKcid is non-null. checkoutProceed and
     * checkoutConfirm take the same header.
     */
    @POST("/api/v2/basket/update?with-market=1&grouped=1")
    fun updateBasket(@Body product: BasketUpdateItem, @Header("X-KCID-WEB") webKcid: String?): Observable<BasketGroupedList>

    /**
     * The fixed-key content calls each put one keys value into the URL and parse the reply into a
     * type fitted to that key.
     */
    @GET("/api/v2/content?keys=delivery-icons")
    fun getDeliveryIcons(): Observable<DeliveryIconsContent>

    /**
     * The content of one key, as a map from the key to its text.
     */
    @GET("/api/v2/content")
    fun getContent(@Query("keys") key: String?): Observable<HashMap<String, String>>

    @GET("/api/v2/content?keys=delivery-type-v2")
    fun getDeliveryContentInfo(): Observable<DeliveryContentInfo>

    @GET("/api/v2/address/warehouse")
    fun getWarehouseAddresses(): Observable<WarehouseAddressList>

    @GET("/api/v2/order/reasons")
    fun getOrderCancelReasone(): Observable<OrderCancelReason>

    @POST("/api/v2/order/cancel")
    fun cancelOrder(@Body request: OrderCancelRequest): Observable<OrderCancelResult>

    /**
     * v=3 is fixed in the URL, and a null beforeId leaves before-id out.
     */
    @GET("/api/v2/orders?v=3")
    fun getOrders(@Query("before-id") beforeId: String?): Observable<OrderDetailsList>

    /**
     * trackNumber is sent as the id query.
     */
    @GET("/api/v2/order?v=3")
    fun getOrderDetails(@Query("id") trackNumber: String): Observable<OrderDetails>

    @GET("/api/v2/order-status?v=1")
    fun getOrderStatusDetails(): Observable<OrderStatusDetailsList>

    /**
     * mobile=1 is fixed in the URL. The payment request is posted as JSON and answered with a
     * CheckoutCard.
     */
    @POST("/api/v2/payment/pay?mobile=1")
    fun requestPostPay(@Body requestPostPay: RequestPostPay): Observable<CheckoutCard>

    /**
     * township_id uses an underscore here, unlike township-id on /api/v2/address. Both values are
     * non-null and always sent.
     */
    @GET("/api/v2/warehouses")
    fun getWarehousesAddresses(@Query("ds_subtype") dsSubtype: String, @Query("township_id") township_id: Int): Observable<AddressList<WarehouseAddress>>

    @GET("/api/v2/content?keys=return-type")
    fun getReturnType(): Observable<ReturnContentInfo>

    /**
     * checkoutAddresses and checkoutProceed post to the same quote URL. The body sent and the
     * reply type differ: CheckoutWarehouseAddressList versus CheckoutRequest.CheckoutQuoteRequest.
     */
    @POST("/api/v2/checkout/quote?mobile=1&with-market=1&grouped=1&v=2")
    fun checkoutAddresses(@Body checkoutData: CheckoutWarehousesRequestData): Observable<CheckoutWarehouseAddressList>

    @POST("/api/v2/checkout/quote?mobile=1&with-market=1&grouped=1&v=2")
    fun checkoutProceed(@Body checkoutData: CheckoutConfirmData, @Header("X-KCID-WEB") webKcid: String?): Observable<CheckoutRequest.CheckoutQuoteRequest>

    /**
     * Confirm takes the same CheckoutConfirmData type as checkoutProceed, so one built object can
     * be quoted and then confirmed.
     */
    @POST("/api/v2/checkout/confirm?mobile=1&v=2")
    fun checkoutConfirm(@Body checkoutData: CheckoutConfirmData, @Header("X-KCID-WEB") webKcid: String?): Observable<CheckoutConfirmResponse>

    @POST("/api/v2/checkout/request?with-market=1&grouped=1&v=2")
    fun getCheckoutInfo(@Body checkoutRequestData: CheckoutRequestData): Observable<CheckoutRequest>

    /**
     * This uses the same list endpoint as getProducts, with only the similar query set to
     * productKey.
     */
    @GET("/api/v2/products/list")
    fun getSimilarProducts(@Query("similar") productKey: String): Observable<ProductList>

    @GET("/api/v2/kastacard/balance")
    fun getNortazoCardBalance(): Observable<NortazoCardBalance>

    @GET("/api/v2/content?keys=kastapost-page")
    fun getNortazoPostInfo(): Observable<NortazoPostInfo>

    /**
     * As with the login calls, both methods post the same LoginData to one URL and differ only in
     * how the reply is parsed.
     */
    @POST("/api/v2/user/request-otp-registration")
    fun referralSignUp(@Body referralSignUp: LoginData): Observable<EmptyResult>

    @POST("/api/v2/user/request-otp-registration")
    fun referralSignUpWithCaptcha(@Body referralSignUp: LoginData): Observable<SmsConfirm>

    /**
     * taxId is sent under the name txid.
     */
    @GET("/api/v2/kastacard/topup/status")
    fun getTopUpCardStatus(@Query("txid") taxId: String): Observable<TopUpCardStatus>

    @POST("/api/v2/oauth/can-register")
    fun canRegisterSocial(@Body socialLogin: CanRegisterSocial): Observable<EmptyResult>

    /**
     * This is a Callback call like startSessinAsync: Unit return, with the ProfileInfo or error
     * delivered to result.
     */
    @POST("/api/v2/oauth/client")
    fun startSessinSocial(@Body socialLogin: SocialLogin, result: Callback<ProfileInfo>)

    @POST("/api/v2/checkout/virtual/buy?mobile=1")
    fun subscribeBlack(@Body requestSubscribeBlack: RequestSubscribeBlack): Observable<ResponseSubscribeBlack>

    /**
     * order is sent under the name order_code.
     */
    @GET("/api/v2/checkout/virtual/show-black-proposition")
    fun showBlackProposition(@Query("order_code") order: String): Observable<ShowTryBlackResponse>

    /**
     * The subscription info; the same endpoint that CoroutinesRestApi.getUnsubscribeReason reads.
     */
    @GET("/api/v2/subscription")
    fun getSubscribeBlackInfo(): Observable<ResponseSubscribeInfoBlack>

    /**
     * Rx variant of CoroutinesRestApi.reSubscribeBlack.
     */
    @POST("/api/v2/subscription")
    fun reSubscribeBlack(@Body requestReSubscribeBlack: RequestReSubscribeBlack): Observable<ResponseSubscribeInfoBlack>

    @GET("/api/v2/content?keys=checkout-result")
    fun getCheckoutResultContent(): Observable<CheckoutResultContentInfo>

    @GET("/api/v2/available-delivery-options")
    fun getAvailableDeliveryOptions(): Observable<AvailableDeliveryOptions>

    @GET("/api/v2/help-menu")
    fun getHelpMenuItems(): Observable<HelpData>

    /**
     * get-info and apply take the same PromoCodeApply body, so the object just checked can then be
     * applied.
     */
    @POST("/api/v2/promocode/get-info")
    fun getBlackPromoCode(@Body promoCodeData: PromoCodeApply): Observable<PromoCodeBlackInfo>

    @POST("/api/v2/promocode/apply")
    fun applyBlackPromoCode(@Body promoCodeData: PromoCodeApply): Observable<Void>

    @GET("/api/v2/content?keys=black-info-19")
    fun getBlackInfo(): Observable<BlackInfoData>

    @GET("/api/v2/landing/black")
    fun getBlackInfoLanding(): Observable<BlackInfoLanding>

    /**
     * A null rightAfterLogin drops the query, and the request then matches getBlackInfoLanding.
     */
    @GET("/api/v2/landing/black")
    fun getBlackInfoLandingAfterLogin(@Query("right-after-login") rightAfterLogin: Boolean?): Observable<BlackInfoLanding>

    @POST("/api/v2/user/request-otp-maybe")
    fun requestOtpMaybe(@Body checkPhoneValidation: CheckPhoneValidation): Observable<ProfileUpdateResponse>

    @GET("/api/v2/content?keys=friend-invite")
    fun geFriendInviteData(): Observable<FriendInviteData>

    /**
     * The second overload adds cursor and q, each dropped when null. With both null it sends the
     * same request as the first.
     */
    @GET("/{path}")
    fun getAutocompleteFilters(@Path(value = "path", encode = false) path: String): Observable<AutocompleteFilters>

    @GET("/{path}")
    fun getAutocompleteFilters(@Path(value = "path", encode = false) path: String, @Query("cursor") cursor: String?, @Query("q") query: String?): Observable<AutocompleteFilters>

    /**
     * This POSTs a JSON body to a raw path inserted without escaping.
     */
    @POST("/{path}")
    fun landingSubscribe(@Path(value = "path", encode = false) path: String, @Body landingSubscribe: LandingSubscribe): Observable<Void>

    /**
     * The v=2 menu calls share one URL and differ only in which optional query they add, url or
     * parent-uuid. A null value makes the request equal to getMarketMenuRoot's.
     */
    @GET("/api/v2/market/menu/?v=2&full=false")
    fun getMarketMenuByUrl(@Query("url") url: String?): Observable<MarketMenuV2>

    @GET("/api/v2/market/menu/?v=2&full=false")
    fun getMarketMenuRoot(): Observable<MarketMenuV2>

    /**
     * This uses the same path without the fixed v=2 query and parses the reply into MarketMenu
     * instead of MarketMenuV2.
     */
    @GET("/api/v2/market/menu/")
    fun getMarketMenu(): Observable<MarketMenu>

    @GET("/api/v2/market/menu/?v=2&full=false")
    fun getMarketMenuByParentUuid(@Query("parent-uuid") parentUuid: String?): Observable<MarketMenuV2>

    /**
     * Each product key is repeated under product-key, and a null list sends none.
     */
    @GET("/api/v2/wishlists/check")
    fun getWishlistCheck(@Query("product-key") productUuid: List<String>?): Observable<Wishlist>

    /**
     * updateAnonymousBasket and getAnonymousBasket both send their items in the body. The info
     * reply uses BasketGroupedList, the type getBasket returns.
     */
    @POST("/api/v2/anonymous-cart/add")
    fun updateAnonymousBasket(@Body list: AnonymousBasketUpdateItemList): Observable<Void>

    @POST("/api/v2/anonymous-cart/info")
    fun getAnonymousBasket(@Body list: AnonymousBasketInfoItemList): Observable<BasketGroupedList>

    @GET("/api/v2/discovery/bar")
    fun getDiscoveryBarItems(@Query("cache-segment") cacheSegment: String?): Observable<DiscoveryBar>

    @POST("/api/v2/wishlists/lists/")
    fun addToWishlistV2(@Body productUuid: WishlistItemAddDefault): Observable<WishListsResponse>

    /**
     * limit is a non-null Int and is always sent. list-ref and cursor drop when null here, while
     * getSharedWishlist requires listRef.
     */
    @GET("/api/v2/wishlists/personal/")
    fun getWishlistV2(@Query("list-ref") reference: String?, @Query("cursor") cursor: String?, @Query("limit") limit: Int): Observable<CustomWishlist>

    @GET("/api/v2/wishlists/shared/")
    fun getSharedWishlist(@Query("list-ref") listRef: String, @Query("cursor") cursor: String?, @Query("limit") limit: Int): Observable<CustomWishlist>

    @DELETE_WITH_BODY("/api/v2/wishlists/remove/")
    fun removeFromWishlistV2(@Body wishlistItemAdd: WishlistItemRemove): Observable<Void>

    /**
     * All three values are required: has-product-key, lists-limit and items-limit.
     */
    @GET("/api/v2/wishlists/lists")
    fun getWishListsForBottomMenu(@Query("has-product-key") hasProductKey: String, @Query("lists-limit") listsLimit: Int, @Query("items-limit") limit: Int): Observable<WishListsResponse>

    @DELETE_WITH_BODY("/api/v2/wishlists/delete/")
    fun removeWishlist(@Body wishlistRemove: WishlistRemove): Observable<Void>

    @GET("/api/v2/cashback/info")
    fun getCashBackInfo(): Observable<AllCashBack>

    /**
     * account is required, and a null cursor leaves cursor out.
     */
    @GET("/api/v2/cashback/tx-list")
    fun getCashBackTxList(@Query("account") account: String, @Query("cursor") cursor: String?): Observable<CashBackList>

    @GET("/api/v2/cashback/withdraw-info")
    fun withdrawInfo(): Observable<WithdrawInfo>

    /**
     * Supplier agents and general support both parse into ChatSupportAgents.
     */
    @GET("/api/v2/supplier/agents")
    fun getChatSupportSupplierAgents(@Query("slug") slug: String): Observable<ChatSupportAgents>

    @GET("/api/v2/chat/support/list")
    fun getChatNortazoSupport(): Observable<ChatSupportAgents>

    /**
     * These chat calls use /api/chat/ rather than /api/v2/. The ChatSupportType value is sent as
     * its toString() text under with, and a null supplierId drops id.
     */
    @POST("/api/chat/start-chat")
    fun createChatSupport(@Query("with") type: ChatSupportType, @Query("id") supplierId: String?): Observable<ChatStartSupportAgents>

    @POST("/api/chat/bind")
    fun startChatSupport(@Query("topic") topic: String): Observable<Void>

    /**
     * transfer drops topic or to when either is null. bind and finish require the topic.
     */
    @POST("/api/chat/transfer")
    fun transferChatSupport(@Query("topic") topic: String?, @Query("to") chatUserId: String?): Observable<Void>

    @POST("/api/chat/finish")
    fun finishChatSupport(@Query("topic") topic: String): Observable<Void>

    /**
     * Both supplier calls use the same URL. The reply is parsed as SupplierLanding, or as
     * SupplierInfoResponse when getSupplierInfo adds the optional v.
     */
    @GET("/api/v2/supplier")
    fun getSupplierLanding(@Query("slug") slug: String?): Observable<SupplierLanding>

    @GET("/api/v2/supplier")
    fun getSupplierInfo(@Query("slug") slug: String, @Query("v") version: Int?): Observable<SupplierInfoResponse>

    @GET("/api/v2/content?keys=cc-schedule")
    fun getCallCenterSchedule(): Observable<CallCenterScheduleResponse>

    /**
     * This follows the uploadFile overload pattern, with the part named avatar.
     */
    @Multipart
    @POST("/api/v2/chat/group/avatar/upload")
    fun uploadChatAvatar(@Part("avatar") image: TypedByteArray): Observable<ChatAvatarResult>

    @Multipart
    @POST("/api/v2/chat/group/avatar/upload")
    fun uploadChatAvatar(@Part("avatar") image: TypedFile): Observable<ChatAvatarResult>

    @GET("/api/v2/content?keys=color")
    fun getColorMapping(): Observable<ColorMapping>

    /**
     * _only and _showanyway are fixed to linked, and each product id is repeated under linked.
     */
    @GET("/api/v2/products/filters?_only=linked&_showanyway=linked")
    fun getRelatedProductKinds(@Query("linked") productUuid: List<String>): Observable<RelatedProductKinds>

    /**
     * The key is sent as the single-letter query k.
     */
    @GET("/api/v2/product/delivery")
    fun getDeliveryV3Type(@Query("k") deliveryInfoV3Key: String): Observable<DeliveryInfoV3>

    /**
     * The new storage period is posted as JSON, and the reply is read as ParcelTtlResponse.
     */
    @POST("/api/v2/order/update-parcel-ttl")
    fun updateStoragePeriod(@Body storagePeriod: StoragePeriod): Observable<ParcelTtlResponse>

    companion object {
        // This is not const, because a const val cannot hold null. When used as a Retrofit 1
        // @Header value, null leaves the header out.
        val CACHE_CONTROL_NONE: String? =    null
        // As a Cache-Control value, no-cache makes HTTP caches revalidate with the server before
        // reusing a stored response.
        const val CACHE_CONTROL_FORCE_NETWORK = "no-cache"
    }
}
