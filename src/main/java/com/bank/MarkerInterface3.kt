/*
 * An empty internal interface with no members, visible only inside this module.
 */
package com.bank

internal interface MarkerInterface3
