/*
 * Wraps the view tree of the activity_demand_edit_or_detail layout in an object that exposes each
 * required child view as a final, typed field. Callers can go through either inflate method, both
 * of which end in bind, or call bind directly on a tree they already hold. bind looks each id up
 * under the root in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException that names it, so a binding it returns never holds a null field. The title
 * area is wrapped in a nested NormalTitleBinding rather than kept as a plain view, and the root
 * itself must be a LinearLayout.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brisavik.sgay.R;
import com.sgay.weight.weight.InputEditText;

/**
 * Instances never change: every field is final and is set once by the private constructor, and
 * only bind calls that constructor.
 */
public final class ActivityDemandEditOrDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, reached through getRoot; bind fills it by casting the view it receives
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final InputEditText etBudgetAmount;

  @NonNull
  public final InputEditText etChild;

  /**
   * Declared as a plain EditText, unlike the InputEditText fields around it, so only the framework
   * EditText API is reachable through this reference; etPhone below is typed the same way.
   */
  @NonNull
  public final EditText etHomeAmount;

  @NonNull
  public final InputEditText etMemo;

  @NonNull
  public final InputEditText etName;

  @NonNull
  public final InputEditText etOld;

  @NonNull
  public final InputEditText etPet;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final FrameLayout flMan;

  @NonNull
  public final FrameLayout flWoman;

  @NonNull
  public final ImageView ivAddTop;

  @NonNull
  public final ImageView ivMan;

  @NonNull
  public final ImageView ivWoman;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llAddressTitle;

  @NonNull
  public final LinearLayout llAge;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBudgetAmount;

  @NonNull
  public final LinearLayout llChild;

  @NonNull
  public final LinearLayout llDemand;

  @NonNull
  public final LinearLayout llDueDate;

  @NonNull
  public final LinearLayout llEducation;

  @NonNull
  public final LinearLayout llExp;

  @NonNull
  public final LinearLayout llFollowRemark;

  @NonNull
  public final LinearLayout llFood;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llHomeAmount;

  @NonNull
  public final LinearLayout llMemo;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llNativePlace;

  @NonNull
  public final LinearLayout llOld;

  @NonNull
  public final LinearLayout llPat;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llServiceDuration;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final LinearLayout llTime;

  /**
   * Not a raw view: bind finds the view with id ll_title and passes it to NormalTitleBinding.bind,
   * so the title's own children are reached through this nested binding.
   */
  @NonNull
  public final NormalTitleBinding llTitle;

  @NonNull
  public final LinearLayout llUpdateTop;

  @NonNull
  public final RecyclerView rvAuntRequirement;

  @NonNull
  public final RecyclerView rvFamilyRequirement;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvButtomFirst;

  @NonNull
  public final TextView tvButtomSecond;

  @NonNull
  public final TextView tvDemand;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final TextView tvEdu;

  @NonNull
  public final TextView tvExp;

  @NonNull
  public final TextView tvFollowRemark;

  @NonNull
  public final TextView tvFood;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMan;

  @NonNull
  public final TextView tvNativePlace;

  @NonNull
  public final TextView tvServiceDuration;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWoman;

  /**
   * Many adjacent parameters share a type, so swapping two of them would still compile and
   * silently bind the wrong views; the order here must match the order bind passes them in.
   * Nothing is checked here because bind has already rejected every null.
   */
  private ActivityDemandEditOrDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrow, @NonNull InputEditText etBudgetAmount,
      @NonNull InputEditText etChild, @NonNull EditText etHomeAmount, @NonNull InputEditText etMemo,
      @NonNull InputEditText etName, @NonNull InputEditText etOld, @NonNull InputEditText etPet,
      @NonNull EditText etPhone, @NonNull FrameLayout flMan, @NonNull FrameLayout flWoman,
      @NonNull ImageView ivAddTop, @NonNull ImageView ivMan, @NonNull ImageView ivWoman,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llAddressTitle,
      @NonNull LinearLayout llAge, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llBudgetAmount, @NonNull LinearLayout llChild,
      @NonNull LinearLayout llDemand, @NonNull LinearLayout llDueDate,
      @NonNull LinearLayout llEducation, @NonNull LinearLayout llExp,
      @NonNull LinearLayout llFollowRemark, @NonNull LinearLayout llFood,
      @NonNull LinearLayout llHome, @NonNull LinearLayout llHomeAmount,
      @NonNull LinearLayout llMemo, @NonNull LinearLayout llName,
      @NonNull LinearLayout llNativePlace, @NonNull LinearLayout llOld, @NonNull LinearLayout llPat,
      @NonNull LinearLayout llPhone, @NonNull LinearLayout llServiceDuration,
      @NonNull LinearLayout llSex, @NonNull LinearLayout llTime, @NonNull NormalTitleBinding llTitle,
      @NonNull LinearLayout llUpdateTop, @NonNull RecyclerView rvAuntRequirement,
      @NonNull RecyclerView rvFamilyRequirement, @NonNull TextView tvAddress,
      @NonNull TextView tvAge, @NonNull TextView tvAmount, @NonNull TextView tvButtomFirst,
      @NonNull TextView tvButtomSecond, @NonNull TextView tvDemand, @NonNull TextView tvDueDate,
      @NonNull TextView tvEdu, @NonNull TextView tvExp, @NonNull TextView tvFollowRemark,
      @NonNull TextView tvFood, @NonNull TextView tvHome, @NonNull TextView tvMan,
      @NonNull TextView tvNativePlace, @NonNull TextView tvServiceDuration, @NonNull TextView tvSex,
      @NonNull TextView tvTime, @NonNull TextView tvWoman) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.etBudgetAmount = etBudgetAmount;
    this.etChild = etChild;
    this.etHomeAmount = etHomeAmount;
    this.etMemo = etMemo;
    this.etName = etName;
    this.etOld = etOld;
    this.etPet = etPet;
    this.etPhone = etPhone;
    this.flMan = flMan;
    this.flWoman = flWoman;
    this.ivAddTop = ivAddTop;
    this.ivMan = ivMan;
    this.ivWoman = ivWoman;
    this.llAddress = llAddress;
    this.llAddressTitle = llAddressTitle;
    this.llAge = llAge;
    this.llBottom = llBottom;
    this.llBudgetAmount = llBudgetAmount;
    this.llChild = llChild;
    this.llDemand = llDemand;
    this.llDueDate = llDueDate;
    this.llEducation = llEducation;
    this.llExp = llExp;
    this.llFollowRemark = llFollowRemark;
    this.llFood = llFood;
    this.llHome = llHome;
    this.llHomeAmount = llHomeAmount;
    this.llMemo = llMemo;
    this.llName = llName;
    this.llNativePlace = llNativePlace;
    this.llOld = llOld;
    this.llPat = llPat;
    this.llPhone = llPhone;
    this.llServiceDuration = llServiceDuration;
    this.llSex = llSex;
    this.llTime = llTime;
    this.llTitle = llTitle;
    this.llUpdateTop = llUpdateTop;
    this.rvAuntRequirement = rvAuntRequirement;
    this.rvFamilyRequirement = rvFamilyRequirement;
    this.tvAddress = tvAddress;
    this.tvAge = tvAge;
    this.tvAmount = tvAmount;
    this.tvButtomFirst = tvButtomFirst;
    this.tvButtomSecond = tvButtomSecond;
    this.tvDemand = tvDemand;
    this.tvDueDate = tvDueDate;
    this.tvEdu = tvEdu;
    this.tvExp = tvExp;
    this.tvFollowRemark = tvFollowRemark;
    this.tvFood = tvFood;
    this.tvHome = tvHome;
    this.tvMan = tvMan;
    this.tvNativePlace = tvNativePlace;
    this.tvServiceDuration = tvServiceDuration;
    this.tvSex = tvSex;
    this.tvTime = tvTime;
    this.tvWoman = tvWoman;
  }

  /**
   * Returns the same LinearLayout that bind received, which for the inflate methods is the newly
   * inflated layout root; it satisfies ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent, LayoutInflater does not turn
   * the root element's layout_ attributes into layout params.
   */
  @NonNull
  public static ActivityDemandEditOrDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * on it directly.
   */
  @NonNull
  public static ActivityDemandEditOrDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params suited
    // to parent without adding the view, so attachment is decided only by the flag below.
    View root = inflater.inflate(R.layout.activity_demand_edit_or_detail, parent, false);
    if (attachToParent) {
      // The root is added before binding, so if bind then throws, the root has already been
      // attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a LinearLayout and that contains every id below; findViewById
   * matches the root or any descendant. Example: if et_memo is absent, the lookups for arrow
   * through et_home_amount succeed, id is left as R.id.et_memo, and the message ends with that
   * id's resource name.
   */
  @NonNull
  public static ActivityDemandEditOrDetailBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id for the error message.
    int id;
    // Each break jumps to the first statement after this block and skips the constructor call, so
    // apart from a fully built binding, the throw below is the only exit.
    missingId: {
      id = R.id.arrow;
      // findViewById's generic result is cast to the declared local type, so a view with this id
      // but of another class fails with ClassCastException instead of the missing-id error; the
      // same holds for every lookup below.
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.et_budget_amount;
      InputEditText etBudgetAmount = rootView.findViewById(id);
      if (etBudgetAmount == null) {
        break missingId;
      }

      id = R.id.et_child;
      InputEditText etChild = rootView.findViewById(id);
      if (etChild == null) {
        break missingId;
      }

      id = R.id.et_home_amount;
      EditText etHomeAmount = rootView.findViewById(id);
      if (etHomeAmount == null) {
        break missingId;
      }

      id = R.id.et_memo;
      InputEditText etMemo = rootView.findViewById(id);
      if (etMemo == null) {
        break missingId;
      }

      id = R.id.et_name;
      InputEditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_old;
      InputEditText etOld = rootView.findViewById(id);
      if (etOld == null) {
        break missingId;
      }

      id = R.id.et_pet;
      InputEditText etPet = rootView.findViewById(id);
      if (etPet == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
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

      id = R.id.iv_add_top;
      ImageView ivAddTop = rootView.findViewById(id);
      if (ivAddTop == null) {
        break missingId;
      }

      id = R.id.iv_man;
      ImageView ivMan = rootView.findViewById(id);
      if (ivMan == null) {
        break missingId;
      }

      id = R.id.iv_woman;
      ImageView ivWoman = rootView.findViewById(id);
      if (ivWoman == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_address_title;
      LinearLayout llAddressTitle = rootView.findViewById(id);
      if (llAddressTitle == null) {
        break missingId;
      }

      id = R.id.ll_age;
      LinearLayout llAge = rootView.findViewById(id);
      if (llAge == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_budget_amount;
      LinearLayout llBudgetAmount = rootView.findViewById(id);
      if (llBudgetAmount == null) {
        break missingId;
      }

      id = R.id.ll_child;
      LinearLayout llChild = rootView.findViewById(id);
      if (llChild == null) {
        break missingId;
      }

      id = R.id.ll_demand;
      LinearLayout llDemand = rootView.findViewById(id);
      if (llDemand == null) {
        break missingId;
      }

      id = R.id.ll_due_date;
      LinearLayout llDueDate = rootView.findViewById(id);
      if (llDueDate == null) {
        break missingId;
      }

      id = R.id.ll_education;
      LinearLayout llEducation = rootView.findViewById(id);
      if (llEducation == null) {
        break missingId;
      }

      id = R.id.ll_exp;
      LinearLayout llExp = rootView.findViewById(id);
      if (llExp == null) {
        break missingId;
      }

      id = R.id.ll_follow_remark;
      LinearLayout llFollowRemark = rootView.findViewById(id);
      if (llFollowRemark == null) {
        break missingId;
      }

      id = R.id.ll_food;
      LinearLayout llFood = rootView.findViewById(id);
      if (llFood == null) {
        break missingId;
      }

      id = R.id.ll_home;
      LinearLayout llHome = rootView.findViewById(id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.ll_home_amount;
      LinearLayout llHomeAmount = rootView.findViewById(id);
      if (llHomeAmount == null) {
        break missingId;
      }

      id = R.id.ll_memo;
      LinearLayout llMemo = rootView.findViewById(id);
      if (llMemo == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_native_place;
      LinearLayout llNativePlace = rootView.findViewById(id);
      if (llNativePlace == null) {
        break missingId;
      }

      id = R.id.ll_old;
      LinearLayout llOld = rootView.findViewById(id);
      if (llOld == null) {
        break missingId;
      }

      id = R.id.ll_pat;
      LinearLayout llPat = rootView.findViewById(id);
      if (llPat == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_service_duration;
      LinearLayout llServiceDuration = rootView.findViewById(id);
      if (llServiceDuration == null) {
        break missingId;
      }

      id = R.id.ll_sex;
      LinearLayout llSex = rootView.findViewById(id);
      if (llSex == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_title;
      // Looked up as a plain View because only the nested binding needs its concrete type; a null
      // here still takes the missing-id path before any nested binding is attempted.
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      // NormalTitleBinding.bind does its own lookups inside this subtree, and nothing here catches
      // what it throws, so its failures leave this method unchanged.
      NormalTitleBinding binding_llTitle = NormalTitleBinding.bind(llTitle);

      id = R.id.ll_update_top;
      LinearLayout llUpdateTop = rootView.findViewById(id);
      if (llUpdateTop == null) {
        break missingId;
      }

      id = R.id.rv_aunt_requirement;
      RecyclerView rvAuntRequirement = rootView.findViewById(id);
      if (rvAuntRequirement == null) {
        break missingId;
      }

      id = R.id.rv_family_requirement;
      RecyclerView rvFamilyRequirement = rootView.findViewById(id);
      if (rvFamilyRequirement == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      // This id constant is read from com.sgay.weight.R rather than the app's R, so the view must
      // carry the tv_amount id that module declares; tv_time below is handled the same way.
      id = com.sgay.weight.R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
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

      id = R.id.tv_demand;
      TextView tvDemand = rootView.findViewById(id);
      if (tvDemand == null) {
        break missingId;
      }

      id = R.id.tv_due_date;
      TextView tvDueDate = rootView.findViewById(id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.tv_edu;
      TextView tvEdu = rootView.findViewById(id);
      if (tvEdu == null) {
        break missingId;
      }

      id = R.id.tv_exp;
      TextView tvExp = rootView.findViewById(id);
      if (tvExp == null) {
        break missingId;
      }

      id = R.id.tv_follow_remark;
      TextView tvFollowRemark = rootView.findViewById(id);
      if (tvFollowRemark == null) {
        break missingId;
      }

      id = R.id.tv_food;
      TextView tvFood = rootView.findViewById(id);
      if (tvFood == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = rootView.findViewById(id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_man;
      TextView tvMan = rootView.findViewById(id);
      if (tvMan == null) {
        break missingId;
      }

      id = R.id.tv_native_place;
      TextView tvNativePlace = rootView.findViewById(id);
      if (tvNativePlace == null) {
        break missingId;
      }

      id = R.id.tv_service_duration;
      TextView tvServiceDuration = rootView.findViewById(id);
      if (tvServiceDuration == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = com.sgay.weight.R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_woman;
      TextView tvWoman = rootView.findViewById(id);
      if (tvWoman == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after every lookup has succeeded, so a tree with a
      // different root type fails here with ClassCastException rather than with the missing-id
      // message.
      return new ActivityDemandEditOrDetailBinding((LinearLayout) rootView, arrow, etBudgetAmount,
          etChild, etHomeAmount, etMemo, etName, etOld, etPet, etPhone, flMan, flWoman, ivAddTop,
          ivMan, ivWoman, llAddress, llAddressTitle, llAge, llBottom, llBudgetAmount, llChild,
          llDemand, llDueDate, llEducation, llExp, llFollowRemark, llFood, llHome, llHomeAmount,
          llMemo, llName, llNativePlace, llOld, llPat, llPhone, llServiceDuration, llSex, llTime,
          binding_llTitle, llUpdateTop, rvAuntRequirement, rvFamilyRequirement, tvAddress, tvAge,
          tvAmount, tvButtomFirst, tvButtomSecond, tvDemand, tvDueDate, tvEdu, tvExp, tvFollowRemark,
          tvFood, tvHome, tvMan, tvNativePlace, tvServiceDuration, tvSex, tvTime, tvWoman);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable, and it throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Because this is a NullPointerException, any caller that catches that type also catches a
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
