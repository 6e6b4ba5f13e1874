/*
 * Mode 0 returns the stored string itself; any other mode wraps it in a NavRoute.
 */
package app.search;

import kotlin.jvm.functions.Function0;

import navigation.NavRoute;

public final class StringSupplier implements Function0 {
    public final int mode;
    public final String value;

          public StringSupplier(String value, int mode) { 
        this.mode = mode;
    	this.value = value;
        }

    @Override
    public final Object invoke() {
                switch (mode) {
                case 0: return value;
                // A new NavRoute is built on each invoke, so no two calls return the same
                // instance.
                default: return new NavRoute(value);
                }
        }

}
