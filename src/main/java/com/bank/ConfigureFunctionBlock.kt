/*
 * Configures one column builder: kind 0 adds a parameter of the given type, every other kind sets
 * a return type, both with default arguments.
 */
package com.bank

class ConfigureFunctionBlock(
    private val type: String,
    private val kind: Int,
) : Function1<TableFunction.ColumnsBuilder.ColumnBuilder, Unit> {

    override fun invoke(function: TableFunction.ColumnsBuilder.ColumnBuilder) {
        when (kind) {
            0 -> function.parameter(type, ArgumentDefaults.DEFAULT)
            else -> function.returns(type, ArgumentDefaults.DEFAULT)
        }
    }
}
