/*
 * Binds the activity_pwd_login_new tree to typed references for a consent checkbox, mobile and
 * password inputs, a password toggle image and five text views. Both inflate overloads create the
 * tree and call bind, which checks the nine ids in declaration order. If several are missing, only
 * the first in that order is reported, in a NullPointerException carrying its resource name.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;

public final class ActivityPwdLoginNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView passwordToggle;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvSmsCodeLogin;

  @NonNull
  public final TextView tvUserRegisterContract;

  private ActivityPwdLoginNewBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAgree, @NonNull EditText etMobile, @NonNull EditText etPassword, @NonNull ImageView passwordToggle, @NonNull TextView tvForgetPwd, @NonNull TextView tvLogin, @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvSmsCodeLogin, @NonNull TextView tvUserRegisterContract) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.etMobile = etMobile;
    this.etPassword = etPassword;
    this.passwordToggle = passwordToggle;
    this.tvForgetPwd = tvForgetPwd;
    this.tvLogin = tvLogin;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvSmsCodeLogin = tvSmsCodeLogin;
    this.tvUserRegisterContract = tvUserRegisterContract;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPwdLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPwdLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached on purpose; the addView below attaches when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_pwd_login_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPwdLoginNewBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block, so the code after it runs only on a miss, and
    // id then holds the view that was missing.
    missingId: {
      id = R.id.cb_agree;
      CheckBox cbAgree = rootView.findViewById(id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = rootView.findViewById(id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.password_toggle;
      ImageView passwordToggle = rootView.findViewById(id);
      if (passwordToggle == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      TextView tvForgetPwd = rootView.findViewById(id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = rootView.findViewById(id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_sms_code_login;
      TextView tvSmsCodeLogin = rootView.findViewById(id);
      if (tvSmsCodeLogin == null) {
        break missingId;
      }

      id = R.id.tv_user_register_contract;
      TextView tvUserRegisterContract = rootView.findViewById(id);
      if (tvUserRegisterContract == null) {
        break missingId;
      }

      // All nine views were found by this point; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivityPwdLoginNewBinding((LinearLayout) rootView, cbAgree, etMobile, etPassword, passwordToggle, tvForgetPwd, tvLogin, tvPrivacyPolicy, tvSmsCodeLogin, tvUserRegisterContract);
    }
    // If, say, et_password is absent, id is R.id.et_password here and the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
