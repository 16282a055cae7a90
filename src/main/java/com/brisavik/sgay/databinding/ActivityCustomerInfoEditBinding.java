/*
 * Binds the customer info edit layout, which has a LinearLayout root and twenty-two child
 * references, one of them an included title with its own binding. Callers use either inflate
 * overload, or pass an existing root to bind. bind looks up each child once in a fixed order,
 * wraps the title view in NormalTitleRigthTvBinding and passes all references to the private
 * constructor. Any missing view stops bind with an exception naming that view's id. The
 * constructor is reached only from bind, so a built binding has no null field.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brisavik.sgay.R;
import com.sgay.weight.weight.InputEditText;

public final class ActivityCustomerInfoEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared and looked up as TextView, so any TextView subclass under this id satisfies the
   * lookup.
   */
  @NonNull
  public final TextView etMobile;

  @NonNull
  public final InputEditText etName;

  @NonNull
  public final InputEditText etNickname;

  @NonNull
  public final FrameLayout flMan;

  @NonNull
  public final FrameLayout flWoman;

  @NonNull
  public final ImageView ivMan;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivWoman;

  @NonNull
  public final LinearLayout llArea;

  @NonNull
  public final LinearLayout llCustomerHead;

  @NonNull
  public final LinearLayout llMainPhoto;

  @NonNull
  public final LinearLayout llMobile;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llNickName;

  @NonNull
  public final LinearLayout llPhoto;

  @NonNull
  public final LinearLayout llSex;

  /**
   * Holds the included title's binding rather than the title's view itself.
   */
  @NonNull
  public final NormalTitleRigthTvBinding llTitle;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvMan;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvWoman;

  /**
   * Stores references only; every check happens in bind, its sole caller.
   */
  private ActivityCustomerInfoEditBinding(@NonNull LinearLayout rootView, @NonNull TextView etMobile,
      @NonNull InputEditText etName, @NonNull InputEditText etNickname,
      @NonNull FrameLayout flMan, @NonNull FrameLayout flWoman, @NonNull ImageView ivMan,
      @NonNull ImageView ivPhoto, @NonNull ImageView ivWoman, @NonNull LinearLayout llArea,
      @NonNull LinearLayout llCustomerHead, @NonNull LinearLayout llMainPhoto,
      @NonNull LinearLayout llMobile, @NonNull LinearLayout llName,
      @NonNull LinearLayout llNickName, @NonNull LinearLayout llPhoto, @NonNull LinearLayout llSex,
      @NonNull NormalTitleRigthTvBinding llTitle, @NonNull TextView tvArea,
      @NonNull TextView tvCommit, @NonNull TextView tvMan, @NonNull TextView tvPhoto,
      @NonNull TextView tvWoman) {
    this.rootView = rootView;
    this.etMobile = etMobile;
    this.etName = etName;
    this.etNickname = etNickname;
    this.flMan = flMan;
    this.flWoman = flWoman;
    this.ivMan = ivMan;
    this.ivPhoto = ivPhoto;
    this.ivWoman = ivWoman;
    this.llArea = llArea;
    this.llCustomerHead = llCustomerHead;
    this.llMainPhoto = llMainPhoto;
    this.llMobile = llMobile;
    this.llName = llName;
    this.llNickName = llNickName;
    this.llPhoto = llPhoto;
    this.llSex = llSex;
    this.llTitle = llTitle;
    this.tvArea = tvArea;
    this.tvCommit = tvCommit;
    this.tvMan = tvMan;
    this.tvPhoto = tvPhoto;
    this.tvWoman = tvWoman;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself, which bind casts; attaching
    // to the parent happens afterwards by hand.
    View root = inflater.inflate(R.layout.activity_customer_info_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerInfoEditBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on the first one missing, id names it.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing the exception names the
      // first; with both et_name and tv_woman absent, it reports et_name.
      id = R.id.et_mobile;
      TextView etMobile = rootView.findViewById(id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_name;
      InputEditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      InputEditText etNickname = rootView.findViewById(id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.fl_man;
      FrameLayout flMan = rootView.findViewById(id);
      if (flMan == null) {
        break missingId;
      }

      id = R.id.fl_woman;
      FrameLayout flWoman = rootView.findViewById(id);
      if (flWoman == null) {
        break missingId;
      }

      id = R.id.iv_man;
      ImageView ivMan = rootView.findViewById(id);
      if (ivMan == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_woman;
      ImageView ivWoman = rootView.findViewById(id);
      if (ivWoman == null) {
        break missingId;
      }

      id = R.id.ll_area;
      LinearLayout llArea = rootView.findViewById(id);
      if (llArea == null) {
        break missingId;
      }

      id = R.id.ll_customer_head;
      LinearLayout llCustomerHead = rootView.findViewById(id);
      if (llCustomerHead == null) {
        break missingId;
      }

      id = R.id.ll_main_photo;
      LinearLayout llMainPhoto = rootView.findViewById(id);
      if (llMainPhoto == null) {
        break missingId;
      }

      id = R.id.ll_mobile;
      LinearLayout llMobile = rootView.findViewById(id);
      if (llMobile == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_nick_name;
      LinearLayout llNickName = rootView.findViewById(id);
      if (llNickName == null) {
        break missingId;
      }

      id = R.id.ll_photo;
      LinearLayout llPhoto = rootView.findViewById(id);
      if (llPhoto == null) {
        break missingId;
      }

      id = R.id.ll_sex;
      LinearLayout llSex = rootView.findViewById(id);
      if (llSex == null) {
        break missingId;
      }

      id = R.id.ll_title;
      // The title is found as a plain View because its typed fields come from wrapping it in its
      // own binding below.
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      // Nothing here catches an exception from the title's bind, so one would pass out of this
      // method unchanged and the later lookups would not run.
      NormalTitleRigthTvBinding binding_llTitle = NormalTitleRigthTvBinding.bind(llTitle);

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_man;
      TextView tvMan = rootView.findViewById(id);
      if (tvMan == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      TextView tvPhoto = rootView.findViewById(id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_woman;
      TextView tvWoman = rootView.findViewById(id);
      if (tvWoman == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, and getRoot returns this same
      // object.
      return new ActivityCustomerInfoEditBinding((LinearLayout) rootView, etMobile, etName,
          etNickname, flMan, flWoman, ivMan, ivPhoto, ivWoman, llArea, llCustomerHead, llMainPhoto,
          llMobile, llName, llNickName, llPhoto, llSex, binding_llTitle, tvArea, tvCommit, tvMan,
          tvPhoto, tvWoman);
    }
    // id still holds the last value set before the break; a missing tv_commit, for example, gives
    // a message ending in id/tv_commit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
