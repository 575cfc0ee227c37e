/*
 * Function reference bound to a receiver. Invoking it casts the receiver to
 * KoinViewModelDispatcher and calls bindToActivity with the given ModuleContext.
 */
package com.bank

public class ReceiverFunctionAdapter(
   arity: Int,
   boundReceiver: Any?,
   owner: Class<*>?,
   name: String,
   signature: String,
   flags: Int
) : FunctionReferenceBase(arity, boundReceiver, owner, name, signature, flags), Function1<ModuleContext, Any?> {
   public override operator fun invoke(p1: ModuleContext): Any? {
      // A receiver of any other type throws ClassCastException here.
      return (this.receiver as KoinViewModelDispatcher).bindToActivity(p1)
   }
}
