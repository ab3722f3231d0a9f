/*
 * Declares the backend's endpoints as Retrofit suspend calls, which ApiClients.backendApi turns
 * into a client that parses bodies with Gson. Each call returns the raw Response, so a non-2xx
 * status comes back for the caller to check rather than being thrown.
 */
package unnamed

import com.example.footballlovers2.models.highlights.HighlightListResponse
import com.example.footballlovers2.models.newsResponse.NewsResponse
import com.example.footballlovers2.models.notificationApiRequest.DeleteRequest
import com.example.footballlovers2.models.notificationApiRequest.FollowUpRequest
import com.example.footballlovers2.models.notificationApiResponse.NotificationApiResponse
import com.example.footballlovers2.models.notificationApiResponse.NotificationDeleteResponse
import com.example.footballlovers2.models.reels.ReelsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The app's own backends beside the football API: news, highlights, reels (shorts) and the
 * push-notification subscriptions.
 */
interface AppBackendApi {

    @GET("news")
    suspend fun getNews(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("news_type") newsType: String? = null
    ): Response<NewsResponse>

    /**
     * league and query are left out when null; page is always sent.
     */
    @GET("highlights")
    suspend fun getHighlights(
        @Query("league") league: String?,
        @Query("page") page: Int,
        @Query("query") query: String? = null
    ): Response<HighlightListResponse>

    @GET("reels")
    suspend fun getReels(
        @Query("page") page: Int
    ): Response<ReelsResponse>

    /**
     * The request object is serialized by Gson and sent as the JSON body.
     */
    @POST("notifications/follow")
    suspend fun followMatchNotification(@Body request: FollowUpRequest): Response<NotificationApiResponse>

    @POST("notifications/unfollow")
    suspend fun deleteMatchNotification(@Body request: DeleteRequest): Response<NotificationDeleteResponse>

    /**
     * user is inserted into the path, and Retrofit URL-encodes it.
     */
    @DELETE("notifications/token/{user}")
    suspend fun deleteToken(@Path("user") user: String): Response<NotificationDeleteResponse>
}
