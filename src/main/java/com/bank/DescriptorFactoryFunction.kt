/*
 * Single-argument function whose work is chosen by arity. Zero builds a PackageViewDescriptor from
 * the stored parameters' module and the argument read as an FqName. Any other arity treats the
 * argument as a column builder, configures it and returns Unit.
 */
package com.bank

class DescriptorFactoryFunction(
    private val parameters: Any,
    private val arity: Int
) : Function1<Any, Any> {

    override fun invoke(p1: Any): Any =
        when(arity) {
            0 -> {
                PackageViewDescriptor(
                    module = (parameters as ClassDescriptorFactory).module,
                    fqName = p1 as FqName
                )
            }

            else -> {
                (p1 as SchemaBuilder.ColumnsBuilder.ColumnBuilder).apply {
                    // The stored parameters serve as the parameter name, both qualifiers take the
                    // default, and the return type is set to BOOLEAN.
                    parameter(parameters as String, ColumnQualifiers.defaultQualifier, ColumnQualifiers.defaultQualifier)
                    returns(DataTypeEnum.BOOLEAN)
                }
                Unit
            }
        }
}
