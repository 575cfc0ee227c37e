package com.bank

import android.util.Log
import java.io.EOFException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import okio.Buffer
import kotlinx.serialization.KSerializer

object CoroutineLauncher2 : EmptyMarker2 {
    @JvmField
    val EMPTY_CONTINUATIONS = arrayOfNulls<Continuation2<*>?>(0)
    @JvmField
    val NULL_MARKER: AngleWrapper = AngleWrapper("NULL")
    @JvmField
    val UNINITIALIZED_MARKER: AngleWrapper = AngleWrapper("UNINITIALIZED")
    @JvmField
    val DONE_MARKER: AngleWrapper = AngleWrapper("DONE")

    @JvmStatic
    fun launch(
        vm: Scope,
        context: CoroutineContext = EmptyCoroutineContext,
        function: Function2<Scope, Continuation2<Unit>, Any?>
    ): AwaitableCollector<Any?> {
        val newContext = newCoroutineContext(vm, context)
        return AwaitableCollector<Any?>(newContext, true).let { job ->
            job.startWithMode(StartMode.DEFAULT, job, function)
            job
        }
    }

    @JvmStatic
    fun findSerializer(kClass: KClassRef, vararg args: KSerializer<*>): KSerializer<*>? {
        val c = KotlinTypeUtils.kClassToJavaClass(kClass)

        // An enum carrying either annotation skips the values-based serializer and goes through
        // the normal lookup.
        if (c.isEnum && c.getAnnotation(BindWith::class.java) == null && c.getAnnotation(
                RuntimeTypeMarker2::class.java
            ) == null
        ) {
            @Suppress("UNCHECKED_CAST") val enumConstants = c.enumConstants as Array<out Enum<*>>
            return EnumValuesSerializer(c.canonicalName, enumConstants)
        }

        if (c.isInterface) {
            val pointer = c.getAnnotation(BindWith::class.java)
            // An interface bound to another serializer is looked up like any other class
            if (pointer == null || pointer.with == PolymorphicTypeSerializer::class) {
                return PolymorphicTypeSerializer(KotlinTypeUtils.javaClassToKClass(c))
            }
        }

        val s = c.getInstanceField("Companion")?.serializerFromCompanion(*args)
        if (s != null) {
            return s
        }

        // A null canonicalName, as for local or anonymous classes, compares unequal to false, so
        // such classes skip this step.
        if (c.canonicalName?.startsWith("java.") == false && c.canonicalName?.startsWith("kotlin.") == false) {
            val serializer = c.classInstanceSerializer()
            if (serializer != null) {
                return serializer
            }
        }

        val nestedCompanionSerializer = c.nestedCompanionSerializer(*args)
        if (nestedCompanionSerializer != null) {
            return nestedCompanionSerializer
        }

        val internalSerializer = try {
            // Only a missing INSTANCE field yields null here. Other reflection errors propagate.
            c.findClass("\$serializer")?.getField("INSTANCE")?.get(null) as? KSerializer<*>
        } catch (e: NoSuchFieldException) {
            null
        }
        if (internalSerializer != null) {
            return internalSerializer
        }

        // Without the marker, only an explicit binding to PolymorphicTypeSerializer reaches the
        // fallback.
        if (c.getAnnotation(RuntimeTypeMarker2::class.java) == null) {
            val pointer = c.getAnnotation(BindWith::class.java) ?: return null
            if (pointer.with != PolymorphicTypeSerializer::class) {
                return null
            }
        }
        return PolymorphicTypeSerializer(KotlinTypeUtils.javaClassToKClass(c))
    }

    @JvmStatic
    fun Any.serializerFromCompanion(vararg args: KSerializer<*>): KSerializer<*>? {
        return try {
            // Matches only a serializer method taking exactly one KSerializer per given argument.
            javaClass.getDeclaredMethod("serializer", *Array(args.size) { KSerializer::class.java })
                .invoke(this, *args) as? KSerializer<*>
        } catch (e: NoSuchMethodException) {
            null
        } catch (e: InvocationTargetException) {
            // Rethrows with the underlying cause unwrapped so its message surfaces. Without a
            // cause, the original exception is rethrown.
            e.cause?.also {
                throw InvocationTargetException(it, it.message ?: e.message)
            }
            throw e
        }
    }

