/*
 * Passes class-finder callbacks to a binary class loader: each visited class goes to the cache
 * along with the shared collected list. Completion does nothing.
 */
package com.bank

import java.util.ArrayList

internal class ClassFinderAdapter(
    private val cache: AbstractBinaryClassLoader<Any?, AbstractBinaryClassLoader.Entry<Any?>>,
    private val collected: ArrayList<Any?>
) : ClassFinder.Callbacks {
    override fun onCompleted() {
    }

    override fun visitClass(classId: ClassId, source: AnnotationSource): ClassFinder.ClassVisitor? {
        return cache.loadClass(classId, source, collected)
    }
}
