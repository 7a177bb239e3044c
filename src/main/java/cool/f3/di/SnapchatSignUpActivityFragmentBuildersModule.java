package cool.f3.di;

/**
 * @see BaseSignUpActivityFragmentBuildersModule
 */
@dagger.Module
public abstract class SnapchatSignUpActivityFragmentBuildersModule
    extends BaseSignUpActivityFragmentBuildersModule {
}
