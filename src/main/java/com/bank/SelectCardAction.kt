/*
 * Holds two actions behind one function object, chosen by kind. Kind 0 resolves a class request in
 * a JavaPackageScope to a ClassDescriptor or null. Every other kind passes a selected Card to a
 * UtilityPayFragment and dismisses a bottom sheet. The input, receiver and argument are cast to
 * different types for each kind, so kind must match the objects passed in, or a cast fails.
 */
package com.bank

import com.bank.domain.model.card.Card
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SelectCardAction(val kind: Int, val receiver: Any?, val argument: Any?) : (Any?) -> Any?
{
    override fun invoke(input: Any?): Any?
    {
        when (kind)
        {
            0 ->
            {
                var descriptor: ClassDescriptor? = null
                val request = input as JavaPackageScope.ClassRequest
                val scope = receiver as JavaPackageScope
                val classId = ClassId(scope.packageFragment.fqName, request.name)
                val context = argument as ResolverContext
                val components = context.components
                var javaClass = request.javaClass
                // With a javaClass present, its name is loaded through the finder's class loader
                // and wrapped. Any null along that chain gives no result, and findKotlinClass is
                // then not tried.
                val found = if (javaClass != null)
                {
                    val className = javaClass.fqName?.unsafeName?.value
                    val loadedClass = if (className != null) tryLoadClass(components.kotlinClassFinder.classLoader, className) else null
                    val reflectClass = if (loadedClass != null) ReflectKotlinClass.create(loadedClass) else null
                    if (reflectClass != null) KotlinClassFinder.Result.Found(reflectClass) else null
                }
                else
                {
                    components.kotlinClassFinder.findKotlinClass(classId, scope.jvmMetadataVersion)
                }
                val kotlinClass = found?.kotlinClass
                val foundClassId = if (kotlinClass != null) classIdOf(kotlinClass.klass) else null
                // A nested or local class found here leaves descriptor null. A lookup that found
                // nothing goes on to the Java fallback.
                if (foundClassId == null || !foundClassId.isNestedClass && !foundClassId.isLocal)
                {
                    // There are three outcomes. No Kotlin class gives NotFound. A CLASS header is
                    // deserialized, giving Found, or NotFound when the class data or descriptor is
                    // null. Any other header kind gives SyntheticClass, which returns null.
                    val result = if (kotlinClass == null)
                    {
                        JavaPackageScope.LookupResult.NotFound
                    }
                    else if (kotlinClass.header.kind == ClassHeader.Kind.CLASS)
                    {
                        val descriptorResolver = scope.context.components.descriptorResolver
                        val classData = descriptorResolver.readClassData(kotlinClass)
                        val classDescriptor = if (classData == null) null else
                        {
                            val deserialization = descriptorResolver.components
                            val id = classIdOf(kotlinClass.klass)
                            deserialization.classDeserializer.deserializeClass(id, classData)
                        }
                        if (classDescriptor != null) JavaPackageScope.LookupResult.Found(classDescriptor)
                        else JavaPackageScope.LookupResult.NotFound
                    }
                    else
                    {
                        JavaPackageScope.LookupResult.SyntheticClass
                    }
                    when (result)
                    {
                        is JavaPackageScope.LookupResult.Found -> descriptor = result.descriptor
                        is JavaPackageScope.LookupResult.SyntheticClass -> {}
                        is JavaPackageScope.LookupResult.NotFound ->
                        {
                            if (javaClass == null)
                            {
                                // Searched only when the request carried no javaClass of its own.
                                javaClass = components.javaClassFinder.findClass(FinderRequest(classId, null, 4))
                            }
                            if (javaClass != null)
                            {
                                val fqName = javaClass.fqName
                                if (fqName != null && !fqName.unsafeName.isRoot)
                                {
                                    val parent = fqName.parent()
                                    val fragment = scope.packageFragment
                                    // Only direct members of this package are accepted, so a.b.C
                                    // passes in package a.b but a.b.c.D does not. The new
                                    // descriptor is recorded in classCache before it is returned.
                                    if (parent == fragment.fqName)
                                    {
                                        val javaDescriptor = JavaClassDescriptor(context, fragment, javaClass, null)
                                        components.classCache.record(javaDescriptor)
                                        descriptor = javaDescriptor
                                    }
                                }
                            }
                        }
                    }
                }
                return descriptor
            }
            else ->
            {
                val card = input as Card
                (receiver as UtilityPayFragment).showSender(card = card)
                (argument as BottomSheetDialogFragment).dismiss()
                // The function type needs a return value, so this branch returns Unit.
                return Unit
            }
        }
    }
}
