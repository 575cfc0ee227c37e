/*
 * Builds the network layer for the injection graph. One shared Gson, Endpoint and HTTP client feed
 * several Retrofit 1 adapters and one Retrofit 2 instance, and each adapter is turned into a typed
 * API proxy. The adapters differ mainly in which ErrorHandler they carry: only the unnamed handler
 * receives the AuthController, while both named handlers get null in its place. Three side APIs
 * build their own OkHttpClient with redirects off instead of using the shared client. Every
 * provider is a singleton, so within one graph each key yields one instance shared by all its
 * consumers.
 */
package ua.telviro.data.rest

import android.app.Application
import android.content.SharedPreferences
import android.util.Base64

import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.OkHttpClient
import com.bank.OkHttpRetrofitClient
import retrofit2.Retrofit
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides

import java.util.Date

import javax.inject.Named
import javax.inject.Singleton

import kotlin.text.Charsets

import retrofit.Endpoint
import retrofit.Endpoints
import retrofit.ErrorHandler
import retrofit.RestAdapter
import retrofit.client.Client
import retrofit.converter.GsonConverter

import ua.telviro.annotations.CampaignsHashCodePreference
import ua.telviro.data.HostProvider
import ua.telviro.data.analytics.models.AnalyticsAdapterFactory
import ua.telviro.data.auth.AuthController
import ua.telviro.data.prefs.IntPreference
import ua.telviro.data.rest.entities.api2.LandingBaseSection
import ua.telviro.data.rest.entities.api2.LandingResponse
import ua.telviro.data.rest.entities.api2.Properties
import ua.telviro.data.rest.entities.api2.onboarding.BaseOnboardingComponent
import ua.telviro.data.rest.entities.api2.onboarding.OnboardingDeserializer
import ua.telviro.data.rest.entities.api2.profile.updatedProfile.MePageSection
import ua.telviro.data.rest.entities.api2.profile.updatedProfile.MePageSectionTypeAdapter
import ua.telviro.data.rest.entities.api2.thanks.BasePaymentDoneLandingSection
import ua.telviro.data.rest.entities.api2.thanks.BasePaymentDoneLandingSectionDeserializer
import ua.telviro.data.rest.entities.api2.thanks.ThanksPageSectionGson
import ua.telviro.data.rest.entities.kvc.KvcSection
import ua.telviro.data.rest.entities.kvc.KvcSectionDeserializer
import ua.telviro.facilities.DefaultUserAgentInterceptor
import ua.telviro.facilities.ForceArrayList
import ua.telviro.facilities.RestDateTypeAdapter
import ua.telviro.facilities.enableTls12
import ua.telviro.facilities.error.AppErrorHandler

@Module(
        complete = false,
        library = true
)
/**
 * Dagger 1 module, declared incomplete and a library. It consumes bindings it never provides
 * itself (OkHttpClient, HostProvider, AuthController, SharedPreferences, Application,
 * DefaultUserAgentInterceptor), and some of its own bindings may go unused without failing graph
 * validation.
 */
class RestModule() {

    /**
     * Wraps the host's productionApiUrl in a fixed Endpoint, read once when this singleton is
     * first built. Six Retrofit 1 bindings and the Retrofit 2 instance all take their base URL
     * from this one object.
     */
    @Provides
    @Singleton
    fun provideEndpoint(hostProvider: HostProvider): Endpoint {
        return Endpoints.newFixedEndpoint(hostProvider.productionApiUrl)
    }

    /**
     * Builds the Gson shared by the error handlers and most adapters. registerTypeAdapter matches
     * only the exact registered type, so each polymorphic deserializer runs for fields declared as
     * the base class (LandingBaseSection, KvcSection, MePageSection and so on), not for fields
     * declared as a concrete subclass. Dates must match the pattern exactly: it has no fraction or
     * time-zone part. setLenient lets parsing accept malformed JSON such as unquoted names.
     */
    @Provides
    @Singleton
    fun provideAutoParcelGson(): Gson {
        return GsonBuilder()
                .registerTypeAdapter(Date::class.java, RestDateTypeAdapter("yyyy-MM-dd'T'HH:mm:ss"))
                .registerTypeAdapter(
                        Properties::class.java,
                        Properties.Deserializer()
                )
                .registerTypeAdapter(
                        ForceArrayList::class.java,
                        ForceArrayList.Deserializer<Any>()
                )
                .registerTypeAdapter(
                        LandingBaseSection::class.java,
                        LandingResponse.Deserializer()
                )
                .registerTypeAdapter(
                    BasePaymentDoneLandingSection::class.java,
                    BasePaymentDoneLandingSectionDeserializer()
                )
                .registerTypeAdapter(
                        BaseOnboardingComponent::class.java,
                        OnboardingDeserializer()
                )
                .registerTypeAdapter(
                        KvcSection::class.java,
                        KvcSectionDeserializer()
                )
                .registerTypeAdapter(
                    MePageSection::class.java,
                    MePageSectionTypeAdapter()
                )
                .registerTypeAdapterFactory(ThanksPageSectionGson.factory)
                .setLenient()
                .create()
    }

