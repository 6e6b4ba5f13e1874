package app.prefs

import androidx.lifecycle.ViewModel

/**
 * The view model of the onboarding page that ComposeSwitchLambda kind 24 shows (app.onboarding.Content); missing from
 * the code, written from that call, which reads none of its members.
 */
class PageViewModel : ViewModel()
