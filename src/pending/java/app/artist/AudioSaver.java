/*
 * Runs one of two coroutine bodies chosen by mode, and create rebuilds an instance of the same
 * mode from the stored fields. In mode 0 invoke returns save's result: save picks a folder from a
 * stored preference, removes a same-named entry, inserts a MediaStore row with the tags, streams
 * the audio into it and publishes the row. In mode 1 each run reads the dismiss state once; a
 * swipe either way, while the removed flag is false, sets the flag, passes the item's queue index
 * to the player and replaces the job in jobState, and Settled clears the flag.
 */
package app.artist;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.compose.material3.SwipeToDismissBoxValue;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.media3.exoplayer.ExoPlayer;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;

import app.cast.PlayerViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import queue.QueueItem;

/**
 * Backs two suspend lambdas, selected by {@code mode}:
 *  - mode 0: writes an audio stream into MediaStore and returns the new Uri, or null.
 *  - mode 1: reacts to the swipe-to-dismiss state of a queue item.
 * Mode 1 keeps its captures in the same fields as mode 0.
 */
public final class AudioSaver extends SuspendLambda implements Function2<Object, Object, Object> {

  /**
   * 0 selects the MediaStore save, any other value the dismiss body; create, invoke and
   * invokeSuspend all switch on it.
   */
  public final int mode;
  public final Object saver;
  public final Object displayName;
  public final Object artist;
  public final Object album;
  public final Object mimeType;
  public final Object trackTitle;
  public final Object durationMs;
  public final Object audioStream;


  public AudioSaver(MediaExporter saver, java.lang.String displayName, java.lang.String artist, java.lang.String album, java.lang.String mimeType, java.lang.String trackTitle, java.lang.Long durationMs, java.io.FileInputStream audioStream, Continuation completion) {
    super(2, completion);
    // scope is left null here; create sets it on the instance that actually runs.
    mode = 0;
    this.saver = (Object) saver;
    this.displayName = (Object) displayName;
    this.artist = (Object) artist;
    this.album = (Object) album;
    this.mimeType = (Object) mimeType;
    this.trackTitle = (Object) trackTitle;
    this.durationMs = (Object) durationMs;
    this.audioStream = (Object) audioStream;
  }

  /** mode 1: removes a queue item once it has been swiped away. */
  public AudioSaver(x0.s8 dismissState, PlayerViewModel playerViewModel, CoroutineScope coroutineScope, MutableState removedState, MutableState itemState, MutableState jobState, x0.d8_2 dragState, Context context, SnapshotStateList items, Continuation completion) {
    super(2, completion);
    this.mode = 1;
    // Mode 1 keeps the dismiss state in scope, so its create reads it back from that field and
    // ignores the value argument.
    this.scope = (Object) dismissState;
    this.saver = (Object) playerViewModel;
    this.displayName = (Object) coroutineScope;
    this.artist = (Object) removedState;
    this.album = (Object) itemState;
    this.mimeType = (Object) jobState;
    this.trackTitle = (Object) dragState;
    this.durationMs = (Object) context;
    this.audioStream = (Object) items;
  }

  @Override
  public final Continuation create(java.lang.Object value, Continuation completion) {
    switch (mode) {
      case 0: {
        AudioSaver lambda = new AudioSaver((MediaExporter) this.saver, (String) this.displayName, (String) this.artist, (String) this.album, (String) this.mimeType, (String) this.trackTitle, (Long) this.durationMs, (FileInputStream) this.audioStream, completion);
        lambda.scope = value;
        return lambda;
      }
      default:
        // Any non-zero mode rebuilds a mode-1 instance, passing the fields back in the same
        // positions they were stored in.
        return new AudioSaver((x0.s8) this.scope, (PlayerViewModel) this.saver, (CoroutineScope) this.displayName, (MutableState) this.artist, (MutableState) this.album, (MutableState) this.mimeType, (x0.d8_2) this.trackTitle, (Context) this.durationMs, (SnapshotStateList) this.audioStream, completion);
    }
  }

