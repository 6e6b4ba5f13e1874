package com.talvito.ellavan.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifier for the main preferences DataStore.
 */
@Qualifier
@Retention(RetentionPolicy.CLASS)
public @interface MainDataStore {
}
