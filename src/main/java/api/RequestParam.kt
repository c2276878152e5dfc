package api

/**
 * One named field of a backend request. The value is sent as its string form.
 */
data class RequestParam(val name: String, val value: Any?)
