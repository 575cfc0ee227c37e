/*
 * Holds a single StateDelegate, exposed as a read-only property.
 */
package com.bank

class StateHolder2(val delegate: StateDelegate)
