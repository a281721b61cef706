/*
 * Gives typed access to the views of the new_video_layout layout, which include a VideoPlayer, its
 * FrameLayout and a nested binding for the top_title view. inflate builds the tree from the layout
 * resource and forwards the root to bind; callers holding an existing tree may call bind directly.
 * bind resolves every required child by ID, in alphabetical order of field name. It builds the
 * binding only when all are found and otherwise reports the first missing ID. The fields are final
 * and assigned once in the private constructor, so each binding keeps pointing at the views it was
 * built from.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.iplayer.widget.VideoPlayer;
import com.dalrotia.client.R;
import com.dalrotia.client.widget.FontTextView;

/**
 * Only bind creates instances, so no public field can be null and all of them refer to views under
 * the same root.
 */
public final class NewVideoLayoutBinding implements ViewBinding {
  /**
   * Identical to the view given to bind, cast to LinearLayout, and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addPicBg;

  @NonNull
  public final Switch auditSwitch;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button btnUpload;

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
  public final EditText etIntro;

  @NonNull
  public final LinearLayout imgBg;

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
   * A binding rather than a view: bind wraps the view with ID top_title through
   * CommonProvincetitleBackBarBinding.bind.
   */
  @NonNull
  public final CommonProvincetitleBackBarBinding topTitle;

  @NonNull
  public final FontTextView topic;

  /**
   * Typed as the VideoPlayer class from the com.android.iplayer package. bind only checks that a
   * view with this ID exists and can be assigned to that type; it sets nothing on it.
   */
  @NonNull
  public final VideoPlayer videoPlayer;

  /**
   * Found by its own ID, separately from videoPlayer; bind does not check whether one contains the
   * other.
   */
  @NonNull
  public final FrameLayout videoPlayerLayout;

  @NonNull
  public final FontTextView word;

  @NonNull
  public final LinearLayout zanLayout;

  @NonNull
  public final Switch zanSwitch;

  /**
   * Called only by bind, after every argument has passed its null check. Several neighbouring
   * parameters share a type, such as the EditText run from editorEt to titleEt, so the argument
   * order here and in bind must stay in step.
   */
  private NewVideoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addPicBg, @NonNull Switch auditSwitch, @NonNull Button btnSave,
      @NonNull Button btnSubmit, @NonNull Button btnUpload, @NonNull FontTextView columnText,
      @NonNull LinearLayout commentCheckLayout, @NonNull Switch commentCheckSwitch,
      @NonNull Switch commentSwitch, @NonNull ImageView coverIv, @NonNull EditText editorEt,
      @NonNull EditText etIntro, @NonNull LinearLayout imgBg, @NonNull RadioButton radioCandle,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioNormal,
      @NonNull LinearLayout scheduleLayout, @NonNull Switch scheduleSwitch,
      @NonNull ImageView selectWxImage, @NonNull FontTextView sendTime,
      @NonNull EditText shortInfo, @NonNull FontTextView showDate, @NonNull EditText sourceEt,
      @NonNull EditText titleEt, @NonNull CommonProvincetitleBackBarBinding topTitle,
      @NonNull FontTextView topic, @NonNull VideoPlayer videoPlayer,
      @NonNull FrameLayout videoPlayerLayout, @NonNull FontTextView word,
      @NonNull LinearLayout zanLayout, @NonNull Switch zanSwitch) {
    this.rootView = rootView;
    this.addPicBg = addPicBg;
    this.auditSwitch = auditSwitch;
    this.btnSave = btnSave;
    this.btnSubmit = btnSubmit;
    this.btnUpload = btnUpload;
    this.columnText = columnText;
    this.commentCheckLayout = commentCheckLayout;
    this.commentCheckSwitch = commentCheckSwitch;
    this.commentSwitch = commentSwitch;
    this.coverIv = coverIv;
    this.editorEt = editorEt;
    this.etIntro = etIntro;
    this.imgBg = imgBg;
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
    this.videoPlayer = videoPlayer;
    this.videoPlayerLayout = videoPlayerLayout;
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
  public static NewVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root receives no LayoutParams, so its layout_ attributes apply
    // only once some container adds it with params of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return this layout's root, which is what bind needs, while
    // parent still shapes its LayoutParams. When attachToParent is true, addView performs the
    // attach and requires parent to be non-null.
    View root = inflater.inflate(R.layout.new_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewVideoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below; reaching the
    // end of the block means every view was found.
    missingId: {
      // id is overwritten before every lookup, so after a break it still names the one that
      // failed. For example, if add_pic_bg is present but audit_switch is not, id ends as
      // R.id.audit_switch and later IDs are never tried.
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

      // The generic findViewById result is cast to Button on assignment; a view with this ID of
      // another class throws ClassCastException rather than being reported as missing.
      id = R.id.btn_upload;
      Button btnUpload = rootView.findViewById(id);
      if (btnUpload == null) {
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

      id = R.id.et_intro;
      EditText etIntro = rootView.findViewById(id);
      if (etIntro == null) {
        break missingId;
      }

      id = R.id.img_bg;
      LinearLayout imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      // radioCandle, radioGroup and radioNormal are checked one by one; bind does not check how
      // they are nested.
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
      // Kept as a plain View because only its presence is tested before it is handed to the nested
      // binding.
      View topTitle = rootView.findViewById(id);
      if (topTitle == null) {
        break missingId;
      }
      // Resolving the included views is left to CommonProvincetitleBackBarBinding.bind. Whatever
      // it throws escapes this method directly instead of reaching the missing-ID message.
      CommonProvincetitleBackBarBinding binding_topTitle = CommonProvincetitleBackBarBinding.bind(topTitle);

      id = R.id.topic;
      FontTextView topic = rootView.findViewById(id);
      if (topic == null) {
        break missingId;
      }

      // Looked up like the framework widgets; the implicit cast to VideoPlayer fails with
      // ClassCastException if another view class carries this ID.
      id = R.id.video_player;
      VideoPlayer videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.video_player_layout;
      FrameLayout videoPlayerLayout = rootView.findViewById(id);
      if (videoPlayerLayout == null) {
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

      // Reached only after all thirty-one child lookups succeed; the cast then needs the root
      // itself to be a LinearLayout, or ClassCastException is thrown here.
      return new NewVideoLayoutBinding((LinearLayout) rootView, addPicBg, auditSwitch, btnSave,
          btnSubmit, btnUpload, columnText, commentCheckLayout, commentCheckSwitch, commentSwitch,
          coverIv, editorEt, etIntro, imgBg, radioCandle, radioGroup, radioNormal, scheduleLayout,
          scheduleSwitch, selectWxImage, sendTime, shortInfo, showDate, sourceEt, titleEt,
          binding_topTitle, topic, videoPlayer, videoPlayerLayout, word, zanLayout, zanSwitch);
    }
    // Resolves the numeric ID to "package:type/entry", for example
    // "com.dalrotia.client:id/video_player" when the player is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though no reference is dereferenced; its
    // message carries the resolved resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
