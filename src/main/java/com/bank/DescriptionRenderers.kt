/*
 * The companion builds a series of render option sets when the class loads. Each one comes from
 * running a configurator on a fresh mutable options object, which is then locked and wrapped. Only
 * three results are kept, in fields marked JvmField so Java sees them as static fields.
 * ParameterRenderer splits the rendering of a parameter list into prefix, separator, parameter and
 * suffix steps, which all write into a shared StringBuilder.
 */
package com.bank

abstract class DescriptionRenderers {

    companion object RenderOptionsBuilder {
        @JvmField
        val qualifiedNamesOptions: RenderOptions

        @JvmField
        val verboseOptions: RenderOptions

        @JvmField
        val typeOptions: RenderOptions

        /**
         * The three vals have no initializers, so each must be assigned exactly once here before
         * the companion finishes loading.
         */
        init {
            // Only some of the built option sets are kept
            create(NoDefinedInOptionsConfigurator)
            create(DebugTextOptionsConfigurator)
            create(UserFacingOptionsConfigurator)
            create(ShortSignatureOptionsConfigurator)
            create(ShortNamesOptionsConfigurator)
            create(FullNamesOptionsConfigurator)
            qualifiedNamesOptions = create(QualifiedNamesOptionsConfigurator)
            create(CompactOptionsConfigurator)
            verboseOptions = create(VerboseOptionsConfigurator)
            typeOptions = create(TypeOptionsConfigurator)
            create(UnqualifiedOptionsConfigurator)
        }

        fun create(changeOptions: (RenderOptionsMutable) -> Unit): RenderOptions {
            val options = RenderOptionsMutable()
            changeOptions(options)
            // Locked only after the configurator has made all its changes, and before the options
            // are wrapped.
            options.locked = true
            return RenderOptions(options)
        }
    }

    interface ParameterRenderer {
        fun renderPrefix(builder: StringBuilder)
        fun renderSeparator(parameter: ExpandableItem, i: Int, i1: Int, builder: StringBuilder)
        fun renderParameter(parameter: ExpandableItem, builder: StringBuilder)
        fun renderSuffix(builder: StringBuilder)

        object ParenthesizedParameterRenderer : ParameterRenderer {
            override fun renderPrefix(builder: StringBuilder) {
                builder.append("(")
            }

            override fun renderSeparator(
                parameter: ExpandableItem,
                i: Int,
                i1: Int,
                builder: StringBuilder
            ) {
                // i1 is treated as the parameter count, so with three parameters a separator
                // follows i = 0 and 1 but not i = 2.
                if (i != i1 - 1) {
                    builder.append(", ")
                }
            }

            override fun renderParameter(parameter: ExpandableItem, builder: StringBuilder) = Unit

            override fun renderSuffix(builder: StringBuilder) {
                builder.append(")")
            }
        }
    }
}
