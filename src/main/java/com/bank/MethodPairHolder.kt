/*
 * Singleton holding one cached reflective getter/setter pair; starts null.
 */
package com.bank

import java.lang.reflect.Method

object MethodPairHolder {
    class MethodPair(val getter: Method, val setter: Method)
    var cache: MethodPair? = null
}