  @Override
  public final java.lang.Object invoke(java.lang.Object receiver, java.lang.Object completion) {
    int currentMode = mode;
    CoroutineScope coroutineScope = (CoroutineScope) receiver;
    Continuation continuation = (Continuation) completion;
    switch (currentMode) {
      case 0:
        // Mode 0 returns the body's result directly: the new Uri, or null.
        return ((AudioSaver) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
      default: {
        AudioSaver lambda = (AudioSaver) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        // Mode 1 discards the body's return value and always reports Unit.
        lambda.invokeSuspend(unit);
        return unit;
      }
    }
  }

  @Override
  public final java.lang.Object invokeSuspend(java.lang.Object result) {
    switch (mode) {
      case 0: {
        return save(result);
      }
      default: {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        x0.s8 dismissState = (x0.s8) this.scope;
        // The dismiss value is read once, so the swipe checks and the Settled check below see the
        // same value.
        SwipeToDismissBoxValue dismissValue = dismissState.a();
        MutableState removed = (MutableState) this.artist;
        // The removed flag makes a dismissal act once: later runs with the same swiped value skip
        // this block until Settled resets it.
        if (!((Boolean) removed.getValue()).booleanValue()) {
          // Both swipe directions are handled alike; e.g. EndToStart with removed false sets
          // removed to true and continues below.
          if (dismissValue == SwipeToDismissBoxValue.StartToEnd || dismissValue == SwipeToDismissBoxValue.EndToStart) {
            removed.setValue(Boolean.TRUE);
            PlayerViewModel playerViewModel = (PlayerViewModel) this.saver;
            ExoPlayer player = playerViewModel.player;
            // The current queue item; its index is passed to M on the player cast to u0_2.
            State queueState = (State) this.album;
            ((androidx.compose.foundation.lazy.layout.u0_2) player).M(((QueueItem) queueState.getValue()).index);
            MutableState removingState = (MutableState) this.mimeType;
            // A job stored by an earlier swipe is cancelled before being replaced, so jobState
            // tracks at most one.
            Job existingJob = (Job) removingState.getValue();
            if (existingJob != null) {
              existingJob.cancel(null);
            }
            // The value returned by h0_2.F, given the scope and a y1_2 built from the drag state,
            // context, view model, items and queue item, is kept in jobState for the next swipe to
            // cancel.
            removingState.setValue(mi.h0_2.F((CoroutineScope) this.displayName, null, null, new androidx.compose.runtime.y1_2((x0.d8_2) this.trackTitle, (Context) this.durationMs, playerViewModel, (SnapshotStateList) this.audioStream, queueState, null, 24), 3));
          }
        }
        // Settled clears the flag so the next swipe acts again.
        if (dismissValue == SwipeToDismissBoxValue.Settled) {
          removed.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
      }
    }
  }

  /** mode 0: writes the audio stream into MediaStore; returns the new Uri or null on failure. */
  private java.lang.Object save(java.lang.Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        try {
          // The sanitized name serves both the lookup of an existing entry and the new row's
          // display name.
          java.lang.String fileName = MediaExporter.sanitizeFileName(((MediaExporter) this.saver), ((java.lang.String) this.displayName));
          ContentResolver resolver = ((MediaExporter) this.saver).context.getContentResolver();
          // The folder preference comes from the exporter's store under folderKey; a null value,
          // or one whose resolved path is blank, falls back to defaultMusicPath.
          java.lang.String folder = (java.lang.String) PreferenceReader.getValue(PreferenceReader.getStore(((MediaExporter) this.saver).context), ((MediaExporter) this.saver).folderKey);
          java.lang.String basePath;
          if (folder != null) {
            basePath = DocumentPathResolver.resolvePath(folder);
            if (StringsKt.isBlank(basePath)) {
              basePath = null;
            }
            if (basePath == null) {
              basePath = DocumentPathResolver.defaultMusicPath;
            }
          } else {
            basePath = DocumentPathResolver.defaultMusicPath;
          }
          // Built from the base folder plus artist and album; this path feeds the lookup, the
          // relative_path column and the legacy file.
          java.lang.String relativePath = MediaExporter.buildRelativePath(((MediaExporter) this.saver), basePath, ((java.lang.String) this.artist), ((java.lang.String) this.album));
          {
            if(Build.VERSION.SDK_INT >= 29) {
              // On API 29+ a same-named entry at this path is deleted first, so the insert creates
              // a fresh row.
              Uri existing = MediaExporter.findAudioUri(((MediaExporter) this.saver), relativePath, fileName);
              if(existing != null) {
                resolver.delete(existing, null, null);
              }
            }

            // The file only matters before API 29, for the _data column; a blank relative path
            // leaves it null and no _data is written.
            File file = !StringsKt.isBlank(relativePath) ? new File(new File(Environment.getExternalStorageDirectory(), DocumentPathResolver.resolvePath(relativePath)), fileName) : null;
            ContentValues values = new ContentValues();
            values.put("_display_name", fileName);
            values.put("mime_type", ((java.lang.String) this.mimeType));
            values.put("title", ((java.lang.String) this.trackTitle));
            values.put("artist", ((java.lang.String) this.artist));
            // Album and duration are optional columns; the other tags are always put, even when
            // null.
            if(((java.lang.String) this.album) != null) {
              values.put("album", ((java.lang.String) this.album));
            }

            if(((java.lang.Long) this.durationMs) != null) {
              values.put("duration", new Long((((long)((java.lang.Long) this.durationMs)))));
            }

            // On API 29+ the row is placed by relative_path and marked pending, which hides it
            // from other apps until the write ends.
            if(Build.VERSION.SDK_INT >= 29) {
              values.put("relative_path", relativePath);
              values.put("is_pending", new Integer(1));
            }
            else if(file != null) {
              values.put("_data", file.getAbsolutePath());
              File parent = file.getParentFile();
              if(parent != null && !parent.exists()) {
                parent.mkdirs();
              }
            }

            // The primary external volume on API 29+, the legacy external audio table otherwise; a
            // null Uri ends the save.
            Uri uri = resolver.insert((Build.VERSION.SDK_INT >= 29 ? MediaStore.Audio.Media.getContentUri("external_primary") : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI), values);
            if(uri == null) {
              return null;
            }

            OutputStream output = resolver.openOutputStream(uri);
            // If no output stream opens, the just-inserted row is deleted so no empty entry is
            // left.
            if(output == null) {
              resolver.delete(uri, null, null);
              return null;
            }

            // failure lets closeFinally attach a close error as suppressed to the copy error
            // instead of replacing it.
            Throwable failure = null;
            FileInputStream input = (FileInputStream) this.audioStream;
            {
              try {
                je.v8_2.l(input, output);
                output.flush();
              }
              catch(Throwable t) {
                failure = t;
                // Rethrown so the outer catch turns the failed copy into null.
                throw t;
              }
              finally {
                CloseableKt.closeFinally(output, failure);
              }
            }

            // Clearing pending publishes the finished row; older APIs have no pending flag to
            // clear.
            if(Build.VERSION.SDK_INT >= 29) {
              values.clear();
              values.put("is_pending", new Integer(0));
              resolver.update(uri, values, null, null);
            }

            return uri;
          }


        }
        catch(java.lang.Exception e) {
          // Any Exception from the steps above ends in null, without logging.
          return null;
        }
  }

  /** mode 0: the coroutine scope; mode 1: the dismiss state. */
  public Object scope;
}
