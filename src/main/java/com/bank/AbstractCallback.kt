/*
 * Abstract base class that only implements Observer2 and adds no members of its own.
 */
package com.bank

abstract class AbstractCallback : Observer2
