package requests

import errors.ApiError

/** A request that got its answer, [data]. */
class RequestSuccess(val data: Any)

/** A request that failed with the HTTP status [code] (0 when no answer came). */
class RequestFailure(code: Int) : ApiError(code)
