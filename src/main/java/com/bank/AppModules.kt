/*
 * Singleton that exposes the primary and secondary module objects as static JVM fields, plus a
 * function object that maps any argument to null.
 */
package com.bank

public object AppModules {
    @JvmField
    public val primaryModule: PrimaryModule = PrimaryModule

    @JvmField
    public val secondaryModule: SecondaryModule = SecondaryModule

    // Ignores its argument and always yields null
    public class NullFunction : Function1<Any?, Any?> {
        public override operator fun invoke(value: Any?): Any? {
            return null
        }
    }
}
