/*
 * Static tables that translate enum ordinals into the case numbers used by switch statements over
 * those enums. The tables are built once, when the class loads.
 */
package app.player2;

import app.options.ModeSetting;
import app.options.StyleSetting;
import app.options.SwitchSetting;

// Maps enum ordinals to switch case numbers
public abstract class EnumMappings {

    /**
     * Indexed by ModeSetting ordinal: 0 gives case 1, 2 gives case 2, and 1 gives case 3; any
     * other ordinal keeps the default 0.
     */
    public static final int[] $SwitchMap$app$options$ModeSetting;

    static {
        // Sized to the enum's current value count. Each write is guarded, so a NoSuchFieldError
        // leaves that slot at 0 instead of failing class loading.
        int[] modeMapping = new int[ModeSetting.values().length];
        try {
            modeMapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ModeSetting setting = ModeSetting.DEFAULT;
            modeMapping[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ModeSetting setting = ModeSetting.DEFAULT;
            modeMapping[1] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$options$ModeSetting = modeMapping;
        int[] switchMapping = new int[SwitchSetting.values().length];
        try {
            switchMapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            SwitchSetting setting = SwitchSetting.DEFAULT;
            switchMapping[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        int[] styleMapping = new int[StyleSetting.values().length];
        try {
            styleMapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            StyleSetting setting = StyleSetting.DEFAULT;
            styleMapping[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            StyleSetting setting = StyleSetting.DEFAULT;
            styleMapping[2] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
