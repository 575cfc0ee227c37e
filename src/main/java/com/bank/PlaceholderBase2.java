/*
 * A BaseObject subclass that adds no fields or methods.
 */
package com.bank;

public class PlaceholderBase2 extends BaseObject {

}
