package com.bank.data.network.model.reidentification

import com.bank.data.network.model.onboarding.FileData

/**
 * Modello di dati per la richiesta del PDF firmato nel contesto della reidentificazione.
 *
 * @property orderId Identificativo univoco dell'ordine.
 * @property isSignedIdentification Indicatore numerico della firma dell'identificazione.
 * @property screenIssue Eventuale indicazione della schermata di provenienza.
 * @property base64_sert_data Dati del certificato in formato Base64.
 * @property file Dati del file allegato.
 */
data class SignedPdfRequest(
    val orderId: String,
    val isSignedIdentification: Int,
    val screenIssue: String? = null,
    val base64_sert_data: String? = null,
    val file: FileData? = null
)
