/*
 * When invoked, passes its bean definitions and the owner's flag to owner.koin.store.
 */
package com.bank

class ListLoadAction(
    private val owner: ContainerApplication,
    private val items: List<BeanDefinition2>,
) : () -> Unit {

    override fun invoke() {
        owner.koin.store(items, owner.flag)
    }
}
