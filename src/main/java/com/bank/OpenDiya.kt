package com.bank

/**
 * Navigator of the onboarding code screen (OtpFragment): fragment is the AuthFragment that opens the
 * screen the server answers an accepted code with.
 */
class OpenDiya(val fragment: Any?)
