package com.facebook

import android.content.Intent
import com.facebook.internal.CallbackManagerImpl

/**
 * The class and interface for managing [CallbackManagerImpl] objects which
 * handles activity results for an application or library.  An application
 * or library should normally have a single instance of a class that implements
 * this interface.
 * <br></br>
 * The creating entity must make the following calls to integrate callbacks:
 * If the creating entity is an Activity:
 * <br></br>
 * `
 * Override onActivityResult(int, int, Intent) to call
 * [CallbackManager.onActivityResult].
 * `
 * If the creating entity is a Fragment: Override onActivityResult(int, int, Intent) to call the
 * Fragment's parent activity's onActivityResult(int, int, Intent) as this is the only way `onActivityResult` will get appropriately called
 * in the Fragment.
 * <br></br>
 * If the caller is wrapping FacebookSdk as a library, they should do the
 * above for every major entity (Activity/Fragment) and register the entity with the
 * [CallbackManagerImpl] as follows:
 * <br></br>
 * `
 * callbackManager = CallbackManager.Factory.create();
 *
 * LoginManager.getInstance().registerCallback(callbackManager,
 * new FacebookCallback<LoginResult>() {
 * public void onSuccess(LoginResult loginResult) {
 * ...
 * }
 *
 * public void onCancel() {
 * ...
 * }
 *
 * public void onError(FacebookException error) {
 * ...
 * }
 * })
 *
 * @Overrides
 * protected void onActivityResult(int requestCode, int resultCode, Intent data) {
 * super.onActivityResult(requestCode, resultCode, data);
 * callbackManager.onActivityResult(requestCode, resultCode, data);
 * }
 * }` This callbackManager
 * handle onActivityResult and pass it to LoginManager.
 */
interface CallbackManager {
    /**
     * Holds the arguments of one onActivityResult call. data is null when the result carried no
     * intent.
     */
    data class ActivityResultParameters(
        val requestCode: Int,
        val resultCode: Int,
        val data: Intent?
    )

    /**
     * Call this from the activity's onActivityResult with the arguments unchanged. data may be
     * null.
     */
    fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ): Boolean

    /**
     * create() builds a new instance on every call, so keep one per activity or library, as the
     * class documentation advises.
     */
    object Factory {

        /**
         * Static factory to create an new instance of [CallbackManagerImpl] for an
         * application to process onActivityResult.
         * @return An instance of [CallbackManagerImpl].
         */
        @JvmStatic
        fun create(): CallbackManager {
            // The caller gets only the CallbackManager interface, so the implementation type stays
            // internal.
            return CallbackManagerImpl()
        }
    }
}
