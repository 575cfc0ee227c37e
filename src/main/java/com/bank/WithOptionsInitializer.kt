/*
 * Appends the function-type and context-function marker names to the handler's help items, after
 * the existing ones.
 */
package com.bank

open class WithOptionsInitializer :

  (RenderSettings) -> Unit {

  override fun invoke(handler: RenderSettings) {
    val options = RenderOptions.renderFlags
    handler.setHelpItems((handler.getHelpItems() + listOf(BuiltInsFqNames.Names.functionTypeMarker, BuiltInsFqNames.Names.contextFunctionMarker)))
  }

}
