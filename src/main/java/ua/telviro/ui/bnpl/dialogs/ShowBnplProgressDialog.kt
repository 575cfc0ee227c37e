package ua.telviro.ui.bnpl.dialogs

import ua.telviro.facilities.EventBus

/**
 * Post it into BUS when need to show / hide BNPL progress dialog
 */
class ShowBnplProgressDialog(show: Boolean) : EventBus.Event<Boolean>(show)
