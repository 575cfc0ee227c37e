/*
 * Function whose mode picks one of three checks on the item. Mode 0 tests a type and returns a
 * Boolean, mode 1 filters reflected methods, and any other mode maps an int to a type alias
 * descriptor or null.
 */
package com.bank

import java.lang.reflect.Method
import java.util.Arrays

class ReflectionFilter(
    @JvmField val target: Any?,
    @JvmField val mode: Int
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: Any?): Any? {
        when (mode) {
            0 -> {
                val type = item as KotlinTypeBase
                // Error types are rejected before their constructor is inspected.
                if (type.isError) return false
                val d = type.typeConstructor().declarationDescriptor
                return d is ContentTypeTwo &&
                        d.isFromTypeReflectionOrFJS() != (target as TypeAliasDeclaration)
            }
            1 -> {
                val method = item as Method
                // Synthetic methods are rejected, whether or not the class is an enum.
                if (method.isSynthetic) return false
                // For enums, the generated values() and valueOf(String) are left out
                return if ((target as ClassHolder).jClass.isEnum) {
                    val name = method.name
                    // For example, values() and valueOf(String) give false, but valueOf(Class,
                    // String) gives true because its parameter array differs.
                    !(name == "values" && method.parameterTypes.size == 0 ||
                            name == "valueOf" && Arrays.equals(method.parameterTypes, arrayOf(String::class.java)))
                } else {
                    true
                }
            }
            else -> {
                val proto = (item as Number).toInt()
                val context = (target as ClassContextHolder).context
                val classId = context.nameResolver.getPaymentInfo(proto)
                // A local class id gives null. Otherwise the classifier is returned only when it
                // is a TypeAliasDescriptor, and null when it is not.
                return if (classId.isLocal) null
                else context.components.moduleDescriptor.findClassifier(classId) as? TypeAliasDescriptor
            }
        }
    }

}
