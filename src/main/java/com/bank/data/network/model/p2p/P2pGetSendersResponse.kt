/*
 * Wraps the reply listing a client's transfer sources: API errors plus an optional payload that
 * becomes domain Senders using settings from SecurePrefs.
 */
package com.bank.data.network.model.p2p

import com.bank.data.common.DomainWithSettingsMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.data.preferences.SecurePrefs
import com.bank.domain.model.p2p.Senders

data class P2pGetSendersResponse(
    override val errors: List<ErrorApi>?,
    val data: Data?,
) : BaseResponse(), DomainWithSettingsMapper<Senders> {
    /**
     * A missing data block or senders list yields a default Senders() instead of null.
     */
    override fun mapToDomainModel(securePrefs: SecurePrefs): Senders =
        data?.run { senders?.mapToDomainModel(securePrefs) } ?: Senders()
}
