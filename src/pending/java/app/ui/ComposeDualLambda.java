package app.ui;

import java.io.Serializable;
import java.util.List;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.controls.Sliders;

/**
 * Two composables share this class; label 0 is the input field and label 1 is the number slider.
 */
public final class ComposeDualLambda implements ai.e_2 {
    public final int $$changed;
    public final int $$default;
    public final Object $nodes;
    public final ai.c_2 $onValueChange;
    public final Object $placeholder;
    public final p1.r_2 $trackerRef;
    public final Serializable $value;
    public final int label;
    public final int $option;

    /**
     * For the slider variant, value is a Number, nodes a List and placeholder a callback.
     */
    public ComposeDualLambda(int option, Number value, List nodes, ai.c_2 onValueChange, ai.c_2 placeholder, p1.r_2 trackerRef, int changed, int defaults) {
        this.label = 1;
        this.$option = option;
        this.$value = value;
        this.$nodes = nodes;
        this.$onValueChange = onValueChange;
        this.$placeholder = placeholder;
        this.$trackerRef = trackerRef;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    /**
     * For the input variant, value is a String and nodes and placeholder are focus requesters.
     */
    public ComposeDualLambda(String value, ai.c_2 onValueChange, androidx.compose.ui.focus.FocusRequester nodes, androidx.compose.ui.focus.FocusRequester placeholder, p1.r_2 trackerRef, int option, int changed, int defaults) {
        this.label = 0;
        this.$value = value;
        this.$onValueChange = onValueChange;
        this.$nodes = nodes;
        this.$placeholder = placeholder;
        this.$trackerRef = trackerRef;
        this.$option = option;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.label;
        int defaults = this.$$default;
        int changed = this.$$changed;
        p1.r_2 modifier = this.$trackerRef;
        Object placeholder = this.$placeholder;
        ai.c_2 onValueChange = this.$onValueChange;
        Object nodes = this.$nodes;
        Object value = this.$value;
        switch (variant) {
            case 0:
                // These casts throw ClassCastException if the fields do not match the constructor
                // that set label.
                String str = (String) value;
                androidx.compose.ui.focus.FocusRequester focusRequester = (androidx.compose.ui.focus.FocusRequester) nodes;
                androidx.compose.ui.focus.FocusRequester focusRequester2 = (androidx.compose.ui.focus.FocusRequester) placeholder;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The changed mask gets bit 1 set to force recomposition, and the defaults mask is
                // passed on unchanged.
                ViewComponents.InputField(str, onValueChange, focusRequester, focusRequester2, modifier, this.$option, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return lh.a0_2.a;
            default:
                Number number = (Number) value;
                List list = (List) nodes;
                ai.c_2 function14 = (ai.c_2) placeholder;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                Sliders.NumberSlider(this.$option, number, list, onValueChange, function14, modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return lh.a0_2.a;
        }
    }
}
