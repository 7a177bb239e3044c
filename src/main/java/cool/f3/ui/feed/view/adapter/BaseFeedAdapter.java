package cool.f3.ui.feed.view.adapter;

import android.graphics.Point;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.google.android.gms.ads.nativead.NativeAd;

import cool.f3.ui.answer.common.AAnswersViewFragment;
import cool.f3.ui.answer.feed.d.FeedPagerAdapter;
import cool.f3.ui.common.ads.AdmobNativeAdFeedItemFragment;
import cool.f3.ui.common.ads.NativeAdManager;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a feed viewer over items of type E: a page per item (the subclass makes it) and, where ads
 * are allowed, ad pages ({@link FeedPagerAdapter.AdItem}) after the start page as the ads' pattern says.
 * The page in front of the pager is told to the listener.
 */
public abstract class BaseFeedAdapter<E> extends FragmentStatePagerAdapter implements NativeAdManager.NativeAdListener {
  private final FeedPagerAdapter.FeedItemListener listener;
  private List<Object> items;
  private boolean adsEnabled;
  private int[] adsPattern = new int[0];
  private Object primaryItem;
  protected Point screenSize;
  private final ArrayDeque<NativeAd> loadedAds = new ArrayDeque<>();
  private final ArrayDeque<AdmobNativeAdFeedItemFragment> adPagesWaiting = new ArrayDeque<>();

  protected BaseFeedAdapter(FragmentManager fragmentManager, FeedPagerAdapter.FeedItemListener listener) {
    super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    this.listener = listener;
  }

  /** The id of the feed that an item's page shows. */
  public abstract String getFeedItemId(E item);

  /** The page of an item. */
  protected abstract Fragment createItemFragment(E item);

  public List<Object> getItems() {
    return items;
  }

  public void setScreenSize(Point screenSize) {
    this.screenSize = screenSize;
  }

  /** Ad pages are placed when enabled; the pattern gives the pages before each ad, its last entry repeats. */
  protected void setAds(boolean enabled, int[] pattern) {
    adsEnabled = enabled;
    adsPattern = pattern;
  }

  /** Shows the items; ads go only after startPosition, so that index still points at the same item. */
  public void setItems(List<? extends E> feedItems, int startPosition) {
    List<Object> result = new ArrayList<>(feedItems.size());
    int adCount = 0;
    int pagesSinceAd = 0;
    for (int i = 0; i < feedItems.size(); i++) {
      result.add(feedItems.get(i));
      if (i >= startPosition && adsEnabled && adsPattern.length > 0) {
        pagesSinceAd++;
        int gap = adsPattern[Math.min(adCount, adsPattern.length - 1)];
        if (gap > 0 && pagesSinceAd >= gap && i < feedItems.size() - 1) {
          result.add(new FeedPagerAdapter.AdItem(adCount++));
          pagesSinceAd = 0;
        }
      }
    }
    items = result;
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return items == null ? 0 : items.size();
  }

  @NonNull
  @Override
  @SuppressWarnings("unchecked")
  public Fragment getItem(int position) {
    Object item = items.get(position);
    if (!(item instanceof FeedPagerAdapter.AdItem)) {
      return createItemFragment((E) item);
    }
    AdmobNativeAdFeedItemFragment page = AdmobNativeAdFeedItemFragment.Companion.newInstance(((FeedPagerAdapter.AdItem) item).getSequenceNumber(), position);
    NativeAd ad = loadedAds.pollFirst();
    if (ad != null) {
      page.setNativeAd(ad);
    } else {
      adPagesWaiting.addLast(page);
    }
    return page;
  }

  // The item list is replaced as a whole, so every page is created again after a change.
  @Override
  public int getItemPosition(@NonNull Object object) {
    return PagerAdapter.POSITION_NONE;
  }

  @Override
  public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    super.setPrimaryItem(container, position, object);
    if (object != primaryItem) {
      primaryItem = object;
      if (object instanceof AAnswersViewFragment) {
        listener.onAnswerFragmentChanged((AAnswersViewFragment<?>) object);
      }
    }
  }

  @Override
  public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    adPagesWaiting.remove(object);
    super.destroyItem(container, position, object);
  }

  /** A loaded ad goes to the oldest ad page waiting for one, else it is kept for the next. */
  public void addNativeAd(NativeAd ad) {
    AdmobNativeAdFeedItemFragment page = adPagesWaiting.pollFirst();
    if (page == null) {
      loadedAds.addLast(ad);
    } else {
      giveAd(page, ad);
    }
  }

  /** The ad page was shown without an ad (or its ad was muted): it takes the next loaded ad. */
  public void addPendingAdFragment(AdmobNativeAdFeedItemFragment page) {
    NativeAd ad = loadedAds.pollFirst();
    if (ad != null) {
      giveAd(page, ad);
    } else if (!adPagesWaiting.contains(page)) {
      adPagesWaiting.addLast(page);
    }
  }

  private static void giveAd(AdmobNativeAdFeedItemFragment page, NativeAd ad) {
    if (page.getView() != null) {
      page.loadNativeAd(ad);
    } else {
      page.setNativeAd(ad);
    }
  }

  @Override
  public void onReady(@NonNull NativeAdManager.BaseNativeLoader loader) {
    NativeAdManager.NativeAdWrap wrap = loader.takeAd();
    if (wrap != null && wrap.getAdmobAd() != null) {
      addNativeAd(wrap.getAdmobAd());
    }
  }
}
