/*
 * Binds the cb_img_item layout: a LinearLayout root holding an ImageFilterButton, an EditText, a
 * FontTextView and a SelectImageLayoutNoUCropNew. inflate builds the layout, adds it to the parent
 * only when asked, and then calls bind. bind looks up the four ids in order and throws on the
 * first one that is absent, so a returned binding always has every field set.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterButton;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;
import com.dalrotia.client.widget.FontTextView;
import com.dalrotia.client.widget.SelectImageLayoutNoUCropNew;

public final class CbImgItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot as the LinearLayout at the top of the item layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageFilterButton btnRemove;

  @NonNull
  public final EditText etIntro;

  @NonNull
  public final FontTextView imgName;

  @NonNull
  public final SelectImageLayoutNoUCropNew selectImage;

  private CbImgItemBinding(@NonNull LinearLayout rootView, @NonNull ImageFilterButton btnRemove,
      @NonNull EditText etIntro, @NonNull FontTextView imgName,
      @NonNull SelectImageLayoutNoUCropNew selectImage) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.etIntro = etIntro;
    this.imgName = imgName;
    this.selectImage = selectImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CbImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CbImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the item root, not parent; attaching
    // happens only through the explicit addView.
    View root = inflater.inflate(R.layout.cb_img_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CbImgItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // The lookups run in the order btnRemove, et_intro, img_name, select_image, and that order
    // decides which id the error reports when several are absent.
    missingId: {
      id = R.id.btnRemove;
      ImageFilterButton btnRemove = rootView.findViewById(id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.et_intro;
      EditText etIntro = rootView.findViewById(id);
      if (etIntro == null) {
        break missingId;
      }

      id = R.id.img_name;
      FontTextView imgName = rootView.findViewById(id);
      if (imgName == null) {
        break missingId;
      }

      id = R.id.select_image;
      SelectImageLayoutNoUCropNew selectImage = rootView.findViewById(id);
      if (selectImage == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new CbImgItemBinding((LinearLayout) rootView, btnRemove, etIntro, imgName,
          selectImage);
    }
    // Names the first missing view in lookup order, e.g. "com.dalrotia.client:id/et_intro" when only
    // et_intro is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
