/*
 * Wires the app's data layer into a Dagger object graph: it builds a shared cookie manager,
 * preference wrappers and an OkHttp client, then constructs each controller from those pieces and
 * from REST API bindings that this module does not declare itself. The cookie manager is the
 * central shared state. It is persisted through the session-cookie preference and handed both to
 * the HTTP client's cookie jar and to AuthController, so both work from one cookie store. Every
 * binding here is a singleton, so each controller receives the same instances of its
 * collaborators. Three string constants are produced by Base64-decoding literals.
 */
package ua.telviro.data

import android.app.Application
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.util.Base64
import dagger.Module
import dagger.Provides
import java.io.File
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import okhttp3.Protocol
import ua.telviro.annotations.BasketSizePreference
import ua.telviro.annotations.MKSessionPreference
import ua.telviro.annotations.RecentProductsPreference
import ua.telviro.data.alarm.AlarmScope
import ua.telviro.data.alarm.ExpireManager
import ua.telviro.data.websocket.SubscribeWSClient
import ua.telviro.data.websocket.SubscribeWSClientImpl
import ua.telviro.data.analytics.AnalyticsModule
import ua.telviro.data.auth.AuthAppScope
import ua.telviro.data.auth.AuthController
import ua.telviro.data.auth.AuthValidator
import ua.telviro.data.banner.BannerController
import ua.telviro.data.banner.ScheduledBannerController
import ua.telviro.data.basket.BasketController
import ua.telviro.data.chat.ChatModule
import ua.telviro.data.checkuot.CheckoutState
import ua.telviro.data.config.ConfigController
import ua.telviro.data.content.ContentController
import ua.telviro.data.prefs.IntPreference
import ua.telviro.data.prefs.StringArrayPreference
import ua.telviro.data.prefs.StringPreference
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.receiver.ReceiverScope
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.RestModule
import ua.telviro.data.reviews.ReviewController
import ua.telviro.data.story.StoryController
import ua.telviro.data.wishlist.WishlistController
import ua.telviro.facilities.PersistentCookieStore
import ua.telviro.facilities.ServerDateTimeInterceptor
import ua.telviro.facilities.UserAgentInterceptor
import ua.telviro.facilities.enableTls12
import ua.telviro.firebase.FirebaseHelper
import ua.telviro.firebase.FirebaseModule
import ua.telviro.ui.address.AddressUtils
import ua.telviro.ui.bnpl.registration.BnplStepsController
import ua.telviro.ui.freebank.FreeBankController
import ua.telviro.ui.product.landing.sections.products.HorizontalListLoadHelper
import ua.telviro.ui.products.RecentProductController
import ua.telviro.utils.PhoneConfirmUtils
import ua.telviro.utils.TinyDB

/**
 * With complete = false, this module may rely on bindings it does not provide, such as Application
 * and RestApi. With library = true, it may declare bindings that no injection point uses. The
 * included modules are merged into the same graph.
 */
@Module(complete = false, library = true,
    includes = [
        AuthAppScope::class,
        RestModule::class,
        FirebaseModule::class,
        AlarmScope::class,
        ReceiverScope::class,
        ChatModule::class,
        AnalyticsModule::class
    ])
class DataModule {

    /**
     * Cookies are persisted through the session-cookie preference, and the store is built with the
     * production config API URL from HostProvider. ACCEPT_ORIGINAL_SERVER rejects cookies whose
     * domain does not match the server that sent them.
     */
    @Provides
    @Singleton
    fun provideCookieManager(
        @MKSessionPreference mkSessionPreference: StringPreference,
        hostProvider: HostProvider
    ): CookieManager = CookieManager(
        PersistentCookieStore(mkSessionPreference, hostProvider.productionConfigApiUrl),
        CookiePolicy.ACCEPT_ORIGINAL_SERVER
    )

    @Provides
    @Singleton
    fun provideHostProvider(context: Application): HostProvider =
        HostProvider(context)

    @Provides
    @Singleton
    fun provideTinyDB(context: Application): TinyDB =
        TinyDB(context)

    @Provides
    @Singleton
    fun provideExpireManager(app: Application): ExpireManager =
        ExpireManager(app)

    @Provides
    @Singleton
    fun provideSubscribeWSClient(app: Application): SubscribeWSClient =
        SubscribeWSClientImpl(app)

    /**
     * Requests the RestApi qualified as AuthRestApi, unlike most providers here, which take the
     * unqualified RestApi binding.
     */
    @Provides
    @Singleton
    fun provideStoryController(
        @Named("AuthRestApi") authRestApi: RestApi,
        authController: AuthController,
        db: TinyDB,
        profileController: ProfileController
    ): StoryController =
        StoryController(authRestApi, authController, db, profileController)

