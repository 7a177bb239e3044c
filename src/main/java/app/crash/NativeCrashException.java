/*
 * Unchecked exception with a fixed message saying it was read from a minidump.
 */
package app.crash;

public class NativeCrashException extends RuntimeException {
    public NativeCrashException() {
        super("Native exception read from a minidump file");
    }
}
