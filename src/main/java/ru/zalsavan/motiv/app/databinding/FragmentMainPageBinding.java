/*
 * Binds the main page layout into typed, final references: a ConstraintLayout root holding a
 * swipe-refresh view, a no-internet panel, two info cards that share one card binding class, and
 * seven sections (balance, banners, cashback, services, stories, tariff, user). Each section comes
 * as a content binding, a FrameLayout container and a skeleton binding. Callers go through
 * inflate, which builds the view tree and hands its root to bind, or call bind directly on an
 * existing tree. bind looks up every required child by id in a fixed order and binds included
 * layouts through their own binding classes. It builds the instance only when every lookup
 * succeeds; otherwise it throws, naming the first id it could not find.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;
import ru.zalsavan.motiv.app.utils.CustomSwipeToRefresh;

public final class FragmentMainPageBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object as the public rootLayout
   * field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for the included layout found by id balance_section; its own bind runs before this
   * object exists, so a required view missing inside it fails there first.
   */
  @NonNull
  public final BalanceSectionBinding balanceSection;

  /**
   * Plain FrameLayout found by id balance_section_container; like the other container fields it is
   * not wrapped in a binding, so callers reach its children only through the view itself.
   */
  @NonNull
  public final FrameLayout balanceSectionContainer;

  /**
   * Binding over the view with id balance_section_skeleton, built by the separate
   * BalanceSectionSkeletonBinding class rather than the content binding.
   */
  @NonNull
  public final BalanceSectionSkeletonBinding balanceSectionSkeleton;

  /**
   * Same three-part pattern as the balance section: content binding, container and skeleton
   * binding, each looked up by its own id.
   */
  @NonNull
  public final BannersSectionBinding bannersSection;

  @NonNull
  public final FrameLayout bannersSectionContainer;

  @NonNull
  public final BannersSectionSkeletonBinding bannersSectionSkeleton;

  @NonNull
  public final CashbackSectionBinding cashbackSection;

  @NonNull
  public final FrameLayout cashbackSectionContainer;

  @NonNull
  public final CashbackSectionSkeletonBinding cashbackSectionSkeleton;

  /**
   * Bound with InfoCardItemBinding, the same class used for mnpSection, so both fields expose the
   * same members over two different included views.
   */
  @NonNull
  public final InfoCardItemBinding checkBalanceSection;

  @NonNull
  public final FrameLayout checkBalanceSectionContainer;

  @NonNull
  public final InfoCardItemBinding mnpSection;

  @NonNull
  public final FrameLayout mnpSectionContainer;

  /**
   * Nested binding over the view with id noInternetView; its inner views are reached through this
   * binding, not through fields here.
   */
  @NonNull
  public final NoInternetLayoutBinding noInternetView;

  /**
   * Same object as the private rootView: bind casts the root instead of looking it up by id, so
   * this field can never be the reason bind fails.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ServicesSectionBinding servicesSection;

  @NonNull
  public final FrameLayout servicesSectionContainer;

  @NonNull
  public final ServicesSectionSkeletonBinding servicesSectionSkeleton;

  @NonNull
  public final StoriesSectionBinding storiesSection;

  @NonNull
  public final FrameLayout storiesSectionContainer;

  @NonNull
  public final StoriesSectionSkeletonBinding storiesSectionSkeleton;

  /**
   * CustomSwipeToRefresh from the app's utils package, found directly by id rather than through a
   * nested binding.
   */
  @NonNull
  public final CustomSwipeToRefresh swipeRefresh;

  @NonNull
  public final TariffSectionBinding tariffSection;

  @NonNull
  public final FrameLayout tariffSectionContainer;

  @NonNull
  public final TariffSectionSkeletonBinding tariffSectionSkeleton;

  /**
   * Last of the seven sections; bind checks its three ids at the end, so a missing user view is
   * reported only if every earlier id was found.
   */
  @NonNull
  public final UserSectionBinding userSection;

  @NonNull
  public final FrameLayout userSectionContainer;

  @NonNull
  public final UserSectionSkeletonBinding userSectionSkeleton;

  /**
   * Only bind calls this, and only after every lookup succeeded, so each argument is non-null. The
   * argument order must match the order bind passes them in: many parameters share a type (all
   * containers are FrameLayout), so a swap would still compile but point fields at the wrong
   * views.
   */
  private FragmentMainPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull BalanceSectionBinding balanceSection, @NonNull FrameLayout balanceSectionContainer,
      @NonNull BalanceSectionSkeletonBinding balanceSectionSkeleton,
      @NonNull BannersSectionBinding bannersSection,
      @NonNull FrameLayout bannersSectionContainer,
      @NonNull BannersSectionSkeletonBinding bannersSectionSkeleton,
      @NonNull CashbackSectionBinding cashbackSection,
      @NonNull FrameLayout cashbackSectionContainer,
      @NonNull CashbackSectionSkeletonBinding cashbackSectionSkeleton,
      @NonNull InfoCardItemBinding checkBalanceSection,
      @NonNull FrameLayout checkBalanceSectionContainer, @NonNull InfoCardItemBinding mnpSection,
      @NonNull FrameLayout mnpSectionContainer, @NonNull NoInternetLayoutBinding noInternetView,
      @NonNull ConstraintLayout rootLayout, @NonNull ServicesSectionBinding servicesSection,
      @NonNull FrameLayout servicesSectionContainer,
      @NonNull ServicesSectionSkeletonBinding servicesSectionSkeleton,
      @NonNull StoriesSectionBinding storiesSection,
      @NonNull FrameLayout storiesSectionContainer,
      @NonNull StoriesSectionSkeletonBinding storiesSectionSkeleton,
      @NonNull CustomSwipeToRefresh swipeRefresh, @NonNull TariffSectionBinding tariffSection,
      @NonNull FrameLayout tariffSectionContainer,
      @NonNull TariffSectionSkeletonBinding tariffSectionSkeleton,
      @NonNull UserSectionBinding userSection, @NonNull FrameLayout userSectionContainer,
      @NonNull UserSectionSkeletonBinding userSectionSkeleton) {
    this.rootView = rootView;
    this.balanceSection = balanceSection;
    this.balanceSectionContainer = balanceSectionContainer;
    this.balanceSectionSkeleton = balanceSectionSkeleton;
    this.bannersSection = bannersSection;
    this.bannersSectionContainer = bannersSectionContainer;
    this.bannersSectionSkeleton = bannersSectionSkeleton;
    this.cashbackSection = cashbackSection;
    this.cashbackSectionContainer = cashbackSectionContainer;
    this.cashbackSectionSkeleton = cashbackSectionSkeleton;
    this.checkBalanceSection = checkBalanceSection;
    this.checkBalanceSectionContainer = checkBalanceSectionContainer;
    this.mnpSection = mnpSection;
    this.mnpSectionContainer = mnpSectionContainer;
    this.noInternetView = noInternetView;
    this.rootLayout = rootLayout;
    this.servicesSection = servicesSection;
    this.servicesSectionContainer = servicesSectionContainer;
    this.servicesSectionSkeleton = servicesSectionSkeleton;
    this.storiesSection = storiesSection;
    this.storiesSectionContainer = storiesSectionContainer;
    this.storiesSectionSkeleton = storiesSectionSkeleton;
    this.swipeRefresh = swipeRefresh;
    this.tariffSection = tariffSection;
    this.tariffSectionContainer = tariffSectionContainer;
    this.tariffSectionSkeleton = tariffSectionSkeleton;
    this.userSection = userSection;
    this.userSectionContainer = userSectionContainer;
    this.userSectionSkeleton = userSectionSkeleton;
  }

  /**
   * Required by ViewBinding; returns the same ConstraintLayout that rootLayout holds.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays detached;
   * the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentMainPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it receives the addView call
   * below.
   */
  @NonNull
  public static FragmentMainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent while keeping it detached, so the returned View is the layout's own root and not
    // the parent.
    View root = inflater.inflate(R.layout.fragment_main_page, parent, false);
    // Attaching happens after inflation, so the root joins parent with the params the inflater
    // already gave it.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required child is missing, bind throws here, and with attachToParent true the root has
    // already been added to parent by then.
    return bind(root);
  }

  /**
   * Checks each required child in a fixed order; the first lookup that returns null leaves the
   * labeled block and the method reports that id. Example: with balance_section present but
   * balance_section_container absent, id holds balance_section_container at the break, so the
   * message names it even if later ids are missing too.
   */
  @NonNull
  public static FragmentMainPageBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it identifies the view that was not
    // found.
    int id;
    // Labeled block used as a single failure exit: every break skips the return and lands on the
    // error code after the block.
    missingId: {
      id = R.id.balance_section;
      // findChildViewById searches below rootView for the id and returns null when nothing
      // matches, which triggers the break.
      View balanceSection = ViewBindings.findChildViewById(rootView, id);
      if (balanceSection == null) {
        break missingId;
      }
      // Included layout: the found view goes to the nested binding's bind, which runs its own
      // required-view checks and can throw before the outer checks continue.
      BalanceSectionBinding binding_balanceSection = BalanceSectionBinding.bind(balanceSection);

      id = R.id.balance_section_container;
      FrameLayout balanceSectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (balanceSectionContainer == null) {
        break missingId;
      }

      id = R.id.balance_section_skeleton;
      View balanceSectionSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (balanceSectionSkeleton == null) {
        break missingId;
      }
      BalanceSectionSkeletonBinding binding_balanceSectionSkeleton = BalanceSectionSkeletonBinding.bind(balanceSectionSkeleton);

      id = R.id.banners_section;
      View bannersSection = ViewBindings.findChildViewById(rootView, id);
      if (bannersSection == null) {
        break missingId;
      }
      BannersSectionBinding binding_bannersSection = BannersSectionBinding.bind(bannersSection);

      id = R.id.banners_section_container;
      FrameLayout bannersSectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannersSectionContainer == null) {
        break missingId;
      }

      id = R.id.banners_section_skeleton;
      View bannersSectionSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (bannersSectionSkeleton == null) {
        break missingId;
      }
      BannersSectionSkeletonBinding binding_bannersSectionSkeleton = BannersSectionSkeletonBinding.bind(bannersSectionSkeleton);

      id = R.id.cashback_section;
      View cashbackSection = ViewBindings.findChildViewById(rootView, id);
      if (cashbackSection == null) {
        break missingId;
      }
      CashbackSectionBinding binding_cashbackSection = CashbackSectionBinding.bind(cashbackSection);

      id = R.id.cashback_section_container;
      FrameLayout cashbackSectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (cashbackSectionContainer == null) {
        break missingId;
      }

      id = R.id.cashback_section_skeleton;
      View cashbackSectionSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (cashbackSectionSkeleton == null) {
        break missingId;
      }
      CashbackSectionSkeletonBinding binding_cashbackSectionSkeleton = CashbackSectionSkeletonBinding.bind(cashbackSectionSkeleton);

      id = R.id.check_balance_section;
      View checkBalanceSection = ViewBindings.findChildViewById(rootView, id);
      if (checkBalanceSection == null) {
        break missingId;
      }
      // Two calls to the same InfoCardItemBinding.bind, each on its own included view, give two
      // independent card bindings.
      InfoCardItemBinding binding_checkBalanceSection = InfoCardItemBinding.bind(checkBalanceSection);

      id = R.id.check_balance_section_container;
      FrameLayout checkBalanceSectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkBalanceSectionContainer == null) {
        break missingId;
      }

      id = R.id.mnp_section;
      View mnpSection = ViewBindings.findChildViewById(rootView, id);
      if (mnpSection == null) {
        break missingId;
      }
      InfoCardItemBinding binding_mnpSection = InfoCardItemBinding.bind(mnpSection);

      id = R.id.mnp_section_container;
      FrameLayout mnpSectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (mnpSectionContainer == null) {
        break missingId;
      }

      id = R.id.noInternetView;
      View noInternetView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetView == null) {
        break missingId;
      }
      NoInternetLayoutBinding binding_noInternetView = NoInternetLayoutBinding.bind(noInternetView);

      // No lookup here: the root itself is cast, so id keeps the previous value and a root that is
      // not a ConstraintLayout fails with ClassCastException instead of the missing-view error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.services_section;
      View servicesSection = ViewBindings.findChildViewById(rootView, id);
      if (servicesSection == null) {
        break missingId;
      }
      ServicesSectionBinding binding_servicesSection = ServicesSectionBinding.bind(servicesSection);

      id = R.id.services_section_container;
      FrameLayout servicesSectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (servicesSectionContainer == null) {
        break missingId;
      }

      id = R.id.services_section_skeleton;
      View servicesSectionSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (servicesSectionSkeleton == null) {
        break missingId;
      }
      ServicesSectionSkeletonBinding binding_servicesSectionSkeleton = ServicesSectionSkeletonBinding.bind(servicesSectionSkeleton);

      id = R.id.stories_section;
      View storiesSection = ViewBindings.findChildViewById(rootView, id);
      if (storiesSection == null) {
        break missingId;
      }
      StoriesSectionBinding binding_storiesSection = StoriesSectionBinding.bind(storiesSection);

      id = R.id.stories_section_container;
      FrameLayout storiesSectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (storiesSectionContainer == null) {
        break missingId;
      }

      id = R.id.stories_section_skeleton;
      View storiesSectionSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (storiesSectionSkeleton == null) {
        break missingId;
      }
      StoriesSectionSkeletonBinding binding_storiesSectionSkeleton = StoriesSectionSkeletonBinding.bind(storiesSectionSkeleton);

      id = R.id.swipeRefresh;
      // The generic lookup result is cast to CustomSwipeToRefresh on assignment, so a view with
      // this id but a different class fails with ClassCastException rather than a null.
      CustomSwipeToRefresh swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tariff_section;
      View tariffSection = ViewBindings.findChildViewById(rootView, id);
      if (tariffSection == null) {
        break missingId;
      }
      TariffSectionBinding binding_tariffSection = TariffSectionBinding.bind(tariffSection);

      id = R.id.tariff_section_container;
      FrameLayout tariffSectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (tariffSectionContainer == null) {
        break missingId;
      }

      id = R.id.tariff_section_skeleton;
      View tariffSectionSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (tariffSectionSkeleton == null) {
        break missingId;
      }
      TariffSectionSkeletonBinding binding_tariffSectionSkeleton = TariffSectionSkeletonBinding.bind(tariffSectionSkeleton);

      id = R.id.user_section;
      View userSection = ViewBindings.findChildViewById(rootView, id);
      if (userSection == null) {
        break missingId;
      }
      UserSectionBinding binding_userSection = UserSectionBinding.bind(userSection);

      id = R.id.user_section_container;
      FrameLayout userSectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (userSectionContainer == null) {
        break missingId;
      }

      id = R.id.user_section_skeleton;
      View userSectionSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (userSectionSkeleton == null) {
        break missingId;
      }
      UserSectionSkeletonBinding binding_userSectionSkeleton = UserSectionSkeletonBinding.bind(userSectionSkeleton);

      // Reached only when every lookup succeeded; the root is cast again for the private root
      // field, so rootView and rootLayout end up as the same instance.
      return new FragmentMainPageBinding((ConstraintLayout) rootView, binding_balanceSection,
          balanceSectionContainer, binding_balanceSectionSkeleton, binding_bannersSection,
          bannersSectionContainer, binding_bannersSectionSkeleton, binding_cashbackSection,
          cashbackSectionContainer, binding_cashbackSectionSkeleton, binding_checkBalanceSection,
          checkBalanceSectionContainer, binding_mnpSection, mnpSectionContainer, binding_noInternetView,
          rootLayout, binding_servicesSection, servicesSectionContainer,
          binding_servicesSectionSkeleton, binding_storiesSection, storiesSectionContainer,
          binding_storiesSectionSkeleton, swipeRefresh, binding_tariffSection,
          tariffSectionContainer, binding_tariffSectionSkeleton, binding_userSection,
          userSectionContainer, binding_userSectionSkeleton);
    }
    // Turns the stored integer id into its full resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is always reported as a NullPointerException, with the resource name
    // appended to a fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
