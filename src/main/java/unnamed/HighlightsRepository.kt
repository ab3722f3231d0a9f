package unnamed

import com.example.footballlovers2.models.highlights.HighlightListResponse
import com.example.footballlovers2.models.newsResponse.NewsResponse
import com.example.footballlovers2.models.reels.ReelsResponse
import retrofit2.Response

/**
 * News, highlights and the shorts (reels) feed from the app's backend.
 */
class HighlightsRepository(private val api: AppBackendApi) {

    /** A null league or query leaves that filter out. */
    suspend fun fetchHighlights(league: String?, page: Int, query: String? = null): Response<HighlightListResponse> =
        api.getHighlights(league, page, query)

    /** A page of news articles of one type ("news" or "transfers"; null for all). */
    suspend fun fetchNews(page: Int, newsType: String?): ApiResult<NewsResponse> =
        safeApiCall { api.getNews(page, NEWS_PAGE_SIZE, newsType) }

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

    companion object {
        const val NEWS_PAGE_SIZE = 10
    }
}
