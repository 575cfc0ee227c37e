/*
 * Suggestion step held in BankUserInfoState, which starts at IDLE.
 */
package ua.telviro.data.rest.entities.api2.freebank

enum class SuggestState {
    IDLE,
    ACCEPT,
    EDIT,
    REJECT
}
