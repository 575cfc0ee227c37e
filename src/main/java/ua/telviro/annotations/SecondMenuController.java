package ua.telviro.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifier for the inner menu controller that a screen's menu controller wraps.
 */
@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface SecondMenuController {
}
