package app.ui;

public final class StyledText implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final FontSizeRange style;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * fontSize, letterSpacing and lineHeight are kept as raw longs and handed on unconverted.
     */
    public final long fontSize;
    public final androidx.compose.ui.text.font.FontWeight fontWeight;
    public final androidx.compose.ui.text.font.FontFamily fontFamily;
    public final long letterSpacing;
    public final long lineHeight;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    /**
     * Despite its name, this field holds a TextStyle, and it reaches the call in the position just
     * before the Composer.
     */
    public final androidx.compose.ui.text.TextStyle textAlign;
    public final int flags;
    public final int extraFlags;
    public final int extraFlags2;

    public StyledText(String text, FontSizeRange style, androidx.compose.ui.Modifier modifier, long fontSize, androidx.compose.ui.text.font.FontWeight fontWeight, androidx.compose.ui.text.font.FontFamily fontFamily, long letterSpacing,
                      long lineHeight, int overflow, boolean softWrap, int maxLines, androidx.compose.ui.text.TextStyle textAlign, int flags, int extraFlags, int extraFlags2) {
        this.text = text;
        this.style = style;
        this.modifier = modifier;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.fontFamily = fontFamily;
        this.letterSpacing = letterSpacing;
        this.lineHeight = lineHeight;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.textAlign = textAlign;
        this.flags = flags;
        this.extraFlags = extraFlags;
        this.extraFlags2 = extraFlags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // Three flag words reach the call: flags with its lowest bit forced on through v_2.U (e.g.
        // 2 becomes 3), extraFlags through v_2.U unchanged, and extraFlags2 passed raw.
        int i = androidx.compose.runtime.v_2.U(this.flags | 1);
        int i2 = androidx.compose.runtime.v_2.U(this.extraFlags);
        app.ui.UiComponentsKt.StyledText(this.text, this.style, this.modifier, this.fontSize, this.fontWeight, this.fontFamily, this.letterSpacing, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.textAlign, composer, i, i2, this.extraFlags2);
        return kotlin.Unit.INSTANCE;
    }
}
