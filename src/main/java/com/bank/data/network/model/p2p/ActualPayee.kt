/*
 * Holds a payee's optional id, required name and optional identity document.
 */
package com.bank.data.network.model.p2p

data class ActualPayee(val id: String?,
                       val name: String,
                       val document: Document?)
