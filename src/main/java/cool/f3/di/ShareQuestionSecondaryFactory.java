/*
 * Final class with no members, inheriting only Object's behavior unchanged.
 */
package cool.f3.di;

public final class ShareQuestionSecondaryFactory {}
