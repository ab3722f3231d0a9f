package unnamed

/**
 * Outcome of a network call: Success carries the parsed body, Error the reason (and no data).
 */
sealed class ApiResult<out T> {
    data class Success<out T>(val data: T?) : ApiResult<T>()
    data class Error(val message: String?, val data: Nothing? = null) : ApiResult<Nothing>()
}

typealias ApiSuccess = ApiResult.Success<*>
typealias ApiError = ApiResult.Error
