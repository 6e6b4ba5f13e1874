/*
 * Opens the item dialog for one song. It first calls perform(0) on the stored trigger, then wraps
 * an ItemDialogContent built from the song, controller, dialog state and visible flag in a
 * ComposableContent. That content is passed to the dialog state's show.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import e2.FeedbackTrigger;
import j1.ComposableContent;
import androidx.navigation.NavController;
import kotlin.Unit;
import app.ui.DialogState;
import com.obdenix.innertube.models.SongItem;

public final class NavigateContentAction implements Function0 {
    public final FeedbackTrigger navigator;
    public final DialogState viewModel;
    public final SongItem item;
    public final NavController controller;
    public final boolean visible;

    public NavigateContentAction(FeedbackTrigger navigator, DialogState viewModel, SongItem item, NavController controller, boolean z) {
        this.navigator = navigator;
        this.viewModel = viewModel;
        this.item = item;
        this.controller = controller;
        this.visible = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.navigator.perform(0);
        // A new ItemDialogContent is built on each invocation, so repeated calls each hand show a
        // new content object.
        ItemDialogContent content = new ItemDialogContent(this.item, this.controller, this.viewModel, this.visible);
        this.viewModel.show(new ComposableContent(content, true, 1745675987));
        return Unit.INSTANCE;
    }
}
