/*
 * Empty Dagger module that contributes no bindings to the graph.
 */
package ru.evtatia.sdk.kassa.payments.contract.di;

import dagger.Module;

@Module
public final class ContractModule {
}
