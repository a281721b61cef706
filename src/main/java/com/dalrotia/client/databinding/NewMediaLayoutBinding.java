/*
 * Binds the media editing form: inflate parses the layout and passes its root to bind, which looks
 * up 38 required children one by one and returns a binding only when all are present under a
 * LinearLayout root. Most fields are plain widget handles, such as switches, text inputs, a
 * rich-text editor and a submit button. topTitle is different: the view found for it is itself
 * passed to CommonProvincetitleBackBarBinding.bind, and the nested binding is what gets stored.
 * Callers read the public final fields directly; the binding keeps no other state and never
 * queries the tree again after bind.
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
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;
import com.dalrotia.client.widget.FontTextView;

import jp.wasabeef.richeditor.RichEditor;

/**
 * Typed handles to the views of R.layout.new_media_layout, all required; the include under
 * top_title is exposed as its own binding.
 */
public final class NewMediaLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final LinearLayout addPicBg;
  @NonNull
  public final Switch auditSwitch;
  /**
   * The btn fields from btnA to btnX are ImageViews, except btnSubmit, which is a Button; each is
   * final and set once in the constructor.
   */
  @NonNull
  public final ImageView btnA;
  @NonNull
  public final ImageView btnB;
  @NonNull
  public final ImageView btnC;
  @NonNull
  public final ImageView btnD;
  @NonNull
  public final ImageView btnI;
  @NonNull
  public final ImageView btnL;
  @NonNull
  public final ImageView btnM;
  @NonNull
  public final ImageView btnP;
  @NonNull
  public final ImageView btnR;
  @NonNull
  public final ImageView btnS;
  @NonNull
  public final Button btnSubmit;
  @NonNull
  public final ImageView btnU;
  @NonNull
  public final ImageView btnX;
  /**
   * columnText, sendTime, showDate, topic and word are FontTextView, a project widget, so bind
   * needs a FontTextView at each of those ids.
   */
  @NonNull
  public final FontTextView columnText;
  @NonNull
  public final LinearLayout commentCheckLayout;
  @NonNull
  public final Switch commentCheckSwitch;
  @NonNull
  public final Switch commentSwitch;
  /**
   * Rich-text editing widget from the jp.wasabeef richeditor library, held alongside the separate
   * plain EditText editorEt.
   */
  @NonNull
  public final RichEditor editor;
  @NonNull
  public final EditText editorEt;
  @NonNull
  public final LinearLayout imgBg;
  /**
   * One of six Switch fields, each fetched by its own id in bind.
   */
  @NonNull
  public final Switch linkSwitch;
  @NonNull
  public final RadioButton radioNormal;
  /**
   * scheduleLayout and scheduleSwitch are separate required lookups, as are zanLayout with
   * zanSwitch and commentCheckLayout with commentCheckSwitch.
   */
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
   * Holds a nested binding for the included layout rather than a View, so its inner views are
   * reached through this object.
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
   * Only bind calls this private constructor, after every lookup has succeeded, so each field is
   * assigned a found view.
   */
  private NewMediaLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addPicBg,
      @NonNull Switch auditSwitch,
      @NonNull ImageView btnA,
      @NonNull ImageView btnB,
      @NonNull ImageView btnC,
      @NonNull ImageView btnD,
      @NonNull ImageView btnI,
      @NonNull ImageView btnL,
      @NonNull ImageView btnM,
      @NonNull ImageView btnP,
      @NonNull ImageView btnR,
      @NonNull ImageView btnS,
      @NonNull Button btnSubmit,
      @NonNull ImageView btnU,
      @NonNull ImageView btnX,
      @NonNull FontTextView columnText,
      @NonNull LinearLayout commentCheckLayout,
      @NonNull Switch commentCheckSwitch,
      @NonNull Switch commentSwitch,
      @NonNull RichEditor editor,
      @NonNull EditText editorEt,
      @NonNull LinearLayout imgBg,
      @NonNull Switch linkSwitch,
      @NonNull RadioButton radioNormal,
      @NonNull LinearLayout scheduleLayout,
      @NonNull Switch scheduleSwitch,
      @NonNull ImageView selectWxImage,
      @NonNull FontTextView sendTime,
      @NonNull EditText shortInfo,
      @NonNull FontTextView showDate,
      @NonNull EditText sourceEt,
      @NonNull EditText titleEt,
      @NonNull CommonProvincetitleBackBarBinding topTitle,
      @NonNull FontTextView topic,
      @NonNull EditText urlEdit,
      @NonNull FontTextView word,
      @NonNull LinearLayout zanLayout,
      @NonNull Switch zanSwitch) {
    // Plain field stores; the constructor does no checks of its own and relies on bind having
    // rejected nulls.
    this.rootView = rootView;
    this.addPicBg = addPicBg;
    this.auditSwitch = auditSwitch;
    this.btnA = btnA;
    this.btnB = btnB;
    this.btnC = btnC;
    this.btnD = btnD;
    this.btnI = btnI;
    this.btnL = btnL;
    this.btnM = btnM;
    this.btnP = btnP;
    this.btnR = btnR;
    this.btnS = btnS;
    this.btnSubmit = btnSubmit;
    this.btnU = btnU;
    this.btnX = btnX;
    this.columnText = columnText;
    this.commentCheckLayout = commentCheckLayout;
    this.commentCheckSwitch = commentCheckSwitch;
    this.commentSwitch = commentSwitch;
    this.editor = editor;
    this.editorEt = editorEt;
    this.imgBg = imgBg;
    this.linkSwitch = linkSwitch;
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

  /**
   * Satisfies ViewBinding; the LinearLayout return type narrows the View the interface declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewMediaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewMediaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, which bind expects; if
    // attachToParent is true, parent must be non-null because it receives the root through
    // addView.
    View root = inflater.inflate(R.layout.new_media_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, and each found view is cast to the declared type of its local,
   * so a view whose id matches but whose class differs fails with ClassCastException instead of
   * the missing-id error.
   */
  @NonNull
  public static NewMediaLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      // add_pic_bg is checked first, so its absence is reported ahead of any other missing view.
      id = R.id.add_pic_bg;
      LinearLayout addPicBg = rootView.findViewById(id);
      if (addPicBg == null) {
        break missingId;
      }

      id = R.id.audit_switch;
      Switch auditSwitch = rootView.findViewById(id);
      if (auditSwitch == null) {
        break missingId;
      }

      id = R.id.btn_A;
      ImageView btnA = rootView.findViewById(id);
      if (btnA == null) {
        break missingId;
      }

      id = R.id.btn_B;
      ImageView btnB = rootView.findViewById(id);
      if (btnB == null) {
        break missingId;
      }

      id = R.id.btn_C;
      ImageView btnC = rootView.findViewById(id);
      if (btnC == null) {
        break missingId;
      }

      id = R.id.btn_D;
      ImageView btnD = rootView.findViewById(id);
      if (btnD == null) {
        break missingId;
      }

      id = R.id.btn_I;
      ImageView btnI = rootView.findViewById(id);
      if (btnI == null) {
        break missingId;
      }

      id = R.id.btn_L;
      ImageView btnL = rootView.findViewById(id);
      if (btnL == null) {
        break missingId;
      }

      id = R.id.btn_M;
      ImageView btnM = rootView.findViewById(id);
      if (btnM == null) {
        break missingId;
      }

      id = R.id.btn_P;
      ImageView btnP = rootView.findViewById(id);
      if (btnP == null) {
        break missingId;
      }

      id = R.id.btn_R;
      ImageView btnR = rootView.findViewById(id);
      if (btnR == null) {
        break missingId;
      }

      id = R.id.btn_S;
      ImageView btnS = rootView.findViewById(id);
      if (btnS == null) {
        break missingId;
      }

      // btn_submit must resolve to a Button, unlike the ImageView lookups around it.
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_U;
      ImageView btnU = rootView.findViewById(id);
      if (btnU == null) {
        break missingId;
      }

      id = R.id.btn_X;
      ImageView btnX = rootView.findViewById(id);
      if (btnX == null) {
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

      // editor must be a RichEditor and editor_et an EditText; both ids are required.
      id = R.id.editor;
      RichEditor editor = rootView.findViewById(id);
      if (editor == null) {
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

      id = R.id.link_switch;
      Switch linkSwitch = rootView.findViewById(id);
      if (linkSwitch == null) {
        break missingId;
      }

      // This id is spelled radioNormal in camel case, unlike its snake-case neighbours, and must
      // match the layout exactly.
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

      // The include is first found as a plain View, so only its presence is checked here, not its
      // class.
      id = R.id.top_title;
      View topTitle = rootView.findViewById(id);
      if (topTitle == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups and takes the place of the raw
      // View in the constructor call.
      CommonProvincetitleBackBarBinding binding_topTitle = CommonProvincetitleBackBarBinding.bind(topTitle);

      // Lookups go on against rootView after the nested bind.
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

      // zan_switch is the last lookup, so a view missing anywhere earlier is reported before this
      // one is reached.
      id = R.id.zan_switch;
      Switch zanSwitch = rootView.findViewById(id);
      if (zanSwitch == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; many share ImageView, Switch or
      // EditText types, so a misplaced argument still compiles but wires the wrong view to a
      // field.
      return new NewMediaLayoutBinding((LinearLayout) rootView, addPicBg, auditSwitch, btnA, btnB, btnC, btnD, btnI, btnL, btnM, btnP, btnR, btnS, btnSubmit, btnU, btnX, columnText, commentCheckLayout, commentCheckSwitch, commentSwitch, editor, editorEt, imgBg, linkSwitch, radioNormal, scheduleLayout, scheduleSwitch, selectWxImage, sendTime, shortInfo, showDate, sourceEt, titleEt, binding_topTitle, topic, urlEdit, word, zanLayout, zanSwitch);
    }
    // id holds whichever lookup failed; with add_pic_bg absent, for example, the message ends in
    // id/add_pic_bg and nothing else is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
