package unnamed

import com.example.footballlovers2.models.highlights.HighlightListResponse
import com.example.footballlovers2.models.reels.ReelsResponse
import retrofit2.Response

/**
 * Highlights and the shorts (reels) feed from the app's backend.
 */
class HighlightsRepository(private val api: AppBackendApi) {

    suspend fun fetchHighlights(league: String, page: Int): Response<HighlightListResponse> =
        api.getHighlights(league, page)

    suspend fun fetchPage(page: Int): ApiResult<ReelsResponse> = safeApiCall { api.getReels(page) }

    /**
     * A successful response with a body is Success; an error status, an empty body or an
     * exception is Error with its reason.
     */
    suspend fun <T> safeApiCall(block: suspend () -> Response<T>): ApiResult<T> {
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
