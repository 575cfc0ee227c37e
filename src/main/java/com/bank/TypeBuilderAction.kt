/*
 * Configures a column builder with one parameter called name, using the DEFAULT argument. Any
 * nonzero mode also declares a BOOLEAN return, while mode 0 never calls returns.
 */
package com.bank

class TypeBuilderAction constructor(val name: String, val mode: Int) :
    Function1<EnhancementRules.ClassRules.ColumnBuilder, Unit> {
    override fun invoke(columnBuilder: EnhancementRules.ClassRules.ColumnBuilder) {
        when {
            mode != 0 -> {
                val refName = name
                val variadic = arrayOf(ArgumentDefaults.DEFAULT)
                columnBuilder.parameter(refName, *variadic)
                columnBuilder.returns(DataTypeEnum.BOOLEAN)
            }
            else -> {
                val refName = name
                val variadic = arrayOf(ArgumentDefaults.DEFAULT)
                columnBuilder.parameter(refName, *variadic)
            }
        }
    }
}