    @Provides
    @Singleton
    fun provideAnalyticsRestApi(
        endpoint: Endpoint,
        gson: Gson,
        client: Client,
    ): AnalyticsRestApi {
        return RestAdapter.Builder()
                .setConverter(
                        GsonConverter(
                                GsonBuilder()
                                        .registerTypeAdapter(
                                                Date::class.java,
                                                RestDateTypeAdapter("yyyy-MM-dd'T'HH:mm:ss")
                                        )
                                        .registerTypeAdapterFactory(AnalyticsAdapterFactory())
                                        .disableHtmlEscaping()
                                        .create()
                        )
                )
                .setClient(client)
                .setEndpoint(endpoint)
                .build()
                .create(AnalyticsRestApi::class.java)
    }

    /**
     * Gets a dedicated OkHttpClient with only the user-agent interceptor. Both plain and
     * HTTP/HTTPS-switching redirects are off, so a 3xx reply reaches the caller as the response
     * instead of being followed. No converter or error handler is set, so Retrofit 1 defaults
     * apply.
     */
    @Provides
    @Singleton
    fun provideESputnikRestApi(defaultUserAgentInterceptor: DefaultUserAgentInterceptor): ESputnikRestApi {
        return RestAdapter.Builder()
                .setClient(
                        OkHttpRetrofitClient(
                                OkHttpClient.Builder().apply {
                                    this.followRedirects(false)
                                    this.followSslRedirects(false)
                                    this.addInterceptor(defaultUserAgentInterceptor)
                                }.enableTls12().build()
                        )
                )
                .setEndpoint("https://mail-tracker.example")
                .build()
                .create(ESputnikRestApi::class.java)
    }

    /**
     * Same client setup as provideESputnikRestApi but a different fixed host. Each such provider
     * builds a separate OkHttpClient, and therefore a separate connection pool, not shared with
     * the main client.
     */
    @Provides
    @Singleton
    fun provideBranchIORestApi(defaultUserAgentInterceptor: DefaultUserAgentInterceptor): BranchIORestApi {
        return RestAdapter.Builder()
                .setClient(
                        OkHttpRetrofitClient(
                                OkHttpClient.Builder().apply {
                                    this.followRedirects(false)
                                    this.followSslRedirects(false)
                                    this.addInterceptor(defaultUserAgentInterceptor)
                                }.enableTls12().build()
                        )
                )
                .setEndpoint("https://redirects.example")
                .build()
                .create(BranchIORestApi::class.java)
    }

    /**
     * Identical to provideBranchIORestApi apart from the host. It is bound under a name so that
     * both BranchIORestApi instances can exist, and an unqualified request always gets the other
     * one.
     */
    @Provides
    @Singleton
    @Named("BranchIORestAdapterMirror")
    fun provideBranchIOMirrorRestApi(defaultUserAgentInterceptor: DefaultUserAgentInterceptor): BranchIORestApi {
        return RestAdapter.Builder()
                .setClient(
                        OkHttpRetrofitClient(
                                OkHttpClient.Builder().apply {
                                    this.followRedirects(false)
                                    this.followSslRedirects(false)
                                    this.addInterceptor(defaultUserAgentInterceptor)
                                }.enableTls12().build()
                        )
                )
                .setEndpoint("https://mirror.example")
                .build()
                .create(BranchIORestApi::class.java)
    }

    /**
     * Sets no client, converter or error handler, so Retrofit 1 falls back to its platform default
     * client and default Gson converter. Neither the shared OkHttpClient with its interceptors nor
     * the custom Gson adapters apply here.
     */
    @Provides
    @Singleton
    fun provideInstabugRestApi(): InstabugRestApi {
        return RestAdapter.Builder()
                .setEndpoint("https://api.instabug.com")
                .build()
                .create(InstabugRestApi::class.java)
    }

