/*
 * Declares the data-binding type for layout_home_fragment_big_img, which exposes a
 * RoundedImageView. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal with this layout ID. The bind overloads follow the same pattern
 * through ViewDataBinding.bind and cast the result. Which concrete class is created is decided by
 * the data-binding library rather than by this type.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brisavik.sgay.R;

public abstract class LayoutHomeFragmentBigImgBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView ivBigImg;

  /**
   * Called by the concrete subclass with the view it has already mapped. _localFieldCount tells
   * ViewDataBinding how many observable fields to track.
   */
  protected LayoutHomeFragmentBigImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView ivBigImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBigImg = ivBigImg;
  }

  @NonNull
  public static LayoutHomeFragmentBigImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeFragmentBigImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to the inflater through inflateInternal, so with
    // attachToRoot true the layout is added to root.
    return ViewDataBinding.<LayoutHomeFragmentBigImgBinding>inflateInternal(inflater, R.layout.layout_home_fragment_big_img, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeFragmentBigImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeFragmentBigImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false gives a detached view that has no parent layout params.
    return ViewDataBinding.<LayoutHomeFragmentBigImgBinding>inflateInternal(inflater, R.layout.layout_home_fragment_big_img, null, false, component);
  }

  public static LayoutHomeFragmentBigImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeFragmentBigImgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding the library creates for this layout ID is this type. A view
    // from another layout would give a different binding class and fail the cast.
    return (LayoutHomeFragmentBigImgBinding)bind(component, view, R.layout.layout_home_fragment_big_img);
  }
}
