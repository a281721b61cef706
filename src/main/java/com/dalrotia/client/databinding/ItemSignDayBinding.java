/*
 * Binds the item_sign_day layout: a sign image, the signBg LinearLayout, and day, reward and score
 * texts, all under a LinearLayout root. inflate creates the tree and hands it to bind. bind checks
 * each of the five ids in turn and builds the binding only when every one is present; otherwise it
 * throws and names the missing id.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;

public final class ItemSignDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final LinearLayout signBg;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvScore;

  private ItemSignDayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSign, @NonNull LinearLayout signBg, @NonNull TextView tvDay, @NonNull TextView tvReward, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.ivSign = ivSign;
    this.signBg = signBg;
    this.tvDay = tvDay;
    this.tvReward = tvReward;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params and the view is not attached here, so the root
    // stays what bind receives; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sign_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignDayBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: iv_sign, sign_bg, tv_day, tv_reward, tv_score. If tv_day is missing, id is
    // R.id.tv_day at the break and tv_reward and tv_score are not looked up.
    missingId: {
      id = R.id.iv_sign;
      ImageView ivSign = rootView.findViewById(id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.sign_bg;
      LinearLayout signBg = rootView.findViewById(id);
      if (signBg == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = rootView.findViewById(id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      // Every field is non-null at this point; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ItemSignDayBinding((LinearLayout) rootView, ivSign, signBg, tvDay, tvReward, tvScore);
    }
    // The exception message ends with the missing view's resource name rather than its raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
