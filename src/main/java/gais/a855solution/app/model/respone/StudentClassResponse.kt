/*
 * Wraps a required, mutable list of StudentProperty; it serializes because the list and its
 * elements both can.
 */
package gais.a855solution.app.model.respone

import java.io.Serializable
import java.util.ArrayList

data class StudentClassResponse(
    var student_class: ArrayList< StudentProperty>
) : Serializable
