/*
 * Lists the kinds of office details screen: info, add, buy and edit.
 */
package ua.telviro.ui.address.offices.details

enum class DetailsType {
    INFO, ADD, BUY, EDIT
}
