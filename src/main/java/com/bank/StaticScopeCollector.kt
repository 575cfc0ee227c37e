/*
 * Graph-search handler that adds collector's results from each non-root class with a
 * JavaStaticClassScope static scope into collected. visit returns false for those classes and true
 * otherwise. getResult gives nothing, so callers read collected.
 */
package com.bank

class StaticScopeCollector(
    val root: JavaClassDescriptor,
    val collected: MutableSet<Any>,
    val collector: (MemberScope) -> Collection<Any>
) : GraphSearch.NodeHandler<ClassDescriptor, Unit>() {

    override fun getResult(): Unit {
    }

    override fun visit(current: ClassDescriptor): Boolean {
        if (current !== root) {
            val staticScope = current.staticScope
            if (staticScope is JavaStaticClassScope) {
                val members = collector(staticScope)
                collected.addAll(members)
                return false
            }
        }
        return true
    }
}
