/*
 * Each call to create wraps the controller from the provider in a new RecommendationImpl.
 */
package com.bank

class RecommendationControllerFactory(
    private val recommendationControllerProvider: RecommendationControllerProvider
) : WeakProvider() {

    override fun create(): Any {
        val recommendationController: RecommendationControllerSource = recommendationControllerProvider.provide()
        return RecommendationImpl(recommendationController)
    }
}
