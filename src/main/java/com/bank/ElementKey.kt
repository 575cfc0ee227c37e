/*
 * Singleton key whose type parameter ties container lookups to Element values.
 */
package com.bank

object ElementKey : Container.Key<Element>
