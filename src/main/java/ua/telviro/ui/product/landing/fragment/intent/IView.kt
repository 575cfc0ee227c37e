/*
 * Contract for a view that draws one state of type S passed to render.
 */
package ua.telviro.ui.product.landing.fragment.intent

interface IView<S : ProductLandingState> {
    fun render(state: S)
}
