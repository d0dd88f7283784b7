/*
 * Turns one API call into a result object instead of throwing: success carries the body, failure
 * carries a response code or 0.
 */
package data

import kotlinx.coroutines.CancellationException
import network.ApiService
import requests.RequestFailure
import requests.RequestSuccess

/** The template server's pages of categories, fetched through the app's API client. */
class TemplateRepository(private val api: ApiService) {
    /** The page at [url]: RequestSuccess with its HomeCategoryResponse, or RequestFailure. */
    suspend fun fetchCategories(url: String): Any = try {
        val response = api.getHomeCategory(url)
        val body = response.body()
        // A successful response with a null body also counts as failure and carries its code.
        if (response.isSuccessful && body != null) RequestSuccess(body) else RequestFailure(response.code())
    } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation still stops the caller instead of turning into
        // RequestFailure.
        throw e
    } catch (e: Exception) {
        // 0 marks a call that threw before giving any response code.
        RequestFailure(0)
    }
}
