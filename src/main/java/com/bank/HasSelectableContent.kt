/*
 * A BaseBuilder that also exposes a ConfigurableBuilder as its content.
 */
package com.bank

interface HasSelectableContent : BaseBuilder {

    val content: ConfigurableBuilder
}
