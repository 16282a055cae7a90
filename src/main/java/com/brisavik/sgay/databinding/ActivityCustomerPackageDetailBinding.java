/*
 * Gives typed, ready-made references to the views of one customer package detail layout, so
 * callers avoid repeated id lookups. Both inflate overloads load the layout resource and pass its
 * root to bind. bind looks up each required child by id in a fixed order and stops at the first
 * one absent, throwing an exception that names it. If every child is found, it hands them all to
 * the private constructor. The root is cast to LinearLayout, so the layout's top element must be
 * one.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brisavik.sgay.R;

public final class ActivityCustomerPackageDetailBinding implements ViewBinding {
  /**
   * The view given to bind, which getRoot returns; callers pass this to setContentView or add it
   * to a container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView imgPackage;

  @NonNull
  public final View line1;

  /**
   * Bound to the id line_2, unlike line1, line3 and line5, whose ids match their field names.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line5;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCountDown;

  @NonNull
  public final LinearLayout llExpireDate;

  @NonNull
  public final LinearLayout llFinalPrice;

  /**
   * Bound to the id ll_paymentInfo, so renaming the field or the id does not keep the other in
   * step.
   */
  @NonNull
  public final LinearLayout llPayInfo;

  @NonNull
  public final LinearLayout llPurchaseDate;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final LinearLayout llTimes;

  @NonNull
  public final LinearLayout llVouchersPrice;

  @NonNull
  public final TextView tvButtomFirst;

  @NonNull
  public final TextView tvButtomSecond;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvExpireDate;

  @NonNull
  public final TextView tvFinalPrice;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvPackageNum;

  @NonNull
  public final TextView tvPurchaseDate;

  @NonNull
  public final TextView tvSellingPrice;

  @NonNull
  public final TextView tvTimes;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvVouchersPrice;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so each final field
   * is set once to a real view.
   */
  private ActivityCustomerPackageDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView imgPackage, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull View line5, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llCountDown, @NonNull LinearLayout llExpireDate,
      @NonNull LinearLayout llFinalPrice, @NonNull LinearLayout llPayInfo,
      @NonNull LinearLayout llPurchaseDate, @NonNull LinearLayout llRecord,
      @NonNull LinearLayout llTimes, @NonNull LinearLayout llVouchersPrice,
      @NonNull TextView tvButtomFirst, @NonNull TextView tvButtomSecond,
      @NonNull TextView tvCountDown, @NonNull TextView tvExpireDate, @NonNull TextView tvFinalPrice,
      @NonNull TextView tvPackageName, @NonNull TextView tvPackageNum,
      @NonNull TextView tvPurchaseDate, @NonNull TextView tvSellingPrice, @NonNull TextView tvTimes,
      @NonNull TextView tvTotalPrice, @NonNull TextView tvVouchersPrice) {
    this.rootView = rootView;
    this.imgPackage = imgPackage;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line5 = line5;
    this.llBottom = llBottom;
    this.llCountDown = llCountDown;
    this.llExpireDate = llExpireDate;
    this.llFinalPrice = llFinalPrice;
    this.llPayInfo = llPayInfo;
    this.llPurchaseDate = llPurchaseDate;
    this.llRecord = llRecord;
    this.llTimes = llTimes;
    this.llVouchersPrice = llVouchersPrice;
    this.tvButtomFirst = tvButtomFirst;
    this.tvButtomSecond = tvButtomSecond;
    this.tvCountDown = tvCountDown;
    this.tvExpireDate = tvExpireDate;
    this.tvFinalPrice = tvFinalPrice;
    this.tvPackageName = tvPackageName;
    this.tvPackageNum = tvPackageNum;
    this.tvPurchaseDate = tvPurchaseDate;
    this.tvSellingPrice = tvSellingPrice;
    this.tvTimes = tvTimes;
    this.tvTotalPrice = tvTotalPrice;
    this.tvVouchersPrice = tvVouchersPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerPackageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerPackageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below. With true, LayoutInflater
    // would return the parent instead of the layout's own root, and the cast in bind would apply
    // to the wrong view.
    View root = inflater.inflate(R.layout.activity_customer_package_detail, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerPackageDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // The labelled block lets any failed lookup jump straight past the return to the throw at the
    // end, with id still holding the id that failed.
    missingId: {
      // findViewById searches rootView and its whole subtree, so a child nested at any depth is
      // found. For example, if tv_times is absent, the first fifteen lookups succeed, and the
      // break leaves id equal to R.id.tv_times. The views already found are then dropped.
      id = R.id.img_package;
      RoundedImageView imgPackage = rootView.findViewById(id);
      if (imgPackage == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = rootView.findViewById(id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_countDown;
      LinearLayout llCountDown = rootView.findViewById(id);
      if (llCountDown == null) {
        break missingId;
      }

      id = R.id.ll_expireDate;
      LinearLayout llExpireDate = rootView.findViewById(id);
      if (llExpireDate == null) {
        break missingId;
      }

      id = R.id.ll_final_price;
      LinearLayout llFinalPrice = rootView.findViewById(id);
      if (llFinalPrice == null) {
        break missingId;
      }

      id = R.id.ll_paymentInfo;
      LinearLayout llPayInfo = rootView.findViewById(id);
      if (llPayInfo == null) {
        break missingId;
      }

      id = R.id.ll_purchaseDate;
      LinearLayout llPurchaseDate = rootView.findViewById(id);
      if (llPurchaseDate == null) {
        break missingId;
      }

      id = R.id.ll_record;
      LinearLayout llRecord = rootView.findViewById(id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.ll_times;
      LinearLayout llTimes = rootView.findViewById(id);
      if (llTimes == null) {
        break missingId;
      }

      id = R.id.ll_vouchers_price;
      LinearLayout llVouchersPrice = rootView.findViewById(id);
      if (llVouchersPrice == null) {
        break missingId;
      }

      id = R.id.tv_buttom_first;
      TextView tvButtomFirst = rootView.findViewById(id);
      if (tvButtomFirst == null) {
        break missingId;
      }

      id = R.id.tv_buttom_second;
      TextView tvButtomSecond = rootView.findViewById(id);
      if (tvButtomSecond == null) {
        break missingId;
      }

      id = R.id.tv_countDown;
      TextView tvCountDown = rootView.findViewById(id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_expireDate;
      TextView tvExpireDate = rootView.findViewById(id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tv_final_price;
      TextView tvFinalPrice = rootView.findViewById(id);
      if (tvFinalPrice == null) {
        break missingId;
      }

      id = R.id.tv_package_name;
      TextView tvPackageName = rootView.findViewById(id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tv_packageNum;
      TextView tvPackageNum = rootView.findViewById(id);
      if (tvPackageNum == null) {
        break missingId;
      }

      id = R.id.tv_purchaseDate;
      TextView tvPurchaseDate = rootView.findViewById(id);
      if (tvPurchaseDate == null) {
        break missingId;
      }

      id = R.id.tv_selling_price;
      TextView tvSellingPrice = rootView.findViewById(id);
      if (tvSellingPrice == null) {
        break missingId;
      }

      id = R.id.tv_times;
      TextView tvTimes = rootView.findViewById(id);
      if (tvTimes == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_vouchers_price;
      TextView tvVouchersPrice = rootView.findViewById(id);
      if (tvVouchersPrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the exception below, when the layout's root
      // element is not a LinearLayout.
      return new ActivityCustomerPackageDetailBinding((LinearLayout) rootView, imgPackage, line1,
          line2, line3, line5, llBottom, llCountDown, llExpireDate, llFinalPrice, llPayInfo,
          llPurchaseDate, llRecord, llTimes, llVouchersPrice, tvButtomFirst, tvButtomSecond,
          tvCountDown, tvExpireDate, tvFinalPrice, tvPackageName, tvPackageNum, tvPurchaseDate,
          tvSellingPrice, tvTimes, tvTotalPrice, tvVouchersPrice);
    }
    // Turns the numeric id back into its resource name, so the message identifies the view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time, so a layout missing a required view crashes when it is inflated rather
    // than later, when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
