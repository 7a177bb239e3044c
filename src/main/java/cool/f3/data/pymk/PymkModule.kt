/*
 * Provides two app-wide Boolean FilterRelay flags, told apart by qualifier, each starting at
 * false.
 */
package cool.f3.data.pymk

import cool.app.FilterRelay
import dagger.Provides
import javax.inject.Singleton

@dagger.Module
class PymkModule {
    @Provides
    @Singleton
    @PymkSignUpFlag
    fun providePymkSignUpFlag(): FilterRelay<Boolean> = FilterRelay(false)

    @Provides
    @Singleton
    @InPymkLoadingFlag
    fun providePymkLoadingFlag(): FilterRelay<Boolean> = FilterRelay(false)
}
