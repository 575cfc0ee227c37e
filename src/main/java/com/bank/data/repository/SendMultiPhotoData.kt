/*
 * Uploads several base64 photos in one request and returns the mapped AuthData.
 */
package com.bank.data.repository

import com.bank.data.network.NetworkApi
import com.bank.data.network.model.auth.FileMulti
import com.bank.data.network.model.auth.MultiPhotoRequest
import com.bank.domain.model.auth.AuthData

internal suspend fun sendMultiPhotoData(
    networkApi: NetworkApi,
    base64Strings: ArrayList<String>,
): AuthData {
    // Three strings become files named "1", "2", "3" in order; an empty list sends a request with
    // no files.
    val files = ArrayList<FileMulti>()
    // Photos are numbered starting from 1
    base64Strings.forEachIndexed { index, base64String ->
        files.add(
            FileMulti(
                base64String,
                (index + 1).toString()
            )
        )
    }
    val request = MultiPhotoRequest(files)

    // Not wrapped in callApi, so no error mapping happens here.
    return networkApi.sendMultiPhoto(request).mapToDomainModel()
}
