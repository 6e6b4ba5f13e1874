/*
 * Draws text for a SettingItem. The index fixed at construction picks the text: 0 draws the title,
 * and any other value draws the description, each as a plain Label.
 */
package app.settings;

import app.core3.Label;

public final class TextLabelContent implements kotlin.jvm.functions.Function2 {
    /**
     * This is the branch selector, and only 0 is treated specially; 1 or any other value picks the
     * description.
     */
    public final int index;
    public final SettingItem labels;

    public TextLabelContent(SettingItem settingItem, int i) {
        this.index = i;
        this.labels = settingItem;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.index) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg1;
                int flags = ((Integer) arg2).intValue();
                // When the low two flag bits equal 2, the caller reports unchanged inputs and the
                // label may be skipped. The title is read fresh on every composition that does
                // execute.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    Label.draw(this.labels.getTitle(), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) arg1;
                int flags = ((Integer) arg2).intValue();
                if (composer2.shouldExecute((flags & 3) != 2, flags & 1)) {
                    Label.draw(this.labels.getDescription(), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
