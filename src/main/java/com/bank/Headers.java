/*
 * Method annotation, kept at runtime for reflection, that holds an array of header strings and a
 * flag that defaults to false.
 */
package com.bank;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Headers {
  String[] value();
  boolean allowUnsafeNonAsciiValues() default false;
}
