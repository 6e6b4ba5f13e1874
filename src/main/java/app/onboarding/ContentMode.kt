package app.onboarding

/**
 * The onboarding step shown (written from its uses: StateSetterAction kinds 8-14, ContentModeSetter and
 * SetDialogStateAction set it on the onboarding screen's state).
 */
enum class ContentMode { Loading, Welcome, Permissions, ContentFilters, Density, BottomNavSetup, SearchBackup }
