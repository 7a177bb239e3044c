/*
 * Four sync states; UserModule's in-memory holder starts at NOT_SYNCED.
 */
package cool.f3.data.user

enum class SyncStatus {
    SYNCED,
    SYNCING,
    NOT_SYNCED,
    ERROR
}
