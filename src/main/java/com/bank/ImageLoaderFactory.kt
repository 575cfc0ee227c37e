/*
 * Builds an ImageLoaderImpl from a new ImageLoader.Builder for the context. It passes the
 * builder's context, defaults and options together with three values made by
 * LazyFactory.createDefault, two of which capture the builder.
 */
package com.bank

import android.content.Context

object ImageLoaderFactory {
	@JvmStatic
	fun create(context: Context): ImageLoaderImpl {
		val builder = ImageLoader.Builder(context)
		val firstLazy = LazyFactory.createDefault(ActionFunction0(builder, 5))
		val secondLazy = LazyFactory.createDefault(ClickCallback(builder, 6))
		val thirdLazy = LazyFactory.createDefault(IndexedSupplier(2))
		return ImageLoaderImpl(builder.context, builder.defaults, firstLazy, secondLazy, thirdLazy, EventListener.c.B, ExecutionResult(), builder.options)
	}
}
