/*
 * Suspend lambda that saves a video stream to MediaStore in one run without suspending. create
 * clones the captured arguments and keeps the coroutine scope in the result field, which
 * invokeSuspend casts back. The body sanitizes the name, deletes a same-named entry on API 29+,
 * inserts a row with the tags, streams the video into it and, on API 29+, clears the pending flag.
 */
package app.artist;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import logging.AppLogger;

/**
 * Writes a video stream into MediaStore under Movies/Ellavan/<artist>. Returns the new Uri, or null
 * on any failure.
 */
public final class VideoSaver extends SuspendLambda implements Function2<Object, Object, Object> {
  public VideoSaver(MediaExporter owner, java.lang.String displayName, java.lang.String artist, java.lang.String mimeType, java.lang.String title, java.lang.Long durationMs, java.io.FileInputStream videoStream, Continuation completion) {
    super(2, completion);
    this.owner = owner;
    this.displayName = displayName;
    this.artist = artist;
    this.mimeType = mimeType;
    this.title = title;
    this.durationMs = durationMs;
    this.videoStream = videoStream;
  }

  @Override
  public final Continuation create(java.lang.Object value, Continuation completion) {
    VideoSaver saver = new VideoSaver(this.owner, this.displayName, this.artist, this.mimeType, this.title, this.durationMs, this.videoStream, completion);
    // The scope goes into the field named result; invokeSuspend casts it back from there,
    // unrelated to the value it is resumed with.
    saver.result = value;
    return saver;
  }

  @Override
  public final java.lang.Object invoke(java.lang.Object scope, java.lang.Object completion) {
    return ((VideoSaver) create(((CoroutineScope) scope), ((Continuation) completion))).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final java.lang.Object invokeSuspend(java.lang.Object value) {
    CoroutineScope scope = ((CoroutineScope) this.result);
    java.lang.Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(value);
    try {
      java.lang.String fileName = MediaExporter.sanitizeFileName(this.owner, this.displayName);
      ContentResolver resolver = this.owner.context.getContentResolver();
      // The relative path is the Movies directory, a fixed subfolder and the sanitized artist; the
      // same path serves the lookup and the relative_path column.
      java.lang.String relativePath = Environment.DIRECTORY_MOVIES + "/Ellavan/" + MediaExporter.sanitizePath(this.artist);
      AppLogger.instance.getClass();
      if(Build.VERSION.SDK_INT >= 29) {
        // On API 29+ a same-named entry in that folder is deleted first so the insert creates a
        // fresh row.
        Uri existing = MediaExporter.findVideoUri(this.owner, relativePath, fileName);
        if(existing != null) {
          resolver.delete(existing, null, null);
        }
      }

      ContentValues values = new ContentValues();
      values.put("_display_name", fileName);
      values.put("mime_type", this.mimeType);
      values.put("title", this.title);
      values.put("artist", this.artist);
      // Duration is added only when present, so the unboxing cast never sees null.
      if(this.durationMs != null) {
        values.put("duration", new Long((((long) this.durationMs))));
      }

      // On API 29+ the row is placed by relative_path and marked pending, which keeps it hidden
      // from other apps until the write ends.
      if(Build.VERSION.SDK_INT >= 29) {
        values.put("relative_path", relativePath);
        values.put("is_pending", new Integer(1));
      }
      else {
        // Before API 29 the folder is created under the public Movies directory and the row gets
        // an absolute _data path instead.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "Ellavan/" + MediaExporter.sanitizePath(this.artist));
        folder.mkdirs();
        values.put("_data", new File(folder, fileName).getAbsolutePath());
      }

      Uri uri = resolver.insert((Build.VERSION.SDK_INT >= 29 ? MediaStore.Video.Media.getContentUri("external_primary") : MediaStore.Video.Media.EXTERNAL_CONTENT_URI), values);
      if(uri == null) {
        return null;
      }

      OutputStream output = resolver.openOutputStream(uri);
      // With no output stream the just-inserted row is deleted so no empty entry is left.
      if(output == null) {
        resolver.delete(uri, null, null);
        return null;
      }

      // failure lets closeFinally attach a close error as suppressed to the copy error; the
      // rethrown error then reaches the outer catch.
      Throwable failure = null;
      try {
        je.v8_2.l(this.videoStream, output);
        output.flush();
      }
      catch(Throwable t) {
        failure = t;
        throw t;
      }
      finally {
        CloseableKt.closeFinally(output, failure);
      }

      // Clearing pending publishes the finished row; older APIs have nothing to clear.
      if(Build.VERSION.SDK_INT >= 29) {
        values.clear();
        values.put("is_pending", new Integer(0));
        resolver.update(uri, values, null, null);
      }

      return uri;
    }
    catch(java.lang.Exception e) {
      // Any Exception from the steps above ends in null rather than reaching the caller.
      e.getMessage();
      AppLogger.instance.getClass();
      return null;
    }
  }

  /**
   * Holds the coroutine scope set by create, not a resumption value.
   */
  public java.lang.Object result;
  public final MediaExporter owner;
  public final String displayName;
  public final String artist;
  public final String mimeType;
  public final String title;
  public final Long durationMs;
  public final FileInputStream videoStream;
}
