/*
 * Wraps an annotation set so that only annotations whose qualified name passes fqNameFilter are
 * visible. Lookups of a rejected name return null or false without asking the delegate. Iteration
 * and isEmpty also skip annotations whose fqName is null.
 */
package com.bank

class FilteredPackageFragmentProvider(
   private val delegate: AnnotationSet,
   private val fqNameFilter: Function1<FqName, Boolean>
) : AnnotationSet {
   override fun findAnnotation(fqName: FqName): AnnotationItem? {
      return if (fqNameFilter(fqName)) delegate.findAnnotation(fqName) else null
   }

   override fun hasAnnotation(fqName: FqName): Boolean {
      return if (fqNameFilter(fqName)) delegate.hasAnnotation(fqName) else false
   }

   // Reports whether no annotation passes the filter.
   override fun isEmpty(): Boolean {
      return delegate.none { annotation ->
         val fqName = annotation.fqName
         fqName != null && fqNameFilter(fqName)
      }
   }

   override fun iterator(): Iterator<AnnotationItem> {
      return delegate.filter { annotation ->
         val fqName = annotation.fqName
         fqName != null && fqNameFilter(fqName)
      }.iterator()
   }
}
