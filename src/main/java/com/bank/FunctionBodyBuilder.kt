/*
 * Describes a column signature through a ColumnBuilder: type 0 registers parameters under name
 * with DEFAULT and a return with RETURN_DEFAULT, and any other type registers only a return with
 * DEFAULT.
 */
package com.bank

class FunctionBodyBuilder(
    val name: String,
    val type: Int
) : (SchemaBuilder.ColumnsBuilder.ColumnBuilder) -> Unit {
    override fun invoke(builder: SchemaBuilder.ColumnsBuilder.ColumnBuilder) {
        when (type) {
            0 -> {
                builder.parameter(name, ArgumentDefaults.DEFAULT)
                builder.parameter(name, ArgumentDefaults.DEFAULT)
                builder.returns(name, ArgumentDefaults.RETURN_DEFAULT)
            }

            else -> {
                builder.returns(name, ArgumentDefaults.DEFAULT)
            }
        }
    }
}
