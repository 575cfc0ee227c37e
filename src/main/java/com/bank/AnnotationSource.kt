/*
 * Wraps an annotation as a source element that reports no source file.
 */
package com.bank

public class AnnotationSource(
  public val annotation: Annotation
) : SourceElementInfo {
  public override fun getSource(): SourceFileInfo = SourceFileInfo.NO_SOURCE_FILE
}
