/*
 * Identity document: the series may be null, the number may not.
 */
package com.bank.data.network.model.p2p

data class Document(val series: String?,
                    val number: String)
