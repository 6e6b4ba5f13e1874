package app.ui;

public final class ToggleAll implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final boolean flag;
    public final java.util.List listeners;

    public ToggleAll(int i, java.util.List list, boolean z) {
        this.kind = i;
        this.listeners = list;
        this.flag = z;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                java.util.Iterator it = this.listeners.iterator();
                // Elements are cast to ToggleState as they are read, so the list must hold only
                // that type.
                while (it.hasNext()) {
                    ((app.playback.ui.ToggleState) it.next()).setVisible(!this.flag);
                }
                return kotlin.Unit.INSTANCE;
            default:
                java.util.Iterator it2 = this.listeners.iterator();
                while (it2.hasNext()) {
                    ((app.playback.ui.ToggleState) it2.next()).setVisible(!this.flag);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
