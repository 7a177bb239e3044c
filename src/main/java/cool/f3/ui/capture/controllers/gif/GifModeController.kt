/*
 * Turns a search box and a horizontal result list into a GIF picker whose choice is drawn on a
 * GLSurfaceView. Typed text is debounced and passed to the host's searchGifs, and the returned
 * LiveData fills the list. Tapping an item downloads the GIF on the IO scheduler, stores the bytes
 * in gifBytes, wraps them in an ImageLayer and hands it to GifRenderer on the main thread.
 * Keyboard height changes decide whether the list and the click-stealing view are shown, and they
 * size an anchor view. getGifSource later pairs the stored bytes with the renderer's state.
 */
package cool.f3.ui.capture.controllers.gif

import android.opengl.GLSurfaceView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.jakewharton.rxbinding4.widget.textChanges

import cool.app.F3ErrorFunctions
import cool.f3.api.rest.model.v1.GiphyGif
import cool.f3.data.giphy.GiphyFunctions
import cool.f3.ui.common.KeyboardHeightProvider
import cool.f3.ui.common.recycler.giphy.GiphyGifAdapter
import cool.app.utils.KeyboardUtils
import cool.f3.utils.rx.ErrorLogger

import app.ui.binding.GifSearchScreen as GifContainerBinding
import app.ui.binding.GifViewHolderBinding

import androidx.fragment.app.Fragment

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

import java.io.IOException
import java.util.concurrent.TimeUnit

import kotlin.math.max

import answer.AnswerStyle
import layers.ImageLayer

import pl.droidsonroids.gif.InputSource

