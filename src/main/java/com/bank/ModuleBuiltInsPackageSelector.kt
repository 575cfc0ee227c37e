/*
 * Resolves the module's KOTLIN_PACKAGE fragments and returns their one BuiltInsPackage, or null
 * when there are none or several.
 */
package com.bank

internal object ModuleBuiltInsPackageSelector : (ClassDescriptor2) -> BuiltInsPackage? {
    override fun invoke(module: ClassDescriptor2): BuiltInsPackage? {
        return module.resolveKotlinType(BuiltInsClassFactory.KOTLIN_PACKAGE).fragments().mapNotNull { it as? BuiltInsPackage }.singleOrNull()
    }
}
