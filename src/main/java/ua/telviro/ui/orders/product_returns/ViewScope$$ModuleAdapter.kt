/*
 * Gives the Dagger 1 runtime a ready-made description of the ViewScope module, which it would
 * otherwise read from the module's annotation. The file-level arrays hold the injectable keys and
 * the static-injection and include lists, which are both empty. The adapter passes them with the
 * module's flags to the ModuleAdapter superclass and builds a new module instance whenever the
 * graph asks for one.
 */
package ua.telviro.ui.orders.product_returns

import dagger.internal.ModuleAdapter

/**
 * Each key is "members/" followed by a fully qualified class name, one for each of the eight views
 * in the module's injects list.
 */
private val INJECTS = arrayOf<String>("members/ua.telviro.ui.orders.product_returns.create.view.products.ReturnProductViewItem", "members/ua.telviro.ui.orders.product_returns.create.view.confirm.card.ReturnConfirmCardView", "members/ua.telviro.ui.orders.product_returns.create.view.products.ReturnProductsView", "members/ua.telviro.ui.orders.product_returns.create.view.confirm.products.ReturnConfirmProductsView", "members/ua.telviro.ui.orders.product_returns.create.view.confirm.products.ReturnConfirmProductViewItem", "members/ua.telviro.ui.orders.product_returns.create.view.confirm.delivery.ReturnConfirmDeliveryView", "members/ua.telviro.ui.orders.product_returns.create.view.products.NonReturnabelProductView", "members/ua.telviro.ui.orders.product_returns.info.view.products.ReturnInfoProductsView")
private val STATIC_INJECTIONS = arrayOfNulls<Class<*>?>(0)
private val INCLUDES = arrayOfNulls<Class<*>?>(0)

/**
 * The arguments follow the annotation: overrides false, complete false, library true.
 */
class `ViewScope$$ModuleAdapter`  : ModuleAdapter<ua.telviro.ui.orders.product_returns.ViewScope>(ua.telviro.ui.orders.product_returns.ViewScope::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true) {

    override fun newModule(): ua.telviro.ui.orders.product_returns.ViewScope {
        return ua.telviro.ui.orders.product_returns.ViewScope()
    }
}
