/*
 * Singleton object extending ObjectBase, adding no members of its own.
 */
package com.bank

object SharedInstanceHolder4 : ObjectBase() {
}
