/*
 * Captures every argument of one DownloadItemCard call together with its three masks, and invoke
 * calls DownloadItemCard again with them and the composer it is given. The constructor only copies
 * its sixteen parameters into final fields, so the callback is fixed once built and can run any
 * number of times.
 */
package app.ui;

/**
 * Restart callback for DownloadItemCard; it passes the thirteen captured arguments back unchanged.
 */
public final class ContentWrapperLambda implements kotlin.jvm.functions.Function2 {
    public final downloads.DownloadItem model;

    public final androidx.compose.ui.Modifier modifier;

    public final kotlinx.coroutines.CoroutineScope scope;

    public final boolean enabled;

    public final kotlin.jvm.functions.Function3 content;

    public final float weight;

    public final boolean checked;

    public final boolean selected;

    public final boolean expanded;

    public final String title;

    public final boolean loading;

    public final boolean visible;

    public final boolean dismissible;

    public final int changedFlags;

    /**
     * Change bits for parameters past the first int's capacity go in a second int and are rebuilt
     * separately.
     */
    public final int changedFlagsHigh;

    public final int defaultFlags;

    /**
     * Parameters map one to one onto fields in declaration order, with the first three stored
     * under model, modifier and scope.
     */
    public ContentWrapperLambda(downloads.DownloadItem downloadItem, androidx.compose.ui.Modifier modifier,
                                 kotlinx.coroutines.CoroutineScope coroutineScope, boolean enabled,
                                 kotlin.jvm.functions.Function3 content, float weight,
                                 boolean checked, boolean selected, boolean expanded,
                                 String title, boolean loading, boolean visible,
                                 boolean dismissible, int changedFlags, int changedFlagsHigh,
                                 int defaultFlags) {
        this.model = downloadItem;
        this.modifier = modifier;
        this.scope = coroutineScope;
        this.enabled = enabled;
        this.content = content;
        this.weight = weight;
        this.checked = checked;
        this.selected = selected;
        this.expanded = expanded;
        this.title = title;
        this.loading = loading;
        this.visible = visible;
        this.dismissible = dismissible;
        this.changedFlags = changedFlags;
        this.changedFlagsHigh = changedFlagsHigh;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second argument is only cast to Integer and dereferenced, so a null or non-Integer
        // throws; its value is never read, since the masks come from the captured fields.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();

        // Only the low word gets the forced bit; the high word is rebuilt without it, and
        // defaultFlags passes through as is.
        int updatedFlags = androidx.compose.runtime.v_2.U(this.changedFlags | 1);
        int updatedFlagsHigh = androidx.compose.runtime.v_2.U(this.changedFlagsHigh);
        // The composer goes between dismissible and the three masks, matching DownloadItemCard's
        // parameter order; moving any argument would hand values to the wrong parameters, several
        // of which share the boolean type.
        DownloadItemsKt.DownloadItemCard(this.model, this.modifier, this.scope, this.enabled, this.content,
                this.weight, this.checked, this.selected, this.expanded, this.title, this.loading,
                this.visible, this.dismissible, composer, updatedFlags, updatedFlagsHigh, this.defaultFlags);
        // Function2 must return an Object, so the Unit singleton stands for no result.
        return kotlin.Unit.INSTANCE;
    }
}
