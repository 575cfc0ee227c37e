/*
 * Holds one fixed table of four int ids, attrIds, and cannot be instantiated.
 */
package com.bank;

public final class StyleableIds {

   public static final int[] attrIds = { 2130969030, 2130969134, 2130969593, 2130969617 };

   private StyleableIds() {
   }
}
