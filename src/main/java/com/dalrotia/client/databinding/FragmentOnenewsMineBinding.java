/*
 * Binds the views of the layout fragment_onenews_mine to typed fields so callers can use them
 * without their own findViewById calls. Control runs one way. Either inflate overload builds the
 * view tree from the layout. It hands the root to bind, which looks up every required id in a
 * fixed order. bind then passes the found views to the private constructor, which stores them in
 * final fields. If any id is absent, bind throws a NullPointerException naming that id and no
 * binding is created. The only state is the set of view references, fixed once construction
 * finishes.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;
import com.dalrotia.client.widget.FontTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding, so getRoot is the single entry point shared with generic binding code.
 * Every view reference is a public final field filled once by the private constructor.
 */
public final class FragmentOnenewsMineBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the same object bind received, cast to LinearLayout, so
   * the layout's top element must be a LinearLayout or bind fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field from here on is final and assigned once in the constructor. It keeps
   * pointing at the view found during bind even if that view is later detached, or if a fresh tree
   * is inflated for a new binding. The NonNull marks hold because bind throws rather than
   * construct with a missing view.
   */
  @NonNull
  public final TextView appAuthLine;

  @NonNull
  public final ImageView appAuthRight;

  @NonNull
  public final LinearLayout beanLayout;

  /**
   * The several fields named with a Line suffix are typed TextView, and the ones named with a
   * Right suffix are typed ImageView. bind casts to exactly these types, so changing an element's
   * class in the layout means changing the field type here and the cast in bind together.
   */
  @NonNull
  public final TextView emailLine;

  @NonNull
  public final ImageView emailRight;

  @NonNull
  public final ImageView fdJubao1;

  @NonNull
  public final ImageView fdJubao2;

  /**
   * Fields typed FontTextView use the app's own widget class. bind casts the looked-up view to
   * FontTextView, so the layout element at this id must be that class or a subclass. Otherwise
   * bind fails with a ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final FontTextView fentxt;

  @NonNull
  public final FontTextView foucstxt;

  @NonNull
  public final TextView gonganLine;

  @NonNull
  public final ImageView gonganRight;

  @NonNull
  public final LinearLayout idBrowseHistory;

  @NonNull
  public final TextView idFollow;

  /**
   * Typed as the CircleImageView from the de.hdodenhof circleimageview library, so the element at
   * this id must be that widget, not a plain ImageView, for the cast in bind to succeed.
   */
  @NonNull
  public final CircleImageView idImgUserAvatar;

  /**
   * Typed RelativeLayout, while the neighbouring container fields are LinearLayout. Each field's
   * type must match the element class the layout uses at that id.
   */
  @NonNull
  public final RelativeLayout idLlLogin;

  @NonNull
  public final LinearLayout idLlNoLogin;

  @NonNull
  public final LinearLayout idMyCollection;

  @NonNull
  public final LinearLayout idMyConcerns;

  @NonNull
  public final TextView idRegister;

  @NonNull
  public final TextView idTvBeansNum;

  @NonNull
  public final TextView idTvBrowseNum;

  @NonNull
  public final TextView idTvCollectionNum;

  @NonNull
  public final TextView idTvConcernsNum;

  @NonNull
  public final TextView idTvToLogin;

  @NonNull
  public final FontTextView idTvUserMoney;

  @NonNull
  public final FontTextView idTvUserName;

  @NonNull
  public final FontTextView idTvUserScore;

  @NonNull
  public final ImageView ivAppAuth;

  @NonNull
  public final ImageView ivBeian;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivGongan;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivMineAbout;

  @NonNull
  public final ImageView ivMineFeedback;

  @NonNull
  public final ImageView ivMineReport;

  @NonNull
  public final ImageView ivMineSetting;

  @NonNull
  public final ImageView ivNetNo;

  @NonNull
  public final ImageView ivNotRead;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivReview;

  @NonNull
  public final ImageView ivShop;

  @NonNull
  public final ImageView ivShopSupport;

  @NonNull
  public final ImageView ivXkz;

  /**
   * The only field typed as plain View. bind takes this lookup without a cast, so any view class
   * at this id is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llContent1;

  @NonNull
  public final LinearLayout myBeans;

  @NonNull
  public final TextView myBeansText;

  @NonNull
  public final FontTextView myScore;

  @NonNull
  public final TextView netNoLine;

  @NonNull
  public final ImageView netNoRight;

  @NonNull
  public final TextView phoneLine;

  @NonNull
  public final ImageView phoneRight;

  @NonNull
  public final TextView reportLine;

  @NonNull
  public final TextView reviewLine;

  @NonNull
  public final ImageView right;

  @NonNull
  public final RelativeLayout rlAppAuth;

  @NonNull
  public final RelativeLayout rlBeian;

  @NonNull
  public final RelativeLayout rlEmail;

  @NonNull
  public final RelativeLayout rlGongan;

  @NonNull
  public final RelativeLayout rlMessage;

  @NonNull
  public final TextView rlMessageLine;

  @NonNull
  public final RelativeLayout rlMineAbout;

  @NonNull
  public final RelativeLayout rlMineFeedback;

  @NonNull
  public final RelativeLayout rlMineReport;

  @NonNull
  public final RelativeLayout rlMineSetting;

  @NonNull
  public final RelativeLayout rlNetNo;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlReview;

  @NonNull
  public final RelativeLayout rlShop;

  @NonNull
  public final TextView rlShopLine;

  @NonNull
  public final RelativeLayout rlShopSupport;

  @NonNull
  public final TextView rlShopSupportLine;

  @NonNull
  public final RelativeLayout rlXkz;

  /**
   * Only stored here. Nothing in this class sets an adapter or layout manager on it, so that setup
   * falls to whoever holds the binding.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final FontTextView selecttxt;

  @NonNull
  public final FontTextView signButton;

  @NonNull
  public final LinearLayout signLayout;

  @NonNull
  public final RelativeLayout topBg;

  @NonNull
  public final FontTextView tvAppAuth;

  @NonNull
  public final FontTextView tvAppAuthNum;

  @NonNull
  public final FontTextView tvBeian;

  @NonNull
  public final FontTextView tvBeianNum;

  @NonNull
  public final FontTextView tvEmail;

  @NonNull
  public final FontTextView tvEmailNum;

  @NonNull
  public final FontTextView tvGongan;

  @NonNull
  public final FontTextView tvGonganNum;

  @NonNull
  public final FontTextView tvMessage;

  @NonNull
  public final FontTextView tvMineAbout;

  @NonNull
  public final FontTextView tvMineFeedback;

  @NonNull
  public final FontTextView tvMineReport;

  @NonNull
  public final FontTextView tvMineSetting;

  @NonNull
  public final FontTextView tvNetNo;

  @NonNull
  public final FontTextView tvNetNoNum;

  @NonNull
  public final FontTextView tvPhone;

  @NonNull
  public final FontTextView tvPhoneNum;

  @NonNull
  public final FontTextView tvReview;

  @NonNull
  public final FontTextView tvShop;

  @NonNull
  public final FontTextView tvShopSupport;

  @NonNull
  public final FontTextView tvXkz;

  @NonNull
  public final FontTextView tvXkzNum;

  @NonNull
  public final FontTextView userPage;

  @NonNull
  public final TextView xkzLine;

  @NonNull
  public final ImageView xkzRight;

  /**
   * Private, so bind is the only way to obtain an instance, and every argument has already been
   * checked for null. The parameters mirror the field list one for one.
   */
  private FragmentOnenewsMineBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appAuthLine, @NonNull ImageView appAuthRight,
      @NonNull LinearLayout beanLayout, @NonNull TextView emailLine, @NonNull ImageView emailRight,
      @NonNull ImageView fdJubao1, @NonNull ImageView fdJubao2, @NonNull FontTextView fentxt,
      @NonNull FontTextView foucstxt, @NonNull TextView gonganLine,
      @NonNull ImageView gonganRight, @NonNull LinearLayout idBrowseHistory,
      @NonNull TextView idFollow, @NonNull CircleImageView idImgUserAvatar,
      @NonNull RelativeLayout idLlLogin, @NonNull LinearLayout idLlNoLogin,
      @NonNull LinearLayout idMyCollection, @NonNull LinearLayout idMyConcerns,
      @NonNull TextView idRegister, @NonNull TextView idTvBeansNum,
      @NonNull TextView idTvBrowseNum, @NonNull TextView idTvCollectionNum,
      @NonNull TextView idTvConcernsNum, @NonNull TextView idTvToLogin,
      @NonNull FontTextView idTvUserMoney, @NonNull FontTextView idTvUserName,
      @NonNull FontTextView idTvUserScore, @NonNull ImageView ivAppAuth, @NonNull ImageView ivBeian,
      @NonNull ImageView ivEmail, @NonNull ImageView ivGongan, @NonNull ImageView ivMessage,
      @NonNull ImageView ivMineAbout, @NonNull ImageView ivMineFeedback,
      @NonNull ImageView ivMineReport, @NonNull ImageView ivMineSetting,
      @NonNull ImageView ivNetNo, @NonNull ImageView ivNotRead, @NonNull ImageView ivPhone,
      @NonNull ImageView ivReview, @NonNull ImageView ivShop, @NonNull ImageView ivShopSupport,
      @NonNull ImageView ivXkz, @NonNull View line, @NonNull LinearLayout llContent1,
      @NonNull LinearLayout myBeans, @NonNull TextView myBeansText, @NonNull FontTextView myScore,
      @NonNull TextView netNoLine, @NonNull ImageView netNoRight, @NonNull TextView phoneLine,
      @NonNull ImageView phoneRight, @NonNull TextView reportLine, @NonNull TextView reviewLine,
      @NonNull ImageView right, @NonNull RelativeLayout rlAppAuth, @NonNull RelativeLayout rlBeian,
      @NonNull RelativeLayout rlEmail, @NonNull RelativeLayout rlGongan,
      @NonNull RelativeLayout rlMessage, @NonNull TextView rlMessageLine,
      @NonNull RelativeLayout rlMineAbout, @NonNull RelativeLayout rlMineFeedback,
      @NonNull RelativeLayout rlMineReport, @NonNull RelativeLayout rlMineSetting,
      @NonNull RelativeLayout rlNetNo, @NonNull RelativeLayout rlPhone,
      @NonNull RelativeLayout rlReview, @NonNull RelativeLayout rlShop,
      @NonNull TextView rlShopLine, @NonNull RelativeLayout rlShopSupport,
      @NonNull TextView rlShopSupportLine, @NonNull RelativeLayout rlXkz,
      @NonNull RecyclerView rvList, @NonNull LinearLayout scoreLayout,
      @NonNull FontTextView selecttxt, @NonNull FontTextView signButton,
      @NonNull LinearLayout signLayout, @NonNull RelativeLayout topBg,
      @NonNull FontTextView tvAppAuth, @NonNull FontTextView tvAppAuthNum,
      @NonNull FontTextView tvBeian, @NonNull FontTextView tvBeianNum,
      @NonNull FontTextView tvEmail, @NonNull FontTextView tvEmailNum,
      @NonNull FontTextView tvGongan, @NonNull FontTextView tvGonganNum,
      @NonNull FontTextView tvMessage, @NonNull FontTextView tvMineAbout,
      @NonNull FontTextView tvMineFeedback, @NonNull FontTextView tvMineReport,
      @NonNull FontTextView tvMineSetting, @NonNull FontTextView tvNetNo,
      @NonNull FontTextView tvNetNoNum, @NonNull FontTextView tvPhone,
      @NonNull FontTextView tvPhoneNum, @NonNull FontTextView tvReview,
      @NonNull FontTextView tvShop, @NonNull FontTextView tvShopSupport,
      @NonNull FontTextView tvXkz, @NonNull FontTextView tvXkzNum, @NonNull FontTextView userPage,
      @NonNull TextView xkzLine, @NonNull ImageView xkzRight) {
    // Assignments follow parameter order. Many parameters share a type, such as TextView,
    // ImageView or FontTextView, so an argument placed wrongly in bind's constructor call would
    // still compile but store the wrong view in a field. That call and this parameter list must
    // stay aligned.
    this.rootView = rootView;
    this.appAuthLine = appAuthLine;
    this.appAuthRight = appAuthRight;
    this.beanLayout = beanLayout;
    this.emailLine = emailLine;
    this.emailRight = emailRight;
    this.fdJubao1 = fdJubao1;
    this.fdJubao2 = fdJubao2;
    this.fentxt = fentxt;
    this.foucstxt = foucstxt;
    this.gonganLine = gonganLine;
    this.gonganRight = gonganRight;
    this.idBrowseHistory = idBrowseHistory;
    this.idFollow = idFollow;
    this.idImgUserAvatar = idImgUserAvatar;
    this.idLlLogin = idLlLogin;
    this.idLlNoLogin = idLlNoLogin;
    this.idMyCollection = idMyCollection;
    this.idMyConcerns = idMyConcerns;
    this.idRegister = idRegister;
    this.idTvBeansNum = idTvBeansNum;
    this.idTvBrowseNum = idTvBrowseNum;
    this.idTvCollectionNum = idTvCollectionNum;
    this.idTvConcernsNum = idTvConcernsNum;
    this.idTvToLogin = idTvToLogin;
    this.idTvUserMoney = idTvUserMoney;
    this.idTvUserName = idTvUserName;
    this.idTvUserScore = idTvUserScore;
    this.ivAppAuth = ivAppAuth;
    this.ivBeian = ivBeian;
    this.ivEmail = ivEmail;
    this.ivGongan = ivGongan;
    this.ivMessage = ivMessage;
    this.ivMineAbout = ivMineAbout;
    this.ivMineFeedback = ivMineFeedback;
    this.ivMineReport = ivMineReport;
    this.ivMineSetting = ivMineSetting;
    this.ivNetNo = ivNetNo;
    this.ivNotRead = ivNotRead;
    this.ivPhone = ivPhone;
    this.ivReview = ivReview;
    this.ivShop = ivShop;
    this.ivShopSupport = ivShopSupport;
    this.ivXkz = ivXkz;
    this.line = line;
    this.llContent1 = llContent1;
    this.myBeans = myBeans;
    this.myBeansText = myBeansText;
    this.myScore = myScore;
    this.netNoLine = netNoLine;
    this.netNoRight = netNoRight;
    this.phoneLine = phoneLine;
    this.phoneRight = phoneRight;
    this.reportLine = reportLine;
    this.reviewLine = reviewLine;
    this.right = right;
    this.rlAppAuth = rlAppAuth;
    this.rlBeian = rlBeian;
    this.rlEmail = rlEmail;
    this.rlGongan = rlGongan;
    this.rlMessage = rlMessage;
    this.rlMessageLine = rlMessageLine;
    this.rlMineAbout = rlMineAbout;
    this.rlMineFeedback = rlMineFeedback;
    this.rlMineReport = rlMineReport;
    this.rlMineSetting = rlMineSetting;
    this.rlNetNo = rlNetNo;
    this.rlPhone = rlPhone;
    this.rlReview = rlReview;
    this.rlShop = rlShop;
    this.rlShopLine = rlShopLine;
    this.rlShopSupport = rlShopSupport;
    this.rlShopSupportLine = rlShopSupportLine;
    this.rlXkz = rlXkz;
    this.rvList = rvList;
    this.scoreLayout = scoreLayout;
    this.selecttxt = selecttxt;
    this.signButton = signButton;
    this.signLayout = signLayout;
    this.topBg = topBg;
    this.tvAppAuth = tvAppAuth;
    this.tvAppAuthNum = tvAppAuthNum;
    this.tvBeian = tvBeian;
    this.tvBeianNum = tvBeianNum;
    this.tvEmail = tvEmail;
    this.tvEmailNum = tvEmailNum;
    this.tvGongan = tvGongan;
    this.tvGonganNum = tvGonganNum;
    this.tvMessage = tvMessage;
    this.tvMineAbout = tvMineAbout;
    this.tvMineFeedback = tvMineFeedback;
    this.tvMineReport = tvMineReport;
    this.tvMineSetting = tvMineSetting;
    this.tvNetNo = tvNetNo;
    this.tvNetNoNum = tvNetNoNum;
    this.tvPhone = tvPhone;
    this.tvPhoneNum = tvPhoneNum;
    this.tvReview = tvReview;
    this.tvShop = tvShop;
    this.tvShopSupport = tvShopSupport;
    this.tvXkz = tvXkz;
    this.tvXkzNum = tvXkzNum;
    this.userPage = userPage;
    this.xkzLine = xkzLine;
    this.xkzRight = xkzRight;
  }

  /**
   * Satisfies ViewBinding by returning the root passed to bind. Each call returns that same
   * object, so a fragment can return it as its content view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. Because the root is inflated without a parent, the layout
   * attributes on its top element are not turned into LayoutParams until it is added to some
   * container.
   */
  @NonNull
  public static FragmentOnenewsMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the attach branch is skipped and
    // the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the given parent so the root's layout attributes are resolved for that
   * container type, and attaches only when asked. Requires a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static FragmentOnenewsMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the attach flag. With true, LayoutInflater would return the parent
    // rather than the layout's root, and bind would then search from the wrong view.
    View root = inflater.inflate(R.layout.fragment_onenews_mine, parent, false);
    // Attaching is done by hand after inflating, so the returned root is always the layout's own
    // top view whichever flag the caller passes. With attachToParent true and a null parent, the
    // addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching. The lookups search only the root and its descendants, so
    // attaching does not change which views are found.
    return bind(root);
  }

  /**
   * Finds each required view under rootView and builds the binding, or throws if any is missing.
   * The lookups run in a fixed order, and the first absent id ends the search, so the error names
   * only that one id even when several are missing.
   */
  @NonNull
  public static FragmentOnenewsMineBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup returned null. The code after the block uses it to build the error message.
    int id;
    // The labeled block acts as a single failure exit. Each null check breaks out to the shared
    // error code below instead of repeating the throw, and reaching the return inside the block
    // means every lookup succeeded.
    missingId: {
      // Assigned before each lookup so it always names the current target. If the first lookup
      // fails, the error names app_auth_line.
      id = R.id.app_auth_line;
      // findViewById checks rootView itself and then its descendants, returning the first view in
      // the tree with this id. If an id appears twice in the layout, the earlier one in tree order
      // is bound.
      TextView appAuthLine = (TextView) rootView.findViewById(id);
      // A null here means the id has no view in this tree. For example, the layout omits it or an
      // included part was changed.
      if (appAuthLine == null) {
        break missingId;
      }

      id = R.id.app_auth_right;
      ImageView appAuthRight = (ImageView) rootView.findViewById(id);
      if (appAuthRight == null) {
        break missingId;
      }

      id = R.id.bean_layout;
      LinearLayout beanLayout = (LinearLayout) rootView.findViewById(id);
      if (beanLayout == null) {
        break missingId;
      }

      id = R.id.email_line;
      TextView emailLine = (TextView) rootView.findViewById(id);
      if (emailLine == null) {
        break missingId;
      }

      id = R.id.email_right;
      ImageView emailRight = (ImageView) rootView.findViewById(id);
      if (emailRight == null) {
        break missingId;
      }

      // Ids are looked up by their layout names, so a layout id renamed without renaming it here
      // turns into this missing-view failure at run time rather than a build error, if the old id
      // still exists elsewhere.
      id = R.id.fd_jubao_1;
      ImageView fdJubao1 = (ImageView) rootView.findViewById(id);
      if (fdJubao1 == null) {
        break missingId;
      }

      id = R.id.fd_jubao_2;
      ImageView fdJubao2 = (ImageView) rootView.findViewById(id);
      if (fdJubao2 == null) {
        break missingId;
      }

      id = R.id.fentxt;
      FontTextView fentxt = (FontTextView) rootView.findViewById(id);
      if (fentxt == null) {
        break missingId;
      }

      id = R.id.foucstxt;
      FontTextView foucstxt = (FontTextView) rootView.findViewById(id);
      if (foucstxt == null) {
        break missingId;
      }

      id = R.id.gongan_line;
      TextView gonganLine = (TextView) rootView.findViewById(id);
      if (gonganLine == null) {
        break missingId;
      }

      id = R.id.gongan_right;
      ImageView gonganRight = (ImageView) rootView.findViewById(id);
      if (gonganRight == null) {
        break missingId;
      }

      id = R.id.id_browse_history;
      LinearLayout idBrowseHistory = (LinearLayout) rootView.findViewById(id);
      if (idBrowseHistory == null) {
        break missingId;
      }

      id = R.id.id_follow;
      TextView idFollow = (TextView) rootView.findViewById(id);
      if (idFollow == null) {
        break missingId;
      }

      id = R.id.id_img_user_avatar;
      // The result is cast to the library's CircleImageView. A plain ImageView at this id passes
      // the null check but throws a ClassCastException on this line.
      CircleImageView idImgUserAvatar = (CircleImageView) rootView.findViewById(id);
      if (idImgUserAvatar == null) {
        break missingId;
      }

      id = R.id.id_ll_login;
      RelativeLayout idLlLogin = (RelativeLayout) rootView.findViewById(id);
      if (idLlLogin == null) {
        break missingId;
      }

      id = R.id.id_ll_no_login;
      LinearLayout idLlNoLogin = (LinearLayout) rootView.findViewById(id);
      if (idLlNoLogin == null) {
        break missingId;
      }

      id = R.id.id_my_collection;
      LinearLayout idMyCollection = (LinearLayout) rootView.findViewById(id);
      if (idMyCollection == null) {
        break missingId;
      }

      id = R.id.id_my_concerns;
      LinearLayout idMyConcerns = (LinearLayout) rootView.findViewById(id);
      if (idMyConcerns == null) {
        break missingId;
      }

      id = R.id.id_register;
      TextView idRegister = (TextView) rootView.findViewById(id);
      if (idRegister == null) {
        break missingId;
      }

      id = R.id.id_tv_beans_num;
      TextView idTvBeansNum = (TextView) rootView.findViewById(id);
      if (idTvBeansNum == null) {
        break missingId;
      }

      id = R.id.id_tv_browse_num;
      TextView idTvBrowseNum = (TextView) rootView.findViewById(id);
      if (idTvBrowseNum == null) {
        break missingId;
      }

      id = R.id.id_tv_collection_num;
      TextView idTvCollectionNum = (TextView) rootView.findViewById(id);
      if (idTvCollectionNum == null) {
        break missingId;
      }

      id = R.id.id_tv_concerns_num;
      TextView idTvConcernsNum = (TextView) rootView.findViewById(id);
      if (idTvConcernsNum == null) {
        break missingId;
      }

      id = R.id.id_tv_to_login;
      TextView idTvToLogin = (TextView) rootView.findViewById(id);
      if (idTvToLogin == null) {
        break missingId;
      }

      id = R.id.id_tv_user_money;
      // From this lookup on, several fields are FontTextView. The cast succeeds only for that
      // class or its subclasses, so a plain TextView at these ids fails here rather than at the
      // null check.
      FontTextView idTvUserMoney = (FontTextView) rootView.findViewById(id);
      if (idTvUserMoney == null) {
        break missingId;
      }

      id = R.id.id_tv_user_name;
      FontTextView idTvUserName = (FontTextView) rootView.findViewById(id);
      if (idTvUserName == null) {
        break missingId;
      }

      id = R.id.id_tv_user_score;
      FontTextView idTvUserScore = (FontTextView) rootView.findViewById(id);
      if (idTvUserScore == null) {
        break missingId;
      }

      id = R.id.iv_app_auth;
      ImageView ivAppAuth = (ImageView) rootView.findViewById(id);
      if (ivAppAuth == null) {
        break missingId;
      }

      id = R.id.iv_beian;
      ImageView ivBeian = (ImageView) rootView.findViewById(id);
      if (ivBeian == null) {
        break missingId;
      }

      id = R.id.iv_email;
      ImageView ivEmail = (ImageView) rootView.findViewById(id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.iv_gongan;
      ImageView ivGongan = (ImageView) rootView.findViewById(id);
      if (ivGongan == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = (ImageView) rootView.findViewById(id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_mine_about;
      ImageView ivMineAbout = (ImageView) rootView.findViewById(id);
      if (ivMineAbout == null) {
        break missingId;
      }

      id = R.id.iv_mine_feedback;
      ImageView ivMineFeedback = (ImageView) rootView.findViewById(id);
      if (ivMineFeedback == null) {
        break missingId;
      }

      id = R.id.iv_mine_report;
      ImageView ivMineReport = (ImageView) rootView.findViewById(id);
      if (ivMineReport == null) {
        break missingId;
      }

      id = R.id.iv_mine_setting;
      ImageView ivMineSetting = (ImageView) rootView.findViewById(id);
      if (ivMineSetting == null) {
        break missingId;
      }

      id = R.id.iv_net_no;
      ImageView ivNetNo = (ImageView) rootView.findViewById(id);
      if (ivNetNo == null) {
        break missingId;
      }

      id = R.id.iv_not_read;
      ImageView ivNotRead = (ImageView) rootView.findViewById(id);
      if (ivNotRead == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = (ImageView) rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_review;
      ImageView ivReview = (ImageView) rootView.findViewById(id);
      if (ivReview == null) {
        break missingId;
      }

      id = R.id.iv_shop;
      ImageView ivShop = (ImageView) rootView.findViewById(id);
      if (ivShop == null) {
        break missingId;
      }

      id = R.id.iv_shop_support;
      ImageView ivShopSupport = (ImageView) rootView.findViewById(id);
      if (ivShopSupport == null) {
        break missingId;
      }

      id = R.id.iv_xkz;
      ImageView ivXkz = (ImageView) rootView.findViewById(id);
      if (ivXkz == null) {
        break missingId;
      }

      // Walking through a failure: if the layout had no view with id line, every earlier lookup
      // succeeds, id is left holding R.id.line, and the break jumps past the constructor call. The
      // error then names line.
      id = R.id.line;
      // No cast is needed because the field is a plain View, so this lookup accepts any view class
      // and fails only when the id is absent.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_content_1;
      LinearLayout llContent1 = (LinearLayout) rootView.findViewById(id);
      if (llContent1 == null) {
        break missingId;
      }

      id = R.id.my_beans;
      LinearLayout myBeans = (LinearLayout) rootView.findViewById(id);
      if (myBeans == null) {
        break missingId;
      }

      id = R.id.my_beans_text;
      TextView myBeansText = (TextView) rootView.findViewById(id);
      if (myBeansText == null) {
        break missingId;
      }

      id = R.id.my_score;
      FontTextView myScore = (FontTextView) rootView.findViewById(id);
      if (myScore == null) {
        break missingId;
      }

      id = R.id.net_no_line;
      TextView netNoLine = (TextView) rootView.findViewById(id);
      if (netNoLine == null) {
        break missingId;
      }

      id = R.id.net_no_right;
      ImageView netNoRight = (ImageView) rootView.findViewById(id);
      if (netNoRight == null) {
        break missingId;
      }

      id = R.id.phone_line;
      TextView phoneLine = (TextView) rootView.findViewById(id);
      if (phoneLine == null) {
        break missingId;
      }

      id = R.id.phone_right;
      ImageView phoneRight = (ImageView) rootView.findViewById(id);
      if (phoneRight == null) {
        break missingId;
      }

      id = R.id.report_line;
      TextView reportLine = (TextView) rootView.findViewById(id);
      if (reportLine == null) {
        break missingId;
      }

      id = R.id.review_line;
      TextView reviewLine = (TextView) rootView.findViewById(id);
      if (reviewLine == null) {
        break missingId;
      }

      // Bound to the generic id right, separate from the prefixed ids such as email_right or
      // phone_right. All of them must exist in the layout for bind to succeed.
      id = R.id.right;
      ImageView right = (ImageView) rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      id = R.id.rl_app_auth;
      RelativeLayout rlAppAuth = (RelativeLayout) rootView.findViewById(id);
      if (rlAppAuth == null) {
        break missingId;
      }

      id = R.id.rl_beian;
      RelativeLayout rlBeian = (RelativeLayout) rootView.findViewById(id);
      if (rlBeian == null) {
        break missingId;
      }

      id = R.id.rl_email;
      RelativeLayout rlEmail = (RelativeLayout) rootView.findViewById(id);
      if (rlEmail == null) {
        break missingId;
      }

      id = R.id.rl_gongan;
      RelativeLayout rlGongan = (RelativeLayout) rootView.findViewById(id);
      if (rlGongan == null) {
        break missingId;
      }

      id = R.id.rl_message;
      RelativeLayout rlMessage = (RelativeLayout) rootView.findViewById(id);
      if (rlMessage == null) {
        break missingId;
      }

      id = R.id.rl_message_line;
      TextView rlMessageLine = (TextView) rootView.findViewById(id);
      if (rlMessageLine == null) {
        break missingId;
      }

      id = R.id.rl_mine_about;
      RelativeLayout rlMineAbout = (RelativeLayout) rootView.findViewById(id);
      if (rlMineAbout == null) {
        break missingId;
      }

      id = R.id.rl_mine_feedback;
      RelativeLayout rlMineFeedback = (RelativeLayout) rootView.findViewById(id);
      if (rlMineFeedback == null) {
        break missingId;
      }

      id = R.id.rl_mine_report;
      RelativeLayout rlMineReport = (RelativeLayout) rootView.findViewById(id);
      if (rlMineReport == null) {
        break missingId;
      }

      id = R.id.rl_mine_setting;
      RelativeLayout rlMineSetting = (RelativeLayout) rootView.findViewById(id);
      if (rlMineSetting == null) {
        break missingId;
      }

      id = R.id.rl_net_no;
      RelativeLayout rlNetNo = (RelativeLayout) rootView.findViewById(id);
      if (rlNetNo == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      RelativeLayout rlPhone = (RelativeLayout) rootView.findViewById(id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.rl_review;
      RelativeLayout rlReview = (RelativeLayout) rootView.findViewById(id);
      if (rlReview == null) {
        break missingId;
      }

      id = R.id.rl_shop;
      RelativeLayout rlShop = (RelativeLayout) rootView.findViewById(id);
      if (rlShop == null) {
        break missingId;
      }

      id = R.id.rl_shop_line;
      TextView rlShopLine = (TextView) rootView.findViewById(id);
      if (rlShopLine == null) {
        break missingId;
      }

      id = R.id.rl_shop_support;
      RelativeLayout rlShopSupport = (RelativeLayout) rootView.findViewById(id);
      if (rlShopSupport == null) {
        break missingId;
      }

      id = R.id.rl_shop_support_line;
      TextView rlShopSupportLine = (TextView) rootView.findViewById(id);
      if (rlShopSupportLine == null) {
        break missingId;
      }

      id = R.id.rl_xkz;
      RelativeLayout rlXkz = (RelativeLayout) rootView.findViewById(id);
      if (rlXkz == null) {
        break missingId;
      }

      id = R.id.rv_list;
      // Cast to the androidx RecyclerView named in the imports, so the layout must use that class
      // at this id.
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.score_layout;
      LinearLayout scoreLayout = (LinearLayout) rootView.findViewById(id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.selecttxt;
      FontTextView selecttxt = (FontTextView) rootView.findViewById(id);
      if (selecttxt == null) {
        break missingId;
      }

      id = R.id.sign_button;
      FontTextView signButton = (FontTextView) rootView.findViewById(id);
      if (signButton == null) {
        break missingId;
      }

      id = R.id.sign_layout;
      LinearLayout signLayout = (LinearLayout) rootView.findViewById(id);
      if (signLayout == null) {
        break missingId;
      }

      id = R.id.top_bg;
      RelativeLayout topBg = (RelativeLayout) rootView.findViewById(id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tv_app_auth;
      FontTextView tvAppAuth = (FontTextView) rootView.findViewById(id);
      if (tvAppAuth == null) {
        break missingId;
      }

      id = R.id.tv_app_auth_num;
      FontTextView tvAppAuthNum = (FontTextView) rootView.findViewById(id);
      if (tvAppAuthNum == null) {
        break missingId;
      }

      id = R.id.tv_beian;
      FontTextView tvBeian = (FontTextView) rootView.findViewById(id);
      if (tvBeian == null) {
        break missingId;
      }

      id = R.id.tv_beian_num;
      FontTextView tvBeianNum = (FontTextView) rootView.findViewById(id);
      if (tvBeianNum == null) {
        break missingId;
      }

      id = R.id.tv_email;
      FontTextView tvEmail = (FontTextView) rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_email_num;
      FontTextView tvEmailNum = (FontTextView) rootView.findViewById(id);
      if (tvEmailNum == null) {
        break missingId;
      }

      id = R.id.tv_gongan;
      FontTextView tvGongan = (FontTextView) rootView.findViewById(id);
      if (tvGongan == null) {
        break missingId;
      }

      id = R.id.tv_gongan_num;
      FontTextView tvGonganNum = (FontTextView) rootView.findViewById(id);
      if (tvGonganNum == null) {
        break missingId;
      }

      id = R.id.tv_message;
      FontTextView tvMessage = (FontTextView) rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_mine_about;
      FontTextView tvMineAbout = (FontTextView) rootView.findViewById(id);
      if (tvMineAbout == null) {
        break missingId;
      }

      id = R.id.tv_mine_feedback;
      FontTextView tvMineFeedback = (FontTextView) rootView.findViewById(id);
      if (tvMineFeedback == null) {
        break missingId;
      }

      id = R.id.tv_mine_report;
      FontTextView tvMineReport = (FontTextView) rootView.findViewById(id);
      if (tvMineReport == null) {
        break missingId;
      }

      id = R.id.tv_mine_setting;
      FontTextView tvMineSetting = (FontTextView) rootView.findViewById(id);
      if (tvMineSetting == null) {
        break missingId;
      }

      id = R.id.tv_net_no;
      FontTextView tvNetNo = (FontTextView) rootView.findViewById(id);
      if (tvNetNo == null) {
        break missingId;
      }

      id = R.id.tv_net_no_num;
      FontTextView tvNetNoNum = (FontTextView) rootView.findViewById(id);
      if (tvNetNoNum == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      FontTextView tvPhone = (FontTextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      FontTextView tvPhoneNum = (FontTextView) rootView.findViewById(id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      id = R.id.tv_review;
      FontTextView tvReview = (FontTextView) rootView.findViewById(id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      FontTextView tvShop = (FontTextView) rootView.findViewById(id);
      if (tvShop == null) {
        break missingId;
      }

      id = R.id.tv_shop_support;
      FontTextView tvShopSupport = (FontTextView) rootView.findViewById(id);
      if (tvShopSupport == null) {
        break missingId;
      }

      id = R.id.tv_xkz;
      FontTextView tvXkz = (FontTextView) rootView.findViewById(id);
      if (tvXkz == null) {
        break missingId;
      }

      // The lookups for the ids that end in num follow their companions, as the field list does.
      // Keeping this order the same as the constructor's parameter order makes it easier to check
      // the final call.
      id = R.id.tv_xkz_num;
      FontTextView tvXkzNum = (FontTextView) rootView.findViewById(id);
      if (tvXkzNum == null) {
        break missingId;
      }

      id = R.id.user_page;
      FontTextView userPage = (FontTextView) rootView.findViewById(id);
      if (userPage == null) {
        break missingId;
      }

      id = R.id.xkz_line;
      TextView xkzLine = (TextView) rootView.findViewById(id);
      if (xkzLine == null) {
        break missingId;
      }

      // The last required lookup. Passing its null check means every id has been found and control
      // falls through to the constructor call.
      id = R.id.xkz_right;
      ImageView xkzRight = (ImageView) rootView.findViewById(id);
      if (xkzRight == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The rootView cast requires the layout's top element
      // to be a LinearLayout. The argument order must match the constructor's parameter order
      // exactly, since same-typed arguments could be swapped without a compile error.
      return new FragmentOnenewsMineBinding((LinearLayout) rootView, appAuthLine, appAuthRight,
          beanLayout, emailLine, emailRight, fdJubao1, fdJubao2, fentxt, foucstxt, gonganLine,
          gonganRight, idBrowseHistory, idFollow, idImgUserAvatar, idLlLogin, idLlNoLogin,
          idMyCollection, idMyConcerns, idRegister, idTvBeansNum, idTvBrowseNum,
          idTvCollectionNum, idTvConcernsNum, idTvToLogin, idTvUserMoney, idTvUserName,
          idTvUserScore, ivAppAuth, ivBeian, ivEmail, ivGongan, ivMessage, ivMineAbout,
          ivMineFeedback, ivMineReport, ivMineSetting, ivNetNo, ivNotRead, ivPhone, ivReview,
          ivShop, ivShopSupport, ivXkz, line, llContent1, myBeans, myBeansText, myScore,
          netNoLine, netNoRight, phoneLine, phoneRight, reportLine, reviewLine, right, rlAppAuth,
          rlBeian, rlEmail, rlGongan, rlMessage, rlMessageLine, rlMineAbout, rlMineFeedback,
          rlMineReport, rlMineSetting, rlNetNo, rlPhone, rlReview, rlShop, rlShopLine,
          rlShopSupport, rlShopSupportLine, rlXkz, rvList, scoreLayout, selecttxt, signButton,
          signLayout, topBg, tvAppAuth, tvAppAuthNum, tvBeian, tvBeianNum, tvEmail, tvEmailNum,
          tvGongan, tvGonganNum, tvMessage, tvMineAbout, tvMineFeedback, tvMineReport,
          tvMineSetting, tvNetNo, tvNetNoNum, tvPhone, tvPhoneNum, tvReview, tvShop, tvShopSupport,
          tvXkz, tvXkzNum, userPage, xkzLine, xkzRight);
    }
    // Reached only through a break, with id still set to the failed lookup. getResourceName turns
    // the numeric id into its package:type/entry form, so a missing email_line is reported as the
    // package name followed by :id/email_line. The local variable shares its name with the block
    // label. Java keeps labels and variables in separate namespaces, so the two do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException instead of returning null, so callers never receive a partly
    // filled binding. The message gives the readable resource name rather than the raw number,
    // which shows which layout element to restore.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
