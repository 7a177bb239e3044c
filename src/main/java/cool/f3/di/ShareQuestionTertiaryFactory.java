/*
 * Memberless final class; instances created with new hold no data.
 */
package cool.f3.di;

public final class ShareQuestionTertiaryFactory {}