    /**
     * This is the only handler built with the AuthController. provideAuthRestAdapter and
     * provideCoroutinesAdapterWithoutAuthRequest both receive it through the unnamed ErrorHandler
     * key.
     */
    @Provides
    @Singleton
    fun provideErrorHandler(
        application: Application,
        gson: Gson,
        authController: AuthController
    ): ErrorHandler {
        return AppErrorHandler(application, gson, authController)
    }

    /**
     * Built exactly like provideLoginErrorHandler, with null in place of the AuthController. The
     * two names still give two separate singleton instances, one feeding the no-auth adapter and
     * the other the login and social adapters.
     */
    @Provides
    @Singleton
    @Named("ErrorHandlerWithoutAuthRequest")
    fun provideErrorHandlerWithoutAuthRequest(application: Application, gson: Gson): ErrorHandler {
        return AppErrorHandler(application, gson, null)
    }

    @Provides
    @Singleton
    @Named("LoginErrorHandler")
    fun provideLoginErrorHandler(application: Application, gson: Gson): ErrorHandler {
        return AppErrorHandler(application, gson, null)
    }

    @Provides
    @Singleton
    @Named("OkHttpClientRetrofit2")
    fun provideRestApiOkHttpClient(client: OkHttpClient): OkHttpClient {
        // This re-exposes the unnamed OkHttpClient under the name "OkHttpClientRetrofit2" so that
        // the Retrofit 2 builder can ask for it by that name. It returns the same instance, not a
        // copy.
        return client
    }

    /**
     * Adapts the unnamed OkHttpClient to Retrofit 1's Client interface. The analytics, no-auth,
     * login, social and auth adapters all send through this one instance and share its
     * interceptors and pool.
     */
    @Provides
    @Singleton
    fun provideRestApiClient(client: OkHttpClient): Client {
        return OkHttpRetrofitClient(client)
    }

    /**
     * Prefixes the encoded key with "Token ": a key of YTpi gives the header value Token YTpi.
     */
    @Provides
    @Singleton
    @Named("AuthTokenHeader")
    fun provideAuthTokenHeader(@Named("AuthKeyToken") authKey: String): String {
        return "Token $authKey"
    }

    /**
     * Returns the same string as provideAuthTokenHeader but under a separate key, so a change to
     * one provider leaves consumers of the other unaffected.
     */
    @Provides
    @Singleton
    @Named("RegistrationAuthTokenHeader")
    fun provideRegistrationAuthTokenHeader(@Named("AuthKeyToken") authKey: String): String {
        return "Token $authKey"
    }

