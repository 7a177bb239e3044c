/*
 * Lists upload states with fixed codes 0 to 3 in declaration order. No lookup from a code back to
 * a state is defined here.
 */
package cool.app.db.pojo

enum class UploadStatus {
    PENDING {
        override fun getCode() = 0
    },
    UPLOADING {
        override fun getCode() = 1
    },
    COMPLETE {
        override fun getCode() = 2
    },
    ERROR {
        override fun getCode() = 3
    };

    companion object {}

    abstract fun getCode(): Int
}
