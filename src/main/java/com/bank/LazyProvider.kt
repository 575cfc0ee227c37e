/*
 * A deferred factory: its invoke casts three untyped arguments according to id and builds the
 * result only when called.
 */
package com.bank

// Builds one of two values, chosen by [id].
class LazyProvider(
    val arg1: Any?,
    val id: Int,
    val arg2: Any?,
    val arg3: Any?
) : () -> Any? {
    /**
     * Id 0 wraps a FieldDescriptorFunction in a lazy value owned by the storage manager. Any other
     * id builds the type right away. Arguments of the wrong type for the chosen id throw
     * ClassCastException.
     */
    override fun invoke(): Any? = when(id) {
        0 -> {
            val owner = arg1 as StorageContext
            LazyStorageManager.LazyValue(
                owner.context.components.storageManager,
                FieldDescriptorFunction(
                    owner,
                    arg2 as TypedSetting,
                    arg3 as ValueHolder
                )
            )
        }
        else -> {
            val loader = arg1 as ProtoFunctionLoader
            // The !! throws if the loader resolves no container for the context.
            loader.context.components.typeFactory.createPrimary(
                loader.resolveContainer(loader.context.container)!!,
                (arg2 as TypeTable),
                (arg3 as FunctionProto).returnType
            ) as ValueWrapper
        }
    }
}
