/*
 * Maps a Java class to what its toClassId extension returns.
 */
package com.bank

object KClassMapper : (Class<*>) -> Any? {
    override fun invoke(cls: Class<*>): Any? = cls.toClassId()
}
