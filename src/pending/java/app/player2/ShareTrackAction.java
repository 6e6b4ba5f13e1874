/*
 * Shares a track as text: it records a "share" event with the track id, then builds a link from
 * the id, the optional MediaInfo id and the video flag, and hands that text to the context's share
 * helper. Both type branches do exactly the same thing.
 */
package app.player2;

import android.content.Context;

import androidx.glance.appwidget.protobuf.ShareLinkBuilder;

import app.paging.MediaInfo;
import app.paging.MediaMetadata;
import app.tracking.EventUploader;
import app.util.ContextExtensionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShareTrackAction implements Function0 {
    public final int type;
    public final MediaMetadata track;
    public final Context context;

    public ShareTrackAction(MediaMetadata track, Context context, int type) {
        this.type = type;
        this.track = track;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        MediaMetadata track = this.track;
        switch (type) {
            case 0:
                EventUploader uploader = EventUploader.INSTANCE;
                // The event is sent before the link is built, so it is recorded even if building
                // or sharing throws afterwards.
                uploader.track("share", track.id);
                String id = track.id;
                boolean isVideo = track.isVideo;
                MediaInfo info = track.info;
                // When track.info is null, the link is built with a null media id instead of
                // failing.
                ContextExtensionsKt.shareText(context, ShareLinkBuilder.build(id, info != null ? info.id : null, isVideo));
                return unit;
            default:
                EventUploader uploader2 = EventUploader.INSTANCE;
                uploader2.track("share", track.id);
                String id2 = track.id;
                boolean isVideo2 = track.isVideo;
                MediaInfo info2 = track.info;
                ContextExtensionsKt.shareText(context, ShareLinkBuilder.build(id2, info2 != null ? info2.id : null, isVideo2));
                return unit;
        }
    }
}
