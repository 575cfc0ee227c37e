package ua.telviro.ui.product.landing.fragment.main

/**
 * Delay in milliseconds applied before a rendered view is handled.
 */
private const val HANDLE_RENDER_VIEW_DELAY = 300L
