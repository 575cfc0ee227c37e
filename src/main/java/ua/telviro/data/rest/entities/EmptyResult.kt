/*
 * Declares a class with no fields, constructor arguments or methods.
 */
package ua.telviro.data.rest.entities

class EmptyResult
