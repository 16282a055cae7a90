/*
 * Exposes four views of the normal_title layout: the left LinearLayout, the right RelativeLayout,
 * and the right and title text views. Its static factories either inflate the layout or bind a
 * root that was already inflated. Overloads without a component use DataBindingUtil's default
 * component, and all of them end in the base class with this layout id.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brisavik.sgay.R;

public abstract class NormalTitleBinding extends ViewDataBinding {
  public final android.widget.LinearLayout llLeft;

  public final android.widget.RelativeLayout rlRight;

  public final android.widget.TextView tvRight;

  public final android.widget.TextView tvTitle;

  /**
   * Views are passed in name order and stored once; the subclass chooses their slot indices.
   */
  protected NormalTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llLeft,
      android.widget.RelativeLayout rlRight,
      android.widget.TextView tvRight,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llLeft = llLeft;
    this.rlRight = rlRight;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  public static NormalTitleBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NormalTitleBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // attachToRoot decides whether the new root is added to root or only takes its layout params.
    return ViewDataBinding.<NormalTitleBinding>inflateInternal(inflater, R.layout.normal_title, root, attachToRoot, component);
  }

  public static NormalTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NormalTitleBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<NormalTitleBinding>inflateInternal(inflater, R.layout.normal_title, null, false, component);
  }

  public static NormalTitleBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NormalTitleBinding bind(View view, Object component) {
    // view must be the root of a normal_title layout for the cast to hold.
    return (NormalTitleBinding)bind(component, view, R.layout.normal_title);
  }
}
