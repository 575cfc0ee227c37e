/*
 * Lets a type convert itself into a Room database model.
 */
package com.bank.data.common

interface RoomMapper<T> {
    fun mapToRoomModel(): T
}
