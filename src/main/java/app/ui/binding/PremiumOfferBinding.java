/*
 * Gives typed access to the views of an offer screen: cancel and continue controls, three
 * containers, a logo, three offer texts, a pager with its CircleIndicator, and a nested loading
 * layout. bind is the only way to build it. It looks up twelve children of a ConstraintLayout root
 * in a fixed order and hands the layout_loading child to LoadingLayoutBinding.bind, which gives
 * the nested layout its own binding. A missing child stops the search and raises a
 * NullPointerException naming that ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.duolingo.open.rtlviewpager.RtlViewPager;

import cool.app.R;
import com.farukcankaya.rtlviewpagerindicator.CircleIndicator;

public final class PremiumOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View cancelButton;

  @NonNull
  public final AppCompatTextView continueButton;

  @NonNull
  public final ConstraintLayout benefitsContainer;

  @NonNull
  public final LinearLayout descriptionContainer;

  @NonNull
  public final ConstraintLayout plusContainer;

  @NonNull
  public final AppCompatImageView plusLogo;

  /**
   * A nested binding rather than a view, built in bind from the layout_loading child.
   */
  @NonNull
  public final LoadingLayoutBinding loadingLayout;

  @NonNull
  public final AppCompatTextView offerText;

  @NonNull
  public final AppCompatTextView offerDescription;

  @NonNull
  public final AppCompatTextView offerTopDescription;

  @NonNull
  public final RtlViewPager viewPager;

  @NonNull
  public final CircleIndicator viewPagerIndicator;

  /**
   * Private; the argument order matches the order of lookups in bind.
   */
  private PremiumOfferBinding(@NonNull ConstraintLayout rootView, @NonNull View cancelButton,
      @NonNull AppCompatTextView continueButton, @NonNull ConstraintLayout benefitsContainer,
      @NonNull LinearLayout descriptionContainer, @NonNull ConstraintLayout plusContainer,
      @NonNull AppCompatImageView plusLogo, @NonNull LoadingLayoutBinding loadingLayout,
      @NonNull AppCompatTextView offerText, @NonNull AppCompatTextView offerDescription,
      @NonNull AppCompatTextView offerTopDescription, @NonNull RtlViewPager viewPager,
      @NonNull CircleIndicator viewPagerIndicator) {
    this.root = rootView;
    this.cancelButton = cancelButton;
    this.continueButton = continueButton;
    this.benefitsContainer = benefitsContainer;
    this.descriptionContainer = descriptionContainer;
    this.plusContainer = plusContainer;
    this.plusLogo = plusLogo;
    this.loadingLayout = loadingLayout;
    this.offerText = offerText;
    this.offerDescription = offerDescription;
    this.offerTopDescription = offerTopDescription;
    this.viewPager = viewPager;
    this.viewPagerIndicator = viewPagerIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PremiumOfferBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the failing ID. For example, if
    // btn_cancel through container_description resolve but container_f3_plus does not, the message
    // names container_f3_plus and the remaining seven children are never searched.
    missingId: {
      id = R.id.btn_cancel;
      View cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      AppCompatTextView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.container_benefits;
      ConstraintLayout benefitsContainer = ViewBindings.findChildViewById(rootView, id);
      if (benefitsContainer == null) {
        break missingId;
      }

      id = R.id.container_description;
      LinearLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.container_f3_plus;
      ConstraintLayout plusContainer = ViewBindings.findChildViewById(rootView, id);
      if (plusContainer == null) {
        break missingId;
      }

      id = R.id.img_f3_plus_logo;
      AppCompatImageView plusLogo = ViewBindings.findChildViewById(rootView, id);
      if (plusLogo == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      // The include is first found as a plain View and checked for null, so a missing include is
      // reported under layout_loading. Any exception thrown inside the nested bind call is not
      // caught here and passes straight out of this method.
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      LoadingLayoutBinding loadingLayout = LoadingLayoutBinding.bind(layoutLoading);

      id = R.id.text_offer;
      AppCompatTextView offerText = ViewBindings.findChildViewById(rootView, id);
      if (offerText == null) {
        break missingId;
      }

      id = R.id.text_offer_description;
      AppCompatTextView offerDescription = ViewBindings.findChildViewById(rootView, id);
      if (offerDescription == null) {
        break missingId;
      }

      id = R.id.text_offer_top_description;
      AppCompatTextView offerTopDescription = ViewBindings.findChildViewById(rootView, id);
      if (offerTopDescription == null) {
        break missingId;
      }

      id = R.id.view_pager;
      RtlViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_pager_indicator;
      CircleIndicator viewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIndicator == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new PremiumOfferBinding((ConstraintLayout) rootView, cancelButton, continueButton,
          benefitsContainer, descriptionContainer, plusContainer, plusLogo, loadingLayout,
          offerText, offerDescription, offerTopDescription, viewPager, viewPagerIndicator);
    }
    // Builds the message from the resource name of whichever ID was current at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
