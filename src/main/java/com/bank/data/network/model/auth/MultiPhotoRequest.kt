/*
 * Wraps a list of FileMulti entries as a single request body.
 */
package com.bank.data.network.model.auth

import java.util.ArrayList

data class MultiPhotoRequest (
    val files: ArrayList<FileMulti>
)
