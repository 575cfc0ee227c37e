/*
 * Lets a type build its Room model from an untyped parameter.
 */
package com.bank.data.common

interface RoomMapperWithParam<T> {
    fun mapToRoomModel(param: Any): T
}
