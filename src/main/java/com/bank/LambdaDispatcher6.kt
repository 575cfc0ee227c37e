/*
 * A single Function1 whose behaviour depends on kind: 0 calls action once with the captured string
 * and default arguments, 1 calls it twice, and any other kind looks up functions by member name.
 * In that lookup a scope with a parent hands the request to the parent. Without a parent, the
 * module's matching methods are resolved, only those passing isValid are kept, and the list is
 * cached under the name and returned, even when empty.
 */
package com.bank

class LambdaDispatcher6(val captured: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val receiver = p1 as FunctionDsl.Builder.ActionReceiver
                receiver.action(captured as String, ArgumentDefaults.DEFAULT)
                Unit
            }
            1 -> {
                val receiver = p1 as FunctionDsl.Builder.ActionReceiver
                val name = captured as String
                receiver.action(name, ArgumentDefaults.DEFAULT)
                receiver.action(name, ArgumentDefaults.DEFAULT)
                Unit
            }
            else -> {
                val name = p1 as MemberName
                val scope = captured as AbstractKotlinTypeWrapper
                val parent = scope.parent
                if (parent != null) {
                    parent.function(name) as Collection<*>
                } else {
                    val candidates = ArrayList<MemberFunction>()
                    for (method in scope.module().findMethods(name)) {
                        val function = scope.resolveMethod(method)
                        if (scope.isValid(function)) {
                            candidates.add(function)
                        }
                    }
                    scope.cache(name, candidates)
                    candidates
                }
            }
        }
    }
}
