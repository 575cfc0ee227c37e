/*
 * Loads images for request targets. Construction freezes a registry of mappers, keyers, fetcher
 * factories and one bitmap decoder, then adds an engine interceptor that shares a
 * MemoryTrimCallbacks listener with RequestService. execute runs a request on the immediate main
 * dispatcher, while enqueue starts it asynchronously in the loader's own scope and returns a
 * disposable. Both go through executeRequest, which applies the loader defaults, shows the
 * placeholder, resolves the size, loads on the request's dispatcher and reports success or error
 * to the target.
 */
package com.bank

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import coil.memory.MemoryCache
import coil.request.NullRequestDataException
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class ImageLoaderImpl(
    private val context: Context,
    private val defaults: ImageRequestDefaults,
    val memoryCache: Lazy<MemoryCache>,
    diskCache: Lazy<Any>,
    callFactory: Lazy<Any>,
    private val utils: CommonUtils,
    components: ExecutionResult,
    val options: ImageLoaderConfig,
) : ImageLoaderApi {

    private val scope: CoroutineScope
    private val requestService: RequestService
    private val componentRegistry: ExecutionResult
    private val interceptors: List<RequestProvider>

    init {
        // Exceptions reaching this handler are ignored.
        val handler = CoroutineExceptionHandler { _, _ -> }
        scope = CoroutineScope(NonCancellableHandler().plus(MainDispatcherHolder.Main.immediate).plus(handler))
        val listener = MemoryTrimCallbacks(this)
        requestService = RequestService(this, listener)
        val builder = ExecutionResult.Builder(components)
        val decoderFactories = builder.decoderFactories
        val keyers = builder.keyers
        // Uri receives two mappers here and four fetcher factories below, each added in the order
        // written.
        builder.addMapper(NetworkUrlMapper(), NetworkUrl::class.java)
        builder.addMapper(StringMapper(), String::class.java)
        builder.addMapper(FileUriMapper(), Uri::class.java)
        builder.addMapper(ResourceUriMapper(), Uri::class.java)
        builder.addMapper(ResourceIntMapper(), Int::class.javaObjectType)
        builder.addMapper(ByteArrayMapper(), ByteArray::class.java)
        keyers.add(Pair(UriKeyer(), Uri::class.java))
        keyers.add(Pair(FileKeyer(options.fileKeyOption), File::class.java))
        // The call factory and disk cache are passed on still Lazy, so construction itself creates
        // neither.
        builder.addFetcher(NetworkFetcher.Factory(callFactory, diskCache, options.networkCacheOption), Uri::class.java)
        builder.addFetcher(FileFetcher.Factory(), File::class.java)
        builder.addFetcher(AssetUriFetcher.Factory(), Uri::class.java)
        builder.addFetcher(ContentUriFetcher.Factory(), Uri::class.java)
        builder.addFetcher(ResourceUriFetcher.Factory(), Uri::class.java)
        builder.addFetcher(DrawableFetcher.Factory(), Drawable::class.java)
        builder.addFetcher(BitmapFetcher.Factory(), Bitmap::class.java)
        builder.addFetcher(ByteBufferFetcher.Factory(), ByteBuffer::class.java)
        // Only one decoder factory is added, configured by the decoder limit and mode options.
        decoderFactories.add(BitmapFactoryDecoder.Factory(options.decoderLimit, options.decoderMode))
        componentRegistry = ExecutionResult(
            CollectionUtils.toImmutableList(builder.interceptors),
            CollectionUtils.toImmutableList(builder.mappers),
            CollectionUtils.toImmutableList(keyers),
            CollectionUtils.toImmutableList(builder.fetcherFactories),
            CollectionUtils.toImmutableList(decoderFactories),
        )
        // The engine interceptor is appended after every component interceptor, so it is the last
        // entry of interceptors.
        interceptors = componentRegistry.interceptors + (RequestEngineInterceptor(this, listener, requestService))
        AtomicBoolean(false)
    }

    companion object {}

    override fun getDefaults(): ImageRequestDefaults = defaults

    override suspend fun execute(request: DataSource): TaskBase {
        // View targets and other targets both run on the main dispatcher.
        return if (request.target is ViewProvider) {
            withContext(MainDispatcherHolder.Main.immediate) {
                // Mode 1 skips the lifecycle wait that enqueue's mode 0 triggers in
                // executeRequest.
                executeRequest(request, 1)
            }
        } else {
            withContext(MainDispatcherHolder.Main.immediate) {
                executeRequest(request, 1)
            }
        }
    }

    override fun enqueue(request: DataSource): RequestDisposable {
        // For a view target, the job is tracked by the request manager of that view; any other
        // target gets it wrapped in EmptyRequestDisposable.
        val job = scope.async { executeRequest(request, 0) }
        return when (val target = request.target) {
            is ViewProvider -> {
                ImageUtils.requestManager(target.view).track(job)
            }
            else -> EmptyRequestDisposable(job)
        }
    }

    /**
     * Reading value creates the lazy cache on first use.
     */
    fun getMemoryCache(): MemoryCache? = memoryCache.value

    suspend fun executeRequest(request: DataSource, mode: Int): TaskBase {
        val eventListener = RequestEventListener.NONE
        // requireJob throws when the calling coroutine context carries no Job.
        val job = coroutineContext.requireJob()
        val coordinator = requestService.requestDelegate(request, job)

        // Later steps read only this copy, which carries the loader's defaults and clears
        // defaultPrecision.
        val resolved = DataSource.newBuilder(request).apply {
            defaults = this@ImageLoaderImpl.defaults
            defaultPrecision = null
        }.build()

        return try {
            // Missing data throws here, so the catch below turns it into an error result delivered
            // to the target instead of letting it escape.
            if (resolved.data === EmptyRequestData) {
                throw NullRequestDataException()
            }
            coordinator.start()

            // enqueued requests wait until the lifecycle is started
            if (mode == 0) {
                awaitStarted(resolved.lifecycle)
            }
            getMemoryCache()
            val placeholder = resolved.definedDefaults.placeholder
            // The placeholder comes from placeholderRes and the defaults' placeholder, and it
            // reaches the target through onSuccess before size resolution and loading.
            val drawable = OrdersLazyListContent.resolveDrawable(resolved, resolved.placeholderRes, placeholder)
            resolved.target?.onSuccess(drawable)

            val size = resolved.sizeResolver.produceValue()
            // The load itself runs on the request's dispatcher with the resolved size.
            val result = withContext(resolved.dispatcher, ExecuteMainSuspendLambda(resolved, this@ImageLoaderImpl, size, eventListener, null, null))
            when (result) {
                is ImageSuccessResult -> {
                    resolved.target?.onResult(result.drawable)
                    result
                }
                is DrawableErrorResult -> {
                    deliverResult(result, resolved.target, eventListener)
                    result
                }
            }
        } catch (throwable: Throwable) {
            // Cancellation is rethrown so the coroutine stops instead of being reported as an
            // error result.
            if (throwable is CancellationException) { throw throwable }
            requestService.createErrorResult(resolved, throwable).also { deliverResult(it, resolved.target, eventListener) }
        } finally {
            // complete runs after success, error and cancellation alike.
            coordinator.complete()
        }
    }

    /**
     * A CoordinatorTarget first gets a coordinator built from the result state and then the error
     * drawable; a null target receives nothing.
     */
    private fun deliverResult(result: DrawableErrorResult, target: DrawableCallback?, eventListener: RequestEventListener) {
        if (target is CoordinatorTarget) {
            result.state.coordinator.createCoordinator(target, result)
            target.onError(result.drawable)
        } else {
            target?.onError(result.drawable)
        }
    }
}
