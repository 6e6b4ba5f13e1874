package app.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.talvito.ellavan.R
import components.OnboardingPrimaryButton
import components.OnboardingSecondaryButton
import lowered.Fm

/**
 * An onboarding page's buttons, in the lowered form ComposeSwitchLambda's last kind calls them (onBack, onContinue,
 * modifier, composer, changed); missing from the code, written from that call and OnboardingFiltersScreen's own pair
 * (its parameters in the same order): Continue, then Back.
 */
@Suppress("UNUSED_PARAMETER")
fun ActionButtons(onBack: () -> Unit, onContinue: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int) =
    Fm.run(composer) {
        Column(modifier ?: Modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
            OnboardingPrimaryButton(stringResource(R.string.onboarding_continue), onContinue, Modifier.fillMaxWidth())
            OnboardingSecondaryButton(stringResource(R.string.onboarding_back), onBack, Modifier.fillMaxWidth())
        }
    }
