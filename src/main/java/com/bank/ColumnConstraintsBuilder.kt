/*
 * Configures a function DSL action receiver by mode: mode 0 declares one parameter named
 * columnName with the not-null qualifiers, and any other mode declares that parameter twice and
 * sets a BOOLEAN return type.
 */
package com.bank

class ColumnConstraintsBuilder(
    private val columnName: String,
    private val mode: Int
) :
    (FunctionDsl.Builder.ActionReceiver) -> Unit {
    override fun invoke(builder: FunctionDsl.Builder.ActionReceiver) {
        when (mode) {
            0 -> builder.parameter(columnName, ActionConstants.notNullQualifiers)
            else -> {
                builder.parameter(columnName, ActionConstants.notNullQualifiers)
                builder.parameter(columnName, ActionConstants.notNullQualifiers)
                builder.returns(DataTypeEnum.BOOLEAN)
            }
        }
    }
}
