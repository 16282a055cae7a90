/*
 * Binds the two children of dialog_package_exchange, a button and an EditText, under a
 * RelativeLayout root. Both inflate overloads build the tree and call bind. bind requires both
 * views and throws with the resource name of the first one missing.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brisavik.sgay.R;

public final class DialogPackageExchangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button button;

  /**
   * Always non-null once constructed, since bind checks it before calling the private constructor.
   */
  @NonNull
  public final EditText etExchange;

  private DialogPackageExchangeBinding(@NonNull RelativeLayout rootView, @NonNull Button button,
      @NonNull EditText etExchange) {
    this.rootView = rootView;
    this.button = button;
    this.etExchange = etExchange;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPackageExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPackageExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; it is added below only when asked, so a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_package_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPackageExchangeBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The button is checked first. If both views are missing, the message names button.
      id = R.id.button;
      Button button = (Button) rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.et_exchange;
      EditText etExchange = (EditText) rootView.findViewById(id);
      if (etExchange == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the top element is not a RelativeLayout.
      return new DialogPackageExchangeBinding((RelativeLayout) rootView, button, etExchange);
    }
    // id still holds the lookup that found nothing. Example: without et_exchange, the message ends
    // with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
