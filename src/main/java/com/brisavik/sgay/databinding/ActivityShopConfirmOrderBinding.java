/*
 * Binds the confirm-order layout to typed, non-null references for thirty-two of its views plus
 * its LinearLayout root, so calling code needs no lookups of its own. Either inflate overload
 * builds the tree from activity_shop_confirm_order and hands the root to bind. bind resolves every
 * view by id and passes the results, with the root, to the private constructor. Instances
 * therefore come only from bind, and a returned binding always has every field set; a layout
 * lacking any of those ids makes bind throw instead. Beyond these final references the binding
 * holds no state.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brisavik.sgay.R;
import com.sgay.weight.weight.InputEditText;

public final class ActivityShopConfirmOrderBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts it to LinearLayout, so a layout whose root is another
   * type fails there with ClassCastException, after all the lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and assigned once by the constructor from bind's lookups, so
   * it stays non-null and points into this binding's own tree for as long as the binding exists.
   */
  @NonNull
  public final InputEditText etMobile;

  @NonNull
  public final InputEditText etName;

  @NonNull
  public final FrameLayout flMan;

  @NonNull
  public final FrameLayout flWoman;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final ImageView ivAddressArrow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClearName;

  @NonNull
  public final ImageView ivClearPhone;

  @NonNull
  public final ImageView ivMan;

  @NonNull
  public final ImageView ivWoman;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llMobile;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llSelectAddressContent;

  @NonNull
  public final LinearLayout llSelectAddressTitle;

  @NonNull
  public final LinearLayout llVoucher;

  @NonNull
  public final LinearLayout llVouchers;

  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final RelativeLayout rlSelectAddress;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final TextView tvAddressArea;

  @NonNull
  public final TextView tvAddressDetail;

  @NonNull
  public final TextView tvCreateOrder;

  @NonNull
  public final TextView tvGoodsPostage;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvMan;

  /**
   * Unlike the other fields, this one is found through an id constant from another module's R
   * class; see the note inside bind.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvVouchersPrice;

  @NonNull
  public final TextView tvVouchersType;

  @NonNull
  public final TextView tvWoman;

  /**
   * Private, so an instance can only be obtained through bind, directly or via inflate, which has
   * already checked every argument; the constructor stores the references and does no lookup or
   * validation itself.
   */
  private ActivityShopConfirmOrderBinding(@NonNull LinearLayout rootView,
      @NonNull InputEditText etMobile, @NonNull InputEditText etName, @NonNull FrameLayout flMan,
      @NonNull FrameLayout flWoman, @NonNull ImageView iconRight, @NonNull ImageView ivAddressArrow,
      @NonNull ImageView ivBack, @NonNull ImageView ivClearName, @NonNull ImageView ivClearPhone,
      @NonNull ImageView ivMan, @NonNull ImageView ivWoman, @NonNull LinearLayout llLeft,
      @NonNull LinearLayout llMobile, @NonNull LinearLayout llName,
      @NonNull LinearLayout llSelectAddressContent, @NonNull LinearLayout llSelectAddressTitle,
      @NonNull LinearLayout llVoucher, @NonNull LinearLayout llVouchers,
      @NonNull RelativeLayout rlRight, @NonNull RelativeLayout rlSelectAddress,
      @NonNull RecyclerView rvGoods, @NonNull TextView tvAddressArea,
      @NonNull TextView tvAddressDetail, @NonNull TextView tvCreateOrder,
      @NonNull TextView tvGoodsPostage, @NonNull TextView tvGoodsPrice, @NonNull TextView tvMan,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalPrice, @NonNull TextView tvVouchersPrice,
      @NonNull TextView tvVouchersType, @NonNull TextView tvWoman) {
    this.rootView = rootView;
    this.etMobile = etMobile;
    this.etName = etName;
    this.flMan = flMan;
    this.flWoman = flWoman;
    this.iconRight = iconRight;
    this.ivAddressArrow = ivAddressArrow;
    this.ivBack = ivBack;
    this.ivClearName = ivClearName;
    this.ivClearPhone = ivClearPhone;
    this.ivMan = ivMan;
    this.ivWoman = ivWoman;
    this.llLeft = llLeft;
    this.llMobile = llMobile;
    this.llName = llName;
    this.llSelectAddressContent = llSelectAddressContent;
    this.llSelectAddressTitle = llSelectAddressTitle;
    this.llVoucher = llVoucher;
    this.llVouchers = llVouchers;
    this.rlRight = rlRight;
    this.rlSelectAddress = rlSelectAddress;
    this.rvGoods = rvGoods;
    this.tvAddressArea = tvAddressArea;
    this.tvAddressDetail = tvAddressDetail;
    this.tvCreateOrder = tvCreateOrder;
    this.tvGoodsPostage = tvGoodsPostage;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvMan = tvMan;
    this.tvTitle = tvTitle;
    this.tvTotalPrice = tvTotalPrice;
    this.tvVouchersPrice = tvVouchersPrice;
    this.tvVouchersType = tvVouchersType;
    this.tvWoman = tvWoman;
  }

  /**
   * Returns the same view bind received, typed as LinearLayout through the override's covariant
   * return type rather than plain View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a standalone tree: with a null parent nothing is attached, and the inflater creates no
   * LayoutParams from the root's layout_ attributes.
   */
  @NonNull
  public static ActivityShopConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root; attaching is
    // left false and done by hand below, because with attachToRoot true inflate would return the
    // parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_shop_confirm_order, parent, false);
    // Precondition: attachToParent true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopConfirmOrderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Breaking out of this labeled block skips the return, so control reaches the exception code
    // below only after a failed lookup, and id still holds the constant tried last. Lookups run in
    // field-name order; for example, with et_mobile found but et_name absent, id equals
    // R.id.et_name at the break and the message names that entry even if later views are missing
    // too.
    missingId: {
      id = R.id.et_mobile;
      // findViewById searches the whole subtree, root included; the cast throws ClassCastException
      // if the view carrying this id is not an InputEditText, and the same holds for every typed
      // lookup below.
      InputEditText etMobile = (InputEditText) rootView.findViewById(id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_name;
      InputEditText etName = (InputEditText) rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.fl_man;
      FrameLayout flMan = (FrameLayout) rootView.findViewById(id);
      if (flMan == null) {
        break missingId;
      }

      id = R.id.fl_woman;
      FrameLayout flWoman = (FrameLayout) rootView.findViewById(id);
      if (flWoman == null) {
        break missingId;
      }

      id = R.id.icon_right;
      ImageView iconRight = (ImageView) rootView.findViewById(id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.iv_address_arrow;
      ImageView ivAddressArrow = (ImageView) rootView.findViewById(id);
      if (ivAddressArrow == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clear_name;
      ImageView ivClearName = (ImageView) rootView.findViewById(id);
      if (ivClearName == null) {
        break missingId;
      }

      id = R.id.iv_clear_phone;
      ImageView ivClearPhone = (ImageView) rootView.findViewById(id);
      if (ivClearPhone == null) {
        break missingId;
      }

      id = R.id.iv_man;
      ImageView ivMan = (ImageView) rootView.findViewById(id);
      if (ivMan == null) {
        break missingId;
      }

      id = R.id.iv_woman;
      ImageView ivWoman = (ImageView) rootView.findViewById(id);
      if (ivWoman == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = (LinearLayout) rootView.findViewById(id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_mobile;
      LinearLayout llMobile = (LinearLayout) rootView.findViewById(id);
      if (llMobile == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = (LinearLayout) rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_select_address_content;
      LinearLayout llSelectAddressContent = (LinearLayout) rootView.findViewById(id);
      if (llSelectAddressContent == null) {
        break missingId;
      }

      id = R.id.ll_select_address_title;
      LinearLayout llSelectAddressTitle = (LinearLayout) rootView.findViewById(id);
      if (llSelectAddressTitle == null) {
        break missingId;
      }

      id = R.id.ll_voucher;
      LinearLayout llVoucher = (LinearLayout) rootView.findViewById(id);
      if (llVoucher == null) {
        break missingId;
      }

      id = R.id.ll_vouchers;
      LinearLayout llVouchers = (LinearLayout) rootView.findViewById(id);
      if (llVouchers == null) {
        break missingId;
      }

      id = R.id.rl_right;
      RelativeLayout rlRight = (RelativeLayout) rootView.findViewById(id);
      if (rlRight == null) {
        break missingId;
      }

      id = R.id.rl_select_address;
      RelativeLayout rlSelectAddress = (RelativeLayout) rootView.findViewById(id);
      if (rlSelectAddress == null) {
        break missingId;
      }

      id = R.id.rv_goods;
      // The goods list is only located here; its adapter and layout manager are not set by the
      // binding.
      RecyclerView rvGoods = (RecyclerView) rootView.findViewById(id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.tv_address_area;
      TextView tvAddressArea = (TextView) rootView.findViewById(id);
      if (tvAddressArea == null) {
        break missingId;
      }

      id = R.id.tv_address_detail;
      TextView tvAddressDetail = (TextView) rootView.findViewById(id);
      if (tvAddressDetail == null) {
        break missingId;
      }

      id = R.id.tv_create_order;
      TextView tvCreateOrder = (TextView) rootView.findViewById(id);
      if (tvCreateOrder == null) {
        break missingId;
      }

      id = R.id.tv_goods_postage;
      TextView tvGoodsPostage = (TextView) rootView.findViewById(id);
      if (tvGoodsPostage == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView tvGoodsPrice = (TextView) rootView.findViewById(id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_man;
      TextView tvMan = (TextView) rootView.findViewById(id);
      if (tvMan == null) {
        break missingId;
      }

      // This id comes from the R class of com.dalrivia.sgayidcardcheck rather than this app's R.
      // The lookup finds the title only while that constant equals the id the layout gives the
      // view, so renaming tv_title in that module affects this screen.
      id = com.dalrivia.sgayidcardcheck.R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = (TextView) rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_vouchers_price;
      TextView tvVouchersPrice = (TextView) rootView.findViewById(id);
      if (tvVouchersPrice == null) {
        break missingId;
      }

      id = R.id.tv_vouchers_type;
      TextView tvVouchersType = (TextView) rootView.findViewById(id);
      if (tvVouchersType == null) {
        break missingId;
      }

      id = R.id.tv_woman;
      TextView tvWoman = (TextView) rootView.findViewById(id);
      if (tvWoman == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups have returned non-null views, so every
      // constructor argument is guaranteed to be present.
      return new ActivityShopConfirmOrderBinding((LinearLayout) rootView, etMobile, etName, flMan,
          flWoman, iconRight, ivAddressArrow, ivBack, ivClearName, ivClearPhone, ivMan, ivWoman,
          llLeft, llMobile, llName, llSelectAddressContent, llSelectAddressTitle, llVoucher,
          llVouchers, rlRight, rlSelectAddress, rvGoods, tvAddressArea, tvAddressDetail,
          tvCreateOrder, tvGoodsPostage, tvGoodsPrice, tvMan, tvTitle, tvTotalPrice,
          tvVouchersPrice, tvVouchersType, tvWoman);
    }
    // getResourceName turns the int id into a readable name of the form package:type/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException at bind time, so a mismatched layout
    // fails immediately instead of leaving a null field to break at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