    /**
     * Passes null as the second constructor argument, so this default instance is built from the
     * banner controller alone.
     */
    @Provides
    @Singleton
    fun provideDefaultScheduledBannerController(
        bannerController: BannerController
    ): ScheduledBannerController =
        ScheduledBannerController(bannerController, null)

    /**
     * Dagger selects bindings by type and qualifier, not by parameter name. The authRestApi
     * parameter therefore receives the unqualified RestApi binding.
     */
    @Provides
    @Singleton
    fun provideBanerController(context: Application, authRestApi: RestApi): BannerController =
        BannerController(authRestApi)

    @Provides
    @Singleton
    fun provideFreeBankController(
        profileController: ProfileController,
        authController: AuthController
    ): FreeBankController = FreeBankController(profileController, authController)

    @Provides
    @Singleton
    fun provideWishlistController(restApi: RestApi): WishlistController =
        WishlistController(restApi)

    /**
     * The recent-product list goes through the qualified StringArrayPreference, which is backed by
     * TinyDB rather than SharedPreferences.
     */
    @Provides
    @Singleton
    fun provideRecentProductController(
        restApi: RestApi,
        @RecentProductsPreference stringArrayPreference: StringArrayPreference,
        profileController: ProfileController
    ): RecentProductController =
        RecentProductController(restApi, stringArrayPreference, profileController)

    @Provides
    @Singleton
    fun provideContentController(authRestApi: RestApi): ContentController =
        ContentController(authRestApi)

    @Provides
    @Singleton
    fun provideHorizontalListLoadHelper(
        authRestApi: RestApi,
        profileController: ProfileController
    ): HorizontalListLoadHelper =
        HorizontalListLoadHelper(authRestApi, profileController)

    /**
     * Arguments are reordered to match the AuthController constructor: login and social APIs
     * first, then the basket-size preference, host provider and cookie manager. Swapping the two
     * RestApi arguments would still compile, so this order must be kept by hand.
     */
    @Provides
    @Singleton
    fun provideAuthController(
        context: Application,
        authValidator: AuthValidator,
        hostProvider: HostProvider,
        cookieManager: CookieManager,
        @Named("LoginRestApi") loginApi: RestApi,
        @Named("SocialRestApi") socialApi: RestApi,
        @BasketSizePreference basketSizePreference: IntPreference
    ): AuthController =
        AuthController(
            context, authValidator, loginApi, socialApi, basketSizePreference,
            hostProvider, cookieManager
        )

    /**
     * Because the basket-size preference is a singleton, BasketController and AuthController hold
     * the same IntPreference object.
     */
    @Provides
    @Singleton
    fun provideBasketController(
        @BasketSizePreference basketSizePreference: IntPreference,
        expireManager: ExpireManager,
        restApi: RestApi,
        context: Application,
        authController: AuthController
    ): BasketController =
        BasketController(context, restApi, basketSizePreference, expireManager, authController)

    /**
     * ProfileController depends on AuthController, and several providers above depend on
     * ProfileController, so the graph resolves auth first.
     */
    @Provides
    @Singleton
    fun provideProfileController(
        context: Application,
        restApi: RestApi,
        authController: AuthController
    ): ProfileController =
        ProfileController(context, restApi, authController)

    /**
     * The session cookie and basket size preferences both store their values here, each under its
     * own key.
     */
    @Provides
    @Singleton
    fun provideSharedPreferences(context: Application): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Renaming this key would leave an already stored session cookie unread, because the store
     * looks values up by key.
     */
    @Singleton
    @Provides
    @MKSessionPreference
    fun provideSessionPreference(sharedPreferences: SharedPreferences): StringPreference =
        StringPreference(sharedPreferences, "mk_session_cookie")


    /**
     * Stored through TinyDB under recent_products; the third argument, 100, is passed to
     * StringArrayPreference unchanged.
     */
    @Singleton
    @RecentProductsPreference
    @Provides
    fun provideRecentProductsPreference(tinyDb: TinyDB): StringArrayPreference =
        StringArrayPreference(tinyDb, "recent_products", 100)

    @Singleton
    @BasketSizePreference
    @Provides fun provideBasketSizePreference(sharedPreferences: SharedPreferences): IntPreference =
        IntPreference(sharedPreferences, "basket_size")

    /**
     * The OkHttp cookie jar uses the singleton CookieManager, so cookies received over HTTP land
     * in the same store AuthController was given.
     */
    @Singleton
    @Provides
    fun provideOkHttpClient(
        application: Application,
        cookieManager: CookieManager,
        userAgentInterceptor: UserAgentInterceptor
    ): OkHttpClient = createOkHttpClient(application, cookieManager, userAgentInterceptor)

