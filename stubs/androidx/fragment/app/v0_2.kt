// androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult (androidx.fragment.app.v0_2: R8's
// merge of the activity-result contracts; v0_2(7) = start an activity for its result, as the onboarding's sign-in launcher asks)
package androidx.fragment.app

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

class v0_2(@JvmField val kind: Int) : ActivityResultContract<Intent, ActivityResult>() {
    private val contract = ActivityResultContracts.StartActivityForResult()

    override fun createIntent(context: Context, input: Intent): Intent = contract.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult = contract.parseResult(resultCode, intent)
}
