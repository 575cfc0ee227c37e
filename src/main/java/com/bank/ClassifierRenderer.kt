/*
 * Turns a classifier descriptor into display text in one of three ways: a dotted path climbed
 * through parent classes up to a module context, only the chain of enclosing class names, or the
 * fully qualified name rendered by the options. In every way a TypeMapping classifier yields just
 * its own name.
 */
package com.bank

interface ClassifierRenderer {

    object FullPathRenderer : ClassifierRenderer {
        override fun render(classifier: ClassifierDescriptor, renderer: RenderOptions): String {
            return buildQualifiedName(classifier)
        }

        @JvmStatic
        fun buildQualifiedName(classifier: ClassifierDescriptor): String {
            val name = classifier.name
            val renderedName = NameRendering.render(name)

            return if (classifier is TypeMapping) {
                renderedName
            } else {
                // Recursion climbs through enclosing ClassDescriptor4 parents, and a ModuleContext
                // ends the chain with its path segments. Any other parent gives no prefix. The
                // result is the parent text, a dot and this name, so parent text "p.A" and name B
                // give "p.A.B".
                val parentName = when (val parent = classifier.containingDeclaration) {
                    is ClassDescriptor4 -> buildQualifiedName(parent)
                    is ModuleContext -> NameRendering.renderPath(QualifiedName.pathSegments(parent.fqName.unsafeName))
                    else -> null
                }

                // A null or empty parent text yields the bare name, so the result never starts
                // with a dot.
                if (parentName.isNullOrEmpty()) {
                    renderedName
                } else {
                    "$parentName.$renderedName"
                }
            }
        }
    }

    object NestedNameRenderer : ClassifierRenderer {
        override fun render(classifier: ClassifierDescriptor, renderer: RenderOptions): String {
            if (classifier is TypeMapping) {
                return renderer.renderName(classifier.name, false)
            }

            // Names are gathered innermost first, starting with the classifier itself. Collection
            // stops at the first container that is not a ClassDescriptor4, and that container is
            // not added. The reversed view puts the outermost name first, so C inside B inside A
            // gives A, B, C.
            val names = mutableListOf<Any>()
            var current: DeclarationNode? = classifier
            do {
                names.add(current!!.name)
                current = current.containingDeclaration
            } while (current is ClassDescriptor4)

            return NameRendering.renderPath(ReversedListView(names))
        }
    }

    object ClassifierNameRenderer : ClassifierRenderer {
        override fun render(classifier: ClassifierDescriptor, renderer: RenderOptions): String {
            return if (classifier is TypeMapping) {
                renderer.renderName(classifier.name, false)
            } else {
                renderer.renderFqName(DescriptorNames.fqNameSafe(classifier))
            }
        }
    }

    fun render(classifier: ClassifierDescriptor, renderer: RenderOptions): String
}
