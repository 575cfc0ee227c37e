/*
 * A builder contract whose configuration step and copy both return this narrower builder type.
 */
package com.bank

interface ConfigurableBuilder : BaseBuilder {

    fun withConfig(config: BuilderOptions): ConfigurableBuilder

    override fun copy(): ConfigurableBuilder
}
