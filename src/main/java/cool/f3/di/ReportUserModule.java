/*
 * Final class with an empty body and the implicit public constructor.
 */
package cool.f3.di;

public final class ReportUserModule {}
