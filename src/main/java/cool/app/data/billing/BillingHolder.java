/*
 * Declares an empty final class that holds no fields or methods.
 */
package cool.app.data.billing;

public final class BillingHolder {}
