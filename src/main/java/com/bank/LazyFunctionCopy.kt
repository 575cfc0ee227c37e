/*
 * Function object that, when invoked, builds a copy of a function descriptor placed under a type
 * alias and returns it, or returns null when no substitutor can be made. The copy takes the
 * alias's type parameters, visibility and source, while its extension and context receivers are
 * resolved through the substitutor.
 */
package com.bank

class LazyFunctionCopy(

    private val descriptor: FunctionDescriptorImpl,

    private val function: FunctionDescriptor

) : () -> Any? {

    override fun invoke(): Any? {

        var result: SubstitutedDescriptor? = null



        val copy: FunctionDescriptorImpl = FunctionDescriptorImpl(descriptor.builderFactory, descriptor.typeAlias, function, descriptor, function.annotations, function.kind, descriptor.typeAlias.source)



        with(FunctionDescriptorImpl.Companion) {

            // No substitution is possible when the alias does not expand to a class
            val substitutor = (if (descriptor.typeAlias.classDescriptor == null) null
            else BuilderOptions.create(descriptor.typeAlias.underlyingType)) ?: return null

            val extensionReceiver = function.extensionReceiverParameter?.resolve(substitutor)

            val contextReceivers = function.contextReceiverParameters.map { it.resolve(substitutor) }



            // Fails with a NullPointerException if descriptor has no itemDescriptor, and the
            // modality is always FINAL.
            copy.initialize(null, extensionReceiver, contextReceivers, descriptor.typeAlias.declaredTypeParameters, descriptor.valueParameters, descriptor.itemDescriptor!!, ModalityHolder.FINAL, descriptor.typeAlias.visibility)

            result = copy

        }

        return result

    }

}
