/*
 * Adds an optional navigator and deep link handler to Named2.
 */
package com.bank

interface NavigatorProvider : Named2 {
    val navigator: ClassId?
    val deepLinkHandler: Name?
}