    // Base64 of "login:password", sent after the "Token " prefix
    @Provides
    @Singleton
    @Named("AuthKeyToken")
    fun provideAuthKey(): String {
        val login = "API_LOGIN_PLACEHOLDER"
        val password = "API_PASSWORD_PLACEHOLDER"
        val basic = "$login:$password"
        // NO_WRAP keeps the Base64 output on one line, because a line break inside a header value
        // would break the header. For example, login a and password b give a:b, whose bytes 61 3A
        // 62 encode to YTpi. A colon inside the login would make the split point ambiguous.
        return Base64.encodeToString(basic.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
    }

    /**
     * This Retrofit 2 instance serves only CoroutinesRestApi. It shares the Gson and, through the
     * named alias, the very same OkHttpClient instance, and it takes its base URL from the
     * Retrofit 1 Endpoint. Retrofit 2 rejects a base URL whose path does not end in "/", so the
     * endpoint URL must keep that form.
     */
    @Provides
    @Singleton
    @Named("CoroutinesAdapterWithoutAuthRequest")
    fun provideCoroutinesAdapterWithoutAuthRequest(
        gson: Gson,
        errorHandler: ErrorHandler,
        endpoint: Endpoint,
        @Named("OkHttpClientRetrofit2") client: OkHttpClient,
    ): Retrofit {
        return Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(endpoint.url)
                .callFactory(client)
                .build()
    }

    /**
     * Carries the handler built without the AuthController. Both the unnamed RestApi and
     * RestApiWithoutAuthRequest create their proxies from this one adapter.
     */
    @Provides
    @Singleton
    @Named("RestAdapterWithoutAuthRequest")
    fun provideRestAdapterWithoutAuthRequest(
        gson: Gson,
        @Named("ErrorHandlerWithoutAuthRequest") errorHandler: ErrorHandler,
        endpoint: Endpoint,
        client: Client
    ): RestAdapter {
        return RestAdapter.Builder()
                .setErrorHandler(errorHandler)
                .setConverter(GsonConverter(gson))
                .setClient(client)
                .setEndpoint(endpoint)
                .build()
    }

    /**
     * The unnamed RestApi comes from the same adapter as RestApiWithoutAuthRequest, so the two
     * behave alike. Each create call returns a new proxy, so these are two distinct but equivalent
     * singletons.
     */
    @Provides
    @Singleton
    fun provideRestApi(@Named("RestAdapterWithoutAuthRequest") adapter: RestAdapter): RestApi {
        return adapter.create(RestApi::class.java)
    }

    @Provides
    @Singleton
    @Named("RestApiWithoutAuthRequest")
    fun provideRestApiWithoutAuthRequest(@Named("RestAdapterWithoutAuthRequest") adapter: RestAdapter): RestApi {
        return adapter.create(RestApi::class.java)
    }

    @Provides
    @Singleton
    fun provideCoroutinesRestApi(
        @Named("CoroutinesAdapterWithoutAuthRequest") retrofit: Retrofit,
    ): CoroutinesRestApi {
        return retrofit.create(CoroutinesRestApi::class.java)
    }

    /**
     * Uses the shared Gson, endpoint and client with the login handler; the social adapter below
     * shares that handler instance.
     */
    @Provides
    @Singleton
    @Named("LoginRestAdapter")
    fun provideLoginRestAdapter(
        gson: Gson,
        endpoint: Endpoint,
        client: Client,
        @Named("LoginErrorHandler") errorHandler: ErrorHandler
    ): RestAdapter {
        return RestAdapter.Builder()
                .setErrorHandler(errorHandler)
                .setConverter(GsonConverter(gson))
                .setClient(client)
                .setEndpoint(endpoint)
                .build()
    }

    /**
     * No converter is set, so Retrofit 1 uses its default Gson converter. The custom deserializers
     * and lenient parsing from provideAutoParcelGson do not apply to responses through
     * SocialRestApi.
     */
    @Provides
    @Singleton
    @Named("SocialRestAdapter")
    fun provideSocialRestAdapter(
        endpoint: Endpoint,
        client: Client,
        @Named("LoginErrorHandler") errorHandler: ErrorHandler
    ): RestAdapter {
        return RestAdapter.Builder()
                .setErrorHandler(errorHandler)
                .setClient(client)
                .setEndpoint(endpoint)
                .build()
    }

    /**
     * Same setup as the login adapter, except that the error handler is the unnamed one holding
     * the AuthController.
     */
    @Provides
    @Singleton
    @Named("AuthRestAdapter")
    fun provideAuthRestAdapter(
        gson: Gson,
        errorHandler: ErrorHandler,
        endpoint: Endpoint,
        client: Client
    ): RestAdapter {
        return RestAdapter.Builder()
            .setErrorHandler(errorHandler)
            .setConverter(GsonConverter(gson))
            .setClient(client)
            .setEndpoint(endpoint)
            .build()
    }

    @Provides
    @Singleton
    @Named("LoginRestApi")
    fun provideLoginRestApi(@Named("LoginRestAdapter") adapter: RestAdapter): RestApi {
        return adapter.create(RestApi::class.java)
    }

    @Provides
    @Singleton
    @Named("SocialRestApi")
    fun provideSocialRestApi(@Named("SocialRestAdapter") adapter: RestAdapter): RestApi {
        return adapter.create(RestApi::class.java)
    }

    @Provides
    @Singleton
    @Named("AuthRestApi")
    fun provideAuthRestApi(@Named("AuthRestAdapter") adapter: RestAdapter): RestApi {
        return adapter.create(RestApi::class.java)
    }

    /**
     * Stores an int under the key campaigns_hash_code in the injected SharedPreferences. The
     * qualifier keeps this binding apart from any other IntPreference in the graph.
     */
    @Provides
    @Singleton
    @CampaignsHashCodePreference
    fun provideCampaignsHashCodePreference(preferences: SharedPreferences): IntPreference {
        return IntPreference(preferences, "campaigns_hash_code")
    }
}
