/*
 * Empty Hilt entry-point interface, installed in the activity component and tied by its
 * originating-element annotation to the music-recognition dialog activity; it declares no
 * accessors.
 */
package app.ui.content;

import com.talvito.ellavan.ui.screens.recognition.RecognizeMusicDialogActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RecognizeMusicDialogActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface RecognizeMusicEntryPoint {
}
