/*
 * Builds a lookup message on demand, with the type's full name and the qualifier; a missing
 * qualifier is printed as null.
 */
package com.bank

import kotlin.jvm.functions.Function0
import org.koin.core.qualifier.Qualifier

class LookupErrorMessage(private val type: KClassRef<*>, private val qualifier: Qualifier?) : Function0<String> {
    override fun invoke(): String = "- lookup? t:'${KClassNames.fullName(type)}' - q:'$qualifier' look in injected parameters"
}
