/*
 * Matches a whole email address of 6 to 60 characters that ends in a 2 to 6 letter domain suffix.
 */
package cool.app

import java.util.regex.Pattern

val emailPattern: Pattern = Pattern.compile(
    "^(?=.{6,60}\$)[a-zA-Z0-9-_!#\$%&'*+/=?`{|}~^]+" +
        "(?:\\.[a-zA-Z0-9-_!#\$%&'*+/=?`{|}~^]+)*@(?:[a-zA-Z0-9-]+\\.)+[a-z" +
        "A-Z]{2,6}\$"
)
