/*
 * Dagger module providing app-wide in-memory holders used by the chat code: a shared id counter
 * and an integer value bound under a named qualifier.
 */
package cool.f3.data.chat

import cool.app.InMemory
import dagger.Module
import dagger.Provides
import java.util.Random
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Singleton
import javax.inject.Named
import kotlin.math.abs

@Module
class ChatModule {

    @Provides
    @Singleton
    fun provideChatIdCounter(): InMemory<AtomicLong> {
        // The counter starts at the absolute value of a random long rather than at zero.
        return InMemory(AtomicLong(abs(Random().nextLong())))
    }

    @Provides
    @Singleton
    @Named("chatMessagesPageSize")
    fun provideTypingTimeout(): InMemory<Int> {
        return InMemory(30)
    }

}
