/*
 * Lets a type build its Room model when given an RSA instance.
 */
package com.bank.data.common

import com.bank.data.keystore.RSA

interface RoomMapperWithDecrypt<T> {
    fun mapToRoomModel(rsa: RSA): T
}
