package app.net

// Constructor reference that creates a new NativeLibraryInstaller on each call.
internal val NativeLibraryInstallerFactory = ::NativeLibraryInstaller
