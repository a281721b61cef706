/*
 * Gives typed access to the views of the new_imags_layout layout, plus a nested binding built from
 * the top_title view. The inflate overloads create the tree and hand its root to bind, and bind
 * can also be called directly on a tree that already exists. bind looks up each required child by
 * ID in a fixed order and leaves its labelled block at the first one that is absent. Otherwise it
 * passes every reference, with the root, to the private constructor. Every field is final and set
 * once, so a binding stays tied to the views it was built from and holds no other state.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;
import com.dalrotia.client.widget.FontTextView;

/**
 * Instances come only from bind, so every public field points at a view found under one root and
 * none of them is null.
 */
public final class NewImagsLayoutBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, narrowed to LinearLayout; it is exposed only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView addExpenseDetailButton;

  @NonNull
  public final LinearLayout addPicBg;

  @NonNull
  public final Switch auditSwitch;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final FontTextView columnText;

  @NonNull
  public final LinearLayout commentCheckLayout;

  @NonNull
  public final Switch commentCheckSwitch;

  @NonNull
  public final Switch commentSwitch;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final EditText editorEt;

  @NonNull
  public final LinearLayout imgBg;

  @NonNull
  public final LinearLayout imgLay;

  @NonNull
  public final LinearLayout imgList;

  @NonNull
  public final Switch linkSwitch;

  @NonNull
  public final RadioButton radioCandle;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioNormal;

  @NonNull
  public final LinearLayout scheduleLayout;

  @NonNull
  public final Switch scheduleSwitch;

  @NonNull
  public final ImageView selectWxImage;

  @NonNull
  public final FontTextView sendTime;

  @NonNull
  public final EditText shortInfo;

  @NonNull
  public final FontTextView showDate;

  @NonNull
  public final EditText sourceEt;

  @NonNull
  public final EditText titleEt;

  /**
   * Unlike its siblings, this field is a binding rather than a view; bind builds it from the view
   * whose ID is top_title.
   */
  @NonNull
  public final CommonProvincetitleBackBarBinding topTitle;

  @NonNull
  public final FontTextView topic;

  @NonNull
  public final EditText urlEdit;

  @NonNull
  public final FontTextView word;

  @NonNull
  public final LinearLayout zanLayout;

  @NonNull
  public final Switch zanSwitch;

  /**
   * Reached only from bind, which has already null-checked every argument. Many parameters share a
   * type, so swapping two in the call would still compile but bind the wrong views; the order must
   * match bind's call exactly.
   */
  private NewImagsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView addExpenseDetailButton, @NonNull LinearLayout addPicBg,
      @NonNull Switch auditSwitch, @NonNull Button btnSave, @NonNull Button btnSubmit,
      @NonNull FontTextView columnText, @NonNull LinearLayout commentCheckLayout,
      @NonNull Switch commentCheckSwitch, @NonNull Switch commentSwitch, @NonNull ImageView coverIv,
      @NonNull EditText editorEt, @NonNull LinearLayout imgBg, @NonNull LinearLayout imgLay,
      @NonNull LinearLayout imgList, @NonNull Switch linkSwitch, @NonNull RadioButton radioCandle,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioNormal,
      @NonNull LinearLayout scheduleLayout, @NonNull Switch scheduleSwitch,
      @NonNull ImageView selectWxImage, @NonNull FontTextView sendTime,
      @NonNull EditText shortInfo, @NonNull FontTextView showDate,
      @NonNull EditText sourceEt, @NonNull EditText titleEt,
      @NonNull CommonProvincetitleBackBarBinding topTitle, @NonNull FontTextView topic,
      @NonNull EditText urlEdit, @NonNull FontTextView word,
      @NonNull LinearLayout zanLayout, @NonNull Switch zanSwitch) {
    this.rootView = rootView;
    this.addExpenseDetailButton = addExpenseDetailButton;
    this.addPicBg = addPicBg;
    this.auditSwitch = auditSwitch;
    this.btnSave = btnSave;
    this.btnSubmit = btnSubmit;
    this.columnText = columnText;
    this.commentCheckLayout = commentCheckLayout;
    this.commentCheckSwitch = commentCheckSwitch;
    this.commentSwitch = commentSwitch;
    this.coverIv = coverIv;
    this.editorEt = editorEt;
    this.imgBg = imgBg;
    this.imgLay = imgLay;
    this.imgList = imgList;
    this.linkSwitch = linkSwitch;
    this.radioCandle = radioCandle;
    this.radioGroup = radioGroup;
    this.radioNormal = radioNormal;
    this.scheduleLayout = scheduleLayout;
    this.scheduleSwitch = scheduleSwitch;
    this.selectWxImage = selectWxImage;
    this.sendTime = sendTime;
    this.shortInfo = shortInfo;
    this.showDate = showDate;
    this.sourceEt = sourceEt;
    this.titleEt = titleEt;
    this.topTitle = topTitle;
    this.topic = topic;
    this.urlEdit = urlEdit;
    this.word = word;
    this.zanLayout = zanLayout;
    this.zanSwitch = zanSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewImagsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no LayoutParams for the root, so the root's layout_
    // attributes take effect only once it is added to a container with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewImagsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns this layout's root rather than the
    // parent, which is the view bind expects. Attaching, when asked, is done by the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.new_imags_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewImagsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block stands in for a chain of nested ifs: any failed lookup breaks out to the
    // error path after the block, and full success returns from inside it.
    missingId: {
      // Lookups follow the alphabetical order of the field names, and that order decides which ID
      // is reported. For example, if btn_save and title_et are both absent, btn_save is met first
      // and named in the exception.
      id = R.id.addExpenseDetailButton;
      FontTextView addExpenseDetailButton = rootView.findViewById(id);
      if (addExpenseDetailButton == null) {
        break missingId;
      }

      id = R.id.add_pic_bg;
      LinearLayout addPicBg = rootView.findViewById(id);
      if (addPicBg == null) {
        break missingId;
      }

      // findViewById is generic, and the assignment casts the result to Switch. A view with this
      // ID of an unrelated class throws ClassCastException instead of taking the missing-ID path.
      id = R.id.audit_switch;
      Switch auditSwitch = rootView.findViewById(id);
      if (auditSwitch == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.column_text;
      FontTextView columnText = rootView.findViewById(id);
      if (columnText == null) {
        break missingId;
      }

      id = R.id.comment_check_layout;
      LinearLayout commentCheckLayout = rootView.findViewById(id);
      if (commentCheckLayout == null) {
        break missingId;
      }

      id = R.id.comment_check_switch;
      Switch commentCheckSwitch = rootView.findViewById(id);
      if (commentCheckSwitch == null) {
        break missingId;
      }

      id = R.id.comment_switch;
      Switch commentSwitch = rootView.findViewById(id);
      if (commentSwitch == null) {
        break missingId;
      }

      id = R.id.cover_iv;
      ImageView coverIv = rootView.findViewById(id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.editor_et;
      EditText editorEt = rootView.findViewById(id);
      if (editorEt == null) {
        break missingId;
      }

      id = R.id.img_bg;
      LinearLayout imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_lay;
      LinearLayout imgLay = rootView.findViewById(id);
      if (imgLay == null) {
        break missingId;
      }

      id = R.id.img_list;
      LinearLayout imgList = rootView.findViewById(id);
      if (imgList == null) {
        break missingId;
      }

      id = R.id.link_switch;
      Switch linkSwitch = rootView.findViewById(id);
      if (linkSwitch == null) {
        break missingId;
      }

      // The three radio views are found independently; bind does not check that radioCandle and
      // radioNormal sit inside radioGroup.
      id = R.id.radioCandle;
      RadioButton radioCandle = rootView.findViewById(id);
      if (radioCandle == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioNormal;
      RadioButton radioNormal = rootView.findViewById(id);
      if (radioNormal == null) {
        break missingId;
      }

      id = R.id.schedule_layout;
      LinearLayout scheduleLayout = rootView.findViewById(id);
      if (scheduleLayout == null) {
        break missingId;
      }

      id = R.id.schedule_switch;
      Switch scheduleSwitch = rootView.findViewById(id);
      if (scheduleSwitch == null) {
        break missingId;
      }

      id = R.id.select_wx_image;
      ImageView selectWxImage = rootView.findViewById(id);
      if (selectWxImage == null) {
        break missingId;
      }

      id = R.id.send_time;
      FontTextView sendTime = rootView.findViewById(id);
      if (sendTime == null) {
        break missingId;
      }

      id = R.id.short_info;
      EditText shortInfo = rootView.findViewById(id);
      if (shortInfo == null) {
        break missingId;
      }

      id = R.id.show_date;
      FontTextView showDate = rootView.findViewById(id);
      if (showDate == null) {
        break missingId;
      }

      id = R.id.source_et;
      EditText sourceEt = rootView.findViewById(id);
      if (sourceEt == null) {
        break missingId;
      }

      id = R.id.title_et;
      EditText titleEt = rootView.findViewById(id);
      if (titleEt == null) {
        break missingId;
      }

      id = R.id.top_title;
      // Only existence is checked here, so the plain View type is enough before the wrapping on
      // the next step.
      View topTitle = rootView.findViewById(id);
      if (topTitle == null) {
        break missingId;
      }
      // The nested binding resolves its own children from this view. Anything it throws propagates
      // straight out of this method rather than through the missingId path below.
      CommonProvincetitleBackBarBinding binding_topTitle = CommonProvincetitleBackBarBinding.bind(topTitle);

      id = R.id.topic;
      FontTextView topic = rootView.findViewById(id);
      if (topic == null) {
        break missingId;
      }

      id = R.id.url_edit;
      EditText urlEdit = rootView.findViewById(id);
      if (urlEdit == null) {
        break missingId;
      }

      id = R.id.word;
      FontTextView word = rootView.findViewById(id);
      if (word == null) {
        break missingId;
      }

      id = R.id.zan_layout;
      LinearLayout zanLayout = rootView.findViewById(id);
      if (zanLayout == null) {
        break missingId;
      }

      id = R.id.zan_switch;
      Switch zanSwitch = rootView.findViewById(id);
      if (zanSwitch == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. A root of any class other than LinearLayout
      // throws ClassCastException at this cast, after all the child lookups.
      return new NewImagsLayoutBinding((LinearLayout) rootView, addExpenseDetailButton, addPicBg,
          auditSwitch, btnSave, btnSubmit, columnText, commentCheckLayout, commentCheckSwitch,
          commentSwitch, coverIv, editorEt, imgBg, imgLay, imgList, linkSwitch, radioCandle,
          radioGroup, radioNormal, scheduleLayout, scheduleSwitch, selectWxImage, sendTime,
          shortInfo, showDate, sourceEt, titleEt, binding_topTitle, topic, urlEdit, word,
          zanLayout, zanSwitch);
    }
    // getResourceName yields the "package:type/entry" form, for example
    // "com.dalrotia.client:id/zan_switch" when zan_switch is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // No partially filled binding is ever returned: any missing view ends the call here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
