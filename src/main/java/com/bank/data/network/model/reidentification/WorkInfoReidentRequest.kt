package com.bank.data.network.model.reidentification

import com.bank.domain.model.auth.FopInfoDomain

/**
 * Modello di dati per la richiesta delle informazioni di lavoro nell'ambito della reidentificazione.
 *
 * @property orderId Identificativo univoco dell'ordine.
 * @property publicKey Chiave pubblica inviata con la richiesta.
 * @property work_info Informazioni relative al lavoro dell'utente.
 * @property fop_info Dati FOP dell'utente, omessi dalla richiesta se null.
 */
data class WorkInfoReidentRequest(
    val orderId: String,
    val publicKey: String,
    val work_info: Map<String, Any>,
    val fop_info: FopInfoDomain? = null
)
