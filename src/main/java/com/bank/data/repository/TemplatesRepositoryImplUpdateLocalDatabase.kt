/*
 * Applies a contact sync instruction to the local contacts database and emits whether it changed
 * anything. With permission, Insert upserts each mapped contact, Remove deletes each one, and
 * Nothing only emits false. Without permission, every stored contact is removed.
 */
package com.bank.data.repository

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Boolean>.updateLocalDatabase(
    isPermissionGranted: Boolean,
    sync: TemplatesRepositoryImpl.Sync,
    impl: TemplatesRepositoryImpl
) {
    when {
        isPermissionGranted -> {
            when (sync) {
                is TemplatesRepositoryImpl.Sync.Insert -> {
                    sync.list.map { it.mapToRoomModel() }.forEach { contact ->
                        if (impl.contactsDao.insertIgnore(contact) == -1L) {
                            impl.contactsDao.update(contact)
                        }
                    }
                    emit(true)
                }
                is TemplatesRepositoryImpl.Sync.Remove -> {
                    sync.list.map { it.mapToRoomModel() }.forEach {
                        impl.contactsDao.delete(it)
                    }
                    emit(true)
                }

                is TemplatesRepositoryImpl.Sync.Nothing -> emit(false)
            }
        }
        else -> {
            // When permission is missing, all stored contacts are cleared whatever the sync holds,
            // yet false is still emitted.
            impl.contactsDao.deleteAll(impl.contactsDao.getAll())
            emit(false)
        }
    }
}
