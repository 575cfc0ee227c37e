/*
 * Returns SourceElement.NO_SOURCE when id is 0, ignoring obj; for every other id it calls column
 * on the given builder, passing captured first and DEFAULT_KEY four times, and returns Unit.
 */
package com.bank

// Several lambdas share this class; the id selects which body runs.
class ConfigLambda(val captured: Any?, val id: Int) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        when (id) {
            0 -> return SourceElement.NO_SOURCE
            else -> {
                (obj as SchemaBuilder.TableBuilder.ColumnBuilder).column(
                    captured as String,
                    ActionConstants.DEFAULT_KEY,
                    ActionConstants.DEFAULT_KEY,
                    ActionConstants.DEFAULT_KEY,
                    ActionConstants.DEFAULT_KEY
                )
                return Unit
            }
        }
    }
}
