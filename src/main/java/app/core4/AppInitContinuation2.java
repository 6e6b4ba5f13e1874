/*
 * Resume state for App.loadLocale. invokeSuspend stores the value it is resumed with in result and
 * sets the top bit of label. It then calls loadLocale again with this object as the continuation
 * and returns whatever loadLocale returns.
 */
package app.core4;

import androidx.datastore.preferences.core.Preferences;

import com.talvito.ellavan.App;

import java.util.Locale;

// Continuation state for App.loadLocale.
public final class AppInitContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final App app;
    public Object result;
    public int label;
    public Exception error;

    public AppInitContinuation2(App app, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.app = app;
    }

    public Preferences preferences;
    public String languageTag;
    public Locale locale;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        label |= 0x80000000;
        return App.loadLocale(app, this);
    }
}
