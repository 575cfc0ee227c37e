/*
 * Declares an empty abstract base class with no members or behavior.
 */
package com.bank

abstract class BaseComponent
