/*
 * Empty sealed root; subclasses must share this module and package.
 */
package com.bank

sealed class EngineRequest
