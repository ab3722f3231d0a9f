/*
 * Wraps each backend call in the private call helper, so every public method returns an ApiResult
 * instead of throwing. Callers branch on Success or Error and never see a raw Response.
 */
package unnamed

import com.example.footballlovers2.models.notificationApiRequest.DeleteRequest
import com.example.footballlovers2.models.notificationApiRequest.FollowUpRequest
import com.example.footballlovers2.models.notificationApiResponse.NotificationApiResponse
import com.example.footballlovers2.models.notificationApiResponse.NotificationDeleteResponse
import retrofit2.Response

/**
 * Push-notification subscriptions on the app's backend: follow leagues, teams and fixtures, stop
 * following them, and drop a device's token.
 */
class FixturesRepository(private val api: AppBackendApi) {

    suspend fun followMatchNotification(request: FollowUpRequest): ApiResult<NotificationApiResponse> =
        call { api.followMatchNotification(request) }

    suspend fun deleteMatchNotification(request: DeleteRequest): ApiResult<NotificationDeleteResponse> =
        call { api.deleteMatchNotification(request) }

    suspend fun deleteToken(id: String): ApiResult<NotificationDeleteResponse> =
        call { api.deleteToken(id) }

    /**
     * A success needs both a 2xx status and a non-null body; an empty 2xx body becomes an Error. A
     * non-2xx status gives the HTTP status message. A thrown exception gives its message, or the
     * fixed fallback when it has none.
     */
    private suspend fun <T> call(block: suspend () -> Response<T>): ApiResult<T> {
        return try {
            val response = block()
            val body = response.body()
            if (response.isSuccessful && body != null) {
                ApiResult.Success(body)
            } else {
                ApiResult.Error(message = response.message())
            }
        } catch (e: Exception) {
            ApiResult.Error(message = e.message ?: "An error occurred")
        }
    }
}
