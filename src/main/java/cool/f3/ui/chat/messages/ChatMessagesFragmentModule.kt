/*
 * A Dagger module that answers requests for the shared GiphyGifAdapter type with a
 * ChatGiphyAdapter, giving chat message screens its click-forwarding view holders.
 */
package cool.f3.ui.chat.messages

import android.view.LayoutInflater

import cool.f3.data.giphy.GiphyFunctions
import cool.f3.ui.common.recycler.giphy.GiphyGifAdapter as GiphyRecyclerAdapter

import dagger.Module
import dagger.Provides

@Module
class ChatMessagesFragmentModule {
    @Provides
    fun provideGiphyAdapter(layoutInflater: LayoutInflater, giphyFunctions: GiphyFunctions): GiphyRecyclerAdapter {
        return ChatGiphyAdapter(layoutInflater, giphyFunctions)
    }
}
