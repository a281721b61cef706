/*
 * Binds a single item whose root is a FrameLayout, with required children layout, img and title:
 * inflate parses the layout, and bind fetches all three in that order, throwing with the first
 * missing id, before wrapping them.
 */
package com.dalrotia.client.databinding;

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

import com.dalrotia.client.R;

public final class OaItemMineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Named after its id R.id.layout; it is a descendant of rootView and not the root itself, since
   * the root is a FrameLayout.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView title;

  private OaItemMineBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layout, @NonNull ImageView img, @NonNull TextView title) {
    this.rootView = rootView;
    this.layout = layout;
    this.img = img;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OaItemMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OaItemMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; addView attaches it only when
    // asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.oa_item_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OaItemMineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout.
      return new OaItemMineBinding((FrameLayout) rootView, layout, img, title);
    }
    // If img is missing, for example, id is R.id.img, the message ends in id/img, and title is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
