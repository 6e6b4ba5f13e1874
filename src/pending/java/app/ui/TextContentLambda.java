/*
 * Holds five display values and, when invoked, passes them unchanged to either
 * AlbumItemsKt.AlbumItem or DetailComponents.GenreChip, which take the same five values in the
 * same order before the composer. Unlike the other restart classes, mode arrives as a constructor
 * argument, so the caller decides which composable runs.
 */
package app.ui;

/**
 * Restart callback for the album item or genre chip, picked by mode with the same captured
 * arguments.
 */
public final class TextContentLambda implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final String contentDescription;

    public final kotlin.jvm.functions.Function0 onClick;

    public final androidx.compose.ui.Modifier modifier;

    /**
     * A boxed Integer, so it can be null and is passed on as is.
     */
    public final Integer badgeCount;
    public final int mode;

    public TextContentLambda(String text, String contentDescription, kotlin.jvm.functions.Function0 onClick,
                              androidx.compose.ui.Modifier modifier, Integer badgeCount, int changedFlags,
                              int mode) {
        // changedFlags is not stored, so both branches restart with only the forced bit.
        this.mode = mode;
        this.text = text;
        this.contentDescription = contentDescription;
        this.onClick = onClick;
        this.modifier = modifier;
        this.badgeCount = badgeCount;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Mode 0 restarts AlbumItem; any other value restarts GenreChip.
        switch (this.mode) {
            case 0:
            {
                // The incoming changed value is only type-checked; neither branch reads it.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();

                int updatedFlags = androidx.compose.runtime.v_2.U(1);
                // This call and the GenreChip call pass identical arguments; only the callee
                // depends on mode.
                AlbumItemsKt.AlbumItem(this.text, this.contentDescription, this.onClick,
                        this.modifier, this.badgeCount, composer, updatedFlags);
                break;
            }
            default:
            {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();

                int updatedFlags = androidx.compose.runtime.v_2.U(1);
                DetailComponents.GenreChip(this.text, this.contentDescription, this.onClick,
                        this.modifier, this.badgeCount, composer, updatedFlags);
                break;
            }
        }
        // Returns Unit for both modes.
        return kotlin.Unit.INSTANCE;
    }
}
