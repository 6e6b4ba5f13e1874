/*
 * Holder pairing a replaceable Function1 channel, first set to CaseFunction(3), with a
 * MutableState made by v_2.H from FALSE.
 */
package app.state;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.v_2;

import app.cast.CaseFunction;
import kotlin.jvm.functions.Function1;

public final class ApkInstallCallback {
    public Function1 channel = new CaseFunction(3);
    public final MutableState visible = v_2.H(Boolean.FALSE);
}
