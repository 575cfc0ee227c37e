package com.bank.data.network.model.reidentification

import com.bank.domain.model.auth.LivingInfoDomain
import com.bank.domain.model.auth.RegistrationInfoDomain

/**
 * Modello di dati per la richiesta di dati personali nell'ambito della reidentificazione.
 *
 * @property orderId Identificativo univoco dell'ordine.
 * @property personal_info Informazioni personali dell'utente.
 * @property living_info Informazioni relative alla situazione abitativa dell'utente.
 * @property registration_info Informazioni relative alla registrazione dell'utente.
 */
data class PersonalInfoRequest(
    val orderId: String,
    val personal_info: Map<String, Any>,
    val living_info: LivingInfoDomain?,
    val registration_info: RegistrationInfoDomain?
)
