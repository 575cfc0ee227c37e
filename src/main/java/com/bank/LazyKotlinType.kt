/*
 * Wraps a type whose delegate is computed lazily through the storage manager. The holder is
 * created at construction, but the computation runs only on the first getDelegate call. Refining
 * never forces the delegate: it returns a new lazy wrapper on the same storage manager whose
 * computation applies the refiner to this type.
 */
package com.bank

class LazyKotlinType(
    val storageManager: TypeStorageManager,
    val computation: Function0<KotlinTypeBase>
) : WrappedTypeBase() {

    val lazyValue: LazyValueHolder<KotlinTypeBase> = storageManager.createLazyValue(computation)

    override fun refine(kotlinTypeRefiner: TypeRefiner): KotlinTypeBase {
        val refinedComputation = RefinedTypeComputation(1, kotlinTypeRefiner, this)
        return LazyKotlinType(storageManager, refinedComputation)
    }

    override fun getDelegate(): KotlinTypeBase {
        return lazyValue.invoke()
    }

    // Computed once the lazy value holds neither of the placeholder states.
    override fun isComputed(): Boolean {
        // The cast assumes createLazyValue returned a TypeStorageManager.LazyValue; any other
        // holder throws ClassCastException.
        val lazy = lazyValue as TypeStorageManager.LazyValue<*>
        return lazy.value != TypeStorageManager.ValueState.NOT_COMPUTED &&
            lazy.value != TypeStorageManager.ValueState.COMPUTING
    }
}