    @Singleton
    @Provides
    fun provideCheckoutState(
        @Named("AuthRestApi")
        authRestApi: RestApi,
        expireManager: ExpireManager
    ): CheckoutState = CheckoutState(authRestApi, expireManager)

    /**
     * Takes the CoroutinesRestApi binding, a different type from RestApi.
     */
    @Singleton
    @Provides
    fun providePhoneConfirmUtils(authRestApi: CoroutinesRestApi): PhoneConfirmUtils =
        PhoneConfirmUtils(authRestApi)

    @Provides
    @Singleton
    fun provideAddressUtils(authRestApi: RestApi): AddressUtils =
        AddressUtils(authRestApi)

    @Provides
    @Singleton
    fun provideReviewController(@Named("AuthRestApi") authRestApi: RestApi): ReviewController =
        ReviewController(authRestApi)

    @Provides
    @Singleton
    fun provideBnplStepsController(
        authRestApi: CoroutinesRestApi,
        authController: AuthController,
        profileController: ProfileController
    ): BnplStepsController =
        BnplStepsController(authRestApi, authController, profileController)

    /**
     * Also requests UserAgentInterceptor, as the OkHttp client provider does.
     */
    @Provides
    @Singleton
    fun provideConfigController(
        application: Application,
        restApi: RestApi,
        hostProvider: HostProvider,
        userAgentInterceptor: UserAgentInterceptor
    ): ConfigController =
        ConfigController(application, restApi, hostProvider, userAgentInterceptor)

    @Provides
    @Named("ChatApiKey")
    @Singleton
    fun provideChatApiKey(): String {
        return String(Base64.decode("QVFBQUFBQUJBQURLNGM5SldPeS1NbEJZWEpDaWN1TXU=".toByteArray(), Base64.DEFAULT))
    }

    @Provides
    @Named("GtmId")
    @Singleton
    fun provideGtaId(): String {
        return String(Base64.decode("R1RNLU1MQldDQg==".toByteArray(), Base64.DEFAULT))
    }

    @Provides
    @Singleton
    @Named("InstabugId")
    fun provideInstabugId(): String {
        return String(Base64.decode("ZmZlNDA3NjQ2NzI1ZTQ1MjE3N2MzOGVkZmVkYmI4ODc=".toByteArray(), Base64.DEFAULT))
    }

    companion object {

        private fun createOkHttpClient(
            application: Application,
            cookieManager: CookieManager,
            userAgentInterceptor: UserAgentInterceptor
        ): OkHttpClient {
            // A fresh builder is created on each call, but the singleton provider calls this once
            // per graph.
            val builder: OkHttpClient.Builder = OkHttpClient.Builder()
            // cookie jar backed by the shared cookie manager
            builder.cookieJar(JavaNetCookieJar(cookieManager))
            // Application interceptors run in the order they are added. ServerDateTimeInterceptor
            // sees each request before UserAgentInterceptor does and sees each response after it.
            builder.addInterceptor(ServerDateTimeInterceptor())
            builder.addInterceptor(userAgentInterceptor)

            // 10-second timeouts
            builder.connectTimeout(10L, TimeUnit.SECONDS)
            // Connect, read and write each get their own 10-second limit, so a slow response can
            // take longer than 10 seconds in total.
            builder.readTimeout(10L, TimeUnit.SECONDS)
            builder.writeTimeout(10L, TimeUnit.SECONDS)
            // When the Firebase flag turns HTTP/2 off, only HTTP/1.1 is offered; otherwise
            // OkHttp's default protocol list is kept.
            if (!FirebaseHelper.useHttp2()) {
                builder.protocols(listOf(Protocol.HTTP_1_1))
            }

            // response cache in the app's cache directory
            val diskCache = Cache(File(application.cacheDir, "http"), DISK_CACHE_SIZE.toLong())
            try {
                // initialize() reads the cache journal from disk and can throw. The error is
                // printed and the cache is still attached, so a broken cache does not stop the
                // client from being built.
                diskCache.initialize()
            } catch (th: Throwable) {
                th.printStackTrace()
            }
            builder.cache(diskCache)

            // build() is called on the builder that enableTls12 returns, not on the original one.
            val tlsBuilder = builder.enableTls12()

            return tlsBuilder.build()
        }

        /**
         * 10 * 1024 * 1024 = 10,485,760 bytes, the size limit for the http cache directory; it is
         * converted to Long where Cache is created.
         */
        private const val DISK_CACHE_SIZE = 10 * 1024 * 1024
    }


}
