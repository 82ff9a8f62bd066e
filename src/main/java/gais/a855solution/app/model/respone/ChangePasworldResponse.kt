/*
 * Carries a message string and an integer status, defaulting to empty and zero.
 */
package gais.a855solution.app.model.respone

data class ChangePasworldResponse(
    val msg: String = "",
    val status: Int = 0
)
