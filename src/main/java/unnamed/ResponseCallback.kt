/*
 * Bridges callbacks into a suspended coroutine by resuming the continuation it holds. As a
 * Retrofit callback it resumes with the body, or with an error for a null body, a non-success
 * status or a failed call. onConsentFormLoaded resumes with true or false, depending on whether
 * the consent form reported an error.
 */
package unnamed

import android.util.Log
import com.google.android.ump.FormError
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response

class ResponseCallback(
    @JvmField val continuation: CancellableContinuation<Any?>
) : Callback<Any?> {
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        val continuation_ = continuation
        // A success status with a null body becomes a KotlinNullPointerException. The exception
        // names the declared service method, which is read from the request's Invocation tag.
        if (response.isSuccessful()) {
            val responseBody = response.body()
            if (responseBody == null) {
                val invocation = call.request().tag(Invocation::class.java)!!
                val method = invocation.method()
                val cause = KotlinNullPointerException(
                    "Response from ${method.declaringClass.name}.${method.name} was null but response body type was declared as non-null"
                )
                continuation_.resumeWith(Result.failure(cause))
                return
            }
            continuation_.resumeWith(Result.success(responseBody))
            return
        }
        // Any status outside 200 to 299 fails with an HttpException wrapping the response.
        val cause = HttpException(response)
        continuation_.resumeWith(Result.failure(cause))
    }

    override fun onFailure(call: Call<Any?>, throwable: Throwable) {
        val continuation_ = continuation
        continuation_.resumeWith(Result.failure(throwable))
    }

    fun onConsentFormLoaded(formError: FormError?) {
        val continuation_ = continuation
        if (formError != null) {
            Log.e("consent_tag", "Consent gathering failed: ${formError.getMessage()} (code: ${formError.getErrorCode()})")
            // The isActive checks skip a continuation that is already cancelled or resumed; a
            // consent error is reported as false, not thrown.
            if (continuation_.isActive) {
                continuation_.resumeWith(Result.success(false))
            }
        } else {
            Log.d("consent_tag", "Consent gathered successfully")
            if (continuation_.isActive) {
                continuation_.resumeWith(Result.success(true))
            }
        }
    }
}
