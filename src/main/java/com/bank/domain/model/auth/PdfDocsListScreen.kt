/*
 * AuthScreen step that lists PDF files with an optional title, image, description and design.
 */
package com.bank.domain.model.auth

import com.bank.domain.model.promo.DesignInfo

/**
 * Unlike the other fields, files and stepName have no defaults and must be supplied, even if null.
 */
data class PdfDocsListScreen (
    val isBackStep : Boolean? = null,
    val title : String? = null,
    val image: String? = null,
    val description : String? = null,
    val designInfo : DesignInfo? = null,
    val files : List<FilesDomain>?,
    override val stepName : String?
) : AuthScreen()
