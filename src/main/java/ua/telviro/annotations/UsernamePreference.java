/*
 * Runtime-retained javax.inject qualifier that separates one injected binding from others of the
 * same type.
 */
package ua.telviro.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface UsernamePreference {
}
