/*
 * Builds int tables at class initialization that are indexed by enum ordinal and map ordinals to
 * the case numbers used by switch statements. Each table is sized from values().length, and
 * entries that are never set stay 0. The ItemKind table is published through a static field.
 */
package app.ui;

import app.common.ItemKind;
import app.settings.ContentAlignment;

/** Ordinal lookup tables used by switches over enums. */
public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$app$common$ItemKind;

    static {
        int[] itemKindMap = new int[ItemKind.values().length];
        try {
            // Ordinal 0 maps to case 1. Every other ItemKind ordinal keeps 0, which matches none
            // of the case numbers that start at 1.
            itemKindMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$common$ItemKind = itemKindMap;
        int[] alignmentMap = new int[ContentAlignment.values().length];
        try {
            alignmentMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ContentAlignment center = ContentAlignment.CENTER;
            alignmentMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ContentAlignment center = ContentAlignment.CENTER;
            alignmentMap[2] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
