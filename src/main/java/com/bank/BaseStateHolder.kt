/*
 * Declares an open, empty subclass of BaseCommon that other classes can extend.
 */
package com.bank

open class BaseStateHolder: BaseCommon() {

}
