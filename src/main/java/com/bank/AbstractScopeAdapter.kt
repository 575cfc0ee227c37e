/*
 * Forwards every MemberScope query to the scope returned by getWorkerScope, so a subclass only has
 * to supply that scope. The name-set and classifier lookups are final and always go straight to
 * the worker. The variable, descriptor and function lookups stay open to overriding.
 * getDelegateScope walks a chain of adapters to reach the scope underneath.
 */
package com.bank

abstract class AbstractScopeAdapter : MemberScope {

	abstract fun getWorkerScope(): MemberScope
	final override fun getFunctionNames(): Set<Name> {
		return getWorkerScope().getFunctionNames()
	}

	final override fun getVariableNames(): Set<Name> {
		return getWorkerScope().getVariableNames()
	}

	override fun getContributedVariables(name: Name, location: LookupLocation): Collection<Any> {
		return getWorkerScope().getContributedVariables(name, location)
	}

	override fun getContributedDescriptors(kindFilter: ProductFlagConstants, nameFilter: (Name) -> Boolean): Collection<Descriptor2> {
		return getWorkerScope().getContributedDescriptors(kindFilter, nameFilter)
	}

	override fun getContributedFunctions(name: Name, location: LookupLocationSubtype): Collection<FunctionDescriptorImpl> {
		return getWorkerScope().getContributedFunctions(name, location)
	}

	final override fun getClassifierNames(): Set<Name>? {
		return getWorkerScope().getClassifierNames()
	}

	final override fun getContributedClassifier(name: Name, location: LookupLocationSubtype): MemberScopeType? {
		return getWorkerScope().getContributedClassifier(name, location)
	}

	// Follows nested adapters down to the innermost scope
	fun getDelegateScope(): MemberScope {
		val scope: MemberScope
		// Recursion stops at the first worker that is not an adapter: if adapter A wraps adapter
		// B, which wraps plain scope S, A returns S.
		if (getWorkerScope() is AbstractScopeAdapter) {
			val worker = getWorkerScope()
			scope = (worker as AbstractScopeAdapter).getDelegateScope()
		} else {
			scope = getWorkerScope()
		}
		return scope
	}
}
