/*
 * Holds the arguments for one of two song composables, chosen by constructor. Mode 0 builds a song
 * card from the title and a subtitle, which joins the artist list through a remembered TextLambdas
 * mapper with the formatted duration. It wraps a TitleHeaderLambda via j1.h_2.d and calls
 * Scaffold.SongCard, or skips the group when the Composer says not to execute. Mode 1 forwards the
 * song, its three booleans and three functions to LibraryScreens.FeatureGrid.
 */
package app.ui;

import app.db.entities.SongItem;
import app.mapping.SongMapper;
import app.lambdas.TextLambdas;
import app.library.LibraryScreens;
import java.util.List;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CardComposable implements Function2 {
    public final int mode;
    public final SongItem model;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    /**
     * onClick and onLongClick hold Function3 values, and status holds an Integer, in mode 0. In
     * mode 1 all three hold Function0 values, so invoke casts them according to mode.
     */
    public final Function onClick;
    public final Function onLongClick;
    public final boolean showDate;
    public final boolean showTime;
    public final Object status;

    public CardComposable(SongItem songItem, androidx.compose.ui.Modifier modifier, Function3 function3, Function3 function32, boolean showDate, boolean showTime, Integer status, boolean enabled) {
        this.mode = 0;
        this.model = songItem;
        this.modifier = modifier;
        this.onClick = function3;
        this.onLongClick = function32;
        this.showDate = showDate;
        this.showTime = showTime;
        this.status = status;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.mode) {
            case 0:
                androidx.compose.runtime.Composer inner = (androidx.compose.runtime.Composer) object;
                int flags = ((Integer) object2).intValue();
                // Example: flags 2 gives a first argument of false and passes 0, while flags 3
                // gives true and passes 1. When shouldExecute returns false, skipToGroupEnd runs
                // instead of the body.
                if (inner.shouldExecute((flags & 3) != 2, flags & 1)) {
                    String title = this.model.song.title;
                    List artists = this.model.artists;
                    // The remembered slot keeps the mapper across invocations. Only when the slot
                    // holds p_2.a is a new TextLambdas(26) created and stored, so later calls
                    // reuse the same instance.
                    Object value = inner.rememberedValue();
                    Object empty = androidx.compose.runtime.p_2.a;
                    if (value == empty) {
                        value = new TextLambdas(26);
                        inner.updateRememberedValue(value);
                    }
                    // duration is multiplied by 1000 in long arithmetic before formatDuration, so
                    // a duration of 215 becomes 215000 without int overflow.
                    String subtitle = SongMapper.joinInfo(mh.m_2.B0(artists, null, null, null, (Function1) value, 31), SongMapper.formatDuration(this.model.song.duration * 1000L));

                    j1.g_2 fallbackContent = j1.h_2.d(731768919, new TitleHeaderLambda(this.model, this.showDate, this.showTime, (Integer) this.status, this.enabled), inner);
                    androidx.compose.ui.Modifier modifier = this.modifier;
                    Object objChild0 = this.onClick;
                    Object objChild1 = this.onLongClick;
                    Object objChild2 = this.showDate;
                    // showTime, status and enabled reach the card only through the
                    // TitleHeaderLambda, while showDate is passed both there and directly as
                    // SongCard's boolean.
                    Scaffold.SongCard(modifier, title, subtitle, (Function3) objChild0, fallbackContent, (Function3) objChild1, ((Boolean) objChild2).booleanValue(), inner, 24576, 0);
                } else {
                    inner.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                boolean showDate = this.showDate;
                // Mode 1 never reads the Integer and always passes v_2.U(1) as the final argument.
                LibraryScreens.FeatureGrid(this.model, showDate, this.showTime, this.enabled, (Function0) this.onClick, (Function0) this.onLongClick, (Function0) this.status, this.modifier, (androidx.compose.runtime.Composer) object, androidx.compose.runtime.v_2.U(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Mode 1 constructor. Here status receives a Function0, unlike the Integer it holds in mode 0.
     */
    public CardComposable(SongItem model, boolean showDate, boolean showTime, boolean enabled, Function0 function02, Function0 function03, Function0 function04, androidx.compose.ui.Modifier modifier, int returnResult) {
        this.mode = 1;
        this.model = model;
        this.showDate = showDate;
        this.showTime = showTime;
        this.enabled = enabled;
        this.onClick = function02;
        this.onLongClick = function03;
        this.status = function04;
        this.modifier = modifier;
    }


}
