/*
 * Turns a root view and a layout id into the matching typed binding object for this module's
 * layouts, and turns a root view's tag string back into a layout id. A static table gives each
 * R.layout value a local number from 1 to 64. getDataBinder switches on that number, checks the
 * view's tag against one fixed string per layout, and builds the binding class. getLayoutId goes
 * the other way, mapping the same tag strings to R.layout values through a holder class. Unknown
 * ids and tags give null or 0 rather than an error, so the caller can try the mappers that
 * collectDependencies lists. Every table is filled once in a static initializer, and the shown
 * code only reads them after that.
 */
package com.brisavik.sgay;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brisavik.sgay.databinding.ActivityAboutBindingImpl;
import com.brisavik.sgay.databinding.ActivityCommonListBindingImpl;
import com.brisavik.sgay.databinding.ActivityEditServiceAddressBindingImpl;
import com.brisavik.sgay.databinding.ActivityForgetBindingImpl;
import com.brisavik.sgay.databinding.ActivityHomeBindingImpl;
import com.brisavik.sgay.databinding.ActivityImageViewMoreBindingImpl;
import com.brisavik.sgay.databinding.ActivityImageViewUpdateBindingImpl;
import com.brisavik.sgay.databinding.ActivityLoginCodeBindingImpl;
import com.brisavik.sgay.databinding.ActivityLoginPasswordBindingImpl;
import com.brisavik.sgay.databinding.ActivityMyAgreementBindingImpl;
import com.brisavik.sgay.databinding.ActivityOrderDemandSuccessBindingImpl;
import com.brisavik.sgay.databinding.ActivityPayBindingImpl;
import com.brisavik.sgay.databinding.ActivityPayPasswordBindingImpl;
import com.brisavik.sgay.databinding.ActivityPayPasswordChangeBindingImpl;
import com.brisavik.sgay.databinding.ActivityRegisterSuccessBindingImpl;
import com.brisavik.sgay.databinding.ActivityRegisterUserBindingImpl;
import com.brisavik.sgay.databinding.ActivitySearchShopBindingImpl;
import com.brisavik.sgay.databinding.ActivitySearchShopNewBindingImpl;
import com.brisavik.sgay.databinding.ActivitySearchShopStoreBindingImpl;
import com.brisavik.sgay.databinding.ActivitySelectAddressBindingImpl;
import com.brisavik.sgay.databinding.ActivitySetPasswordBindingImpl;
import com.brisavik.sgay.databinding.ActivitySplashBindingImpl;
import com.brisavik.sgay.databinding.ActivityTcDetailBindingImpl;
import com.brisavik.sgay.databinding.FragmentAddressCityListBindingImpl;
import com.brisavik.sgay.databinding.FragmentAddressPlaceListBindingImpl;
import com.brisavik.sgay.databinding.FragmentHomeMainBindingImpl;
import com.brisavik.sgay.databinding.FragmentNewHomeMain2BindingImpl;
import com.brisavik.sgay.databinding.FragmentNewHomeMainBindingImpl;
import com.brisavik.sgay.databinding.LayoutHomeFragmentBigImgBindingImpl;
import com.brisavik.sgay.databinding.LayoutHomeFragmentFirstEmptyBindingImpl;
import com.brisavik.sgay.databinding.LayoutHomeFragmentFlashSalesBindingImpl;
import com.brisavik.sgay.databinding.LayoutHomeFragmentHotServiceBindingImpl;
import com.brisavik.sgay.databinding.LayoutHomeFragmentOtherEnterBindingImpl;
import com.brisavik.sgay.databinding.LayoutHomeFragmentQuickEnterBindingImpl;
import com.brisavik.sgay.databinding.LayoutHomeFragmentQuickEnterOldBindingImpl;
import com.brisavik.sgay.databinding.LayoutHomeFragmentQuickOrderBindingImpl;
import com.brisavik.sgay.databinding.LayoutHomeFragmentSuperPackageBindingImpl;
import com.brisavik.sgay.databinding.LayoutHomeFragmentSuperServiceBindingImpl;
import com.brisavik.sgay.databinding.LayoutNewHomeFragmentAuntSelectionBindingImpl;
import com.brisavik.sgay.databinding.LayoutNewHomeFragmentDailyCleanBindingImpl;
import com.brisavik.sgay.databinding.LayoutNewHomeFragmentGroupBindingImpl;
import com.brisavik.sgay.databinding.LayoutNewHomeFragmentHomeApplianceCleanBindingImpl;
import com.brisavik.sgay.databinding.LayoutNewHomeFragmentNannyBindingImpl;
import com.brisavik.sgay.databinding.ListNoProductLayoutBindingImpl;
import com.brisavik.sgay.databinding.ListServiceAddressNoDataLayoutBindingImpl;
import com.brisavik.sgay.databinding.NoCollectListDataLayoutBindingImpl;
import com.brisavik.sgay.databinding.NoDataLayoutBindingImpl;
import com.brisavik.sgay.databinding.NoListDataLayoutBindingImpl;
import com.brisavik.sgay.databinding.NoListVoucherLayoutBindingImpl;
import com.brisavik.sgay.databinding.NoShopCartListDataLayoutBindingImpl;
import com.brisavik.sgay.databinding.NormalCitySearchBindingImpl;
import com.brisavik.sgay.databinding.NormalImageScrollTitleBindingImpl;
import com.brisavik.sgay.databinding.NormalLoginAggressmentBindingImpl;
import com.brisavik.sgay.databinding.NormalLoginTitleLlBindingImpl;
import com.brisavik.sgay.databinding.NormalTabTitleAssortListItemBindingImpl;
import com.brisavik.sgay.databinding.NormalTabTitleCustomerListItemBindingImpl;
import com.brisavik.sgay.databinding.NormalTabTitleHouseKeepingListItemBindingImpl;
import com.brisavik.sgay.databinding.NormalTabTitleProductListItemBindingImpl;
import com.brisavik.sgay.databinding.NormalTabTitleShopStoreProductListItemBindingImpl;
import com.brisavik.sgay.databinding.NormalTitleBindingImpl;
import com.brisavik.sgay.databinding.NormalTitleRigthTvBindingImpl;
import com.brisavik.sgay.databinding.NormalTitleTransparentBindingImpl;
import com.brisavik.sgay.databinding.NormalTopSearchShowBindingImpl;
import com.brisavik.sgay.databinding.ShopStoreTopSearchBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Local numbers must stay positive and distinct, because SparseIntArray.get returns 0 for a
 * missing key and getDataBinder reads 0 as "not one of these layouts". Adding a layout takes four
 * edits that must agree: a constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a switch case with the
 * tag literal, and the same literal as a key in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The numbers run from 1 to 64 in alphabetical order of the layout names. Only their
   * distinctness and positivity matter, since each is used only as a switch label and as a value
   * stored in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  /**
   * Example: the static block pairs 2 with R.layout.activity_common_list, so getDataBinder with
   * that id selects the case that builds ActivityCommonListBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYCOMMONLIST = 2;

  private static final int LAYOUT_ACTIVITYEDITSERVICEADDRESS = 3;

  private static final int LAYOUT_ACTIVITYFORGET = 4;

  private static final int LAYOUT_ACTIVITYHOME = 5;

  private static final int LAYOUT_ACTIVITYIMAGEVIEWMORE = 6;

  private static final int LAYOUT_ACTIVITYIMAGEVIEWUPDATE = 7;

  private static final int LAYOUT_ACTIVITYLOGINCODE = 8;

  private static final int LAYOUT_ACTIVITYLOGINPASSWORD = 9;

  private static final int LAYOUT_ACTIVITYMYAGREEMENT = 10;

  private static final int LAYOUT_ACTIVITYORDERDEMANDSUCCESS = 11;

  /**
   * Local number 12 is used in the worked example on getDataBinder: the activity_pay layout id
   * maps to 12, and case 12 expects the tag "layout/activity_pay_0".
   */
  private static final int LAYOUT_ACTIVITYPAY = 12;

  private static final int LAYOUT_ACTIVITYPAYPASSWORD = 13;

  private static final int LAYOUT_ACTIVITYPAYPASSWORDCHANGE = 14;

  private static final int LAYOUT_ACTIVITYREGISTERSUCCESS = 15;

  private static final int LAYOUT_ACTIVITYREGISTERUSER = 16;

  private static final int LAYOUT_ACTIVITYSEARCHSHOP = 17;

  private static final int LAYOUT_ACTIVITYSEARCHSHOPNEW = 18;

  private static final int LAYOUT_ACTIVITYSEARCHSHOPSTORE = 19;

  private static final int LAYOUT_ACTIVITYSELECTADDRESS = 20;

  private static final int LAYOUT_ACTIVITYSETPASSWORD = 21;

  private static final int LAYOUT_ACTIVITYSPLASH = 22;

  private static final int LAYOUT_ACTIVITYTCDETAIL = 23;

  private static final int LAYOUT_FRAGMENTADDRESSCITYLIST = 24;

  private static final int LAYOUT_FRAGMENTADDRESSPLACELIST = 25;

  private static final int LAYOUT_FRAGMENTHOMEMAIN = 26;

  /**
   * Numbers 27 and 28 belong to fragment_new_home_main and fragment_new_home_main2. Their names
   * differ only by a trailing 2, but the two entries keep separate ids, cases and tag strings.
   */
  private static final int LAYOUT_FRAGMENTNEWHOMEMAIN = 27;

  private static final int LAYOUT_FRAGMENTNEWHOMEMAIN2 = 28;

  private static final int LAYOUT_LAYOUTHOMEFRAGMENTBIGIMG = 29;

  private static final int LAYOUT_LAYOUTHOMEFRAGMENTFIRSTEMPTY = 30;

  private static final int LAYOUT_LAYOUTHOMEFRAGMENTFLASHSALES = 31;

  private static final int LAYOUT_LAYOUTHOMEFRAGMENTHOTSERVICE = 32;

  private static final int LAYOUT_LAYOUTHOMEFRAGMENTOTHERENTER = 33;

  private static final int LAYOUT_LAYOUTHOMEFRAGMENTQUICKENTER = 34;

  /**
   * 34 and 35 are a similar pair, quick_enter and quick_enter_old. Each has its own case, so the
   * tag of one never builds the other's binding.
   */
  private static final int LAYOUT_LAYOUTHOMEFRAGMENTQUICKENTEROLD = 35;

  private static final int LAYOUT_LAYOUTHOMEFRAGMENTQUICKORDER = 36;

  private static final int LAYOUT_LAYOUTHOMEFRAGMENTSUPERPACKAGE = 37;

  private static final int LAYOUT_LAYOUTHOMEFRAGMENTSUPERSERVICE = 38;

  private static final int LAYOUT_LAYOUTNEWHOMEFRAGMENTAUNTSELECTION = 39;

  private static final int LAYOUT_LAYOUTNEWHOMEFRAGMENTDAILYCLEAN = 40;

  private static final int LAYOUT_LAYOUTNEWHOMEFRAGMENTGROUP = 41;

  private static final int LAYOUT_LAYOUTNEWHOMEFRAGMENTHOMEAPPLIANCECLEAN = 42;

  private static final int LAYOUT_LAYOUTNEWHOMEFRAGMENTNANNY = 43;

  /**
   * From 44 to 50 are the list and no-data layouts. Like the rest, each gets its own binding class
   * and is not shared.
   */
  private static final int LAYOUT_LISTNOPRODUCTLAYOUT = 44;

  private static final int LAYOUT_LISTSERVICEADDRESSNODATALAYOUT = 45;

  private static final int LAYOUT_NOCOLLECTLISTDATALAYOUT = 46;

  private static final int LAYOUT_NODATALAYOUT = 47;

  private static final int LAYOUT_NOLISTDATALAYOUT = 48;

  private static final int LAYOUT_NOLISTVOUCHERLAYOUT = 49;

  private static final int LAYOUT_NOSHOPCARTLISTDATALAYOUT = 50;

  private static final int LAYOUT_NORMALCITYSEARCH = 51;

  private static final int LAYOUT_NORMALIMAGESCROLLTITLE = 52;

  private static final int LAYOUT_NORMALLOGINAGGRESSMENT = 53;

  private static final int LAYOUT_NORMALLOGINTITLELL = 54;

  private static final int LAYOUT_NORMALTABTITLEASSORTLISTITEM = 55;

  private static final int LAYOUT_NORMALTABTITLECUSTOMERLISTITEM = 56;

  private static final int LAYOUT_NORMALTABTITLEHOUSEKEEPINGLISTITEM = 57;

  private static final int LAYOUT_NORMALTABTITLEPRODUCTLISTITEM = 58;

  private static final int LAYOUT_NORMALTABTITLESHOPSTOREPRODUCTLISTITEM = 59;

  private static final int LAYOUT_NORMALTITLE = 60;

  private static final int LAYOUT_NORMALTITLERIGTHTV = 61;

  private static final int LAYOUT_NORMALTITLETRANSPARENT = 62;

  private static final int LAYOUT_NORMALTOPSEARCHSHOW = 63;

  /**
   * 64 is the last and largest local number. It equals the capacity given to both lookup tables
   * below and the number of switch cases in getDataBinder.
   */
  private static final int LAYOUT_SHOPSTORETOPSEARCH = 64;

  /**
   * Keys are the R.layout values and values are the local numbers above. A capacity of 64 matches
   * the 64 puts in the static block, so the backing arrays can hold every entry without growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(64);

  static {
    // This block runs once, during class initialization, before any method of the class can read
    // the table. Each put links one R.layout value to its local number. getDataBinder needs this
    // pairing to reach the right case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_list, LAYOUT_ACTIVITYCOMMONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_service_address, LAYOUT_ACTIVITYEDITSERVICEADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget, LAYOUT_ACTIVITYFORGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_view_more, LAYOUT_ACTIVITYIMAGEVIEWMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_view_update, LAYOUT_ACTIVITYIMAGEVIEWUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_code, LAYOUT_ACTIVITYLOGINCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_password, LAYOUT_ACTIVITYLOGINPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_agreement, LAYOUT_ACTIVITYMYAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_demand_success, LAYOUT_ACTIVITYORDERDEMANDSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay, LAYOUT_ACTIVITYPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_password, LAYOUT_ACTIVITYPAYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_password_change, LAYOUT_ACTIVITYPAYPASSWORDCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_success, LAYOUT_ACTIVITYREGISTERSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_user, LAYOUT_ACTIVITYREGISTERUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_shop, LAYOUT_ACTIVITYSEARCHSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_shop_new, LAYOUT_ACTIVITYSEARCHSHOPNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_shop_store, LAYOUT_ACTIVITYSEARCHSHOPSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_address, LAYOUT_ACTIVITYSELECTADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_password, LAYOUT_ACTIVITYSETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tc_detail, LAYOUT_ACTIVITYTCDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_city_list, LAYOUT_FRAGMENTADDRESSCITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_place_list, LAYOUT_FRAGMENTADDRESSPLACELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_main, LAYOUT_FRAGMENTHOMEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_home_main, LAYOUT_FRAGMENTNEWHOMEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_home_main2, LAYOUT_FRAGMENTNEWHOMEMAIN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_fragment_big_img, LAYOUT_LAYOUTHOMEFRAGMENTBIGIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_fragment_first_empty, LAYOUT_LAYOUTHOMEFRAGMENTFIRSTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_fragment_flash_sales, LAYOUT_LAYOUTHOMEFRAGMENTFLASHSALES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_fragment_hot_service, LAYOUT_LAYOUTHOMEFRAGMENTHOTSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_fragment_other_enter, LAYOUT_LAYOUTHOMEFRAGMENTOTHERENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_fragment_quick_enter, LAYOUT_LAYOUTHOMEFRAGMENTQUICKENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_fragment_quick_enter_old, LAYOUT_LAYOUTHOMEFRAGMENTQUICKENTEROLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_fragment_quick_order, LAYOUT_LAYOUTHOMEFRAGMENTQUICKORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_fragment_super_package, LAYOUT_LAYOUTHOMEFRAGMENTSUPERPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_fragment_super_service, LAYOUT_LAYOUTHOMEFRAGMENTSUPERSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_new_home_fragment_aunt_selection, LAYOUT_LAYOUTNEWHOMEFRAGMENTAUNTSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_new_home_fragment_daily_clean, LAYOUT_LAYOUTNEWHOMEFRAGMENTDAILYCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_new_home_fragment_group, LAYOUT_LAYOUTNEWHOMEFRAGMENTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_new_home_fragment_home_appliance_clean, LAYOUT_LAYOUTNEWHOMEFRAGMENTHOMEAPPLIANCECLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_new_home_fragment_nanny, LAYOUT_LAYOUTNEWHOMEFRAGMENTNANNY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_no_product_layout, LAYOUT_LISTNOPRODUCTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_service_address_no_data_layout, LAYOUT_LISTSERVICEADDRESSNODATALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_collect_list_data_layout, LAYOUT_NOCOLLECTLISTDATALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_data_layout, LAYOUT_NODATALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_list_data_layout, LAYOUT_NOLISTDATALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_list_voucher_layout, LAYOUT_NOLISTVOUCHERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_shop_cart_list_data_layout, LAYOUT_NOSHOPCARTLISTDATALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.normal_city_search, LAYOUT_NORMALCITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.normal_image_scroll_title, LAYOUT_NORMALIMAGESCROLLTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.normal_login_aggressment, LAYOUT_NORMALLOGINAGGRESSMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.normal_login_title_ll, LAYOUT_NORMALLOGINTITLELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.normal_tab_title_assort_list_item, LAYOUT_NORMALTABTITLEASSORTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.normal_tab_title_customer_list_item, LAYOUT_NORMALTABTITLECUSTOMERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.normal_tab_title_house_keeping_list_item, LAYOUT_NORMALTABTITLEHOUSEKEEPINGLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.normal_tab_title_product_list_item, LAYOUT_NORMALTABTITLEPRODUCTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.normal_tab_title_shop_store_product_list_item, LAYOUT_NORMALTABTITLESHOPSTOREPRODUCTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.normal_title, LAYOUT_NORMALTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.normal_title_rigth_tv, LAYOUT_NORMALTITLERIGTHTV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.normal_title_transparent, LAYOUT_NORMALTITLETRANSPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.normal_top_search_show, LAYOUT_NORMALTOPSEARCHSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_store_top_search, LAYOUT_SHOPSTORETOPSEARCH);
  }

  /**
   * Returns null when layoutId is not in the table. Throws RuntimeException when the root view has
   * no tag, and IllegalArgumentException when the tag is not the one expected for that layout.
   * Otherwise it returns a new binding object built over component and view. Example: layoutId
   * R.layout.activity_pay looks up 12, case 12 finds the tag "layout/activity_pay_0", and an
   * ActivityPayBindingImpl is built.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key gives 0 here, not an exception. That is why every local number is at least 1.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids known to this module reach the tag check. For any other id the view is not touched
    // and control goes straight to the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused by whichever case runs, both in the comparison and in the
      // error message.
      final Object tag = view.getTag();
      // A missing tag is rejected here, before the switch. The caller then gets a distinct message
      // for "no tag" versus "wrong tag", and the cases can print the tag without a null guard.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: compare the literal with equals, build on a match,
      // otherwise throw. Because the literal is the receiver of equals, a tag that is not a String
      // just fails the comparison and lands in the IllegalArgumentException, with its toString in
      // the message.
      switch(localizedLayoutId) {
        // Local number 1, from R.layout.activity_about, accepts only the exact tag
        // "layout/activity_about_0".
        case  LAYOUT_ACTIVITYABOUT: {
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          // The throw sits inside the case block, so a mismatched tag never falls through to the
          // next case or reaches the return null at the end of the method.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMONLIST: {
          if ("layout/activity_common_list_0".equals(tag)) {
            return new ActivityCommonListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITSERVICEADDRESS: {
          if ("layout/activity_edit_service_address_0".equals(tag)) {
            return new ActivityEditServiceAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_service_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGET: {
          if ("layout/activity_forget_0".equals(tag)) {
            return new ActivityForgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEVIEWMORE: {
          if ("layout/activity_image_view_more_0".equals(tag)) {
            return new ActivityImageViewMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_view_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEVIEWUPDATE: {
          if ("layout/activity_image_view_update_0".equals(tag)) {
            return new ActivityImageViewUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_view_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINCODE: {
          if ("layout/activity_login_code_0".equals(tag)) {
            return new ActivityLoginCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINPASSWORD: {
          if ("layout/activity_login_password_0".equals(tag)) {
            return new ActivityLoginPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYAGREEMENT: {
          if ("layout/activity_my_agreement_0".equals(tag)) {
            return new ActivityMyAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDEMANDSUCCESS: {
          if ("layout/activity_order_demand_success_0".equals(tag)) {
            return new ActivityOrderDemandSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_demand_success is invalid. Received: " + tag);
        }
        // Worked example: R.layout.activity_pay maps to 12 and lands here. With tag
        // "layout/activity_pay_0" this returns a new ActivityPayBindingImpl. With any other tag
        // the exception message names activity_pay and prints the received tag.
        case  LAYOUT_ACTIVITYPAY: {
          if ("layout/activity_pay_0".equals(tag)) {
            return new ActivityPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYPASSWORD: {
          if ("layout/activity_pay_password_0".equals(tag)) {
            return new ActivityPayPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYPASSWORDCHANGE: {
          if ("layout/activity_pay_password_change_0".equals(tag)) {
            return new ActivityPayPasswordChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_password_change is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERSUCCESS: {
          if ("layout/activity_register_success_0".equals(tag)) {
            return new ActivityRegisterSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERUSER: {
          if ("layout/activity_register_user_0".equals(tag)) {
            return new ActivityRegisterUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHSHOP: {
          if ("layout/activity_search_shop_0".equals(tag)) {
            return new ActivitySearchShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHSHOPNEW: {
          if ("layout/activity_search_shop_new_0".equals(tag)) {
            return new ActivitySearchShopNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_shop_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHSHOPSTORE: {
          if ("layout/activity_search_shop_store_0".equals(tag)) {
            return new ActivitySearchShopStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_shop_store is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTADDRESS: {
          if ("layout/activity_select_address_0".equals(tag)) {
            return new ActivitySelectAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETPASSWORD: {
          if ("layout/activity_set_password_0".equals(tag)) {
            return new ActivitySetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTCDETAIL: {
          if ("layout/activity_tc_detail_0".equals(tag)) {
            return new ActivityTcDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tc_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDRESSCITYLIST: {
          if ("layout/fragment_address_city_list_0".equals(tag)) {
            return new FragmentAddressCityListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_address_city_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDRESSPLACELIST: {
          if ("layout/fragment_address_place_list_0".equals(tag)) {
            return new FragmentAddressPlaceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_address_place_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEMAIN: {
          if ("layout/fragment_home_main_0".equals(tag)) {
            return new FragmentHomeMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_main is invalid. Received: " + tag);
        }
        // The equals comparison is exact, so "layout/fragment_new_home_main_0" matches only this
        // case, never case 28. Likewise "layout/fragment_new_home_main2_0" matches only the next
        // case.
        case  LAYOUT_FRAGMENTNEWHOMEMAIN: {
          if ("layout/fragment_new_home_main_0".equals(tag)) {
            return new FragmentNewHomeMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_home_main is invalid. Received: " + tag);
        }
        // Reached with local number 28. Only the tag with "main2" before the "_0" suffix is
        // accepted, and the result is FragmentNewHomeMain2BindingImpl.
        case  LAYOUT_FRAGMENTNEWHOMEMAIN2: {
          if ("layout/fragment_new_home_main2_0".equals(tag)) {
            return new FragmentNewHomeMain2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_home_main2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEFRAGMENTBIGIMG: {
          if ("layout/layout_home_fragment_big_img_0".equals(tag)) {
            return new LayoutHomeFragmentBigImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_fragment_big_img is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEFRAGMENTFIRSTEMPTY: {
          if ("layout/layout_home_fragment_first_empty_0".equals(tag)) {
            return new LayoutHomeFragmentFirstEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_fragment_first_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEFRAGMENTFLASHSALES: {
          if ("layout/layout_home_fragment_flash_sales_0".equals(tag)) {
            return new LayoutHomeFragmentFlashSalesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_fragment_flash_sales is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEFRAGMENTHOTSERVICE: {
          if ("layout/layout_home_fragment_hot_service_0".equals(tag)) {
            return new LayoutHomeFragmentHotServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_fragment_hot_service is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEFRAGMENTOTHERENTER: {
          if ("layout/layout_home_fragment_other_enter_0".equals(tag)) {
            return new LayoutHomeFragmentOtherEnterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_fragment_other_enter is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEFRAGMENTQUICKENTER: {
          if ("layout/layout_home_fragment_quick_enter_0".equals(tag)) {
            return new LayoutHomeFragmentQuickEnterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_fragment_quick_enter is invalid. Received: " + tag);
        }
        // Keeps quick_enter_old apart from quick_enter. The literal here carries "_old", so a view
        // tagged for quick_enter that is passed with this layout id throws instead of building the
        // wrong binding.
        case  LAYOUT_LAYOUTHOMEFRAGMENTQUICKENTEROLD: {
          if ("layout/layout_home_fragment_quick_enter_old_0".equals(tag)) {
            return new LayoutHomeFragmentQuickEnterOldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_fragment_quick_enter_old is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEFRAGMENTQUICKORDER: {
          if ("layout/layout_home_fragment_quick_order_0".equals(tag)) {
            return new LayoutHomeFragmentQuickOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_fragment_quick_order is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEFRAGMENTSUPERPACKAGE: {
          if ("layout/layout_home_fragment_super_package_0".equals(tag)) {
            return new LayoutHomeFragmentSuperPackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_fragment_super_package is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEFRAGMENTSUPERSERVICE: {
          if ("layout/layout_home_fragment_super_service_0".equals(tag)) {
            return new LayoutHomeFragmentSuperServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_fragment_super_service is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNEWHOMEFRAGMENTAUNTSELECTION: {
          if ("layout/layout_new_home_fragment_aunt_selection_0".equals(tag)) {
            return new LayoutNewHomeFragmentAuntSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_new_home_fragment_aunt_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNEWHOMEFRAGMENTDAILYCLEAN: {
          if ("layout/layout_new_home_fragment_daily_clean_0".equals(tag)) {
            return new LayoutNewHomeFragmentDailyCleanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_new_home_fragment_daily_clean is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNEWHOMEFRAGMENTGROUP: {
          if ("layout/layout_new_home_fragment_group_0".equals(tag)) {
            return new LayoutNewHomeFragmentGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_new_home_fragment_group is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNEWHOMEFRAGMENTHOMEAPPLIANCECLEAN: {
          if ("layout/layout_new_home_fragment_home_appliance_clean_0".equals(tag)) {
            return new LayoutNewHomeFragmentHomeApplianceCleanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_new_home_fragment_home_appliance_clean is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNEWHOMEFRAGMENTNANNY: {
          if ("layout/layout_new_home_fragment_nanny_0".equals(tag)) {
            return new LayoutNewHomeFragmentNannyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_new_home_fragment_nanny is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTNOPRODUCTLAYOUT: {
          if ("layout/list_no_product_layout_0".equals(tag)) {
            return new ListNoProductLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_no_product_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTSERVICEADDRESSNODATALAYOUT: {
          if ("layout/list_service_address_no_data_layout_0".equals(tag)) {
            return new ListServiceAddressNoDataLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_service_address_no_data_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NOCOLLECTLISTDATALAYOUT: {
          if ("layout/no_collect_list_data_layout_0".equals(tag)) {
            return new NoCollectListDataLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for no_collect_list_data_layout is invalid. Received: " + tag);
        }
        // Shows the naming rule that holds for every case: the tag is "layout/" followed by the
        // layout name and "_0". The binding class is the camel-cased name followed by BindingImpl,
        // here NoDataLayoutBindingImpl.
        case  LAYOUT_NODATALAYOUT: {
          if ("layout/no_data_layout_0".equals(tag)) {
            return new NoDataLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for no_data_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NOLISTDATALAYOUT: {
          if ("layout/no_list_data_layout_0".equals(tag)) {
            return new NoListDataLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for no_list_data_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NOLISTVOUCHERLAYOUT: {
          if ("layout/no_list_voucher_layout_0".equals(tag)) {
            return new NoListVoucherLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for no_list_voucher_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NOSHOPCARTLISTDATALAYOUT: {
          if ("layout/no_shop_cart_list_data_layout_0".equals(tag)) {
            return new NoShopCartListDataLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for no_shop_cart_list_data_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NORMALCITYSEARCH: {
          if ("layout/normal_city_search_0".equals(tag)) {
            return new NormalCitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for normal_city_search is invalid. Received: " + tag);
        }
        case  LAYOUT_NORMALIMAGESCROLLTITLE: {
          if ("layout/normal_image_scroll_title_0".equals(tag)) {
            return new NormalImageScrollTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for normal_image_scroll_title is invalid. Received: " + tag);
        }
        case  LAYOUT_NORMALLOGINAGGRESSMENT: {
          if ("layout/normal_login_aggressment_0".equals(tag)) {
            // Layout and class names, such as normal_login_aggressment, must be spelled exactly as
            // they appear in the other three places listed above the class. Otherwise the local
            // number, tag literal and reverse lookup stop lining up.
            return new NormalLoginAggressmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for normal_login_aggressment is invalid. Received: " + tag);
        }
        case  LAYOUT_NORMALLOGINTITLELL: {
          if ("layout/normal_login_title_ll_0".equals(tag)) {
            return new NormalLoginTitleLlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for normal_login_title_ll is invalid. Received: " + tag);
        }
        case  LAYOUT_NORMALTABTITLEASSORTLISTITEM: {
          if ("layout/normal_tab_title_assort_list_item_0".equals(tag)) {
            return new NormalTabTitleAssortListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for normal_tab_title_assort_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NORMALTABTITLECUSTOMERLISTITEM: {
          if ("layout/normal_tab_title_customer_list_item_0".equals(tag)) {
            return new NormalTabTitleCustomerListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for normal_tab_title_customer_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NORMALTABTITLEHOUSEKEEPINGLISTITEM: {
          if ("layout/normal_tab_title_house_keeping_list_item_0".equals(tag)) {
            return new NormalTabTitleHouseKeepingListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for normal_tab_title_house_keeping_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NORMALTABTITLEPRODUCTLISTITEM: {
          if ("layout/normal_tab_title_product_list_item_0".equals(tag)) {
            return new NormalTabTitleProductListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for normal_tab_title_product_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NORMALTABTITLESHOPSTOREPRODUCTLISTITEM: {
          if ("layout/normal_tab_title_shop_store_product_list_item_0".equals(tag)) {
            return new NormalTabTitleShopStoreProductListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for normal_tab_title_shop_store_product_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NORMALTITLE: {
          if ("layout/normal_title_0".equals(tag)) {
            return new NormalTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for normal_title is invalid. Received: " + tag);
        }
        // The literal "layout/normal_title_rigth_tv_0" must equal the key used for this layout in
        // InnerLayoutIdLookup, character for character. Otherwise getLayoutId and this case would
        // disagree about the same view.
        case  LAYOUT_NORMALTITLERIGTHTV: {
          if ("layout/normal_title_rigth_tv_0".equals(tag)) {
            return new NormalTitleRigthTvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for normal_title_rigth_tv is invalid. Received: " + tag);
        }
        case  LAYOUT_NORMALTITLETRANSPARENT: {
          if ("layout/normal_title_transparent_0".equals(tag)) {
            return new NormalTitleTransparentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for normal_title_transparent is invalid. Received: " + tag);
        }
        case  LAYOUT_NORMALTOPSEARCHSHOW: {
          if ("layout/normal_top_search_show_0".equals(tag)) {
            return new NormalTopSearchShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for normal_top_search_show is invalid. Received: " + tag);
        }
        // The last case, local number 64. Together with the cases above, every number from 1 to 64
        // has a case, so a positive lookup result always either returns a binding or throws.
        case  LAYOUT_SHOPSTORETOPSEARCH: {
          if ("layout/shop_store_top_search_0".equals(tag)) {
            return new ShopStoreTopSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_store_top_search is invalid. Received: " + tag);
        }
      }
    }
    // Every case either returns or throws, and every positive local number has a case. So this
    // line is reached only when layoutId was not in the table, for example a layout id from
    // another module.
    return null;
  }

  /**
   * Variant for a layout whose root is several views. A null or empty array returns null before
   * any lookup. For a known layout, the first view must carry a tag or a RuntimeException is
   * thrown. The switch below has no cases, so a call that passes the tag check also returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard keeps the views[0] read below from throwing a NullPointerException or an
    // ArrayIndexOutOfBoundsException on a null or zero-length array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method, so an unknown layoutId again gives 0 and skips the
    // tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The other elements of the array are never inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout here has a case, so every positive local number leaves the switch without a
      // match and reaches the return null below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: turns a root view's tag string into the R.layout
   * value it belongs to, or 0 when the tag is null or unknown. Example: "layout/activity_pay_0"
   * returns R.layout.activity_pay, while a string that is not a key, such as
   * "layout/activity_pay", returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 here, before the map is touched. The InnerLayoutIdLookup holder is then
    // not initialized by this call.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys runs InnerLayoutIdLookup's static initializer, so the map is built
    // on the first getLayoutId call with a non-null tag, not when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing, because unboxing a null Integer would throw a
    // NullPointerException. 0 is the "unknown" result the method also returns for a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a small numeric id to its name through InnerBrLookup. 0 gives "_all", 1 gives
   * "viewModel", and any other id gives null, because SparseArray.get returns null for a missing
   * key. Callers must handle that null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup, so its two entries are in place before this get
    // reads them.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers the caller should consult for layouts this class returns null for.
   * Each call builds a new ArrayList holding four new mapper instances, in the order they are
   * added. Capacity 4 matches the four adds, so the list does not grow.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The first entry is the androidx base-adapters mapper. The next three are the mapper classes
    // of the other packages named below, each built with its no-argument constructor.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dalrivia.wybaseutils.DataBinderMapperImpl());
    result.add(new com.dalrivia.wybaseweight.DataBinderMapperImpl());
    result.add(new com.sgay.weight.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested static holder: Java initializes it on first access to sKeys, not when the outer class
   * loads, so the table costs nothing until convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 matches the two puts in the static block below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is paired with "_all" and id 1 with "viewModel". These are the only two ids that
      // convertBrIdToString can turn into a non-null name.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Another lazily initialized holder, mapping each tag string to its R.layout value. It is the
   * inverse of the tag comparisons in getDataBinder: each key must equal the literal checked in
   * that layout's case, or the two methods disagree for that layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity hint 64 is the number of entries put below, one per layout in
     * INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(64);

    static {
      // Worked example: getLayoutId("layout/activity_about_0") returns R.layout.activity_about,
      // which INTERNAL_LAYOUT_ID_LOOKUP maps to 1. That selects the case that accepts exactly this
      // tag and builds ActivityAboutBindingImpl.
      sKeys.put("layout/activity_about_0", com.brisavik.sgay.R.layout.activity_about);
      sKeys.put("layout/activity_common_list_0", com.brisavik.sgay.R.layout.activity_common_list);
      sKeys.put("layout/activity_edit_service_address_0", com.brisavik.sgay.R.layout.activity_edit_service_address);
      sKeys.put("layout/activity_forget_0", com.brisavik.sgay.R.layout.activity_forget);
      sKeys.put("layout/activity_home_0", com.brisavik.sgay.R.layout.activity_home);
      sKeys.put("layout/activity_image_view_more_0", com.brisavik.sgay.R.layout.activity_image_view_more);
      sKeys.put("layout/activity_image_view_update_0", com.brisavik.sgay.R.layout.activity_image_view_update);
      sKeys.put("layout/activity_login_code_0", com.brisavik.sgay.R.layout.activity_login_code);
      sKeys.put("layout/activity_login_password_0", com.brisavik.sgay.R.layout.activity_login_password);
      sKeys.put("layout/activity_my_agreement_0", com.brisavik.sgay.R.layout.activity_my_agreement);
      sKeys.put("layout/activity_order_demand_success_0", com.brisavik.sgay.R.layout.activity_order_demand_success);
      sKeys.put("layout/activity_pay_0", com.brisavik.sgay.R.layout.activity_pay);
      sKeys.put("layout/activity_pay_password_0", com.brisavik.sgay.R.layout.activity_pay_password);
      sKeys.put("layout/activity_pay_password_change_0", com.brisavik.sgay.R.layout.activity_pay_password_change);
      sKeys.put("layout/activity_register_success_0", com.brisavik.sgay.R.layout.activity_register_success);
      sKeys.put("layout/activity_register_user_0", com.brisavik.sgay.R.layout.activity_register_user);
      sKeys.put("layout/activity_search_shop_0", com.brisavik.sgay.R.layout.activity_search_shop);
      sKeys.put("layout/activity_search_shop_new_0", com.brisavik.sgay.R.layout.activity_search_shop_new);
      sKeys.put("layout/activity_search_shop_store_0", com.brisavik.sgay.R.layout.activity_search_shop_store);
      sKeys.put("layout/activity_select_address_0", com.brisavik.sgay.R.layout.activity_select_address);
      sKeys.put("layout/activity_set_password_0", com.brisavik.sgay.R.layout.activity_set_password);
      sKeys.put("layout/activity_splash_0", com.brisavik.sgay.R.layout.activity_splash);
      sKeys.put("layout/activity_tc_detail_0", com.brisavik.sgay.R.layout.activity_tc_detail);
      sKeys.put("layout/fragment_address_city_list_0", com.brisavik.sgay.R.layout.fragment_address_city_list);
      sKeys.put("layout/fragment_address_place_list_0", com.brisavik.sgay.R.layout.fragment_address_place_list);
      sKeys.put("layout/fragment_home_main_0", com.brisavik.sgay.R.layout.fragment_home_main);
      // The main and main2 keys are distinct strings, so each maps to its own R.layout value, and
      // a HashMap put cannot overwrite one with the other.
      sKeys.put("layout/fragment_new_home_main_0", com.brisavik.sgay.R.layout.fragment_new_home_main);
      sKeys.put("layout/fragment_new_home_main2_0", com.brisavik.sgay.R.layout.fragment_new_home_main2);
      sKeys.put("layout/layout_home_fragment_big_img_0", com.brisavik.sgay.R.layout.layout_home_fragment_big_img);
      sKeys.put("layout/layout_home_fragment_first_empty_0", com.brisavik.sgay.R.layout.layout_home_fragment_first_empty);
      sKeys.put("layout/layout_home_fragment_flash_sales_0", com.brisavik.sgay.R.layout.layout_home_fragment_flash_sales);
      sKeys.put("layout/layout_home_fragment_hot_service_0", com.brisavik.sgay.R.layout.layout_home_fragment_hot_service);
      sKeys.put("layout/layout_home_fragment_other_enter_0", com.brisavik.sgay.R.layout.layout_home_fragment_other_enter);
      sKeys.put("layout/layout_home_fragment_quick_enter_0", com.brisavik.sgay.R.layout.layout_home_fragment_quick_enter);
      // The quick_enter_old key maps to its own R.layout value, separate from quick_enter two
      // lines up, keeping the reverse lookup one-to-one.
      sKeys.put("layout/layout_home_fragment_quick_enter_old_0", com.brisavik.sgay.R.layout.layout_home_fragment_quick_enter_old);
      sKeys.put("layout/layout_home_fragment_quick_order_0", com.brisavik.sgay.R.layout.layout_home_fragment_quick_order);
      sKeys.put("layout/layout_home_fragment_super_package_0", com.brisavik.sgay.R.layout.layout_home_fragment_super_package);
      sKeys.put("layout/layout_home_fragment_super_service_0", com.brisavik.sgay.R.layout.layout_home_fragment_super_service);
      sKeys.put("layout/layout_new_home_fragment_aunt_selection_0", com.brisavik.sgay.R.layout.layout_new_home_fragment_aunt_selection);
      sKeys.put("layout/layout_new_home_fragment_daily_clean_0", com.brisavik.sgay.R.layout.layout_new_home_fragment_daily_clean);
      sKeys.put("layout/layout_new_home_fragment_group_0", com.brisavik.sgay.R.layout.layout_new_home_fragment_group);
      sKeys.put("layout/layout_new_home_fragment_home_appliance_clean_0", com.brisavik.sgay.R.layout.layout_new_home_fragment_home_appliance_clean);
      sKeys.put("layout/layout_new_home_fragment_nanny_0", com.brisavik.sgay.R.layout.layout_new_home_fragment_nanny);
      sKeys.put("layout/list_no_product_layout_0", com.brisavik.sgay.R.layout.list_no_product_layout);
      sKeys.put("layout/list_service_address_no_data_layout_0", com.brisavik.sgay.R.layout.list_service_address_no_data_layout);
      sKeys.put("layout/no_collect_list_data_layout_0", com.brisavik.sgay.R.layout.no_collect_list_data_layout);
      sKeys.put("layout/no_data_layout_0", com.brisavik.sgay.R.layout.no_data_layout);
      sKeys.put("layout/no_list_data_layout_0", com.brisavik.sgay.R.layout.no_list_data_layout);
      sKeys.put("layout/no_list_voucher_layout_0", com.brisavik.sgay.R.layout.no_list_voucher_layout);
      sKeys.put("layout/no_shop_cart_list_data_layout_0", com.brisavik.sgay.R.layout.no_shop_cart_list_data_layout);
      sKeys.put("layout/normal_city_search_0", com.brisavik.sgay.R.layout.normal_city_search);
      sKeys.put("layout/normal_image_scroll_title_0", com.brisavik.sgay.R.layout.normal_image_scroll_title);
      sKeys.put("layout/normal_login_aggressment_0", com.brisavik.sgay.R.layout.normal_login_aggressment);
      sKeys.put("layout/normal_login_title_ll_0", com.brisavik.sgay.R.layout.normal_login_title_ll);
      sKeys.put("layout/normal_tab_title_assort_list_item_0", com.brisavik.sgay.R.layout.normal_tab_title_assort_list_item);
      sKeys.put("layout/normal_tab_title_customer_list_item_0", com.brisavik.sgay.R.layout.normal_tab_title_customer_list_item);
      sKeys.put("layout/normal_tab_title_house_keeping_list_item_0", com.brisavik.sgay.R.layout.normal_tab_title_house_keeping_list_item);
      sKeys.put("layout/normal_tab_title_product_list_item_0", com.brisavik.sgay.R.layout.normal_tab_title_product_list_item);
      sKeys.put("layout/normal_tab_title_shop_store_product_list_item_0", com.brisavik.sgay.R.layout.normal_tab_title_shop_store_product_list_item);
      sKeys.put("layout/normal_title_0", com.brisavik.sgay.R.layout.normal_title);
      sKeys.put("layout/normal_title_rigth_tv_0", com.brisavik.sgay.R.layout.normal_title_rigth_tv);
      sKeys.put("layout/normal_title_transparent_0", com.brisavik.sgay.R.layout.normal_title_transparent);
      sKeys.put("layout/normal_top_search_show_0", com.brisavik.sgay.R.layout.normal_top_search_show);
      // The 64th and last key. The list here, the constants, the static puts and the switch cases
      // each cover the same 64 layouts.
      sKeys.put("layout/shop_store_top_search_0", com.brisavik.sgay.R.layout.shop_store_top_search);
    }
  }
}
