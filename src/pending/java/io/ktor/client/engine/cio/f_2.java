/*
 * AppComponent subclass with d fixed at 1000, a mutable e starting at 15000, a TimeFormatter(1)
 * and a StringListHolder.
 */
package io.ktor.client.engine.cio;

import app.net.io.StringListHolder;
import app.state.TimeFormatter;
import engines.AppComponent;

public final class f_2 extends AppComponent {
    public final int d = 1000;
    public final TimeFormatter b = new TimeFormatter(1);
    public final StringListHolder c = new StringListHolder();
    public long e = 15000;
}
