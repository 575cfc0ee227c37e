/*
 * Function object that returns the Unit type from the given BuiltIns and does nothing else.
 */
package com.bank

object UnitTypeMapper : Function1<BuiltIns, SimpleType> {
	override fun invoke(builtIns: BuiltIns): SimpleType {
		val rb: SimpleType = builtIns.getUnitType()
		return rb
	}
}
