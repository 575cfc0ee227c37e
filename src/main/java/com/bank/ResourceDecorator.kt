/*
 * Wraps a non-null Resource in a ResourceWrapper, casting the held resources to Resources. A null
 * Resource yields null.
 */
package com.bank

import android.content.res.Resources

class ResourceDecorator(
    private val resources: Any?
): Decorator {
    override fun decorate(an: Resource?, decodeOptions: EncodeOptions?): Resource? {
        if (an == null) {
            return null
        } else {
            return ResourceWrapper(resources as Resources, an)
        }
    }
}
