package gais.a855solution.app.model.respone

import java.io.Serializable

/**
 * One page of the family's announcements. Announcement is an inner class, made by the list screen
 * as AnnountResponse().Announcement() for its loading row.
 */
class AnnountResponse : Serializable {
    var announcement: List<Announcement> = arrayListOf()

    inner class Announcement : Serializable {
        var loadingStatus: Boolean = false
        var image: String = ""
        var title: String = ""
        var desc: String = ""
        var date: String = ""
        var content: String = ""
    }
}
