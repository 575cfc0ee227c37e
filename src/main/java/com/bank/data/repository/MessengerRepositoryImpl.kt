/*
 * Serves the messenger repository from the network API: each method makes one API call, maps its
 * response with mapToDomainModel inside mapper.callApi and returns that Result. Only the injected
 * API and mapper are held, so calls need no set order.
 */
package com.bank.data.repository

import com.bank.data.network.NetworkApi
import com.bank.data.network.mapper.callApi
import com.bank.data.network.mapper.CloudErrorMapper
import com.bank.data.network.model.messenger.MainMessengerBody
import com.bank.domain.model.Result
import com.bank.domain.model.messenger.GetListMessenger
import com.bank.domain.model.messenger.GetMainMessenger
import com.bank.domain.model.messenger.SetMainMessenger
import com.bank.domain.repository.MessengerRepository

class MessengerRepositoryImpl(
    private val networkApi: NetworkApi,
    private val mapper: CloudErrorMapper
) : MessengerRepository {

    override suspend fun getListMessenger(): Result<GetListMessenger> {
        return mapper.callApi {
            networkApi.getMessengerList().mapToDomainModel()
        }
    }

    override suspend fun getMainMessenger(): Result<GetMainMessenger> {
        return mapper.callApi {
            networkApi.getMainMessenger().mapToDomainModel()
        }
    }

    override suspend fun setMainMessenger(typeChatId: String): Result<SetMainMessenger> {
        return mapper.callApi {
            // The chat type id is packed into a MainMessengerBody inside the callApi block, so
            // building the request falls under the same wrapper as the call.
            val request = MainMessengerBody(typeChatId)
            networkApi.setMainMessenger(request).mapToDomainModel()
        }
    }

}
