/*
 * Process-wide ImageLoader3 slot; reading instance before it is assigned throws.
 */
package com.bank

object ImageLoaderHolder {
    lateinit var instance: ImageLoader3
}
