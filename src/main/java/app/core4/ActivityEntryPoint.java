/*
 * Hilt entry point installed in the activity component and tied to MainActivity; it declares no
 * methods of its own.
 */
package app.core4;

import com.talvito.ellavan.MainActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MainActivity.class)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface ActivityEntryPoint {
}
