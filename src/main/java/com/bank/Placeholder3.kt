/*
 * Declares an empty class with no fields, constructor parameters or methods.
 */
package com.bank

class Placeholder3
