/*
 * Declares a suspending transform and a factory whose create may return null.
 */
package com.bank

interface ResultTransformer {

    suspend fun transform(): Any?

    interface Factory {

        fun create(requestSource: RequestSource, imageOptions: ImageOptions): TransformerInstance?
    }
}
