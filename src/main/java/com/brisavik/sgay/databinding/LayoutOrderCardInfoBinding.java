/*
 * View binding for layout_order_card_info: a LinearLayout root holding a CardView, five
 * LinearLayout rows and nine TextViews, all kept as final fields. inflate creates the view tree
 * and hands it to bind. bind looks up each child by id in a fixed order and returns a fully
 * populated binding only when every lookup succeeds. The first missing view ends the search and
 * produces a NullPointerException naming its id, so callers never receive a binding with a null
 * field.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.brisavik.sgay.R;

public final class LayoutOrderCardInfoBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvCardview2;

  @NonNull
  public final LinearLayout llAcceptTime;

  @NonNull
  public final LinearLayout llFinishTime;

  @NonNull
  public final LinearLayout llOrderRemark;

  @NonNull
  public final LinearLayout llPayTime;

  @NonNull
  public final LinearLayout llRefundTime;

  @NonNull
  public final TextView tvAcceptTime;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvFinishTime;

  @NonNull
  public final TextView tvFinishTitle;

  @NonNull
  public final TextView tvIdCode;

  @NonNull
  public final TextView tvOrderRemark;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvRefundTime;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private LayoutOrderCardInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvCardview2, @NonNull LinearLayout llAcceptTime,
      @NonNull LinearLayout llFinishTime, @NonNull LinearLayout llOrderRemark,
      @NonNull LinearLayout llPayTime, @NonNull LinearLayout llRefundTime,
      @NonNull TextView tvAcceptTime, @NonNull TextView tvCreateTime,
      @NonNull TextView tvFinishTime, @NonNull TextView tvFinishTitle, @NonNull TextView tvIdCode,
      @NonNull TextView tvOrderRemark, @NonNull TextView tvPayTime,
      @NonNull TextView tvPaymentMethod, @NonNull TextView tvRefundTime) {
    this.rootView = rootView;
    this.cvCardview2 = cvCardview2;
    this.llAcceptTime = llAcceptTime;
    this.llFinishTime = llFinishTime;
    this.llOrderRemark = llOrderRemark;
    this.llPayTime = llPayTime;
    this.llRefundTime = llRefundTime;
    this.tvAcceptTime = tvAcceptTime;
    this.tvCreateTime = tvCreateTime;
    this.tvFinishTime = tvFinishTime;
    this.tvFinishTitle = tvFinishTitle;
    this.tvIdCode = tvIdCode;
    this.tvOrderRemark = tvOrderRemark;
    this.tvPayTime = tvPayTime;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvRefundTime = tvRefundTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes from the XML are not applied
    // until the caller places the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because inflating attached would
    // return parent instead of the layout root; addView then attaches it, and a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_order_card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderCardInfoBinding bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup, so after a break it names the view that was
    // missing.
    int id;
    // Each break leaves the labeled block early and skips the return, landing on the exception
    // below; a layout lacking tv_pay_time, for example, passes the first twelve lookups and fails
    // on the thirteenth.
    missingId: {
      // findViewById searches rootView and all its descendants, so these children may sit at any
      // depth.
      id = R.id.cv_cardview2;
      CardView cvCardview2 = rootView.findViewById(id);
      if (cvCardview2 == null) {
        break missingId;
      }

      id = R.id.ll_accept_time;
      LinearLayout llAcceptTime = rootView.findViewById(id);
      if (llAcceptTime == null) {
        break missingId;
      }

      id = R.id.ll_finish_time;
      LinearLayout llFinishTime = rootView.findViewById(id);
      if (llFinishTime == null) {
        break missingId;
      }

      id = R.id.ll_order_remark;
      LinearLayout llOrderRemark = rootView.findViewById(id);
      if (llOrderRemark == null) {
        break missingId;
      }

      id = R.id.ll_pay_time;
      LinearLayout llPayTime = rootView.findViewById(id);
      if (llPayTime == null) {
        break missingId;
      }

      id = R.id.ll_refund_time;
      LinearLayout llRefundTime = rootView.findViewById(id);
      if (llRefundTime == null) {
        break missingId;
      }

      id = R.id.tv_accept_time;
      TextView tvAcceptTime = rootView.findViewById(id);
      if (tvAcceptTime == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_finish_time;
      TextView tvFinishTime = rootView.findViewById(id);
      if (tvFinishTime == null) {
        break missingId;
      }

      id = R.id.tv_finish_title;
      TextView tvFinishTitle = rootView.findViewById(id);
      if (tvFinishTitle == null) {
        break missingId;
      }

      id = R.id.tv_id_code;
      TextView tvIdCode = rootView.findViewById(id);
      if (tvIdCode == null) {
        break missingId;
      }

      id = R.id.tv_order_remark;
      TextView tvOrderRemark = rootView.findViewById(id);
      if (tvOrderRemark == null) {
        break missingId;
      }

      id = R.id.tv_pay_time;
      TextView tvPayTime = rootView.findViewById(id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tv_payment_method;
      TextView tvPaymentMethod = rootView.findViewById(id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_refund_time;
      TextView tvRefundTime = rootView.findViewById(id);
      if (tvRefundTime == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; the root cast still requires a
      // LinearLayout root and otherwise throws ClassCastException.
      return new LayoutOrderCardInfoBinding((LinearLayout) rootView, cvCardview2, llAcceptTime,
          llFinishTime, llOrderRemark, llPayTime, llRefundTime, tvAcceptTime, tvCreateTime,
          tvFinishTime, tvFinishTitle, tvIdCode, tvOrderRemark, tvPayTime, tvPaymentMethod,
          tvRefundTime);
    }
    // Declares a String with the same name as the label, which Java allows because labels and
    // variables use separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // The message reads "Missing required view with ID: " followed by the resource name, for
    // example one ending in id/tv_pay_time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
