/*
 * Wraps a binary class as a source element that reports no source file and names the class when
 * printed.
 */
package com.bank

public class BinaryClassSource(
  public val binaryClass: BinaryClass,
  abiStability: AbiStability
) : NotificationMarker {
  override fun getSource(): SourceFile =
          SourceFile.NO_SOURCE_FILE

  override fun toString(): String {
    return "${BinaryClassSource::class.java.simpleName}: $binaryClass"
  }
}
