/*
 * Concrete subclass of BaseConfig that declares no members of its own.
 */
package com.bank

class BaseConfigImpl : BaseConfig()
