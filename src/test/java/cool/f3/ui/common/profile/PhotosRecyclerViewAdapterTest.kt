/*
 * Checks, under Robolectric with a real Picasso, that the profile photos adapter shows two photos
 * as six items, returns only the real ids from getPhotoIds and reports no change right after
 * setPhotos. After one removal it should still show six items while reporting both a change and
 * added photos.
 */
package cool.f3.ui.common.profile

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.squareup.picasso.Picasso
import cool.f3.profile.ProfileProto.ProfilePhotoProto
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PhotosRecyclerViewAdapterTest {
    @Test
    fun photosArePaddedToSixSlotsAndARemovalCountsAsAChange() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val adapter = PhotosRecyclerViewAdapter(context, Picasso.Builder(context).build(), 10)
        adapter.setPhotos(listOf("a", "b").map { ProfilePhotoProto.newBuilder().setId(it).build() })

        assertEquals(6, adapter.itemCount)
        // Position 2 is the first slot past the two photos; the test expects view type 1 there.
        assertEquals(1, adapter.getItemViewType(2))
        assertArrayEquals(arrayOf("a", "b"), adapter.getPhotoIds())
        assertFalse(adapter.hasChanged())

        adapter.removePhoto("a")
        assertEquals(6, adapter.itemCount)
        assertArrayEquals(arrayOf("b"), adapter.getPhotoIds())
        assertTrue(adapter.hasChanged())
        assertTrue(adapter.hasPhotosAdded())
    }
}
