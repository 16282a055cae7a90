/*
 * Abstract binding type for R.layout.layout_home_fragment_quick_order that exposes four ImageViews
 * and one TextView as final fields. The inflate overloads route through
 * ViewDataBinding.inflateInternal and the bind overloads through ViewDataBinding.bind with this
 * layout id. The subclass fills the fields through the protected constructor from the views it
 * mapped.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brisavik.sgay.R;

public abstract class LayoutHomeFragmentQuickOrderBinding extends ViewDataBinding {
  /**
   * Final view references, assigned once in the constructor and never reassigned.
   */
  public final android.widget.ImageView icFamilyNanny;

  public final android.widget.ImageView icGaojiyuesao;

  public final android.widget.ImageView icNurseryTeacher;

  public final android.widget.ImageView icYuersao;

  public final android.widget.TextView tvQuickOrder;

  /**
   * The parameters follow field-name order, and a subclass must pass its mapped views in this same
   * order. Because four parameters share the ImageView type, passing two of them in swapped order
   * would still compile but store the views in the wrong fields.
   */
  protected LayoutHomeFragmentQuickOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView icFamilyNanny,
      android.widget.ImageView icGaojiyuesao,
      android.widget.ImageView icNurseryTeacher,
      android.widget.ImageView icYuersao,
      android.widget.TextView tvQuickOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icFamilyNanny = icFamilyNanny;
    this.icGaojiyuesao = icGaojiyuesao;
    this.icNurseryTeacher = icNurseryTeacher;
    this.icYuersao = icYuersao;
    this.tvQuickOrder = tvQuickOrder;
  }

  public static LayoutHomeFragmentQuickOrderBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The parent supplies layout parameters and gets the view as a child only if attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeFragmentQuickOrderBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<LayoutHomeFragmentQuickOrderBinding>inflateInternal(inflater, R.layout.layout_home_fragment_quick_order, root, attachToRoot, component);
  }

  public static LayoutHomeFragmentQuickOrderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeFragmentQuickOrderBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent, so the root comes back detached and must be added to a container by
    // the caller.
    return ViewDataBinding.<LayoutHomeFragmentQuickOrderBinding>inflateInternal(inflater, R.layout.layout_home_fragment_quick_order, null, false, component);
  }

  public static LayoutHomeFragmentQuickOrderBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeFragmentQuickOrderBinding bind(View view, Object component) {
    // The layout id chooses the binding class built for view, so view should be the root of the
    // quick-order layout.
    return (LayoutHomeFragmentQuickOrderBinding)bind(component, view, R.layout.layout_home_fragment_quick_order);
  }
}
