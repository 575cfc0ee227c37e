package ua.telviro.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifier for the sign-in client id string.
 */
@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface ClientId {
}
