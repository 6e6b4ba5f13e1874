/*
 * Deferred task whose work depends on $r8$classId; the three stored fields take a different
 * meaning in each branch. Branch 0 renders a string as bold centered text on a square bitmap.
 * Branch 1 calls into an Http2Connection. The default branch compares lazy layout counts and
 * returns a Boolean. $text must have the type its branch casts to, or invoke throws
 * ClassCastException.
 */
package app.player;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.TextPaint;

import app.lazylist.GridSpan;
import lazylist.LazyListLayoutInfo;
import prefs.StringResources;

import java.io.IOException;
import java.util.List;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RenderTask implements Function0 {
    public final int $r8$classId;
    public final int $background;
    public final int $textColor;
    public final Object $text;

    public RenderTask(Object target, int background, int textColor, int classId) {
        this.$r8$classId = classId;
        this.$text = target;
        this.$background = background;
        this.$textColor = textColor;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                String text = (String) this.$text;
                // Branch 0 draws on a fixed 1080 by 1080 ARGB_8888 bitmap. Padding is 108 px per
                // side, leaving 864 px for both the layout width and the maximum text height, and
                // text starts at 81 px, bold and anti-aliased.
                Bitmap createBitmap = Bitmap.createBitmap(1080, 1080, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(createBitmap);
                canvas.drawColor(this.$background);
                float canvasSize = 1080;
                float padding = 0.1f * canvasSize;
                float maxSize = canvasSize - (2.0f * padding);
                int layoutWidth = (int) maxSize;
                TextPaint textPaint = new TextPaint();
                textPaint.setColor(this.$textColor);
                textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, 1));
                textPaint.setAntiAlias(true);
                float textSize = 0.075f * canvasSize;
                Layout buildLayout = StringResources.buildLayout(text, textPaint, layoutWidth, textSize);
                // Shrink the text until it fits or reaches the minimum size
                while (buildLayout.getHeight() > maxSize && textSize > 0.03f * canvasSize) {
                    textSize -= 0.005f * canvasSize;
                    buildLayout = StringResources.buildLayout(text, textPaint, layoutWidth, textSize);
                }
                // Centers the text vertically: a 400 px tall layout gets top = (1080 - 400) / 2 =
                // 340.
                float top = (1080 - buildLayout.getHeight()) / 2.0f;
                int save = canvas.save();
                canvas.translate(padding, top);
                // restoreToCount in finally undoes the translate even if draw throws.
                try {
                    buildLayout.draw(canvas);
                    return createBitmap;
                } finally {
                    canvas.restoreToCount(save);
                }
            case 1:
                Http2Connection http2Connection = (Http2Connection) this.$text;
                try {
                    // In branch 1, $background and $textColor are plain ints passed with true to
                    // a0 on the connection's K. An IOException leads to g with PROTOCOL_ERROR as
                    // both codes plus the exception.
                    http2Connection.K.a0(this.$background, this.$textColor, true);
                } catch (IOException e) {
                    ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
                    http2Connection.g(errorCode, errorCode, e);
                }
                return Unit.INSTANCE;
            default:
                LazyListLayoutInfo layoutInfo = ((GridSpan) this.$text).getLayoutInfo();
                int totalCount = layoutInfo.totalCount;
                List list = (List) layoutInfo.items;
                int visibleCount = list.size();
                // In the default branch, $background is subtracted from the total item count and
                // $textColor is a threshold. Example: 100 items, $background 20, $textColor 10 and
                // 12 visible give 80, which is above both, so the result is true.
                int remaining = totalCount - this.$background;
                return Boolean.valueOf(remaining > this.$textColor && remaining > visibleCount);
        }
    }
}
