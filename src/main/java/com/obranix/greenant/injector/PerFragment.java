/*
 * Scope annotation, kept at runtime, for per-fragment bindings.
 */
package com.obranix.greenant.injector;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public  @interface PerFragment {
}
