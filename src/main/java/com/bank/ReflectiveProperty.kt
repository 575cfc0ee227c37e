/*
 * A property reference that reads values through a Getter built on first use. It reads the
 * delegate object by invoking, on the receiver, a delegate member that is also computed on first
 * use. get and invoke both end in getter.call, and the Getter's invoke goes back through
 * property.get.
 */
package com.bank

import java.lang.reflect.Member
import kotlin.reflect.KProperty

open class ReflectiveProperty<T, out V> : PropertyDelegates<V>, PropertyAccessor<T, V> {

    // getter and delegate member are resolved once, on first use
    private val getterLazy = lazy(LazyThreadSafetyMode.PUBLICATION) { Getter(this) }
    private val javaMemberLazy = lazy(LazyThreadSafetyMode.PUBLICATION) { computeDelegateMember() }

    constructor(container: ScopeKind, name: String, signature: String, boundReceiver: Any?) : super(container, name, signature, boundReceiver)

    constructor(container: ScopeKind, descriptor: PropertyDescriptor) : super(container, descriptor)

    public override val getter: Getter<T, V>
        get() = getterLazy.value

    public override operator fun get(receiver: T): V = getter.call(receiver)

    public override fun getDelegate(receiver: T): Any? = invokeMember(javaMemberLazy.value, receiver)

    /**
     * invoke is the same as get, so calling the property as a function reads its value.
     */
    public override fun invoke(receiver: T): V = get(receiver)

    /**
     * Getter keeps a back reference, and getProperty and getOwnerProperty both return that same
     * property.
     */
    public class Getter<T, out V>(@JvmField public val property: ReflectiveProperty<T, V>) : PropertyDelegates.Getter<V>(), PropertyAccessor.PropertyGetter<T, V> {

        public override fun getProperty(): KProperty<*> = property

        public override fun invoke(receiver: T): V = property.get(receiver)

        public override fun getOwnerProperty(): PropertyDelegates<*> {
            return property
        }
    }
}
