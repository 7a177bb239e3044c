/*
 * Dagger module that builds the questions list adapter from the injected layout inflater and the
 * avatar-specific Picasso instance.
 */
package cool.f3.ui.inbox.questions

import android.view.LayoutInflater
import com.squareup.picasso.Picasso
import cool.f3.ui.inbox.questions.adapter.QuestionsAdapter
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class QuestionsFragmentModule {
    @Provides
    fun provideQuestionsAdapter(inflater: LayoutInflater, @Named("picassoForAvatars") picasso: Picasso): QuestionsAdapter = QuestionsAdapter(inflater, picasso)
}
