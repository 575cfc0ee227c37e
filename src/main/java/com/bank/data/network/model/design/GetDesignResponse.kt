/*
 * Holds the design API reply: its error list plus an optional DesignRemote payload that maps to a
 * DesignEntity.
 */
package com.bank.data.network.model.design

import com.bank.data.common.RoomMapperWithParam
import com.bank.data.database.enity.DesignEntity
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi

class GetDesignResponse(
    override val errors: List<ErrorApi>?,
    val data: DesignRemote?
) : BaseResponse(), RoomMapperWithParam<DesignEntity?> {
    override fun mapToRoomModel(param: Any): DesignEntity? {
        // Returns null when data is absent, so callers must handle a missing entity.
        return data?.mapToRoomModel(param)
    }
}
