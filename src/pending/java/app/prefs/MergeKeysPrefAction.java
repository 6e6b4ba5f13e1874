package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;
import app.settings.PreferenceKeys;

import java.util.AbstractCollection;
import java.util.LinkedHashSet;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * A DataStore edit block that merges old and new keys into one comma-separated stored value.
 */
public final class MergeKeysPrefAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LinkedHashSet newKeys;
    public final List oldKeys;
    public Object preferences;

    public MergeKeysPrefAction(List oldKeys, LinkedHashSet newKeys, Continuation completion) {
        super(2, completion);
        this.oldKeys = oldKeys;
        this.newKeys = newKeys;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        final MergeKeysPrefAction fn = new MergeKeysPrefAction(oldKeys, newKeys, completion);
        fn.preferences = value;
        return fn;
    }

    @Override
    public final Object invoke(Object object, Object cont) {
        return ((MergeKeysPrefAction)create((MutablePreferences)object, (Continuation)cont)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        final MutablePreferences store = (MutablePreferences)preferences;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.checkResult(value);
        // A LinkedHashSet drops duplicates and keeps first-seen order, so old keys stay ahead of
        // new ones.
        final AbstractCollection acc = new LinkedHashSet();
        // Old keys are added first, so a key found in both lists keeps its old position.
        acc.addAll(mh.m_2.U0(60, oldKeys));
        acc.addAll(newKeys);
        // The merged set goes through the same call with 60 again, after the new keys have been
        // added.
        final List limited = mh.m_2.U0(60, mh.m_2.Z0(acc));
        // Keys are joined with commas, so a key that contains a comma would split into two when
        // read back.
        store.set(PreferenceKeys.storedKeys, mh.m_2.B0(limited, ",", null, null, null, 62));
        return Unit.INSTANCE;
    }
}
