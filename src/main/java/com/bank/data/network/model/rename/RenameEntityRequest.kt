package com.bank.data.network.model.rename

/**
 * Modello di dati per la richiesta di rinomina di un'entità nel sistema.
 *
 * Questa classe rappresenta i dati necessari per rinominare un'entità (contratto, conto o carta)
 * associata a un determinato identificativo. La richiesta include l'ID dell'entità, il tipo
 * dell'entità e il nuovo nome codificato in Base64.
 *
 * @property entityID Identificativo univoco dell'entità da rinominare.
 * @property entityTypeCode Codice del tipo di entità (CONTRACT, ACCOUNT, CARD).
 * @property entityNameBase64 Nuovo nome dell'entità codificato in Base64.
 */
data class RenameEntityRequest(
    val entityID: String,
    val entityTypeCode: String,
    val entityNameBase64: String
) {
    /**
     * Enum che rappresenta i possibili tipi di entità che possono essere rinominate.
     *
     * @property code Il codice identificativo del tipo di entità.
     */
    enum class EntityTypeCode(val code: String) {
        /**
         * Each code repeats its constant's name, so code and name() give the same string; the
         * request's entityTypeCode field is a plain String, so only these values come from the
         * enum.
         */
        CONTRACT("CONTRACT"),
        /**
         * Renaming a constant without its code leaves the string unchanged.
         */
        ACCOUNT("ACCOUNT"),
        /**
         * Any new entity type needs its own code here.
         */
        CARD("CARD")
    }
}
