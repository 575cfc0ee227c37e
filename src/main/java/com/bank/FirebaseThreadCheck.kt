/*
 * A Function0 that casts its receiver to ThreadNameProvider and reports whether that thread name
 * starts with the Firebase blocking-thread prefix.
 */
package com.bank

class FirebaseThreadCheck(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Boolean> {
    override fun invoke(): Boolean {
        val threadName = (this.receiver as ProtoJsonSchemaGenerator.ThreadNameProvider).threadName()
        return threadName.startsWith("Firebase Blocking Thread #")
    }
}
