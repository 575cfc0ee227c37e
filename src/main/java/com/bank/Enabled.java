/*
 * Runtime-visible boolean marker for methods, fields and other annotations.
 */
package com.bank;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.METHOD, ElementType.FIELD})
public @interface Enabled {

  // Defaults to true when the annotation is written without a value.
  public boolean value() default true;

}
