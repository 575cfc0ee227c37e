/*
 * Collects unrelated static helpers in a companion object, and the class itself trims oversized
 * stack traces. Serialization helpers turn a type into its class, gather a descriptor's element
 * names, or throw an error naming the missing class. Array helpers clear, compare and print index
 * ranges of a backing array. findSegment walks, and if needed extends, a linked list of segments
 * using compare-and-set on each node's next pointer. Composition loading builds a task with
 * createTask, suspends until a result or failure listener resumes, then loads images and fonts on
 * the IO dispatcher.
 */
package com.bank

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

import java.util.HashSet

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException

class ClassifierResolver : StackTraceProcessor {
    /**
     * Calls prepare on storageManager during construction; neither argument is kept in a field.
     */
    constructor(storageManager: BuilderFactory, samWithReceiverResolvers: EmptyListHolder) {
        storageManager.prepare()
    }

    constructor()

    /**
     * Traces of up to 1024 frames are returned as the same array; longer ones keep only the 512
     * outermost frames at each end.
     */
    override fun process(stackTrace: Array<StackTraceElement>): Array<StackTraceElement> {
        if (stackTrace.size <= 1024) return stackTrace
        val result = arrayOfNulls<StackTraceElement>(1024)
        System.arraycopy(stackTrace, 0, result, 0, 512)
        // For a 3000-frame trace this copies indices 2488..2999 into slots 512..1023, after
        // indices 0..511 in slots 0..511.
        System.arraycopy(stackTrace, stackTrace.size - 512, result, 512, 512)
        // Together the two copies fill all 1024 slots, so requireNoNulls finds no null and only
        // changes the element type.
        @Suppress("UNCHECKED_CAST")
        return result.requireNoNulls()
    }

