package com.bank

/**
 * Флаг GateKeeper.
 *
 * @property [name] Название
 * @property [value] Значение.
 */
data class GateKeeper(val name: String, val value: Boolean)
