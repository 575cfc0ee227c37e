package com.bank.data.network.model.reidentification

/**
 * Запрос создания заказа на Дию
 *
 * @property is_public_person - Признак ПДП
 * @property is_enemy - Признак "ворог українського народу"
 * @property is_fop - Признак ФОП
 * @property is_vpo - Признак ВПО
 */
data class CreateReIdentificationTaskRequest(
    val is_public_person: Boolean = false,
    val is_enemy: Boolean = false,
    val is_fop: Boolean = false,
    val is_vpo: Boolean = false,
    val oChannelOfAttraction: String? = null
)
