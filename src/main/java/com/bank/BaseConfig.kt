package com.bank

/**
 * Base of the config classes (Builder, IntConfig); each subclass adds its own values.
 */
abstract class BaseConfig
