/*
 * Empty final class whose body declares no fields, methods or types.
 */
package cool.f3.di;

public final class ShareQuestionProvidersFactory {}
