package com.bank

/**
 * Listener of the address step of the credit card opening (OpenCreditCardAddressFormFragment):
 * fragment is the OpenCreditCardMainFragment that stores the answer, questionId the form's field id.
 */
class AddressFormListener(val fragment: Any?, val questionId: String)
