package com.evlaza.common.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/** Scope of one activity's (or subcomponent's) graph. */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
