/*
 * Builds a multi-line text dump of a DescribedType. It writes the type's string form, hash code
 * and class name, then the fully qualified name and class of its descriptor and of each enclosing
 * declaration.
 */
package com.bank

object TypeDebugDumper {

    fun dumpTypeInfo(type: DescribedType): String {
        val sb = StringBuilder()
        sb.appendLine("type: $type")
        sb.appendLine("hashCode: ${type.hashCode()}")
        sb.appendLine("javaClass: ${type.javaClass.canonicalName}")

        var s: Descriptor2? = type.descriptor()
        // Walks outward through containingDeclaration until null, so the innermost descriptor
        // comes first; a null descriptor leaves only the first three lines.
        while (s != null) {
            sb.appendLine("fqName: ${TypeRenderer.parameterRenderer.renderFqName(s)}")
            sb.appendLine("javaClass: ${s.javaClass.canonicalName}")
            s = s.containingDeclaration()
        }

        return sb.toString()
    }

    /**
     * Ends each line with '\n'.
     */
    private fun StringBuilder.appendLine(s: String) {
        append(s).append('\n')
    }

}
