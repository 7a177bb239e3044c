package cool.f3.ui.chat.messages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import cool.app.F3ErrorFunctions
import cool.f3.data.giphy.GiphyFunctions
import cool.app.utils.findFragmentManager
import cool.app.vo.Resource
import cool.app.vo.ResourceStatus
import cool.f3.api.rest.model.v1.GiphyGif
import cool.f3.service.media.PhotoFile
import cool.f3.ui.common.MainNavigator
import cool.f3.ui.common.recycler.giphy.GiphyGifAdapter
import cool.f3.ui.common.recycler.giphy.GifPreviewViewHolder
import app.ui.binding.ChatBinding as FragmentChatMessagesBinding
import app.ui.binding.ListItemGiphyBinding
import javax.inject.Inject

class ChatMessagesFragment : Fragment() {

    @Inject
    lateinit var navigationController: MainNavigator

    @Inject
    lateinit var errorFunctions: F3ErrorFunctions
    @Inject
    lateinit var f3ErrorFunctions: F3ErrorFunctions

    private lateinit var binding: FragmentChatMessagesBinding
    private lateinit var chatId: String
    private var userIdForTyping: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every handler below dereferences binding, so none may run before this assignment.
        binding = BindingFunction.invoke(view)

        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Even with delay 0 the change runs on a later pass of the main loop, not at once. A call with
     * a shorter delay can finish before an earlier call with a longer delay.
     */
    private fun setLoading(loading: Boolean, delayMillis: Int = 0) {
        binding.layoutLoading.postDelayed({
            binding.layoutLoading.visibility = if (loading) View.VISIBLE else View.GONE
        }, delayMillis.toLong())
    }

    class MediaResultHandler(
        private val chat: ChatMessagesFragment
    ) : (Resource<PhotoFile>?) -> Unit {

        /**
         * A null resource is ignored. Any non-null status hides the loading view, including
         * LOADING.
         */
        override fun invoke(resource: Resource<PhotoFile>?) {
            if (resource != null) {
                chat.setLoading(false)
                if (resource.status == ResourceStatus.ERROR) {
                    // ERROR must carry a throwable, or the !! throws.
                    chat.f3ErrorFunctions.showError(chat.view, resource.throwable!!)
                } else if (resource.status == ResourceStatus.SUCCESS) {
                    // SUCCESS must carry data. chatId must be set by now, or reading the lateinit
                    // throws.
                    chat.navigationController.openChatPhoto(resource.data!!, chat.userIdForTyping,
                            chat.chatId)
                }
            }
        }
    }

    class DismissHandler(
        private val chat: ChatMessagesFragment
    ) : (Resource<Unit>?) -> Unit {

        override fun invoke(resource: Resource<Unit>?) {
            if (resource != null) {
                // The loading view shows only while the status is LOADING. ERROR and SUCCESS both
                // hide it.
                chat.setLoading(resource.status == ResourceStatus.LOADING)
                if (resource.status == ResourceStatus.ERROR) {
                    chat.errorFunctions.showError(chat.view, resource.throwable!!)
                } else if (resource.status == ResourceStatus.SUCCESS) {
                    // With no fragment manager found, success leaves the screen in place.
                    chat.findFragmentManager()?.popBackStack()
                }
            }
        }
    }

    class ErrorHandler(
        private val chat: ChatMessagesFragment
    ) : (Resource<Unit>?) -> Unit {

        override fun invoke(resource: Resource<Unit>?) {
            // Only ERROR is acted on. LOADING and SUCCESS are ignored and the loading view is left
            // as it is.
            if (resource != null && resource.status == ResourceStatus.ERROR) {
                chat.f3ErrorFunctions.showError(chat.view, resource.throwable!!)
            }
        }
    }

    class ErrorAndDismissHandler(
        private val chat: ChatMessagesFragment
    ) : (Resource<Unit>?) -> Unit {

        /**
         * Same outcome as DismissHandler, but the loading view is never touched.
         */
        override fun invoke(resource: Resource<Unit>?) {
            if (resource != null) {
                if (resource.status == ResourceStatus.ERROR) {
                    chat.f3ErrorFunctions.showError(chat.view, resource.throwable!!)
                } else if (resource.status == ResourceStatus.SUCCESS) {
                    chat.findFragmentManager()?.popBackStack()
                }
            }
        }
    }

    /**
     * [FunctionObserver] implements the LiveData observer interface by delegating to a Kotlin function.
     *
     * @property function function that will be invoked when [onChanged] is called
     * @constructor Create new [FunctionObserver] instance
     */
    private class FunctionObserver<T> (
        private val function: (T?) -> Unit
    ) : Observer<T>, kotlin.jvm.internal.FunctionAdapter {
        override fun onChanged(value: T) {
            function(value)
        }

        /**
         * Equality and hash follow the wrapped function. Two wrappers of the same function compare
         * equal, so either one can remove the other.
         */
        override fun equals(other: Any?): Boolean =
                other is Observer<*> && other is kotlin.jvm.internal.FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
        override fun hashCode(): Int = getFunctionDelegate().hashCode()
        override fun getFunctionDelegate(): kotlin.Function<*> = function
    }

    private object BindingFunction : (View) -> FragmentChatMessagesBinding {
        override fun invoke(view: View): FragmentChatMessagesBinding = FragmentChatMessagesBinding.bind(view)
    }

    /**
     * Subclass of [GiphyGifAdapter] that inflates gif previews with the fragment's layout inflater.
     *
     */
    class GiphyAdapter(
        private val chat: ChatMessagesFragment,
        inflater: LayoutInflater,
        giphyFunctions: GiphyFunctions
    ) : GiphyGifAdapter(inflater, giphyFunctions) {

        private class GifSelectListener(
            private val adapter: GiphyAdapter
        ) : (GiphyGif) -> Unit {

            override fun invoke(it: GiphyGif) {
                // With no listener set, the click is dropped.
                adapter.getListener()?.onGifClick(it)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GifPreviewViewHolder {
            // Previews inflate with the fragment's own inflater, not the one passed to the
            // constructor.
            return GifPreviewViewHolder(ListItemGiphyBinding.inflate(chat.layoutInflater, parent, false),
                    getGiphyFunctions(),
                    GifSelectListener(this))
        }
    }
}