    private fun Class<*>.classInstanceSerializer(): KSerializer<*>? {
        // No match, or more than one match, gives null.
        return declaredFields.filter { it.name == "INSTANCE" && it.type == this && Modifier.isStatic(it.modifiers) }
            .singleOrNull()
            ?.let { field ->
                val obj = field.get(null)
                methods.filter {
                    it.name == "serializer" && it.parameterTypes.isEmpty() && it.returnType == KSerializer::class.java
                }.singleOrNull()?.let { it.invoke(obj) as? KSerializer<*> }
            }
    }

    private fun Class<*>.nestedCompanionSerializer(vararg args: KSerializer<*>): KSerializer<*>? {
        // The simple name of the first annotated nested class is used as the name of the static
        // field holding its instance.
        return declaredClasses.firstOrNull { it.getAnnotation(RuntimeTypeAnnotation::class.java) != null }
            ?.simpleName?.let { getInstanceField(it) }
            ?.let { it.serializerFromCompanion(*args) }
    }

    private fun Class<*>.findClass(name: String): Class<*>? {
        return declaredClasses.singleOrNull { it.simpleName == name }
    }

    /**
     * Any failure, including a missing field, gives null.
     */
    private fun Class<*>.getInstanceField(name: String): Any? = try {
        getDeclaredField(name).apply { isAccessible = true }[null]
    } catch (e: Throwable) {
        null
    }

    @JvmStatic
    fun isLoggable(i: Int): Boolean {
        var theTag = "FirebaseAppIndex"
        val z: Boolean = Log.isLoggable(theTag, i)
        theTag = "FirebaseAppIndex"
        return if (z || Log.isLoggable(theTag, i)) {
            true
        } else {
            false
        }
    }

    @JvmStatic
    fun isPrintableText(buffer: Buffer): Boolean {
        try {
            val prefix: Buffer = Buffer()
            // Copies at most 64 bytes. The caller's buffer is not consumed.
            val byteCount = if (buffer.size < 64L) buffer.size else 64L
            buffer.copyTo(prefix, 0, byteCount)
            // At most 16 code points are inspected.
            for (i in 0..15) {
                if (prefix.exhausted()) {
                    break
                }
                val codePoint: Int = prefix.readUtf8CodePoint()
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
            }
            return true
        } catch (_: EOFException) {
            return false
        }
    }

    @JvmStatic
    fun async(
        vm: Scope,
        context: CoroutineContext = EmptyCoroutineContext,
        zm: StartMode = StartMode.DEFAULT,
        function: Function2<Scope, Continuation2<Unit>, Any?>
    ): LaunchCoroutine {
        val newContext = newCoroutineContext(vm, context)
        // A LAZY coroutine keeps the function to start later. Other modes start it immediately.
        val coroutine = if (zm == StartMode.LAZY) ScopedLaunchCoroutine(
            newContext,
            function
        ) else LaunchCoroutine(newContext, true)
        coroutine.startWithMode(zm, coroutine, function)
        return coroutine
    }

