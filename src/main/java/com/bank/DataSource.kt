/*
 * Holds an immutable image-load request: the data to load, its target, decoding options, cache
 * policies, placeholder values, and the lifecycle, size and precision it runs under. Builder
 * gathers explicit settings and takes the rest from an ImageRequestDefaults instance. When no
 * lifecycle, size or precision was set, build derives them from the target view or the context.
 * The request keeps a StateSnapshot of only the explicit size, precision and color space, plus the
 * defaults it came from. That lets newBuilder reopen it and rebuild, either reusing the derived
 * values or working them out again.
 */
package com.bank

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.os.Build
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.util.Arrays

class DataSource(
    val context: Context,
    val data: Any,
    val target: DrawableCallback?,
    val config: Bitmap.Config,
    val colorSpace: ColorSpace2,
    val tags: C30,
    val scale: CoordinatorFactory,
    val transformations: Transformations,
    val headers: MI1,
    val allowConversionToBitmap: Boolean,
    val allowHardware: Boolean,
    val allowRgb565: Boolean,
    val premultipliedAlpha: Boolean,
    val memoryCachePolicy: ht,
    val diskCachePolicy: ht,
    val networkCachePolicy: ht,
    val placeholder: CoroutineDispatcher2,
    val error: CoroutineDispatcher2,
    val fallback: CoroutineDispatcher2,
    val transition: CoroutineDispatcher2,
    val lifecycle: Lifecycle,
    val size: SizeProvider,
    val precision: Lr1,
    val parameters: A51,
    val drawableResId: Int?,
    val defaults: StateSnapshot,
    val definedDefaults: ImageRequestDefaults
) {

    /**
     * Compares every constructor property with equals. Two requests for the same data are
     * therefore unequal when their target, context, lifecycle or resolved size differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is DataSource) {
            val that = other
            return context == that.context &&
                data == that.data &&
                target == that.target &&
                config == that.config &&
                (Build.VERSION.SDK_INT < 26 || true) &&
                colorSpace == that.colorSpace &&
                tags == that.tags &&
                scale == that.scale &&
                transformations == that.transformations &&
                headers == that.headers &&
                allowConversionToBitmap == that.allowConversionToBitmap &&
                allowHardware == that.allowHardware &&
                allowRgb565 == that.allowRgb565 &&
                premultipliedAlpha == that.premultipliedAlpha &&
                memoryCachePolicy == that.memoryCachePolicy &&
                diskCachePolicy == that.diskCachePolicy &&
                networkCachePolicy == that.networkCachePolicy &&
                placeholder == that.placeholder &&
                error == that.error &&
                fallback == that.fallback &&
                transition == that.transition &&
                drawableResId == that.drawableResId &&
                lifecycle == that.lifecycle &&
                size == that.size &&
                precision == that.precision &&
                parameters == that.parameters &&
                defaults == that.defaults &&
                definedDefaults == that.definedDefaults
        }
        return false
    }

    /**
     * Folds each property into one Int in a fixed order, using multipliers that are powers of 31.
     * Changing the order or a multiplier changes every hash value.
     */
    override fun hashCode(): Int {
        var result = context.hashCode()
        result = 31 * result + data.hashCode()
        result = 31 * result + (target?.hashCode() ?: 0)
        // larger powers of 31 stand for fields that are always null here
        result = 923521 * result + config.hashCode()
        // 961 is 31^2, one zero-valued slot before colorSpace.
        result = 961 * result + colorSpace.hashCode()
        // 29791 is 31^3, two zero-valued slots before tags.
        result = 29791 * result + tags.hashCode()
        result = 31 * result + scale.hashCode()
        // Transformations are hashed by the content of their items array, not by the
        // Transformations object's own hashCode.
        result = 31 * result + Arrays.hashCode(transformations.items)
        result = 31 * result + headers.a.hashCode()
        result = 31 * result + allowConversionToBitmap.hashCode()
        result = 31 * result + allowHardware.hashCode()
        result = 31 * result + allowRgb565.hashCode()
        result = 31 * result + premultipliedAlpha.hashCode()
        result = 31 * result + memoryCachePolicy.hashCode()
        result = 31 * result + diskCachePolicy.hashCode()
        result = 31 * result + networkCachePolicy.hashCode()
        result = 31 * result + placeholder.hashCode()
        result = 31 * result + error.hashCode()
        result = 31 * result + fallback.hashCode()
        result = 31 * result + transition.hashCode()
        result = 31 * result + lifecycle.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + precision.hashCode()
        result = 31 * result + parameters.a.hashCode()
        // 961 again skips one zero-valued slot before drawableResId, and a null id adds 0.
        result = 961 * result + (drawableResId?.hashCode() ?: 0)
        // 887503681 is 31^6, five zero-valued slots before defaults.
        result = 887503681 * result + defaults.hashCode()
        return 31 * result + definedDefaults.hashCode()
    }

    /**
     * Mutable collector for a DataSource. Properties left null are filled in by build, from
     * defaults or from the target and context. tags, allowConversionToBitmap and
     * premultipliedAlpha are vals, fixed at their constructor values.
     */
    class Builder {
        val context: Context
        /**
         * Supplies every value the builder has no setter for: config, scale, the hardware and
         * RGB565 flags, all three cache policies, the placeholder, error, fallback and transition
         * values, and the color space when colorSpace is null.
         */
        var defaults: ImageRequestDefaults
        /**
         * A null here builds as NoData, so a request can be built without data.
         */
        var data: Any?
        var target: DrawableCallback?
        var colorSpace: ColorSpace2?
        val tags: C30
        var transformations: Transformations.Builder?
        val headers: LinkedHashMap<String, String>?
        val allowConversionToBitmap: Boolean
        val premultipliedAlpha: Boolean
        val parametersBuilder: A51.a?
        @DrawableRes
        var drawableResId: Int?
        var size: SizeProvider?
        var precision: Lr1?
        var lifecycle: Lifecycle?
        var defaultSize: SizeProvider?
        var defaultPrecision: Lr1?

        constructor(context: Context) {
            this.context = context
            this.defaults = ImageDefaults.DEFAULT
            this.data = null
            this.target = null
            this.colorSpace = null
            this.tags = C30.a
            this.transformations = null
            this.headers = null
            this.allowConversionToBitmap = true
            this.premultipliedAlpha = true
            this.parametersBuilder = null
            this.drawableResId = null
            this.size = null
            this.precision = null
            this.lifecycle = null
            this.defaultSize = null
            this.defaultPrecision = null
        }

        /**
         * Reopens a request. Explicit size, precision and color space come back from its
         * StateSnapshot, so they stay overrides, while the request's resolved size and precision
         * become the fallback fields.
         */
        constructor(dataSource: DataSource, context: Context) {
            this.context = context
            this.defaults = dataSource.definedDefaults
            this.data = dataSource.data
            this.target = dataSource.target
            val snapshot = dataSource.defaults
            this.colorSpace = snapshot.colorSpace
            this.tags = dataSource.tags
            this.transformations = dataSource.transformations.newBuilder()
            this.headers = MapUtils.toMutableMap(dataSource.headers.a)
            this.allowConversionToBitmap = dataSource.allowConversionToBitmap
            this.premultipliedAlpha = dataSource.premultipliedAlpha
            val params = dataSource.parameters
            this.parametersBuilder = A51.a(params)
            this.drawableResId = dataSource.drawableResId
            this.size = snapshot.size
            this.precision = snapshot.precision
            // The derived lifecycle, size and precision came from the old context or its views.
            // They are kept only for the identical Context instance (===, not equals); any other
            // context makes build derive them again.
            if (dataSource.context === context) {
                this.lifecycle = dataSource.lifecycle
                this.defaultSize = dataSource.size
                this.defaultPrecision = dataSource.precision
            } else {
                this.lifecycle = null
                this.defaultSize = null
                this.defaultPrecision = null
            }
        }

        /**
         * Resolves each null setting in turn: data, color space, transformations, lifecycle, size,
         * precision, then parameters and headers. It only reads builder fields, so calling build
         * twice gives requests built from the same settings.
         */
        fun build(): DataSource {
            val requestData: Any = data ?: NoData
            val requestTarget = target
            val resolvedColorSpace: ColorSpace2 = colorSpace ?: defaults.colorSpace
            val transformationsBuilder = transformations
            // With no transformations builder, the request uses ImageUtils2.defaultLoader as its
            // transformations.
            val resolvedTransformations: Transformations = transformationsBuilder?.build() ?: ImageUtils2.defaultLoader
            val base = defaults
            val allowHardware = base.allowHardware
            val allowRgb565 = base.allowRgb565
            val memoryCachePolicy = base.memoryCachePolicy
            val diskCachePolicy = base.diskCachePolicy
            val networkCachePolicy = base.networkCachePolicy
            val placeholder = base.placeholder
            val error = base.error
            val fallback = base.fallback
            val transition = base.transition
            var resolvedLifecycle: Lifecycle? = lifecycle
            val builderContext = context
            // The lookup starts at the target view's context when the target is a ViewProvider,
            // otherwise at the builder's context. It unwraps baseContext until it reaches a
            // LifecycleOwner; a ContextWrapper around an activity that is a LifecycleOwner
            // resolves after one unwrap.
            if (resolvedLifecycle == null) {
                val callback = target
                var ctx: Context? = if (callback is ViewProvider) (callback as ViewProvider).view.context else builderContext
                while (true) {
                    if (ctx is LifecycleOwner) {
                        resolvedLifecycle = (ctx as LifecycleOwner).lifecycle
                        break
                    }
                    // A context that is neither a LifecycleOwner nor a ContextWrapper, including
                    // null, ends the walk with no lifecycle.
                    if (ctx is ContextWrapper) {
                        ctx = (ctx as ContextWrapper).baseContext
                    } else {
                        resolvedLifecycle = null
                        break
                    }
                }
                // A chain with no LifecycleOwner falls back to DefaultLifecycle, so the built
                // request never holds a null lifecycle.
                if (resolvedLifecycle == null) {
                    resolvedLifecycle = DefaultLifecycle
                }
            }
            // Size order: the explicit size, then the carried-over defaultSize, then one derived
            // from the target.
            var resolvedSize: SizeProvider? = size
            if (resolvedSize == null) {
                resolvedSize = defaultSize
                if (resolvedSize == null) {
                    val callback = target
                    if (callback is ViewProvider) {
                        val view = (callback as ViewProvider).view
                        // An ImageView with scale type CENTER or MATRIX gets ViewSize.ORIGINAL
                        // instead of a measurement of the view. Other views are measured through
                        // RealViewSizeProvider.
                        if (view is ImageView && ((view as ImageView).scaleType === ImageView.ScaleType.CENTER
                                    || (view as ImageView).scaleType === ImageView.ScaleType.MATRIX)) {
                            resolvedSize = ImageErrorPlaceholder(ViewSize.ORIGINAL)
                        } else {
                            resolvedSize = RealViewSizeProvider(view, true)
                        }
                    } else {
                        // A target that is not a ViewProvider gets a size provider built from the
                        // builder's context alone.
                        resolvedSize = l00(builderContext)
                    }
                }
            }
            // Precision order matches size. When derived, the view comes from an explicit
            // ViewSizeProvider size if it has one, otherwise from a ViewProvider target.
            var resolvedPrecision: Lr1? = precision
            if (resolvedPrecision == null) {
                resolvedPrecision = defaultPrecision
                if (resolvedPrecision == null) {
                    val currentSize = size
                    val viewSize = currentSize as? ViewSizeProvider
                    val view: View?
                    if (viewSize == null
                        || viewSize!!.view == null) {
                        val callback = target
                        val provider = callback as? ViewProvider
                        if (provider == null
                            || provider!!.view == null) {
                            view = null
                        } else {
                            view = provider!!.view
                        }
                    } else {
                        view = viewSize!!.view
                    }
                    if (view is ImageView) {
                        val scaleType = view.scaleType
                        // A null scale type maps to -1. Mapped values 1 through 4 give FIT, every
                        // other value gives FILL, and a missing view or a non-ImageView gives FIT.
                        val mapped = if (scaleType == null) -1 else ScaleTypeMappings.byScaleType[scaleType.ordinal]
                        if (mapped == 1 || mapped == 2 || mapped == 3 || mapped == 4) {
                            resolvedPrecision = Lr1.FIT
                        } else {
                            resolvedPrecision = Lr1.FILL
                        }
                    } else {
                        resolvedPrecision = Lr1.FIT
                    }
                }
            }
            val paramsBuilder = parametersBuilder
            // Parameters and headers become immutable maps. When never set, the shared constants
            // A51.c and MI1.c are used instead.
            val builtParameters: A51? = if (paramsBuilder != null) A51(CollectionUtils3.toImmutableMap(paramsBuilder.a)) else null
            val resolvedParameters = builtParameters ?: A51.c
            val resId = drawableResId
            val sizeOverride = size
            val precisionOverride = precision
            val colorSpaceOverride = colorSpace
            // The snapshot stores only the explicit overrides, not the resolved values. With size
            // null and a measured view target, it records null while the request's size is the
            // RealViewSizeProvider.
            val snapshot = StateSnapshot(sizeOverride, precisionOverride, colorSpaceOverride)
            val emptyHeaders = MI1.c
            val headerMap = headers
            val copiedHeaders = if (headerMap != null) CollectionUtils3.toImmutableMap(headerMap) else null
            val resolvedHeaders = copiedHeaders?.let { MI1(it) } ?: emptyHeaders
            // The last argument is the builder's defaults, stored as definedDefaults so that a
            // reopened builder starts from the same defaults.
            return DataSource(
                context, requestData, requestTarget, base.config, resolvedColorSpace, tags, base.scale,
                resolvedTransformations, resolvedHeaders,
                allowConversionToBitmap, allowHardware, allowRgb565, premultipliedAlpha,
                memoryCachePolicy, diskCachePolicy, networkCachePolicy, placeholder, error, fallback, transition,
                resolvedLifecycle, resolvedSize, resolvedPrecision, resolvedParameters, resId, snapshot, defaults
            )
        }

        /**
         * Drops the carried-over lifecycle, size and precision so that the next build derives them
         * again from the current target and context. Explicit overrides stay.
         */
        fun clearDefaults() {
            lifecycle = null
            defaultSize = null
            defaultPrecision = null
        }

        /**
         * The old carried-over values were derived from the previous target, so they are cleared
         * when the target changes.
         */
        fun setTarget(view: ImageView) {
            target = ImageViewCallback(view)
            clearDefaults()
        }
    }

    companion object {
        /**
         * Passes the request's own context, so the identity check in the copy constructor holds
         * and the derived lifecycle, size and precision are reused.
         */
        fun newBuilder(dataSource: DataSource): Builder {
            val context = dataSource.context
            return Builder(dataSource, context)
        }
    }
}
