/*
 * For type code 0, builds an array type from obj's element type. For any other code, it passes obj
 * and two argument defaults to the column builder's parameter and returns Unit.
 */
package com.bank

class TypeBuilderFunction(private val obj: Any, private val type: Int) : (Any?) -> Any {

override fun invoke(p1: Any?): Any = when(type) {

0 -> {
val builtIns = (p1 as ClassDescriptor2).getStaticScope()
val primitiveType = (obj as BuiltIns).getElementType()
builtIns.getArrayType(primitiveType)
}

else -> {
val processor = p1 as SchemaBuilder.ColumnsBuilder.ColumnBuilder
val table = obj as String
val p = arrayOf<Argument>(ArgumentDefaults.NOT_PLATFORM, ArgumentDefaults.NOT_NULL)
processor.parameter(table, * p)
Unit
}
}
}
