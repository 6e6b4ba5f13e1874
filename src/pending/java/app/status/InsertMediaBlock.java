/*
 * A coroutine body class that holds three unrelated jobs, picked by state. State 0 writes a new
 * media file: it creates a MediaStore row (or, before API 29, a file in public storage), hands an
 * open output stream to writeBlock and returns the resulting Uri. State 1 refreshes a set of view
 * models and repositories by starting one task per object. State 2 watches a swipe and, once per
 * horizontal swipe, dispatches a MultiActionHandler to the database. create copies the captured
 * values into a fresh instance, and invoke runs that copy's invokeSuspend.
 */
package app.status;

import androidx.compose.foundation.lazy.layout.e1_2;
import androidx.compose.runtime.MutableState;

import app.search.MultiActionHandler;

import app.prefs.CloseableHelpers;
import app.prefs.ContentRepository;
import app.prefs.HomeViewModel;
import app.prefs.HomeViewModel3;
import app.prefs.HomeViewModel5;
import app.prefs.LibraryViewModel4;
import app.prefs.PlaylistRepository;
import app.prefs.ResultChecks;
import app.prefs.SuspendBlock;
import app.prefs.SyncManager;
import app.prefs.SyncSuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.core3.SwipeState;

import app.database.migration.AppDatabase;

