/*
 * Declares an empty final class, with no members of its own, that cannot be subclassed.
 */
package cool.chat.audio;

public final class AudioSchemaPlaceholder {
}
