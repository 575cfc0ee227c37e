/*
 * Extends BaseComponentProvider with getters for the navigator, router and repository.
 */
package com.bank

interface ComponentProvider : BaseComponentProvider {
    fun getNavigator(): Navigator
    fun getRouter(): Router
    fun getRepository(): Repository
}
