package com.bank

/**
 * Source-class marker that also exposes a Java Class object through getJavaClass.
 */
public interface JavaClassHolder : SourceClassMarker {
  public fun getJavaClass(): Class<*>
}
