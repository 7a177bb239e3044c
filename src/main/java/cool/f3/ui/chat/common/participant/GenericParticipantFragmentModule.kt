/*
 * Supplies Dagger with a ParticipantsAdapter built from the injected layout inflater and the
 * Picasso instance bound under the name "picasso".
 */
package cool.f3.ui.chat.common.participant

import android.view.LayoutInflater
import cool.f3.ui.chat.common.participant.adapter.ParticipantsAdapter
import com.squareup.picasso.Picasso
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class GenericParticipantFragmentModule {

    @Provides
    fun provideParticipantAdapter(inflater: LayoutInflater, @Named("picasso") picasso: Picasso) = ParticipantsAdapter(inflater, picasso)
}
