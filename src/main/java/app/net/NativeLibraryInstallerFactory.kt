package app.net

import app.cast.NativeLibraryInstaller

// Constructor reference that creates a new NativeLibraryInstaller on each call.
internal val NativeLibraryInstallerFactory = ::NativeLibraryInstaller
