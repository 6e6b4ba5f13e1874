/*
 * Empty Hilt entry point, installed in the singleton component with App as its originating
 * element; it declares no members of its own.
 */
package app.core4;

import com.talvito.ellavan.App;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = App.class)
@GeneratedEntryPoint
public interface HiltSingletonEntryPoint {
}
