/*
 * Reply of getBannerAdvertise, with an empty banner list by default when it is built without
 * arguments.
 */
package gais.a855solution.app.model.respone

data class BannerResponse(
        var banner: ArrayList<String> = arrayListOf()
)
