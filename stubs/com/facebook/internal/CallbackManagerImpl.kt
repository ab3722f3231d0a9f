// Stand-in for the Facebook SDK's com.facebook.internal.CallbackManagerImpl, the implementation
// that com.facebook.CallbackManager.Factory.create() returns. No callback can be registered on
// it, so no activity result is handled.
package com.facebook.internal

import android.content.Intent
import com.facebook.CallbackManager

class CallbackManagerImpl : CallbackManager {

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean = false
}
