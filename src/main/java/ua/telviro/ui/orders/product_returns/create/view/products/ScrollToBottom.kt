package ua.telviro.ui.orders.product_returns.create.view.products

/**
 * Event bus marker: asks the open product-return screen to scroll its content to the bottom.
 */
class ScrollToBottom
