/*
 * Adapts ButtonMapperScreensKt.KeyMappingItem to a Function2. It draws one key-mapping row from
 * the stored direction and two indices.
 */
package app.settings;

public final class SectionRenderer implements kotlin.jvm.functions.Function2 {
    public final app.paging.Direction $content;
    public final int $firstIndex;
    public final int $secondIndex;

    public SectionRenderer(app.paging.Direction direction, int i, int i2, int i3) {
        this.$content = direction;
        this.$firstIndex = i;
        this.$secondIndex = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming flags are not used; the changed argument passed on is the result of
        // v_2.U(1).
        int changedFlags = androidx.compose.runtime.v_2.U(1);
        ButtonMapperScreensKt.KeyMappingItem(this.$content, this.$firstIndex, this.$secondIndex, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
