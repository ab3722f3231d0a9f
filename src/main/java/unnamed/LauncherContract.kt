package unnamed

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Starts an IntentSender (such as the in-app update flow) for a result; id names the launcher
 * that registered it.
 */
class LauncherContract(private val id: Int) : ActivityResultContract<IntentSenderRequest, ActivityResult>() {

    private val contract = ActivityResultContracts.StartIntentSenderForResult()

    override fun createIntent(context: Context, input: IntentSenderRequest): Intent =
        contract.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult =
        contract.parseResult(resultCode, intent)
}
