/*
 * BaseObserver subtype that re-declares getTypeParameters as abstract, returning an ArrayList.
 */
package com.bank

public interface Identifiable : BaseObserver {

    public override abstract fun getTypeParameters(): ArrayList<*>
}
