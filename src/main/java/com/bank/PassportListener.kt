package com.bank

/**
 * Listener of the product passport screen (ProductPassportFragment) in the onboarding flow:
 * fragment is the AuthFragment that gets the device info once the passport is accepted.
 */
class PassportListener(val fragment: Any?)
