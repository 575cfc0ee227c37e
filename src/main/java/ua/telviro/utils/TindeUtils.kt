package ua.telviro.utils

import java.util.Date

/**
 * The "if modified since" date the chat screens send with the subscription part of a Tinode
 * get-meta request: the start of the epoch, so the server returns every subscription.
 */
fun getTinodeDate(): Date = Date(0)
