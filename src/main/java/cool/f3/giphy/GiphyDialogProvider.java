/*
 * Declares a memberless final class with no state to manage.
 */
package cool.f3.giphy;

public final class GiphyDialogProvider {}
