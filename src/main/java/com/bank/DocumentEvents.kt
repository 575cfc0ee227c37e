package com.bank

import com.bank.domain.model.Result

/**
 * Steps of the document signing flow, sent by the signing view model to SignDocumentFragment:
 * the document is signed ([SignPdf]), the session token and status are checked ([CheckToken],
 * [CheckStatus]) and the signature applied ([Apply]); then the screen moves on or shows the
 * document.
 */
sealed class DocumentEvents {

    class Error(val error: Result.Error) : DocumentEvents()

    /** Signs [inputFile]; the signed copy is written to [tmpFile]. */
    class SignPdf(val inputFile: java.io.File, val tmpFile: java.io.File) : DocumentEvents()

    object CheckToken : DocumentEvents()

    object CheckStatus : DocumentEvents()

    object Apply : DocumentEvents()

    /** [error] is shown instead when the host cannot open the success screen. */
    class GotoSuccess(val error: Result.Error? = null) : DocumentEvents()

    object GotoMain : DocumentEvents()

    class FileUrl(val url: String) : DocumentEvents()

    class File(val pdfFile: java.io.File) : DocumentEvents()
}