    @JvmStatic
    @Throws(InterruptedException::class)
    fun runBlockingOnThread(
        context: CoroutineContext, function: Function2<Scope, Continuation2<Unit>, Any?>
    ): Any? {
        val currentThread = Thread.currentThread()
        val contextInterceptor: EventLoop?
        val blockingContext: CoroutineContext
        // With no interceptor given, the thread's event loop becomes the dispatcher. Otherwise any
        // loop already bound to this thread is used.
        if (context[ContinuationInterceptor] == null) {
            val currentLoop = ThreadContextHolder.instance.currentContext
            contextInterceptor = currentLoop
            blockingContext = newCoroutineContext(ModuleDispatcher.instance, context + currentLoop)
        } else {
            contextInterceptor = ThreadContextHolder.contextHolder.get()
            blockingContext = newCoroutineContext(ModuleDispatcher.instance, context)
        }
        val coroutine = BlockingCoroutine<Any?>(blockingContext, currentThread, contextInterceptor)
        coroutine.startWithMode(StartMode.DEFAULT, coroutine, function)
        val eventLoop = coroutine.eventLoop
        // Paired with the release in finally, so the loop is released on interrupt or failure too.
        eventLoop?.acquire(false)
        try {
            while (true) {
                // Thread.interrupted clears the flag. The coroutine is cancelled before the
                // exception leaves.
                if (Thread.interrupted()) {
                    val interrupted = InterruptedException()
                    coroutine.cancel(interrupted)
                    throw interrupted
                }
                // Without an event loop there is no timeout, so the thread parks until unparked.
                val nextEventDelay = eventLoop?.nextEventDelay() ?: Long.MAX_VALUE
                // Checked after the next event runs and before parking, so a completion caused by
                // that event is not missed.
                if (coroutine.isCompletedState()) {
                    break
                }
                LockSupport.parkNanos(coroutine, nextEventDelay)
            }
        } finally {
            eventLoop?.release(false)
        }
        // An exceptional completion is rethrown on the calling thread.
        val state = ChannelFlowEmit.unboxState(coroutine.state)
        if (state is CompletedExceptionally) {
            throw state.exception
        }
        return state
    }

    @JvmStatic
    @Throws(InterruptedException::class)
    fun runBlocking(function: Function2<Scope, Continuation2<Unit>, Any?>) =
        runBlockingOnThread(EmptyCoroutineContext, function)

    @JvmStatic
    fun <T> withContext(
        context: CoroutineContext,
        function: Function2<Scope, Continuation2<Unit>, T>,
        m: Continuation2<T>
    ): Any? {
        val srcContext = m.context
        val integerMode = context.fold(false, ContextElementFold(0))
        val coPoolDispatcher = if (!integerMode) srcContext + context else combineContexts(
            srcContext, context, false
        )
        Jobs.ensureJobActive(coPoolDispatcher)
        // An identical context runs the block in place, with no dispatch and no thread-context
        // change.
        if (coPoolDispatcher === srcContext) {
            val scopeCoroutine = SameContextCoroutine(m, coPoolDispatcher)
            return UndispatchedStarter.startOrReturn(scopeCoroutine, scopeCoroutine, function)
        }
        val contextInterceptor = ContinuationInterceptor
        // A different interceptor needs a dispatch. With the same interceptor, the block runs
        // undispatched.
        return if (coPoolDispatcher[contextInterceptor] != srcContext[contextInterceptor]) {
            DispatchedContextCoroutine(m, coPoolDispatcher).let { coroutine ->
                CoroutineLauncher.runCoroutine(function, coroutine, coroutine)
                // Decision states: 0 undecided, 1 suspended, 2 already resumed
                val decision = DispatchedContextCoroutine.decisionUpdater
                var result: Any?
                while (true) {
                    val current = decision.get(coroutine)
                    if (current != 0) {
                        if (current != 2) {
                            throw IllegalStateException("Already suspended")
                        }
                        result = ChannelFlowEmit.unboxState(coroutine.state)
                        if (result is CompletedExceptionally) {
                            throw result.exception
                        }
                        break
                    }
                    // A lost race re-reads the state. Winning means the caller suspends, and
                    // resumption later delivers the result.
                    if (decision.compareAndSet(coroutine, 0, 1)) {
                        result = COROUTINE_SUSPENDED
                        break
                    }
                }
                result
            }
        } else {
            // Thread context elements are swapped in for the block and restored in finally, even
            // when it throws.
            ThreadLocalCoroutine(m, coPoolDispatcher).let { coroutine ->
                ThreadContextKt.enterThreadContext(coroutine.context, null).let { threadContext ->
                    try {
                        UndispatchedStarter.startOrReturn(coroutine, coroutine, function)
                    } finally {
                        ThreadContextKt.restoreThreadContext2(coroutine.context, threadContext)
                    }
                }
            }
        }
    }

    @JvmStatic
    fun logDebug(s: String) {
        // 3 is Log.DEBUG.
        if (isLoggable(3)) {
            Log.d("FirebaseAppIndex", s)
        }
    }
}
