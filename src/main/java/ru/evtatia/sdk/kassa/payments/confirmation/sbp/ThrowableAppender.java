package ru.evtatia.sdk.kassa.payments.confirmation.sbp;

public final class ThrowableAppender {
    /**
     * Appends a throwable and a delimiter to a string builder and returns the builder's contents.
     */
    public static String appendThrowable(StringBuilder sb, Throwable throwable, char delimiter) {
        sb.append(throwable);
        sb.append(delimiter);
        // Returns the whole builder, including anything appended before this call.
        return sb.toString();
    }
}
