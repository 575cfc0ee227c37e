/*
 * Registers each provider method of RestModule with the Dagger 1 linker as its own binding object.
 * getBindings adds one ProvidesBinding per method under a string key. Each binding class then
 * resolves its inputs in a fixed sequence: attach asks the Linker for every dependency key and
 * stores the returned Binding, getDependencies reports those bindings to the graph, and get pulls
 * each dependency's value and calls the matching RestModule method in its parameter order. Keys
 * are plain strings, so a provider and a request match only when the text, including any
 * @javax.inject.Named(value=...) prefix, is identical. Every binding is marked singleton and
 * library, in line with the module's annotations.
 */
package ua.telviro.data.rest

import android.app.Application
import android.content.SharedPreferences

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import com.google.gson.Gson

import dagger.internal.Binding
import dagger.internal.BindingsGroup
import dagger.internal.Linker
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding

import javax.inject.Provider

import retrofit.Endpoint
import retrofit.ErrorHandler
import retrofit.RestAdapter
import retrofit.client.Client

import ua.telviro.data.HostProvider
import ua.telviro.data.auth.AuthController
import ua.telviro.data.prefs.IntPreference
import ua.telviro.facilities.DefaultUserAgentInterceptor

class `RestModule$$ModuleAdapter` : ModuleAdapter<RestModule>(
    RestModule::class.java,
    INJECTS,
    STATIC_INJECTIONS,
    false,
    INCLUDES,
    false,
    true
) {
    /**
     * Adds one binding for each of the 27 provider methods, and each key appears once. Unnamed and
     * named bindings of the same type, such as the two BranchIORestApi keys, differ only in their
     * prefix.
     */
    override fun getBindings(group: BindingsGroup, module: RestModule) {
        group.contributeProvidesBinding(
            "ua.telviro.data.rest.RestApi",
            ProvideRestApiProvidesAdapter(module)
        )
        group.contributeProvidesBinding(
            "@javax.inject.Named(value=RestApiWithoutAuthRequest)/ua.telviro.data.rest.RestApi",
            ProvideRestApiWithoutAuthRequestProvidesAdapter(module)
        )
        group.contributeProvidesBinding(
            "ua.telviro.data.rest.CoroutinesRestApi",
            ProvideCoroutinesRestApiProvidesAdapter(module)
        )
        group.contributeProvidesBinding(
            "@javax.inject.Named(value=LoginRestApi)/ua.telviro.data.rest.RestApi",
            ProvideLoginRestApiProvidesAdapter(module)
        )
        group.contributeProvidesBinding(
            "@javax.inject.Named(value=SocialRestApi)/ua.telviro.data.rest.RestApi",
            ProvideSocialRestApiProvidesAdapter(module)
        )
        group.contributeProvidesBinding(
            "@javax.inject.Named(value=AuthRestApi)/ua.telviro.data.rest.RestApi",
            ProvideAuthRestApiProvidesAdapter(module)
        )
        group.contributeProvidesBinding(
            "ua.telviro.data.rest.InstabugRestApi",
            ProvideInstabugRestApiProvidesAdapter(module)
        )
        group.contributeProvidesBinding(
            "ua.telviro.data.rest.AnalyticsRestApi",
            ProvideAnalyticsRestApiProvidesAdapter(module)
        )
        group.contributeProvidesBinding(
            "ua.telviro.data.rest.ESputnikRestApi",
            ProvideESputnikRestApiProvidesAdapter(module)
        )
        group.contributeProvidesBinding(
            "ua.telviro.data.rest.BranchIORestApi",
            ProvideBranchIORestApiProvidesAdapter(module)
        )
        group.contributeProvidesBinding(
            "@javax.inject.Named(value=BranchIORestAdapterMirror)/ua.telviro.data.rest.BranchIORestApi",
            ProvideBranchIOMirrorRestApiProvidesAdapter(module)
        )
        group.contributeProvidesBinding(
            "@javax.inject.Named(value=CoroutinesAdapterWithoutAuthRequest)/retrofit2.Retrofit",
            ProvideCoroutinesAdapterWithoutAuthRequestProvidesAdapter(module)
        )
        group.contributeProvidesBinding(
            "@javax.inject.Named(value=RestAdapterWithoutAuthRequest)/retrofit.RestAdapter",
            ProvideRestAdapterWithoutAuthRequestProvidesAdapter(module)
        )
        group.contributeProvidesBinding(
            "@javax.inject.Named(value=AuthRestAdapter)/retrofit.RestAdapter",
            ProvideAuthRestAdapterProvidesAdapter(module)
        )
        group.contributeProvidesBinding(
            "@javax.inject.Named(value=LoginRestAdapter)/retrofit.RestAdapter",
            ProvideLoginRestAdapterProvidesAdapter(module)
        )
        group.contributeProvidesBinding(
            "@javax.inject.Named(value=SocialRestAdapter)/retrofit.RestAdapter",
            ProvideSocialRestAdapterProvidesAdapter(module)
        )
        group.contributeProvidesBinding(
            "retrofit.Endpoint",
            ProvideEndpointProvidesAdapter(module)
        )
        group.contributeProvidesBinding(
            "com.google.gson.Gson",
            ProvideAutoParcelGsonProvidesAdapter(module)
        )
        group.contributeProvidesBinding(
            "retrofit.ErrorHandler",
            ProvideErrorHandlerProvidesAdapter(module)
        )
        group.contributeProvidesBinding(
            "@javax.inject.Named(value=ErrorHandlerWithoutAuthRequest)/retrofit.ErrorHandler",
            ProvideErrorHandlerWithoutAuthRequestProvidesAdapter(module)
        )
        group.contributeProvidesBinding(
            "@javax.inject.Named(value=LoginErrorHandler)/retrofit.ErrorHandler",
            ProvideLoginErrorHandlerProvidesAdapter(module)
        )
        group.contributeProvidesBinding(
            "retrofit.client.Client",
            ProvideRestApiClientProvidesAdapter(module)
        )
        // The key names okhttp3.OkHttpClient, the type this binding provides. The key decides
        // the match, so consumers must request this exact string.
        group.contributeProvidesBinding(
            "@javax.inject.Named(value=OkHttpClientRetrofit2)/okhttp3.OkHttpClient",
            ProvideRestApiOkHttpClientProvidesAdapter(module)
        )
        group.contributeProvidesBinding(
            "@javax.inject.Named(value=AuthTokenHeader)/java.lang.String",
            ProvideAuthTokenHeaderProvidesAdapter(module)
        )
        group.contributeProvidesBinding(
            "@javax.inject.Named(value=RegistrationAuthTokenHeader)/java.lang.String",
            ProvideRegistrationAuthTokenHeaderProvidesAdapter(module)
        )
        group.contributeProvidesBinding(
            "@javax.inject.Named(value=AuthKeyToken)/java.lang.String",
            ProvideAuthKeyProvidesAdapter(module)
        )
        group.contributeProvidesBinding(
            "@ua.telviro.annotations.CampaignsHashCodePreference()/ua.telviro.data.prefs.IntPreference",
            ProvideCampaignsHashCodePreferenceProvidesAdapter(module)
        )
    }

    /**
     * Supplies a module through the no-argument constructor when the graph needs a RestModule it
     * was not handed. RestModule holds no fields, so a fresh instance behaves like any other.
     */
    override fun newModule(): RestModule {
        return RestModule()
    }

    /**
     * Binds the unnamed RestApi key. The true argument is the singleton flag, and the last two
     * strings name the module class and method this binding stands for.
     */
    class ProvideRestApiProvidesAdapter(private val module: RestModule) :
        ProvidesBinding<RestApi>(
            "ua.telviro.data.rest.RestApi",
            true,
            "ua.telviro.data.rest.RestModule",
            "provideRestApi"
        ), Provider<RestApi> {

        /**
         * Assigned only in attach. Because it is lateinit, calling getDependencies or get before
         * attach has assigned it throws UninitializedPropertyAccessException.
         */
        private lateinit var adapter: Binding<RestAdapter>

        init {
            // Marks this as a library binding, so the graph does not report it when nothing
            // injects it; this matches library = true on the module.
            setLibrary(true)
        }

        /**
         * Requests the RestAdapterWithoutAuthRequest key, not a separate unnamed adapter. The cast
         * widens the result to a nullable Binding, and the elvis return ends attach if the linker
         * yields null, leaving the field unassigned.
         */
        override fun attach(linker: Linker) {
            this.adapter = linker.requestBinding(
                "@javax.inject.Named(value=RestAdapterWithoutAuthRequest)/retrofit.RestAdapter",
                RestModule::class.java,
                ProvideRestApiProvidesAdapter::class.java.classLoader
            ) as Binding<RestAdapter>? ?: return
        }

        override fun getDependencies(
            dependencies: MutableSet<Binding<*>>,
            memberDependencies: MutableSet<Binding<*>>
        ) {
            // Only plain dependencies are added. A provider method has no injected members, so
            // memberDependencies is left as given.
            dependencies.add(this.adapter)
        }

        /**
         * Because the binding was declared singleton, the graph keeps the returned proxy rather
         * than calling this again for each injection.
         */
        override fun get(): RestApi {
            return this.module.provideRestApi(this.adapter.get())
        }
    }

    /**
     * Requests the same adapter key as ProvideRestApiProvidesAdapter, so both RestApi bindings
     * hang off one RestAdapter singleton and differ only in their own key.
     */
    class ProvideRestApiWithoutAuthRequestProvidesAdapter(private val module: RestModule) :
        ProvidesBinding<RestApi>(
            "@javax.inject.Named(value=RestApiWithoutAuthRequest)/ua.telviro.data.rest.RestApi",
            true,
            "ua.telviro.data.rest.RestModule",
            "provideRestApiWithoutAuthRequest"
        ), Provider<RestApi> {

        private lateinit var adapter: Binding<RestAdapter>

        init {
            setLibrary(true)
        }

        override fun attach(linker: Linker) {
            this.adapter = linker.requestBinding(
                "@javax.inject.Named(value=RestAdapterWithoutAuthRequest)/retrofit.RestAdapter",
                RestModule::class.java,
                ProvideRestApiWithoutAuthRequestProvidesAdapter::class.java.classLoader
            ) as Binding<RestAdapter>? ?: return
        }

        override fun getDependencies(
            dependencies: MutableSet<Binding<*>>,
            memberDependencies: MutableSet<Binding<*>>
        ) {
            dependencies.add(this.adapter)
        }

        override fun get(): RestApi {
            // Fetches the shared no-auth adapter and lets the module create a second proxy from
            // it.
            return this.module.provideRestApiWithoutAuthRequest(this.adapter.get())
        }
    }

    /**
     * Links the Retrofit 2 side. Its only dependency key names retrofit2.Retrofit, which is a
     * different type from the Retrofit 1 retrofit.RestAdapter keys used elsewhere.
     */
    class ProvideCoroutinesRestApiProvidesAdapter(private val module: RestModule) :
        ProvidesBinding<CoroutinesRestApi>(
            "ua.telviro.data.rest.CoroutinesRestApi",
            true,
            "ua.telviro.data.rest.RestModule",
            "provideCoroutinesRestApi"
        ), Provider<CoroutinesRestApi> {

        private lateinit var retrofit: Binding<Retrofit>

        init {
            setLibrary(true)
        }

        override fun attach(linker: Linker) {
            // The key text must match the one registered for
            // provideCoroutinesAdapterWithoutAuthRequest exactly, including the retrofit2 package.
            this.retrofit = linker.requestBinding(
                "@javax.inject.Named(value=CoroutinesAdapterWithoutAuthRequest)/retrofit2.Retrofit",
                RestModule::class.java,
                ProvideCoroutinesRestApiProvidesAdapter::class.java.classLoader
            ) as Binding<Retrofit>? ?: return
        }

        override fun getDependencies(
            dependencies: MutableSet<Binding<*>>,
            memberDependencies: MutableSet<Binding<*>>
        ) {
            dependencies.add(this.retrofit)
        }

        override fun get(): CoroutinesRestApi {
            // Retrofit 2's create builds the CoroutinesRestApi proxy from the linked instance.
            return this.module.provideCoroutinesRestApi(this.retrofit.get())
        }
    }

    /**
     * Chain for the login API: LoginRestApi depends on LoginRestAdapter, which in turn depends on
     * LoginErrorHandler.
     */
    class ProvideLoginRestApiProvidesAdapter(private val module: RestModule) :
        ProvidesBinding<RestApi>(
            "@javax.inject.Named(value=LoginRestApi)/ua.telviro.data.rest.RestApi",
            true,
            "ua.telviro.data.rest.RestModule",
            "provideLoginRestApi"
        ), Provider<RestApi> {

        private lateinit var adapter: Binding<RestAdapter>

        init {
            setLibrary(true)
        }

        override fun attach(linker: Linker) {
            // Asks for the named login adapter. The plain retrofit.RestAdapter key is never
            // registered in this module, so a request for it would not resolve here.
            this.adapter = linker.requestBinding(
                "@javax.inject.Named(value=LoginRestAdapter)/retrofit.RestAdapter",
                RestModule::class.java,
                ProvideLoginRestApiProvidesAdapter::class.java.classLoader
            ) as Binding<RestAdapter>? ?: return
        }

        override fun getDependencies(
            dependencies: MutableSet<Binding<*>>,
            memberDependencies: MutableSet<Binding<*>>
        ) {
            dependencies.add(this.adapter)
        }

        override fun get(): RestApi {
            return this.module.provideLoginRestApi(this.adapter.get())
        }
    }

    /**
     * Chain for the social API: SocialRestApi depends on SocialRestAdapter, which shares
     * LoginErrorHandler with the login chain.
     */
    class ProvideSocialRestApiProvidesAdapter(private val module: RestModule) :
        ProvidesBinding<RestApi>(
            "@javax.inject.Named(value=SocialRestApi)/ua.telviro.data.rest.RestApi",
            true,
            "ua.telviro.data.rest.RestModule",
            "provideSocialRestApi"
        ), Provider<RestApi> {

        private lateinit var adapter: Binding<RestAdapter>

        init {
            setLibrary(true)
        }

        override fun attach(linker: Linker) {
            this.adapter = linker.requestBinding(
                "@javax.inject.Named(value=SocialRestAdapter)/retrofit.RestAdapter",
                RestModule::class.java,
                ProvideSocialRestApiProvidesAdapter::class.java.classLoader
            ) as Binding<RestAdapter>? ?: return
        }

        override fun getDependencies(
            dependencies: MutableSet<Binding<*>>,
            memberDependencies: MutableSet<Binding<*>>
        ) {
            dependencies.add(this.adapter)
        }

        override fun get(): RestApi {
            return this.module.provideSocialRestApi(this.adapter.get())
        }
    }

    /**
     * Chain for the auth API: AuthRestApi depends on AuthRestAdapter, which uses the unnamed
     * ErrorHandler and so brings AuthController into this binding's graph.
     */
    class ProvideAuthRestApiProvidesAdapter(private val module: RestModule) :
        ProvidesBinding<RestApi>(
            "@javax.inject.Named(value=AuthRestApi)/ua.telviro.data.rest.RestApi",
            true,
            "ua.telviro.data.rest.RestModule",
            "provideAuthRestApi"
        ), Provider<RestApi> {

        private lateinit var adapter: Binding<RestAdapter>

        init {
            setLibrary(true)
        }

        override fun attach(linker: Linker) {
            this.adapter = linker.requestBinding(
                "@javax.inject.Named(value=AuthRestAdapter)/retrofit.RestAdapter",
                RestModule::class.java,
                ProvideAuthRestApiProvidesAdapter::class.java.classLoader
            ) as Binding<RestAdapter>? ?: return
        }

        override fun getDependencies(
            dependencies: MutableSet<Binding<*>>,
            memberDependencies: MutableSet<Binding<*>>
        ) {
            dependencies.add(this.adapter)
        }

        override fun get(): RestApi {
            return this.module.provideAuthRestApi(this.adapter.get())
        }
    }

    /**
     * Overrides neither attach nor getDependencies. provideInstabugRestApi takes no arguments, so
     * the inherited versions, which request nothing, are enough.
     */
    class ProvideInstabugRestApiProvidesAdapter(private val module: RestModule) :
        ProvidesBinding<InstabugRestApi>(
            "ua.telviro.data.rest.InstabugRestApi",
            true,
            "ua.telviro.data.rest.RestModule",
            "provideInstabugRestApi"
        ), Provider<InstabugRestApi> {

        init {
            setLibrary(true)
        }

        override fun get(): InstabugRestApi {
            return this.module.provideInstabugRestApi()
        }
    }

    class ProvideAnalyticsRestApiProvidesAdapter(private val module: RestModule) :
        ProvidesBinding<AnalyticsRestApi>(
            "ua.telviro.data.rest.AnalyticsRestApi",
            true,
            "ua.telviro.data.rest.RestModule",
            "provideAnalyticsRestApi"
        ), Provider<AnalyticsRestApi> {

        /**
         * Fields are declared alphabetically, but attach and get use the module method's order:
         * endpoint, gson, client.
         */
        private lateinit var client: Binding<Client>
        private lateinit var endpoint: Binding<Endpoint>
        private lateinit var gson: Binding<Gson>

        init {
            setLibrary(true)
        }

        /**
         * If the endpoint request yields null, the early return leaves gson and client unrequested
         * in this call.
         */
        override fun attach(linker: Linker) {
            this.endpoint = linker.requestBinding(
                "retrofit.Endpoint",
                RestModule::class.java,
                ProvideAnalyticsRestApiProvidesAdapter::class.java.classLoader
            ) as Binding<Endpoint>? ?: return
            this.gson = linker.requestBinding(
                "com.google.gson.Gson",
                RestModule::class.java,
                ProvideAnalyticsRestApiProvidesAdapter::class.java.classLoader
            ) as Binding<Gson>? ?: return
            this.client = linker.requestBinding(
                "retrofit.client.Client",
                RestModule::class.java,
                ProvideAnalyticsRestApiProvidesAdapter::class.java.classLoader
            ) as Binding<Client>? ?: return
        }

        override fun getDependencies(
            dependencies: MutableSet<Binding<*>>,
            memberDependencies: MutableSet<Binding<*>>
        ) {
            dependencies.add(this.endpoint)
            dependencies.add(this.gson)
            dependencies.add(this.client)
        }

        /**
         * Arguments must follow provideAnalyticsRestApi(endpoint, gson, client). The three types
         * differ, so a swapped order would not compile.
         */
        override fun get(): AnalyticsRestApi {
            return this.module.provideAnalyticsRestApi(
                this.endpoint.get(),
                this.gson.get(),
                this.client.get()
            )
        }
    }

    /**
     * The only dependency is DefaultUserAgentInterceptor, which this module does not bind. With
     * complete = false, that key has to be supplied by another module in the same graph.
     */
    class ProvideESputnikRestApiProvidesAdapter(private val module: RestModule) :
        ProvidesBinding<ESputnikRestApi>(
            "ua.telviro.data.rest.ESputnikRestApi",
            true,
            "ua.telviro.data.rest.RestModule",
            "provideESputnikRestApi"
        ), Provider<ESputnikRestApi> {

        private lateinit var defaultUserAgentInterceptor: Binding<DefaultUserAgentInterceptor>

        init {
            setLibrary(true)
        }

        override fun attach(linker: Linker) {
            this.defaultUserAgentInterceptor = linker.requestBinding(
                "ua.telviro.facilities.DefaultUserAgentInterceptor",
                RestModule::class.java,
                ProvideESputnikRestApiProvidesAdapter::class.java.classLoader
            ) as Binding<DefaultUserAgentInterceptor>? ?: return
        }

        override fun getDependencies(
            dependencies: MutableSet<Binding<*>>,
            memberDependencies: MutableSet<Binding<*>>
        ) {
            dependencies.add(this.defaultUserAgentInterceptor)
        }

        /**
         * The module builds a fresh OkHttpClient around this interceptor; the caching implied by
         * the singleton flag means that happens once.
         */
        override fun get(): ESputnikRestApi {
            return this.module.provideESputnikRestApi(this.defaultUserAgentInterceptor.get())
        }
    }

    /**
     * The unnamed BranchIORestApi key. The mirror binding below registers the same type under a
     * Named prefix, and both request the same interceptor key.
     */
    class ProvideBranchIORestApiProvidesAdapter(private val module: RestModule) :
        ProvidesBinding<BranchIORestApi>(
            "ua.telviro.data.rest.BranchIORestApi",
            true, "ua.telviro.data.rest.RestModule",
            "provideBranchIORestApi"
        ), Provider<BranchIORestApi> {

        private lateinit var defaultUserAgentInterceptor: Binding<DefaultUserAgentInterceptor>

        init {
            setLibrary(true)
        }

        override fun attach(linker: Linker) {
            this.defaultUserAgentInterceptor = linker.requestBinding(
                "ua.telviro.facilities.DefaultUserAgentInterceptor",
                RestModule::class.java,
                ProvideBranchIORestApiProvidesAdapter::class.java.classLoader
            ) as Binding<DefaultUserAgentInterceptor>? ?: return
        }

        override fun getDependencies(
            dependencies: MutableSet<Binding<*>>,
            memberDependencies: MutableSet<Binding<*>>
        ) {
            dependencies.add(this.defaultUserAgentInterceptor)
        }

        override fun get(): BranchIORestApi {
            return this.module.provideBranchIORestApi(this.defaultUserAgentInterceptor.get())
        }
    }

    class ProvideBranchIOMirrorRestApiProvidesAdapter(private val module: RestModule) :
        ProvidesBinding<BranchIORestApi>(
            "@javax.inject.Named(value=BranchIORestAdapterMirror)/ua.telviro.data.rest.BranchIORestApi",
            true,
            "ua.telviro.data.rest.RestModule",
            "provideBranchIOMirrorRestApi"
        ), Provider<BranchIORestApi> {

        private lateinit var defaultUserAgentInterceptor: Binding<DefaultUserAgentInterceptor>

        init {
            setLibrary(true)
        }

        override fun attach(linker: Linker) {
            this.defaultUserAgentInterceptor = linker.requestBinding(
                "ua.telviro.facilities.DefaultUserAgentInterceptor",
                RestModule::class.java,
                ProvideBranchIOMirrorRestApiProvidesAdapter::class.java.classLoader
            ) as Binding<DefaultUserAgentInterceptor>? ?: return
        }

        override fun getDependencies(
            dependencies: MutableSet<Binding<*>>,
            memberDependencies: MutableSet<Binding<*>>
        ) {
            dependencies.add(this.defaultUserAgentInterceptor)
        }

        override fun get(): BranchIORestApi {
            return this.module.provideBranchIOMirrorRestApi(this.defaultUserAgentInterceptor.get())
        }
    }

    /**
     * Builds the Retrofit 2 instance from four keys: Gson, the unnamed ErrorHandler, Endpoint and
     * the OkHttpClient alias.
     */
    class ProvideCoroutinesAdapterWithoutAuthRequestProvidesAdapter(private val module: RestModule) :
        ProvidesBinding<Retrofit>(
            "@javax.inject.Named(value=CoroutinesAdapterWithoutAuthRequest)/retrofit2.Retrofit",
            true,
            "ua.telviro.data.rest.RestModule",
            "provideCoroutinesAdapterWithoutAuthRequest"
        ), Provider<Retrofit> {

        private lateinit var client: Binding<OkHttpClient>
        private lateinit var endpoint: Binding<Endpoint>
        /**
         * Holds the unnamed ErrorHandler binding, so linking this binding also needs Application,
         * Gson and AuthController through that handler's own dependencies.
         */
        private lateinit var errorHandler: Binding<ErrorHandler>
        private lateinit var gson: Binding<Gson>

        init {
            setLibrary(true)
        }

        override fun attach(linker: Linker) {
            this.gson = linker.requestBinding(
                "com.google.gson.Gson",
                RestModule::class.java,
                ProvideCoroutinesAdapterWithoutAuthRequestProvidesAdapter::class.java.classLoader
            ) as Binding<Gson>? ?: return
            this.errorHandler = linker.requestBinding(
                "retrofit.ErrorHandler",
                RestModule::class.java,
                ProvideCoroutinesAdapterWithoutAuthRequestProvidesAdapter::class.java.classLoader
            ) as Binding<ErrorHandler>? ?: return
            this.endpoint = linker.requestBinding(
                "retrofit.Endpoint",
                RestModule::class.java,
                ProvideCoroutinesAdapterWithoutAuthRequestProvidesAdapter::class.java.classLoader
            ) as Binding<Endpoint>? ?: return
            // Asks for the named alias rather than plain okhttp3.OkHttpClient. The alias resolves
            // to the same client instance, so Retrofit 1 and Retrofit 2 calls share one pool.
            this.client = linker.requestBinding(
                "@javax.inject.Named(value=OkHttpClientRetrofit2)/okhttp3.OkHttpClient",
                RestModule::class.java,
                ProvideCoroutinesAdapterWithoutAuthRequestProvidesAdapter::class.java.classLoader
            ) as Binding<OkHttpClient>? ?: return
        }

        override fun getDependencies(
            dependencies: MutableSet<Binding<*>>,
            memberDependencies: MutableSet<Binding<*>>
        ) {
            dependencies.add(this.gson)
            dependencies.add(this.errorHandler)
            dependencies.add(this.endpoint)
            dependencies.add(this.client)
        }

        override fun get(): Retrofit {
            // Arguments follow the module signature gson, errorHandler, endpoint, client. Calling
            // errorHandler.get() here builds or fetches the unnamed handler as part of creating
            // the Retrofit.
            return this.module.provideCoroutinesAdapterWithoutAuthRequest(this.gson.get(), this.errorHandler.get(), this.endpoint.get(), this.client.get())
        }
    }

    /**
     * This adapter is the common parent of the unnamed RestApi and RestApiWithoutAuthRequest
     * bindings.
     */
    class ProvideRestAdapterWithoutAuthRequestProvidesAdapter(private val module: RestModule) :
        ProvidesBinding<RestAdapter>(
            "@javax.inject.Named(value=RestAdapterWithoutAuthRequest)/retrofit.RestAdapter",
            true,
            "ua.telviro.data.rest.RestModule",
            "provideRestAdapterWithoutAuthRequest"
        ), Provider<RestAdapter> {

        private lateinit var client: Binding<Client>
        private lateinit var endpoint: Binding<Endpoint>
        private lateinit var errorHandler: Binding<ErrorHandler>
        private lateinit var gson: Binding<Gson>

        init {
            setLibrary(true)
        }

        override fun attach(linker: Linker) {
            this.gson = linker.requestBinding(
                "com.google.gson.Gson",
                RestModule::class.java,
                ProvideRestAdapterWithoutAuthRequestProvidesAdapter::class.java.classLoader
            ) as Binding<Gson>? ?: return
            // Uses the ErrorHandlerWithoutAuthRequest key. Requesting plain retrofit.ErrorHandler
            // here would attach the AuthController-backed handler instead.
            this.errorHandler = linker.requestBinding(
                "@javax.inject.Named(value=ErrorHandlerWithoutAuthRequest)/retrofit.ErrorHandler",
                RestModule::class.java,
                ProvideRestAdapterWithoutAuthRequestProvidesAdapter::class.java.classLoader
            ) as Binding<ErrorHandler>? ?: return
            this.endpoint = linker.requestBinding(
                "retrofit.Endpoint",
                RestModule::class.java,
                ProvideRestAdapterWithoutAuthRequestProvidesAdapter::class.java.classLoader
            ) as Binding<Endpoint>? ?: return
            this.client = linker.requestBinding(
                "retrofit.client.Client",
                RestModule::class.java,
                ProvideRestAdapterWithoutAuthRequestProvidesAdapter::class.java.classLoader
            ) as Binding<Client>? ?: return
        }

        override fun getDependencies(
            dependencies: MutableSet<Binding<*>>,
            memberDependencies: MutableSet<Binding<*>>
        ) {
            dependencies.add(this.gson)
            dependencies.add(this.errorHandler)
            dependencies.add(this.endpoint)
            dependencies.add(this.client)
        }

        override fun get(): RestAdapter {
            // Passes the values in the module's parameter order: gson, errorHandler, endpoint,
            // client.
            return this.module.provideRestAdapterWithoutAuthRequest(this.gson.get(), this.errorHandler.get(), this.endpoint.get(), this.client.get())
        }
    }

    /**
     * Has the same shape as the no-auth adapter binding; only the error handler key differs.
     */
    class ProvideAuthRestAdapterProvidesAdapter(private val module: RestModule) :
        ProvidesBinding<RestAdapter>(
            "@javax.inject.Named(value=AuthRestAdapter)/retrofit.RestAdapter",
            true,
            "ua.telviro.data.rest.RestModule",
            "provideAuthRestAdapter"
        ), Provider<RestAdapter> {

        private lateinit var client: Binding<Client>
        private lateinit var endpoint: Binding<Endpoint>
        private lateinit var errorHandler: Binding<ErrorHandler>
        private lateinit var gson: Binding<Gson>

        init {
            setLibrary(true)
        }

        override fun attach(linker: Linker) {
            this.gson = linker.requestBinding(
                "com.google.gson.Gson",
                RestModule::class.java,
                ProvideAuthRestAdapterProvidesAdapter::class.java.classLoader
            ) as Binding<Gson>? ?: return
            // The plain retrofit.ErrorHandler key, so this adapter gets the handler built with
            // AuthController.
            this.errorHandler = linker.requestBinding(
                "retrofit.ErrorHandler",
                RestModule::class.java,
                ProvideAuthRestAdapterProvidesAdapter::class.java.classLoader
            ) as Binding<ErrorHandler>? ?: return
            this.endpoint = linker.requestBinding(
                "retrofit.Endpoint",
                RestModule::class.java,
                ProvideAuthRestAdapterProvidesAdapter::class.java.classLoader
            ) as Binding<Endpoint>? ?: return
            this.client = linker.requestBinding(
                "retrofit.client.Client",
                RestModule::class.java,
                ProvideAuthRestAdapterProvidesAdapter::class.java.classLoader
            ) as Binding<Client>? ?: return
        }

        override fun getDependencies(
            dependencies: MutableSet<Binding<*>>,
            memberDependencies: MutableSet<Binding<*>>
        ) {
            dependencies.add(this.gson)
            dependencies.add(this.errorHandler)
            dependencies.add(this.endpoint)
            dependencies.add(this.client)
        }

        override fun get(): RestAdapter {
            return this.module.provideAuthRestAdapter(this.gson.get(), this.errorHandler.get(), this.endpoint.get(), this.client.get())
        }
    }

    /**
     * Login adapter binding. attach requests the error handler last, while get follows
     * provideLoginRestAdapter's own order: gson, endpoint, client, errorHandler.
     */
    class ProvideLoginRestAdapterProvidesAdapter(private val module: RestModule) :
        ProvidesBinding<RestAdapter>(
            "@javax.inject.Named(value=LoginRestAdapter)/retrofit.RestAdapter",
            true,
            "ua.telviro.data.rest.RestModule",
            "provideLoginRestAdapter"
        ), Provider<RestAdapter> {

        private lateinit var client: Binding<Client>
        private lateinit var endpoint: Binding<Endpoint>
        private lateinit var errorHandler: Binding<ErrorHandler>
        private lateinit var gson: Binding<Gson>

        init {
            setLibrary(true)
        }

        override fun attach(linker: Linker) {
            this.gson = linker.requestBinding(
                "com.google.gson.Gson",
                RestModule::class.java,
                ProvideLoginRestAdapterProvidesAdapter::class.java.classLoader
            ) as Binding<Gson>? ?: return
            this.endpoint = linker.requestBinding(
                "retrofit.Endpoint",
                RestModule::class.java,
                ProvideLoginRestAdapterProvidesAdapter::class.java.classLoader
            ) as Binding<Endpoint>? ?: return
            this.client = linker.requestBinding(
                "retrofit.client.Client",
                RestModule::class.java,
                ProvideLoginRestAdapterProvidesAdapter::class.java.classLoader
            ) as Binding<Client>? ?: return
            // The named LoginErrorHandler key. The social adapter binding requests the same key
            // and so receives the same handler instance.
            this.errorHandler = linker.requestBinding(
                "@javax.inject.Named(value=LoginErrorHandler)/retrofit.ErrorHandler",
                RestModule::class.java,
                ProvideLoginRestAdapterProvidesAdapter::class.java.classLoader
            ) as Binding<ErrorHandler>? ?: return
        }

        override fun getDependencies(
            dependencies: MutableSet<Binding<*>>,
            memberDependencies: MutableSet<Binding<*>>
        ) {
            dependencies.add(this.gson)
            dependencies.add(this.endpoint)
            dependencies.add(this.client)
            dependencies.add(this.errorHandler)
        }

        override fun get(): RestAdapter {
            // The order here differs from the other adapter bindings because
            // provideLoginRestAdapter declares errorHandler last.
            return this.module.provideLoginRestAdapter(this.gson.get(), this.endpoint.get(), this.client.get(), this.errorHandler.get())
        }
    }

    /**
     * Has only three dependencies, because provideSocialRestAdapter takes no Gson and none is
     * requested.
     */
    class ProvideSocialRestAdapterProvidesAdapter(private val module: RestModule) :
        ProvidesBinding<RestAdapter>(
            "@javax.inject.Named(value=SocialRestAdapter)/retrofit.RestAdapter",
            true, "ua.telviro.data.rest.RestModule",
            "provideSocialRestAdapter"
        ), Provider<RestAdapter> {

        private lateinit var client: Binding<Client>
        private lateinit var endpoint: Binding<Endpoint>
        private lateinit var errorHandler: Binding<ErrorHandler>

        init {
            setLibrary(true)
        }

        override fun attach(linker: Linker) {
            this.endpoint = linker.requestBinding(
                "retrofit.Endpoint",
                RestModule::class.java,
                ProvideSocialRestAdapterProvidesAdapter::class.java.classLoader
            ) as Binding<Endpoint>? ?: return
            this.client = linker.requestBinding(
                "retrofit.client.Client",
                RestModule::class.java,
                ProvideSocialRestAdapterProvidesAdapter::class.java.classLoader
            ) as Binding<Client>? ?: return
            this.errorHandler = linker.requestBinding(
                "@javax.inject.Named(value=LoginErrorHandler)/retrofit.ErrorHandler",
                RestModule::class.java,
                ProvideSocialRestAdapterProvidesAdapter::class.java.classLoader
            ) as Binding<ErrorHandler>? ?: return
        }

        override fun getDependencies(
            dependencies: MutableSet<Binding<*>>,
            memberDependencies: MutableSet<Binding<*>>
        ) {
            dependencies.add(this.endpoint)
            dependencies.add(this.client)
            dependencies.add(this.errorHandler)
        }

        override fun get(): RestAdapter {
            return this.module.provideSocialRestAdapter(this.endpoint.get(), this.client.get(), this.errorHandler.get())
        }
    }

    /**
     * Depends on HostProvider, which this module does not bind. Six bindings in this file request
     * the resulting retrofit.Endpoint key.
     */
    class ProvideEndpointProvidesAdapter(private val module: RestModule) : ProvidesBinding<Endpoint>(
        "retrofit.Endpoint",
        true,
        "ua.telviro.data.rest.RestModule",
        "provideEndpoint"
    ), Provider<Endpoint> {

        private lateinit var hostProvider: Binding<HostProvider>

        init {
            setLibrary(true)
        }

        override fun attach(linker: Linker) {
            this.hostProvider = linker.requestBinding(
                "ua.telviro.data.HostProvider",
                RestModule::class.java,
                ProvideEndpointProvidesAdapter::class.java.classLoader
            ) as Binding<HostProvider>? ?: return
        }

        override fun getDependencies(
            dependencies: MutableSet<Binding<*>>,
            memberDependencies: MutableSet<Binding<*>>
        ) {
            dependencies.add(this.hostProvider)
        }

        override fun get(): Endpoint {
            // Reads productionApiUrl once, through the module, when the endpoint singleton is
            // first needed.
            return this.module.provideEndpoint(this.hostProvider.get())
        }
    }

    /**
     * Has no dependencies, so there is no attach. Eight bindings in this file request
     * com.google.gson.Gson, and with the singleton flag they all share the one instance built
     * here.
     */
    class ProvideAutoParcelGsonProvidesAdapter(private val module: RestModule) :
        ProvidesBinding<Gson>(
            "com.google.gson.Gson",
            true,
            "ua.telviro.data.rest.RestModule",
            "provideAutoParcelGson"
        ), Provider<Gson> {

        init {
            setLibrary(true)
        }

        override fun get(): Gson {
            return this.module.provideAutoParcelGson()
        }
    }

    /**
     * The only binding in this file that requests AuthController. That key and Application both
     * have to come from outside this module.
     */
    class ProvideErrorHandlerProvidesAdapter(private val module: RestModule) :
        ProvidesBinding<ErrorHandler>(
            "retrofit.ErrorHandler",
            true,
            "ua.telviro.data.rest.RestModule",
            "provideErrorHandler"
        ), Provider<ErrorHandler> {

        private lateinit var application: Binding<Application>
        private lateinit var authController: Binding<AuthController>
        private lateinit var gson: Binding<Gson>

        init {
            setLibrary(true)
        }

        override fun attach(linker: Linker) {
            // Requests Application, then Gson, then AuthController, matching provideErrorHandler's
            // parameters. A null on an early request stops the later ones.
            this.application = linker.requestBinding(
                "android.app.Application",
                RestModule::class.java,
                ProvideErrorHandlerProvidesAdapter::class.java.classLoader
            ) as Binding<Application>? ?: return
            this.gson = linker.requestBinding(
                "com.google.gson.Gson",
                RestModule::class.java,
                ProvideErrorHandlerProvidesAdapter::class.java.classLoader
            ) as Binding<Gson>? ?: return
            this.authController = linker.requestBinding(
                "ua.telviro.data.auth.AuthController",
                RestModule::class.java,
                ProvideErrorHandlerProvidesAdapter::class.java.classLoader
            ) as Binding<AuthController>? ?: return
        }

        override fun getDependencies(
            dependencies: MutableSet<Binding<*>>,
            memberDependencies: MutableSet<Binding<*>>
        ) {
            dependencies.add(this.application)
            dependencies.add(this.gson)
            dependencies.add(this.authController)
        }

        override fun get(): ErrorHandler {
            return this.module.provideErrorHandler(
                this.application.get(),
                this.gson.get(),
                this.authController.get()
            )
        }
    }

    /**
     * Has two dependencies and no AuthController, because the module passes null in its place.
     */
    class ProvideErrorHandlerWithoutAuthRequestProvidesAdapter(private val module: RestModule) :
        ProvidesBinding<ErrorHandler>(
            "@javax.inject.Named(value=ErrorHandlerWithoutAuthRequest)/retrofit.ErrorHandler",
            true,
            "ua.telviro.data.rest.RestModule",
            "provideErrorHandlerWithoutAuthRequest"
        ), Provider<ErrorHandler> {

        private lateinit var application: Binding<Application>
        private lateinit var gson: Binding<Gson>

        init {
            setLibrary(true)
        }

        override fun attach(linker: Linker) {
            this.application = linker.requestBinding(
                "android.app.Application",
                RestModule::class.java,
                ProvideErrorHandlerWithoutAuthRequestProvidesAdapter::class.java.classLoader
            ) as Binding<Application>? ?: return
            this.gson = linker.requestBinding(
                "com.google.gson.Gson",
                RestModule::class.java,
                ProvideErrorHandlerWithoutAuthRequestProvidesAdapter::class.java.classLoader
            ) as Binding<Gson>? ?: return
        }

        override fun getDependencies(
            dependencies: MutableSet<Binding<*>>,
            memberDependencies: MutableSet<Binding<*>>
        ) {
            dependencies.add(this.application)
            dependencies.add(this.gson)
        }

        override fun get(): ErrorHandler {
            return this.module.provideErrorHandlerWithoutAuthRequest(
                this.application.get(),
                this.gson.get()
            )
        }
    }

    /**
     * Built like the no-auth handler binding but under its own key, so the graph keeps a separate
     * instance for the login and social adapters.
     */
    class ProvideLoginErrorHandlerProvidesAdapter(private val module: RestModule) :
        ProvidesBinding<ErrorHandler>(
            "@javax.inject.Named(value=LoginErrorHandler)/retrofit.ErrorHandler",
            true,
            "ua.telviro.data.rest.RestModule",
            "provideLoginErrorHandler"
        ), Provider<ErrorHandler> {

        private lateinit var application: Binding<Application>
        private lateinit var gson: Binding<Gson>

        init {
            setLibrary(true)
        }

        override fun attach(linker: Linker) {
            this.application = linker.requestBinding(
                "android.app.Application",
                RestModule::class.java,
                ProvideLoginErrorHandlerProvidesAdapter::class.java.classLoader
            ) as Binding<Application>? ?: return
            this.gson = linker.requestBinding(
                "com.google.gson.Gson",
                RestModule::class.java,
                ProvideLoginErrorHandlerProvidesAdapter::class.java.classLoader
            ) as Binding<Gson>? ?: return
        }

        override fun getDependencies(
            dependencies: MutableSet<Binding<*>>,
            memberDependencies: MutableSet<Binding<*>>
        ) {
            dependencies.add(this.application)
            dependencies.add(this.gson)
        }

        override fun get(): ErrorHandler {
            return this.module.provideLoginErrorHandler(
                this.application.get(),
                this.gson.get()
            )
        }
    }

    /**
     * Requests the plain okhttp3.OkHttpClient key, which this module does not bind. The named
     * alias binding below depends on that same key.
     */
    class ProvideRestApiClientProvidesAdapter(private val module: RestModule) :
        ProvidesBinding<Client>(
            "retrofit.client.Client",
            true,
            "ua.telviro.data.rest.RestModule",
            "provideRestApiClient"
        ), Provider<Client> {

        private lateinit var client: Binding<OkHttpClient>

        init {
            setLibrary(true)
        }

        override fun attach(linker: Linker) {
            this.client = linker.requestBinding(
                "okhttp3.OkHttpClient",
                RestModule::class.java,
                ProvideRestApiClientProvidesAdapter::class.java.classLoader
            ) as Binding<OkHttpClient>? ?: return
        }

        override fun getDependencies(
            dependencies: MutableSet<Binding<*>>,
            memberDependencies: MutableSet<Binding<*>>
        ) {
            dependencies.add(this.client)
        }

        override fun get(): Client {
            // The module wraps the shared OkHttpClient in OkHttpRetrofitClient, giving every
            // Retrofit 1 adapter that takes a Client one common instance.
            return this.module.provideRestApiClient(this.client.get())
        }
    }

    /**
     * Provides the named key but requests the plain one. The two strings must differ, or the
     * binding would request itself.
     */
    class ProvideRestApiOkHttpClientProvidesAdapter(private val module: RestModule) :
        ProvidesBinding<OkHttpClient>(
            "@javax.inject.Named(value=OkHttpClientRetrofit2)/okhttp3.OkHttpClient",
            true,
            "ua.telviro.data.rest.RestModule",
            "provideRestApiOkHttpClient"
        ), Provider<OkHttpClient> {

        private lateinit var client: Binding<OkHttpClient>

        init {
            setLibrary(true)
        }

        override fun attach(linker: Linker) {
            this.client = linker.requestBinding(
                "okhttp3.OkHttpClient",
                RestModule::class.java,
                ProvideRestApiOkHttpClientProvidesAdapter::class.java.classLoader
            ) as Binding<OkHttpClient>? ?: return
        }

        override fun getDependencies(
            dependencies: MutableSet<Binding<*>>,
            memberDependencies: MutableSet<Binding<*>>
        ) {
            dependencies.add(this.client)
        }

        override fun get(): OkHttpClient {
            // Returns the very client obtained from the plain key, so both keys resolve to one
            // OkHttpClient.
            return this.module.provideRestApiOkHttpClient(this.client.get())
        }
    }

    /**
     * Depends on AuthKeyToken and produces the header string from it.
     */
    class ProvideAuthTokenHeaderProvidesAdapter(private val module: RestModule) :
        ProvidesBinding<String>(
            "@javax.inject.Named(value=AuthTokenHeader)/java.lang.String",
            true,
            "ua.telviro.data.rest.RestModule",
            "provideAuthTokenHeader"
        ), Provider<String> {

        private lateinit var authKey: Binding<String>

        init {
            setLibrary(true)
        }

        override fun attach(linker: Linker) {
            this.authKey = linker.requestBinding(
                "@javax.inject.Named(value=AuthKeyToken)/java.lang.String",
                RestModule::class.java,
                ProvideAuthTokenHeaderProvidesAdapter::class.java.classLoader
            ) as Binding<String>? ?: return
        }

        override fun getDependencies(
            dependencies: MutableSet<Binding<*>>,
            memberDependencies: MutableSet<Binding<*>>
        ) {
            dependencies.add(this.authKey)
        }

        override fun get(): String {
            return this.module.provideAuthTokenHeader(this.authKey.get())
        }
    }

    /**
     * Requests the same AuthKeyToken key as the header binding above, so both header strings are
     * built from one key value.
     */
    class ProvideRegistrationAuthTokenHeaderProvidesAdapter(private val module: RestModule) :
        ProvidesBinding<String>(
            "@javax.inject.Named(value=RegistrationAuthTokenHeader)/java.lang.String",
            true,
            "ua.telviro.data.rest.RestModule",
            "provideRegistrationAuthTokenHeader"
        ), Provider<String> {

        private lateinit var authKey: Binding<String>

        init {
            setLibrary(true)
        }

        override fun attach(linker: Linker) {
            this.authKey = linker.requestBinding(
                "@javax.inject.Named(value=AuthKeyToken)/java.lang.String",
                RestModule::class.java,
                ProvideRegistrationAuthTokenHeaderProvidesAdapter::class.java.classLoader
            ) as Binding<String>? ?: return
        }

        override fun getDependencies(
            dependencies: MutableSet<Binding<*>>,
            memberDependencies: MutableSet<Binding<*>>
        ) {
            dependencies.add(this.authKey)
        }

        override fun get(): String {
            return this.module.provideRegistrationAuthTokenHeader(this.authKey.get())
        }
    }

    /**
     * Has no dependencies. Its single String result feeds both header bindings through the
     * AuthKeyToken key.
     */
    class ProvideAuthKeyProvidesAdapter(private val module: RestModule) :
        ProvidesBinding<String>(
            "@javax.inject.Named(value=AuthKeyToken)/java.lang.String",
            true,
            "ua.telviro.data.rest.RestModule",
            "provideAuthKey"
        ), Provider<String> {

        init {
            setLibrary(true)
        }

        override fun get(): String {
            return this.module.provideAuthKey()
        }
    }

    /**
     * The qualifier renders as the annotation name followed by empty parentheses, because the
     * qualifier carries no values. Consumers' keys must use that same text.
     */
    class ProvideCampaignsHashCodePreferenceProvidesAdapter(private val module: RestModule) :
        ProvidesBinding<IntPreference>(
            "@ua.telviro.annotations.CampaignsHashCodePreference()/ua.telviro.data.prefs.IntPreference",
            true,
            "ua.telviro.data.rest.RestModule",
            "provideCampaignsHashCodePreference"
        ), Provider<IntPreference> {

        private lateinit var preferences: Binding<SharedPreferences>

        init {
            setLibrary(true)
        }

        override fun attach(linker: Linker) {
            // SharedPreferences is not bound in this module, so the graph must supply
            // android.content.SharedPreferences from elsewhere.
            this.preferences = linker.requestBinding(
                "android.content.SharedPreferences",
                RestModule::class.java,
                ProvideCampaignsHashCodePreferenceProvidesAdapter::class.java.classLoader
            ) as Binding<SharedPreferences>? ?: return
        }

        override fun getDependencies(
            dependencies: MutableSet<Binding<*>>,
            memberDependencies: MutableSet<Binding<*>>
        ) {
            dependencies.add(this.preferences)
        }

        override fun get(): IntPreference {
            return this.module.provideCampaignsHashCodePreference(this.preferences.get())
        }
    }

    /**
     * All three arrays are empty: RestModule declares no injects, static injections or includes,
     * so this adapter contributes only its provider bindings.
     */
    companion object {
        private val INJECTS = arrayOf<String>()
        private val STATIC_INJECTIONS = arrayOf<Class<*>>()
        private val INCLUDES = arrayOf<Class<*>>()
    }
}