public final class InsertMediaBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    // Selects which of the merged coroutine bodies this instance runs.
    public final int state;
    /**
     * These names fit state 0. States 1 and 2 keep unrelated objects in the same slots, and every
     * use casts them back by state, so each slot's type must match the state the instance was
     * built with.
     */
    public final Object context;
    public final Object baseName;
    public final Object extension;
    public final Object uri;
    public final Object writeBlock;
    public final Object relativePath;
    public final Object mimeType;

    /**
     * This constructor always builds state 0. The super arity of 2 matches the two-argument
     * invoke.
     */
    public InsertMediaBlock(android.content.Context context, String baseName, String extension, android.net.Uri uri, Function1 writeBlock, String relativePath, String mimeType, Continuation continuation) {
        super(2, continuation);
        this.state = 0;
        this.context = context;
        this.baseName = baseName;
        this.extension = extension;
        this.uri = uri;
        this.writeBlock = writeBlock;
        this.relativePath = relativePath;
        this.mimeType = mimeType;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (this.state) {
            case 0:
                // create ignores value and rebuilds from the captured fields with the new
                // completion, so each run gets its own instance.
                InsertMediaBlock job = new InsertMediaBlock((android.content.Context) context, (String) baseName, (String) extension, (android.net.Uri) uri, (Function1) writeBlock, (String) relativePath, (String) mimeType, completion);
                return job;
            case 1:
                // The second constructor takes relativePath, mimeType, uri and writeBlock in that
                // order, so the arguments are listed to put each value back into the slot it came
                // from.
                return new InsertMediaBlock((HomeViewModel3) context, (ContentRepository) baseName, (HomeViewModel5) extension, (HomeViewModel) relativePath, (PlaylistRepository) mimeType, (SyncManager) uri, (LibraryViewModel4) writeBlock, completion, 1);
            default:
                return new InsertMediaBlock((SwipeState) context, (MutableState) baseName, (MutableState) extension, (AppDatabase) relativePath, (MutableState) mimeType, (MutableState) uri, (CoroutineScope) writeBlock, completion, 2);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        int caseIndex = this.state;
        CoroutineScope scopeValue = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        switch (caseIndex) {
            case 0:
                // Only state 0 passes invokeSuspend's result, the Uri, back to the caller. States
                // 1 and 2 return Unit whatever their body returns.
                return ((InsertMediaBlock) create(scopeValue, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1: {
                InsertMediaBlock copy = (InsertMediaBlock) create(scopeValue, continuation);
                copy.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                InsertMediaBlock copy = (InsertMediaBlock) create(scopeValue, continuation);
                copy.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        try {
            int caseIndex = this.state;
            Unit unit = Unit.INSTANCE;
            Object writeBlock = this.writeBlock;
            Object uri = this.uri;
            Object mimeType = this.mimeType;
            Object relativePath = this.relativePath;
            Object extension = this.extension;
            Object baseName = this.baseName;
            Object context = this.context;
            switch (caseIndex) {
                case 0: {
                    Function1 block = (Function1) writeBlock;
                    android.net.Uri target = (android.net.Uri) uri;
                    String mime = (String) mimeType;
                    String relPath = (String) relativePath;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultChecks.throwIfFailure(object);
                    android.content.ContentResolver contentResolver = ((android.content.Context) context).getContentResolver();
                    String displayName = android.support.v4.media.session.a_2.o((String) baseName, ".", (String) extension);
                    // From API 29 the file goes through MediaStore using relative_path. Setting
                    // is_pending to 1 keeps the row hidden from other apps until writing is done.
                    if (android.os.Build.VERSION.SDK_INT >= 29) {
                        android.content.ContentValues values = new android.content.ContentValues();
                        values.put("_display_name", displayName);
                        values.put("mime_type", mime);
                        values.put("relative_path", relPath);
                        values.put("is_pending", new Integer(1));
                        android.net.Uri result = contentResolver.insert(target, values);
                        // A null row Uri stops the job with IllegalStateException before any
                        // stream is opened.
                        if (result == null) {
                            throw new IllegalStateException(("Failed to create MediaStore record for " + displayName)
                                    .toString());
                        }
                        java.io.Closeable closeable = contentResolver.openOutputStream(result);
                        if (closeable == null) {
                            throw new IllegalStateException(("Failed to open output stream for " + displayName).toString());
                        }
                        try {
                            // If writeBlock throws, the stream is closed with that failure kept as
                            // the primary one and the exception propagates. In that case
                            // is_pending stays at 1 for the inserted row.
                            block.invoke(closeable);
                        } catch (Throwable failure) {
                            try {
                                throw failure;
                            } finally {
                                CloseableHelpers.closeSuppressing(closeable, failure);
                            }
                        }
                        // The stream is closed before is_pending is cleared, so the row only
                        // becomes visible once all bytes are written.
                        closeable.close();
                        android.content.ContentValues values1 = new android.content.ContentValues();
                        values1.put("is_pending", new Integer(0));
                        contentResolver.update(result, values1, null, null);
                        return result;
                    }
                    // Before API 29 the file is written directly under the public external storage
                    // directory, with the location built from relPath through StringUtils.
                    java.io.File file = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(ji.StringUtils.pathParent(relPath, '/')),
                            ji.StringUtils.joinPath('/', relPath, relPath));
                    // The mkdirs result is not checked. If the directory is still missing, the
                    // FileOutputStream constructor fails with FileNotFoundException.
                    file.mkdirs();
                    java.io.File file1 = new java.io.File(file, displayName);
                    java.io.FileOutputStream stream = new java.io.FileOutputStream(file1);
                    try {
                        block.invoke(stream);
                    } catch (Throwable failure) {
                        try {
                            throw failure;
                        } finally {
                            CloseableHelpers.closeSuppressing(stream, failure);
                        }
                    }
                    stream.close();
                    android.content.ContentValues values = new android.content.ContentValues();
                    values.put("_display_name", displayName);
                    values.put("mime_type", mime);
                    // On these versions the row is registered only after writing, pointing at the
                    // finished file through the _data column.
                    values.put("_data", file1.getAbsolutePath());
                    android.net.Uri result = contentResolver.insert(target, values);
                    if (result == null) {
                        // If MediaStore refuses the row, a file Uri for the written file is
                        // returned instead, so this path never yields null.
                        return android.net.Uri.fromFile(file1);
                    }
                    return result;
                }
                case 1: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultChecks.throwIfFailure(object);
                    ((HomeViewModel3) context).refresh();
                    ContentRepository repository = (ContentRepository) baseName;
                    v5.a_2 repositoryScope = androidx.lifecycle.v0_2.h(repository);
                    ti.e_2 ioContext = mi.t0_2.a;
                    ti.d_2 main = ti.d_2.c;
                    mi.CoroutineLauncher.launch(repositoryScope, main, null, new SuspendBlock(repository, null, 6), 2);
                    HomeViewModel5 viewModel5 = (HomeViewModel5) extension;
                    mi.CoroutineLauncher.launch(androidx.lifecycle.v0_2.h(viewModel5), main, null, new e1_2(viewModel5, null, 29), 2);
                    HomeViewModel homeViewModel = (HomeViewModel) relativePath;
                    mi.CoroutineLauncher.launch(androidx.lifecycle.v0_2.h(homeViewModel), main, null, new SuspendBlock(homeViewModel, null, 0), 2);
                    PlaylistRepository playlist = (PlaylistRepository) mimeType;
                    mi.CoroutineLauncher.launch(androidx.lifecycle.v0_2.h(playlist), main, null, new SuspendBlock(playlist, null, 3), 2);
                    SyncManager syncManager = (SyncManager) uri;
                    // The sync manager is not launched like the others; its scheduler is given
                    // enqueue with that manager's value instead.
                    syncManager.scheduler.enqueue(androidx.lifecycle.v0_2.h(syncManager));
                    LibraryViewModel4 libraryViewModel = (LibraryViewModel4) writeBlock;
                    mi.CoroutineLauncher.launch(androidx.lifecycle.v0_2.h(libraryViewModel), main, null, new SyncSuspendLambda(libraryViewModel, false, null, 2), 2);
                    return unit;
                }
                default: {
                    MutableState dismissState = (MutableState) extension;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultChecks.throwIfFailure(object);
                    app.core3.SwipeDirection direction = ((SwipeState) context).currentDirection();
                    // Acts only while the baseName flag is true, the dismissed flag is still false
                    // and the swipe points StartToEnd or EndToStart. Either flag holding null
                    // fails on unboxing.
                    if (((Boolean) ((MutableState) baseName).getValue()).booleanValue() && !(Boolean) dismissState.getValue()
                            && (direction == app.core3.SwipeDirection.StartToEnd || direction == app.core3.SwipeDirection.EndToStart)) {
                        // The dismissed flag is set before dispatching, so further calls during
                        // the same swipe do not dispatch a second handler.
                        dismissState.setValue(Boolean.TRUE);
                        AppDatabase database = (AppDatabase) relativePath;
                        MutableState mimeState = (MutableState) mimeType;
                        MutableState uriState = (MutableState) uri;
                        CoroutineScope scope = (CoroutineScope) writeBlock;
                        database.dispatch(new MultiActionHandler(mimeState, uriState, scope));
                    }
                    // Returning to Settled clears the flag, which lets the next horizontal swipe
                    // trigger again.
                    if (direction == app.core3.SwipeDirection.Settled) {
                        dismissState.setValue(Boolean.FALSE);
                    }
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // The helper never returns normally. The throw keyword only satisfies the compiler,
            // and the original throwable, checked or not, reaches the caller unchanged.
            throw rethrowUnchecked(thrown);
        }
    }

    public InsertMediaBlock(Object context, Object baseName, Object extension, Object relativePath, Object mimeType, Object uri, Object writeBlock, Continuation continuation, int state) {
        super(2, continuation);
        this.state = state;
        this.context = context;
        this.baseName = baseName;
        this.extension = extension;
        this.relativePath = relativePath;
        this.mimeType = mimeType;
        this.uri = uri;
        this.writeBlock = writeBlock;
    }

    // Rethrows checked exceptions such as IOException without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so nothing is checked and the argument itself is
        // thrown.
        throw (T) thrown;
    }
}
