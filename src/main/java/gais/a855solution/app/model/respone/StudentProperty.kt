/*
 * Five mutable string fields all default to empty, so no constructor arguments are needed.
 */
package gais.a855solution.app.model.respone

import java.io.Serializable

data class StudentProperty(
    var student_image: String = "",
    var studentid: String = "",
    var student_name: String = "",
    var classid: String = "",
    var class_name: String = ""

) : Serializable
