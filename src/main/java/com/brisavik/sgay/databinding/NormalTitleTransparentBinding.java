/*
 * Abstract binding for the normal_title_transparent layout that exposes six title-bar views as
 * public final fields, which a concrete subclass fills in. Callers get an instance from an inflate
 * overload, which builds the view tree through ViewDataBinding.inflateInternal, or from bind,
 * which wraps a view that is already inflated. Each overload without a component argument forwards
 * to its sibling with DataBindingUtil.getDefaultComponent(), so the deprecated component-taking
 * versions do the actual work.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brisavik.sgay.R;

public abstract class NormalTitleTransparentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses pass in views they have already found in the inflated tree; _localFieldCount tells
   * the base class how many observable fields it must track.
   */
  protected NormalTitleTransparentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, LinearLayout llLeft, RelativeLayout rlRight, LinearLayout topLayout,
      TextView tvRight, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llLeft = llLeft;
    this.rlRight = rlRight;
    this.topLayout = topLayout;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static NormalTitleTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NormalTitleTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the root still supplies layout params, but the new view is not
    // added to it.
    return ViewDataBinding.<NormalTitleTransparentBinding>inflateInternal(inflater, R.layout.normal_title_transparent, root, attachToRoot, component);
  }

  @NonNull
  public static NormalTitleTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NormalTitleTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No container is given, so the returned root is detached and gets no layout params from a
    // parent.
    return ViewDataBinding.<NormalTitleTransparentBinding>inflateInternal(inflater, R.layout.normal_title_transparent, null, false, component);
  }

  public static NormalTitleTransparentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NormalTitleTransparentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from normal_title_transparent, because the base class
    // resolves the binding against that layout id.
    return (NormalTitleTransparentBinding)bind(component, view, R.layout.normal_title_transparent);
  }
}