class GifModeController(
    private val binding: GifContainerBinding,
    private val renderSurface: GLSurfaceView,
    private val fragment: Fragment,
    private val inflater: LayoutInflater,
    private val giphyFunctions: GiphyFunctions,
    private val errorFunctions: F3ErrorFunctions,
    private val callbacks: GifModeCallbacks
    ) : KeyboardHeightProvider.KeyboardHeightListener {
    private val previewButton: AppCompatImageView = binding.btnGifModePreview
    private val recyclerView = binding.recyclerViewGifs
    private val gifRenderer = GifRenderer()
    private val gifAdaptr = GifAdapter(inflater, giphyFunctions, GiphyClickAction())
    /**
     * Holds the bytes of the last downloaded GIF. They are written inside the download chain
     * before the layer reaches the renderer, and reset to null by the error path, so getGifSource
     * returns null until a download succeeds.
     */
    private var gifBytes: ByteArray? = null
    /**
     * The current query's LiveData and observer are kept so the next query can detach the old
     * observer first. Without that, late results from an earlier query could still replace the
     * list.
     */
    private var searchResults: LiveData<List<GiphyGif>>? = null
    private var searchObserver: Observer<List<GiphyGif>>? = null

    init {
        setupRecyclerView()

        binding.viewClickStealer.setOnClickListener { hideKeyboardOnClick(binding, it) }
        previewButton.setOnClickListener(this::onBackClick)
        binding.btnCloseGif.setOnClickListener(this::onCloseClick)
        binding.btnClearGifSearch.setOnClickListener { onSearchToggleClick(binding, it) }

        // Searches only after 300 ms with no keystroke, so typing "cats" quickly sends one query
        // instead of four. Results are moved to the main thread because the consumer changes view
        // visibility.
        binding.editSearchGif.textChanges()
                .debounce(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SearchTextConsumer(binding, this), ErrorLogger)

        // The renderer needs the surface size, so wait for a layout pass if there was none yet
        if (ViewCompat.isLaidOut(renderSurface) && !renderSurface.isLayoutRequested) {
            gifRenderer.setup(InputSource.AssetSource(renderSurface.resources.assets, "gifmode/cat.gif"), InputSource.AssetSource(renderSurface.resources.assets, "gifmode/static.gif"), renderSurface.width, renderSurface.height)
            // Requests an OpenGL ES 2.0 context and an 8-bit RGBA config with no depth or stencil
            // buffer, before setRenderer as GLSurfaceView requires.
            renderSurface.setEGLContextClientVersion(2)
            renderSurface.setEGLConfigChooser(8, 8, 8, 8, 0, 0)
            renderSurface.setRenderer(gifRenderer)
        } else {
            renderSurface.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // Removes itself first so setup runs only once. GLSurfaceView accepts
                    // setRenderer a single time, and later layout changes would call it again.
                    view.removeOnLayoutChangeListener(this)

                    gifRenderer.setup(InputSource.AssetSource(renderSurface.resources.assets, "gifmode/cat.gif"), InputSource.AssetSource(renderSurface.resources.assets, "gifmode/static.gif"), renderSurface.width, renderSurface.height)
                    renderSurface.setEGLContextClientVersion(2)
                    renderSurface.setEGLConfigChooser(8, 8, 8, 8, 0, 0)
                    renderSurface.setRenderer(gifRenderer)
                }
            })
        }
    }

    private fun updatePreviewVisibility() {
        // The preview button is shown only while the renderer holds a GIF.
        previewButton.visibility = if (gifRenderer.hasGif()) View.VISIBLE else View.GONE
    }

    private fun hideKeyboardOnClick(binding: GifContainerBinding, view: View) {
        KeyboardUtils.hideKeyboard(binding.editSearchGif)
    }

    private fun onBackClick(view: View) {
        callbacks.onBack()
    }

    private fun onCloseClick(view: View) {
        callbacks.onClose()
    }

    private fun onSearchToggleClick(binding: GifContainerBinding, view: View) {
        // Either clear the current search or focus the search field
        if (recyclerView.visibility == View.VISIBLE) {
            // Close GIF search
            gifRenderer.clearGif()
            // Clearing the text fires textChanges. After the debounce, SearchTextConsumer sees
            // blank text and hides the list and the clear button.
            binding.editSearchGif.setText(null)
            updatePreviewVisibility()
        } else {
            // Open search
            binding.editSearchGif.requestFocus()
            KeyboardUtils.showKeyboard(binding.editSearchGif)
        }
    }


    private fun setupRecyclerView() {
        recyclerView.adapter = gifAdaptr

        val layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.layoutManager = layoutManager

        val animator = DefaultItemAnimator()
        // Change animations are off so the notifyDataSetChanged on each selection rebinds items
        // without cross-fading them.
        animator.supportsChangeAnimations = false
        recyclerView.itemAnimator = animator
    }

    override fun onKeyboardHeightChanged(keyboardHeight: Int, isLandscapeMode: Boolean) {
        // Keyboard events are ignored while the screen is hidden, so nothing becomes visible
        // behind another mode.
        if (binding.root.visibility == View.GONE) {
            return
        }
        val isKeyboardShowing = keyboardHeight != 0

        val query = binding.editSearchGif.text
        // The list is shown only when the keyboard is up and the query is not blank. For example,
        // the query "  " with a 700 px keyboard gives GONE.
        val searchImgVisibility = if(isKeyboardShowing && query?.isNotBlank() == true) View.VISIBLE else View.GONE
        recyclerView.visibility = searchImgVisibility

        this.callbacks.onSearchStateChanged(isKeyboardShowing)

        val clickStealerVisibility = if(!isKeyboardShowing) View.GONE else View.VISIBLE
        // The click stealer is visible only while the keyboard is up, and tapping it hides the
        // keyboard.
        binding.viewClickStealer.visibility = clickStealerVisibility

        val layoutParams = binding.viewKeyboardAnchor.layoutParams
        layoutParams?.let {
            // The height never drops below 1 px. A hidden keyboard (0) gives the anchor 1 px,
            // while 840 stays 840.
            layoutParams.height = max(keyboardHeight, 1)
            binding.viewKeyboardAnchor.layoutParams = layoutParams
        }
    }

    /**
     * Handles a tap on a result. It starts the renderer's loading state, then downloads the
     * original-size GIF and renders it.
     */
    private inner class GiphyClickAction : (GiphyGif) -> Unit {
        override fun invoke(giphy: GiphyGif) = onGifClicked(giphy)

        private fun onGifClicked(giphy: GiphyGif) {
            val gifUrl = giphy.images.original.url

            gifRenderer.showLoading()

            // The download and the bytes stored in flatMap run on an IO thread; only rendering and
            // error handling return to the main thread. doFinally refreshes the preview button on
            // success, on error, and on an empty completion, where neither consumer runs.
            giphyFunctions.downloadGif(gifUrl, false)
                    .flatMap(GiphyToGifFunction(this@GifModeController))
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally { refreshPreviewTask(this@GifModeController) }
                    .subscribe(GifRenderConsumer(this@GifModeController), GiphyErrorConsumer(this@GifModeController))
        }

        private fun refreshPreviewTask(controller: GifModeController) {
            controller.updatePreviewVisibility()
        }
    }

    private class GifRenderConsumer(val controller: GifModeController) : Consumer<ImageLayer> {
        override fun accept(t: ImageLayer) = renderGif(t)

        private fun renderGif(it: ImageLayer) {
            controller.gifRenderer.setGif(it)
        }
    }

    private class GiphyToGifFunction(val controller: GifModeController) : Function<ByteArray, MaybeSource<out ImageLayer>> {
        @Throws(IOException::class)
        override fun apply(t: ByteArray): MaybeSource<out ImageLayer> = toGifObservable(t)

        @Throws(IOException::class)
        private fun toGifObservable(it: ByteArray): MaybeSource<out ImageLayer> {
            controller.gifBytes = it
            return Maybe.just(ImageLayer(it))
        }
    }

    private class GiphyErrorConsumer(val controller: GifModeController) : Consumer<Throwable> {
        override fun accept(t: Throwable) = onLoadError(t)

        private fun onLoadError(it: Throwable) {
            // On a failed download the stored bytes and the rendered GIF are dropped together, so
            // getGifSource cannot return bytes for a GIF that is not shown.
            controller.gifBytes = null
            controller.gifRenderer.clearGif()
            controller.errorFunctions.showError(controller.binding.root, it)
        }
    }

    private class GifAdapter(private val inflater: LayoutInflater, giphyFunctions: GiphyFunctions, private val onClickListener: (GiphyGif) -> Unit) : GiphyGifAdapter(inflater, giphyFunctions) {
        /**
         * Single selection by Giphy id. Each tap stores the id and rebinds every row, so the
         * previous item's frame hides and the new one's shows.
         */
        private var selectedId: String? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GifViewHolder {
            val binding = GifViewHolderBinding.inflate(inflater)
            return GifViewHolder(binding, getGiphyFunctions(), object : GifViewHolder.GifViewHolderCallbacks {
                override fun onClick(item: GiphyGif) {
                    selectedId = item.id
                    notifyDataSetChanged()
                    onClickListener(item)
                }

                override fun isSelected(item: GiphyGif): Boolean {
                    return item.id == selectedId
                }
            })
        }
    }

    private class SearchTextConsumer(private val binding: GifContainerBinding, private val controller: GifModeController) : Consumer<CharSequence> {

        override fun accept(t: CharSequence) = onSearchTextChanged(t)

        private fun onSearchTextChanged(text: CharSequence) {
            val trimmedQuery = text.toString().trim()
            val isBlank = trimmedQuery.isEmpty()
            binding.btnClearGifSearch.visibility = if (isBlank) View.INVISIBLE else View.VISIBLE
            controller.recyclerView.visibility = if(isBlank) View.GONE else View.VISIBLE
            if(!isBlank) {
                val giphys = controller.callbacks.searchGifs(trimmedQuery)
                // Detaches the observer of the previous query before replacing searchResults and
                // searchObserver.
                controller.searchObserver?.let { controller.searchResults?.removeObserver(it) }
                val observer = LiveDataObserverWrapper(SearchResultsObserver(binding, controller))
                controller.searchResults = giphys
                controller.searchObserver = observer
                // Observation is tied to the fragment's view lifecycle and ends when that view is
                // destroyed.
                giphys.observe(controller.fragment.viewLifecycleOwner, observer)
            }
        }
    }

    private class SearchResultsObserver(private val binding: GifContainerBinding, private val controller: GifModeController) : (List<GiphyGif>) -> Unit {
        override fun invoke(gifs: List<GiphyGif>) = onSearchResults(gifs)

        private fun onSearchResults(gifs: List<GiphyGif>) {
            // Scrolls back to the start so each new result list begins at its first item.
            binding.recyclerViewGifs.scrollToPosition(0)
            controller.gifAdaptr.submitList(gifs)
        }
    }

    /**
     * Lets a plain Kotlin function act as a LiveData Observer. Equality and hash follow the
     * wrapped function, so two wrappers match only when they wrap equal functions.
     */
    private class LiveDataObserverWrapper<T>(private var function: (T) -> Unit) : Observer<T> {
        override fun onChanged(value: T) {
            function(value)
        }

        override fun equals(other: Any?): Boolean {
            if(other !is LiveDataObserverWrapper<*>) {
                return false
            }

            return function == other.function
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }
    }

    fun getGifSource(): AnswerStyle? {
        // Returns null when no GIF bytes are stored; otherwise it pairs the bytes with the
        // renderer's current state.
        return gifBytes?.let {
            return AnswerStyle(it, gifRenderer.getRenderState())
        }
    }

    fun stopRendering() {
        gifRenderer.stop()
    }

    fun showGif(withoutTransitioning: Boolean = false) {
        // With withoutTransitioning set, the container's visibility is left as it is and only the
        // render surface is shown.
        if(!withoutTransitioning) {
            binding.root.visibility = View.VISIBLE
        }

        renderSurface.visibility = View.VISIBLE
    }

    fun hideGif() {
        binding.root.visibility = View.GONE
        renderSurface.visibility = View.GONE
    }

    /**
     * Hides only the search container and leaves the render surface visible, unlike hideGif.
     */
    fun hideRoot() {
        binding.root.visibility = View.GONE
    }

    /**
     * Implemented by the host: navigation for the back and close buttons, keyboard-driven search
     * state, and the LiveData of results for a trimmed, non-blank query.
     */
    interface GifModeCallbacks {
        fun onClose()
        fun onBack()
        fun onSearchStateChanged(isSearching: Boolean)
        fun searchGifs(query: String): LiveData<List<GiphyGif>>
    }
}
