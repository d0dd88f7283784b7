package errors

/** A failed API call and its error code. */
open class ApiError(@JvmField val code: Int)
