package com.bank

/**
 * Listener of a list form of the credit card opening (PersonalInfoFragment): key is the form's
 * field id and fragment the OpenCreditCardMainFragment that stores the chosen value.
 */
class FormField(val key: Any?, val fragment: Any?)
