package ua.telviro.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifier for the preference holding the session cookie.
 */
@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface MKSessionPreference {
}
