/*
 * Inflates activity_one_news_pos_login or wraps an already inflated root, then looks up seven
 * views in a fixed order: three EditTexts and four TextViews, two of which have layout-style ids.
 * bind returns a binding only when all seven are found; otherwise it throws with the first missing
 * id.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;

/**
 * Typed handles to the views of R.layout.activity_one_news_pos_login.
 */
public final class ActivityOneNewsPosLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView despite its id, so the view with id code_login_layout must be a
   * TextView or a subclass. A plain layout there would make bind throw ClassCastException.
   */
  @NonNull
  public final TextView codeLoginLayout;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etPwd;

  /**
   * Same rule as codeLoginLayout: psd_login_layout must resolve to a TextView.
   */
  @NonNull
  public final TextView psdLoginLayout;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLogin;

  private ActivityOneNewsPosLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView codeLoginLayout, @NonNull EditText etCode, @NonNull EditText etMobile, @NonNull EditText etPwd, @NonNull TextView psdLoginLayout, @NonNull TextView tvGetCode, @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.codeLoginLayout = codeLoginLayout;
    this.etCode = etCode;
    this.etMobile = etMobile;
    this.etPwd = etPwd;
    this.psdLoginLayout = psdLoginLayout;
    this.tvGetCode = tvGetCode;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneNewsPosLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneNewsPosLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_one_news_pos_login, parent, false);
    if (attachToParent) {
      // Throws if parent is null, so attachToParent true requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneNewsPosLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id naming the view that was not found.
    // et_mobile is reported only if code_login_layout and et_code were both present.
    missingId: {
      id = R.id.code_login_layout;
      TextView codeLoginLayout = rootView.findViewById(id);
      if (codeLoginLayout == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = rootView.findViewById(id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.psd_login_layout;
      TextView psdLoginLayout = rootView.findViewById(id);
      if (psdLoginLayout == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout, and the binding keeps that same
      // root for getRoot.
      return new ActivityOneNewsPosLoginBinding((LinearLayout) rootView, codeLoginLayout, etCode, etMobile, etPwd, psdLoginLayout, tvGetCode, tvLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
