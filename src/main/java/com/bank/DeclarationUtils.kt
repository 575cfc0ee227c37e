package com.bank

// Walks up the containing declarations to the classifier declared directly inside a component provider.
fun Declaration.findEnclosingClass(): Classifier? {
    val containingDeclaration = containingDeclaration
    // A component provider itself, or a declaration with no container, has no enclosing class.
    return if (containingDeclaration == null || this is ComponentProvider) {
        null
    } else if (containingDeclaration.containingDeclaration !is ComponentProvider) {
        // Recurse until the container's container is a component provider.
        containingDeclaration.findEnclosingClass()
    } else {
        // Null when the declaration directly under the provider is not a Classifier.
        containingDeclaration as? Classifier
    }
}

// Looks the class up in its package first, then among the inner classes of its parent class.
fun ModuleDescriptor.findClassByFqName(fqn: FqName): ClassDescriptor? {
    val lookupLocation = LookupLocation.FROM_BUILTINS

    // The root name has no parent and no short name, so nothing can be looked up.
    if (fqn.data.isRoot) return null

    val owner = this.getPackage(fqn.parent())
        .memberScope
        .getContributedClassifier(fqn.data.shortName(), lookupLocation) as? ClassDescriptor

    if (owner != null) return owner

    // Nested classes are not package members, so resolve the outer class recursively and search
    // its inner classes.
    val parent = findClassByFqName(fqn.parent())
    return parent
        ?.unsubstitutedInnerClassesScope
        ?.getContributedClassifier(fqn.data.shortName(), lookupLocation) as? ClassDescriptor
}

/**
 * Returns a copy and leaves the receiver untouched; index must be within bounds or set throws.
 */
fun <T> List<T>.withReplacedElement(index: Int, value: T): ArrayList<T> = (toMutableList() as ArrayList<T>).also {
    it[index] = value
}
