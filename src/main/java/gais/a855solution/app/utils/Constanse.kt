/*
 * An empty class whose companion object holds no values.
 */
package gais.a855solution.app.utils

class Constanse {

    companion object
}
