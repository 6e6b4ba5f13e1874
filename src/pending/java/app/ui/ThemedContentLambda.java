/*
 * Composable callback that forwards an ImagePainter, a long key, a modifier and an elevation to
 * AlbumItemsKt.GenreWeave, together with the composer it is invoked with.
 */
package app.ui;

public final class ThemedContentLambda implements kotlin.jvm.functions.Function2 {
    public final painting.ImagePainter theme;
    public final long key;

    public final androidx.compose.ui.Modifier modifier;

    public final float elevation;

    public final int changedFlags;

    public final int defaultFlags;

    public ThemedContentLambda(painting.ImagePainter imagePainter, long key, androidx.compose.ui.Modifier modifier,
                               float elevation, int changedFlags, int defaultFlags) {
        this.theme = imagePainter;
        this.key = key;
        this.modifier = modifier;
        this.elevation = elevation;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();

        // changedArg is only cast and null-checked. changedFlags is ORed with 1 before U, so 4
        // becomes 5, while defaultFlags passes to GenreWeave unchanged.
        int updatedFlags = androidx.compose.runtime.v_2.U(this.changedFlags | 1);
        AlbumItemsKt.GenreWeave(this.theme, this.key, this.modifier, this.elevation, composer, updatedFlags,
                this.defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
