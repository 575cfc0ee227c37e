/*
 * Holds one shared name set built from five short tokens.
 */
package com.bank;

public class HeaderNames {
  public static final TokenSet.Names NAMES = ((TokenSet.Names) null).of("nm", "c", "o", "tr", "hd");

  private HeaderNames() {}
}
