/*
 * Looks the key up in the b member of the passed Sa and returns what is stored there. INSTANCE
 * gives one shared instance, exposed to Java as a static field.
 */
package com.bank

// Возвращает значение константы свойства по ключу.
open class ConstantFromPropertyLoader : (Sa<*>, aQ0) -> Any? {
    override fun invoke(properties: Sa<*>, key: aQ0): Any? {
        val flags = t0.d
        return properties.b[key]
    }

    companion object {
        @JvmField
        val INSTANCE = ConstantFromPropertyLoader()
    }
}
