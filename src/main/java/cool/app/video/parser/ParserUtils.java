/*
 * Final class with no members; it declares neither state nor methods.
 */
package cool.app.video.parser;

public final class ParserUtils {
}
