/*
 * Every parameter has a default, so Kotlin adds a no-argument constructor and each value starts
 * empty until filled.
 */
package gais.a855solution.app.model.respone

/**
 * A student's lessons of one day.
 */
data class SheduleResponse(
        var schedule: ArrayList<Schedule> = arrayListOf()
) {
    data class Schedule(
            var className: String = "",
            var subject: String = "",
            var fromTime: String = "",
            var toTime: String = ""
    )
}
