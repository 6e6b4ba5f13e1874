package app.ui;

public final class CommentBody implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final app.db.entities.Album comment;

    public CommentBody(app.db.entities.Album album, int i) {
        this.kind = i;
        this.comment = album;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    String str = this.comment.entity.title;
                    androidx.compose.ui.text.TextStyle textStyle = ((androidx.compose.material3.Typography) composer.consume(x0.da_2.a)).getBodyLarge();
                    androidx.compose.ui.text.font.FontWeight fontWeight = e3.s_2.v;
                    androidx.compose.ui.Modifier modifier = b0.e2_2.d(v.n_2.h(p1.o_2.b, 0.0f, 63), 1.0f);
                    x0.l9_2.b(str, modifier, 0L, null, 0L, fontWeight, null, 0L, null, 0L, 2, false, 1, 0, null, textStyle, composer, 1572912, 24960, 110524);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    java.util.List artists = this.comment.artists;
                    // The Function1 handed to mh.m_2.B0 is kept in the composer's remembered slot.
                    // When rememberedValue returns p_2.a, an ExtractKey(29) is created and stored,
                    // so later recompositions reuse that same instance.
                    Object cached = composer.rememberedValue();
                    if (cached == androidx.compose.runtime.p_2.a) {
                        cached = new app.util.ExtractKey(29);
                        composer.updateRememberedValue(cached);
                    }
                    String artistNames = mh.m_2.B0(artists, null, null, null, (kotlin.jvm.functions.Function1) cached, 31);
                    androidx.compose.ui.text.TextStyle textStyle = ((androidx.compose.material3.Typography) composer.consume(x0.da_2.a)).getBodyMedium();
                    x0.l9_2.b(artistNames, null, x0.V0_2Kt.color_f((androidx.compose.material3.ColorScheme) composer.consume(x0.w0_2.a)), null, 0L, null, null, 0L, null, 0L, 2, false, 2, 0, null, textStyle, composer, 0, 24960, 110586);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                app.db.entities.AlbumEntity entity = this.comment.entity;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // likedDate is checked twice, once for the drawable and once for the tint. A
                    // non-null date yields the favorite drawable tinted from the color scheme, and
                    // a null date yields favorite_border tinted with the value read from
                    // x0.g1_2.a.
                    androidx.compose.ui.graphics.painter.Painter painter = je.o8_2.H(entity.likedDate != null ? com.talvito.ellavan.R.drawable.favorite : com.talvito.ellavan.R.drawable.favorite_border, composer, 0);
                    long tint;
                    if (entity.likedDate != null) {
                        // Each tint branch opens its own replace group with a distinct key, and
                        // both close at the shared endReplaceGroup, so a change in liked state
                        // replaces the group and each branch keeps its own key.
                        composer.startReplaceGroup(-1781395263);
                        tint = x0.V0_2Kt.color_w((androidx.compose.material3.ColorScheme) composer.consume(x0.w0_2.a));
                    } else {
                        composer.startReplaceGroup(-1781394333);
                        tint = w1.t_2.unbox(composer.consume(x0.g1_2.a));
                    }
                    composer.endReplaceGroup();
                    x0.l2.a(painter, null, null, tint, composer, 56, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
