package app.ui;

public final class ButtonsContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Material3SettingsItem body;

    public ButtonsContent(Material3SettingsItem material3SettingsItem) {
        this.kind = 0;
        this.body = material3SettingsItem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // shouldExecute gets false when the low two bits of the int equal 2, e.g. 6 & 3 =
                // 2, which lets the composer skip. In that case skipToGroupEnd moves past the
                // group instead of running the title.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    this.body.getTitle().invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                int i = androidx.compose.runtime.v_2.U(9);
                DetailComponents.SettingsItem(this.body, composer, i);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    public ButtonsContent(Material3SettingsItem material3SettingsItem, int i) {
        this.kind = 1;
        this.body = material3SettingsItem;
    }
}
