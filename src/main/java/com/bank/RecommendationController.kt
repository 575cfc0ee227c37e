/*
 * Holds a recommendation repository and a tag taken from the class's simple name.
 */
package com.bank

class RecommendationController(private val recommendationRepository: RecommendationRepository) {

    companion object {
        private val TAG: String = RecommendationController::class.java.simpleName
    }
}
