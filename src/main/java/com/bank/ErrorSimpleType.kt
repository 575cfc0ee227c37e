/*
 * Represents a type that could not be resolved: it carries the constructor, scope, arguments, an
 * error kind and nullability. It builds a readable name by formatting the kind's template with the
 * given parameters. Attribute replacement and refinement return this same instance, and only a
 * change of nullability creates a new one.
 */
package com.bank

class ErrorSimpleType(
    override val typeConstructor: TypeConstructor,
    override val memberScope: ErrorScope,
    val kind: ErrorTypeKind,
    override val arguments: List<TypeProjection>,
    val markedNullable: Boolean,
    vararg val formatParams: String
) : SimpleType() {
    @JvmField
    val presentableName: String

    /**
     * Formats a copy of formatParams into kind.format once, at construction.
     */
    init {
        val template = kind.format
        val safeArgs = formatParams.copyOf()
        val formatted = CommonUtils.formatString(safeArgs, safeArgs.size, template, "format(...)")
        presentableName = formatted
    }

    override val isMarkedNullable: Boolean
        get() = markedNullable

    public override val attributes: TypeAttributes
        get() = TypeAttributes.Companion.EMPTY

    public override fun replaceAttributesRb(newAttributes: TypeAttributes): SimpleType {
        return this
    }

    public override fun withNullability(newNullability: Boolean): SimpleType {
        // Copies the parameters again, so the new instance shares no array with this one.
        return ErrorSimpleType(
            typeConstructor,
            memberScope,
            kind,
            arguments,
            newNullability,
            *formatParams.copyOf()
        )
    }

    public override fun replaceAttributes(newAttributes: TypeAttributes): AbstractSimpleType {
        return this
    }

    public override fun refineKotlinType(kotlinTypeRefiner: KotlinTypeRefiner): AbstractSimpleType {
        return this
    }

    public override fun refineType(kotlinTypeRefiner: KotlinTypeRefiner): KotlinTypeBase {
        return this
    }
}
