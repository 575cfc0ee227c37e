package com.bank

class IndexedTypeSubstitution(
    private val parameters: Array<ContentTypeTwo>,
    private val arguments: Array<TypeProjection>,
    private val approximate: Boolean,
) : TypeSubstitution() {
    /**
     * Empty only when there are no arguments, whatever parameters holds.
     */
    override fun isEmptySubstitution(): Boolean = arguments.isEmpty()

    override fun get(key: ItemDescriptor): TypeProjection? =
        key.constructor.declarationDescriptor.castKey()?.let {
            val index = it.index
            when {
                // A key matches only if its index is in range and the parameter there is the same
                // parameter. Otherwise null means no substitution.
                index < parameters.size && parameters[index] == it -> arguments[index]
                else -> null
            }
        }

    override fun approximatesCapturedTypes(): Boolean = approximate

    private fun ClassifierToken?.castKey() = this as? ContentTypeTwo
}
