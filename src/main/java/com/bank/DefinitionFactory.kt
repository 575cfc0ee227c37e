package com.bank

class DefinitionFactory<T>(beanDefinition: Dm<T>) :
    st0<T>(beanDefinition) {
    // the int argument is ignored
    constructor(beanDefinition: Dm<T>, flags: Int) : this(beanDefinition)

    /**
     * Delegates to a with the same context, so b and a yield the same result.
     */
    override fun b(context: rt0): T = a(context)
}
