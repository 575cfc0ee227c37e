package com.bank.domain.repository

/**
 * RSA over a raw exponent and modulus given as strings.
 */
interface RsaRepository {

    /**
     * Шифруем пин код
     */
    fun encrypt(pin: String, exponent: String, modulus: String): String

    /**
     * Получаем myPublicExponent
     */
    val myExponent: String

    /**
     * Получаем myPublicModule
     */
    val myModulus: String

}