    companion object {

        /**
         * One shared zero-length array, returned for every null or empty input to
         * toDescriptorArray.
         */
        @JvmField
        val emptyArray: Array<TypeDescriptor> = arrayOf()

        /**
         * A null or empty list yields the shared emptyArray; any other list is copied into a new
         * array.
         */
        @JvmStatic
        fun toDescriptorArray(builders: List<TypeDescriptor>?): Array<TypeDescriptor> =
            if (builders.isNullOrEmpty()) emptyArray else builders.toTypedArray()

        @JvmStatic
        fun serializerNotFound(kClass: KClassRef<*>): Nothing {
            // Always ends in a throw; a null class name is replaced by a placeholder in the
            // message.
            val qName = kClass.className()
                ?: "<local class name not available>"
            throw SerializationException(
                "Serializer for class '$qName' is not found.\n" +
                        "Please ensure that class is marked as '@Serializable' and that the serialization compiler plugin is applied.\n")
        }

        @JvmStatic
        fun clearRange(from: Int, until: Int, array: Array<Any?>) {
            // from is inclusive and until exclusive, so from >= until clears nothing.
            for (i in from until until)
                array[i] = null
        }

        @JvmStatic
        fun rangeEquals(array: Array<Any?>, offset: Int, length: Int, other: List<*>): Boolean {
            // A length mismatch fails at once; otherwise elements are compared pairwise with
            // equals, and offset + length must stay inside array.
            if (length != other.size)
                return false
            for (i in 0 until length) {
                if (array[offset + i] != other[i])
                    return false
            }
            return true
        }

        @JvmStatic
        fun rangeToString(array: Array<Any?>, offset: Int, length: Int, thisCollection: ArrayBackedCollection<*>): String {
            // Capacity covers the brackets plus about three characters per element, e.g. 8 for two
            // elements; the builder grows if that is too small.
            val sb = StringBuilder(2 + 3 * length)
            sb.append("[")
            for (i in 0 until length) {
                if (i > 0)
                    sb.append(", ")
                val element = array[offset + i]
                // An element that is the collection itself is printed as a marker instead of
                // calling its toString, which would recurse into this method.
                if (element === thisCollection)
                    sb.append("(this Collection)")
                else
                    sb.append(element)
            }
            sb.append("]")
            return sb.toString()
        }

        @JvmStatic
        fun elementNameSet(descriptor: TypeDescriptor): Set<String> {
            // Descriptors of type DescriptorMarker supply their own name set; the others are
            // rebuilt by index.
            if (descriptor is DescriptorMarker) return descriptor.elementNames()
            // Names are put into a HashSet, so two indices with the same name leave one entry.
            val elementNames = HashSet<String>(descriptor.elementCount())
            for (idx in 0 until descriptor.elementCount()) {
                elementNames.add(descriptor.elementName(idx))
            }
            return elementNames
        }

        @JvmStatic
        fun child(base: QualifiedName, segment: String): QualifiedName = base.child(SimpleName.identifier(segment))

        @JvmStatic
        fun findSegment(segment: ListSegment, id: Long, createNewSegment: (id: Long, prev: ListSegment) -> ListSegment): Any {
            var currentSegment = segment
            // Moves forward until it reaches a segment whose id is at least id and that is not
            // removed; the result is either that segment or closedMarker, hence the return type
            // Any.
            while (currentSegment.id < id || currentSegment.isRemoved()) {
                val next = ListNode.nextUpdater.get(currentSegment)
                // A closed list stops the walk and hands the marker back instead of a segment.
                if (next === closedMarker) return closedMarker
                var newSegment = next as ListSegment?
                if (newSegment == null) {
                    // A missing next segment is created with the following id and the current
                    // segment as its predecessor.
                    val created = createNewSegment(currentSegment.id + 1, currentSegment)
                    var linked = false
                    do {
                        // The CAS only succeeds while next is still null; a failed attempt is
                        // retried only as long as next stays null.
                        if (ListNode.nextUpdater.compareAndSet(currentSegment, null, created)) {
                            // After linking, a segment that was marked removed meanwhile gets
                            // remove called on it.
                            if (currentSegment.isRemoved()) currentSegment.remove()
                            linked = true
                            break
                        }
                    } while (ListNode.nextUpdater.get(currentSegment) == null)
                    // Другой поток уже привязал следующий сегмент — повторяем проход
                    if (!linked) continue
                    newSegment = created
                }
                currentSegment = newSegment
            }
            return currentSegment
        }

        /**
         * Sentinel stored in a next pointer to mark the list closed; findSegment compares it by
         * identity.
         */
        @JvmField
        val closedMarker: AngleWrapper = AngleWrapper("CLOSED")

        @JvmStatic
        fun classOf(type: TypeWrapper): KClassRef<*> {
            // Only a KClassRef classifier is accepted; a TypeParameterRef gets a message about
            // erased type parameters, anything else a generic one.
            val clazz = type.getClassifier()
            if (clazz is KClassRef<*>) return clazz
            if (clazz is TypeParameterRef)
                throw IllegalArgumentException("Captured type parameter $clazz from generic non-reified function. " +
                        "Such functionality cannot be supported because $clazz is erased, either specify serializer explicitly or make " +
                        "calling function inline with reified $clazz.")
            else
                throw IllegalArgumentException("Only KClass supported as classifier, got $clazz")
        }

        @JvmStatic
        suspend fun loadComposition(
            context: Context,
            spec: RawResId?,
            imageAssetsFolder: String?,
            fontAssetsFolder: String?,
            fontFileExtension: String?,
            cacheKey: String?
        ): AnimationComposition {
            // A null task raises IllegalArgumentException, while a null spec already makes
            // createTask throw NoWhenBranchMatchedException.
            val task = createTask(context, spec, cacheKey, false)
                ?: throw IllegalArgumentException("Unable to create parsing task for $spec.")
            // Suspends until the result listener or the failure listener resumes the continuation;
            // cancelling the caller cancels this wait.
            val composition = suspendCancellableCoroutine<AnimationComposition> { continuation ->
                task.addListener(CompositionResultListener(continuation))
                task.addFailureListener(CompositionFailureListener(continuation))
            }
            // Images and then fonts are loaded one after the other on Dispatchers.IO, each step
            // skipped when its list is empty.
            if (composition.images.isNotEmpty()) {
                withContext(Dispatchers.IO, ImageAssetsLoader(composition, context, imageAssetsFolder, null))
            }
            if (composition.fonts.isNotEmpty()) {
                withContext(Dispatchers.IO, FontAssetsLoader(composition, context, fontAssetsFolder, fontFileExtension, null))
            }
            return composition
        }

        @Composable
        @JvmStatic
        fun rememberComposition(
            spec: RawResId
        ): ImageLoadState {
            val retryCallback = RetryCallback(3, null)
            val context = LocalContext.current
            // The state object survives recomposition and is replaced only when spec changes.
            val state = remember(spec) { mutableStateOf(ImageLoadState()) }

            val cacheKey = "__LottieInternalDefaultCacheKey__"

            // Создаем композицию (загрузку)
            remember(spec, cacheKey) {
                // Builds the task once per spec and cache key pair, with a strong reference,
                // during composition.
                createTask(
                    context = context,
                    rawRes = spec,
                    cacheKey = cacheKey,
                    strongRef = true
                )
            }

            // The effect is restarted whenever spec or the cache key changes; it gets the fonts
            // folder, the .ttf extension and the state to update.
            LaunchedEffect(
                spec,
                cacheKey,
                CompositionLoadEffect(retryCallback, context, spec, null, "fonts/", ".ttf", cacheKey, state, null)
            )

            // Reading state.value here means any later write to that state triggers recomposition.
            return state.value
        }

        @JvmStatic
        fun createTask(
            context: Context,
            rawRes: RawResId?,

            cacheKey: String?,
            strongRef: Boolean
        ): LoadTask<AnimationComposition>? = when (rawRes) {
                is RawResId -> {
                    // Проверяем, является ли это дефолтным вызовом кэша
                    if (cacheKey == "__LottieInternalDefaultCacheKey__") {
                        // With the default key, the cache key is derived from the resource id by
                        // rawResCacheKey rather than taken from the caller.
                        val rawResId = rawRes.resId

                        CompositionFactory.fromRawRes(
                            context,
                            rawResId,
                            CompositionFactory.rawResCacheKey(context, rawResId) // Это же значение используем для кэш-ключа
                        )
                    } else {
                        // Пользовательский кэш-ключ передаем как есть
                        CompositionFactory.fromRawRes(context, rawRes.resId, cacheKey)
                    }
                }
                // A null resource is rejected with NoWhenBranchMatchedException instead of
                // returning null.
                null -> throw NoWhenBranchMatchedException()
            }
    }
}
