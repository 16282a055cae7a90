/*
 * Binds the customer package row layout to typed fields: an image, a content container and six
 * text views. inflate creates the view tree, optionally attaches it to the parent and passes it to
 * bind. bind resolves each child by id in a fixed order and stops at the first one that is absent.
 * A finished binding holds the root plus every child, and callers fill the row through the public
 * fields.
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

public final class AdapterCustomerPackageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView imgPackage;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvAppointment;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvPackageNum;

  @NonNull
  public final TextView tvSellingPrice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so each field
   * receives a non-null view.
   */
  private AdapterCustomerPackageItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView imgPackage, @NonNull LinearLayout llContent,
      @NonNull TextView tvAppointment, @NonNull TextView tvPackageName,
      @NonNull TextView tvPackageNum, @NonNull TextView tvSellingPrice, @NonNull TextView tvTime,
      @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.imgPackage = imgPackage;
    this.llContent = llContent;
    this.tvAppointment = tvAppointment;
    this.tvPackageName = tvPackageName;
    this.tvPackageNum = tvPackageNum;
    this.tvSellingPrice = tvSellingPrice;
    this.tvTime = tvTime;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCustomerPackageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCustomerPackageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the view layout parameters that suit that
    // parent; the flag then decides whether the view is added.
    View root = inflater.inflate(R.layout.adapter_customer_package_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCustomerPackageItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run top to bottom, so if both img_package and tv_time were missing, the exception
      // would name img_package because that check comes first.
      id = R.id.img_package;
      RoundedImageView imgPackage = rootView.findViewById(id);
      if (imgPackage == null) {
        break missingId;
      }

      // llContent is not searched for: it is the root view cast to LinearLayout, so llContent and
      // getRoot refer to the same object.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.tv_appointment;
      TextView tvAppointment = rootView.findViewById(id);
      if (tvAppointment == null) {
        break missingId;
      }

      id = R.id.tv_package_name;
      TextView tvPackageName = rootView.findViewById(id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tv_package_num;
      TextView tvPackageNum = rootView.findViewById(id);
      if (tvPackageNum == null) {
        break missingId;
      }

      id = R.id.tv_selling_price;
      TextView tvSellingPrice = rootView.findViewById(id);
      if (tvSellingPrice == null) {
        break missingId;
      }

      // This id is read from the com.sgay.weight R class instead of this package's R.
      id = com.sgay.weight.R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      return new AdapterCustomerPackageItemBinding((LinearLayout) rootView, imgPackage, llContent,
          tvAppointment, tvPackageName, tvPackageNum, tvSellingPrice, tvTime, tvTotalPrice);
    }
    // This line is reached only through a break, so id still holds the id that was tried last,
    // which is the missing one, and getResourceName renders it as text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
