/*
 * Disposes a buffer only when it also implements Disposable; otherwise nothing happens.
 */
package nativebuffer

import java.nio.Buffer

fun Buffer.dispose() {
    if (this is Disposable) {
        dispose()
    }
}
