package app.compat

interface HttpClient {
    /**
     * query is optional, and the result type is left to each implementation.
     */
    suspend fun get(url: String, query: String? = null): Any?
}
