package com.bank

/**
 * Callbacks under another name; it declares no members of its own.
 */
public interface ExtendedCallbacks : Callbacks
