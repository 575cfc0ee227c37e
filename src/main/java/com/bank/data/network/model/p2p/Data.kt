/*
 * Wraps an optional senders object, so callers must handle null.
 */
package com.bank.data.network.model.p2p

data class Data(val senders: SendersRemote?)
