package com.bank

import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.creditcard.OpenCreditCardMainFragment

/**
 * Listener of the document-signing step of the credit card opening (PdfDocsListCreditCardFragment):
 * fragment is the OpenCreditCardMainFragment that gets the certificate, the signed files and the
 * answer, request the form's field id the answer is stored under.
 */
class CertificateHolder(val fragment: OpenCreditCardMainFragment, val request: String)
