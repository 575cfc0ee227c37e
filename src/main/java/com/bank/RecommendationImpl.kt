/*
 * Implements Recommendation, declaring nothing beyond a private class-name TAG.
 */
package com.bank

class RecommendationImpl : Recommendation {
    companion object {
        private val TAG = RecommendationImpl::class.java.simpleName
    }
}
