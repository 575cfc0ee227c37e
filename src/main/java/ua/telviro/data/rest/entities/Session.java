/*
 * Empty type with no fields or methods, so instances carry no data.
 */
package ua.telviro.data.rest.entities;

public class Session {
}
