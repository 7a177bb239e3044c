/*
 * An empty final class with no declared fields or methods.
 */
package cool.app.data.billing;

public final class BillingStub {}
