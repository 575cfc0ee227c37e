/*
 * Registers Application as a singleton in a DefinitionModule. It builds a root-scope bean
 * definition whose resolver is an ApplicationProvider over the given context, and wraps that
 * definition in an InstanceFactory. The factory is registered, and it is also added for eager
 * creation when the module asks for that. Context and Application are then added as secondary
 * types, and a mapping is saved for each, so lookups by either type reach the same factory.
 */
package com.bank

import android.app.Application
import android.content.Context
import kotlin.jvm.internal.Reflection
import kotlin.jvm.internal.Lambda

class KoinModuleFunction(val context: Context) : Lambda<Unit>(1),
    Function1<DefinitionModule, Unit> {
    override fun invoke(instance: DefinitionModule) {
        val application_context_resolver = ApplicationProvider(context)
        val reflection = Reflection.factory
        val definition = BeanDefinition(KoinDefaults.rootScopeQualifier, reflection.createAdapterFor(
            Application::class.java), null, application_context_resolver, DefinitionKind.Singleton, EmptyListHolder.INSTANCE)
        val application_instance = InstanceFactory(definition, 0)
        instance.registerFactory(application_instance)
        // Eager creation happens only when the module's eagerCreation flag is set.
        if (instance.eagerCreation) {
            instance.addEagerInstance(application_instance)
        }
        val singleton = Pair(instance, application_instance)
        val types = arrayOf(reflection.createAdapterFor(
            Context::class.java), reflection.createAdapterFor(
            Application::class.java
        ))
        // Appends to any existing secondary types rather than replacing them.
        definition.secondaryTypes = definition.secondaryTypes + types
        for (i in types) {
            singleton.second.beanDefinition.run {
                // The key combines the type with the definition's qualifier and scope qualifier.
                singleton.first.saveMapping(CommonUtils.indexKey(i, qualifier, scopeQualifier), singleton.second, true)
            }
        }
    }
}
