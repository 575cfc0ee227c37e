/*
 * A provider whose createInstance returns a new FactoryProduct on every call.
 */
package com.bank

class NewInstanceFactory : WeakProvider() {

    override fun createInstance(): Any = FactoryProduct()
}
