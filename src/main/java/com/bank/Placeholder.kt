/*
 * Declares an empty class with no members or behaviour.
 */
package com.bank

class Placeholder
