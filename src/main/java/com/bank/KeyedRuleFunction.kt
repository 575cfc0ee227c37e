/*
 * When applied to an ActionReceiver, declares two parameters and one return value, all under the
 * same key, using the ActionConstants qualifiers.
 */
package com.bank

class KeyedRuleFunction(val key: String) : Function1<SignatureBuilder.ClassBuilder.ActionReceiver, Unit> {
    override fun invoke(dsl: SignatureBuilder.ClassBuilder.ActionReceiver) {
        dsl.parameter(key, ActionConstants.parameterQualifier)
        dsl.parameter(key, ActionConstants.parameterQualifier)
        dsl.returns(key, ActionConstants.returnQualifier)
    }
}
