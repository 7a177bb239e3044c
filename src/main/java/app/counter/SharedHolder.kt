/*
 * Exposes one shared instance; the private constructor blocks building others.
 */
package app.counter

class SharedHolder private constructor(

) {

    companion object {
        @JvmField
        val shared = SharedHolder()
    }


}
