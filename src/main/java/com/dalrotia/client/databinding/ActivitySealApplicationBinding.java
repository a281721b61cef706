/*
 * Holds typed references to the views of the activity_seal_application layout so callers can reach
 * each widget through a field instead of repeated lookups. A caller either calls an inflate
 * overload, which inflates the layout and hands the new tree to bind, or calls bind directly on a
 * tree it already has. bind looks up every required id under the given root in a fixed order,
 * wraps the title bar view in its own nested binding, and passes all results to the private
 * constructor. If any id is absent, bind builds no object and throws instead, so a binding that
 * exists has every field set.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;
import com.dalrotia.client.widget.FontTextView;
import com.dalrotia.client.widget.SelectImageLayoutNoUCrop;

/**
 * Instances are immutable snapshots of one inflated tree: every field is final and assigned once,
 * so re-inflating the layout needs a new binding from inflate or bind, not a reuse of an old one.
 * No field is ever replaced when views are later removed or re-added by the caller.
 */
public final class ActivitySealApplicationBinding implements ViewBinding {
    /**
     * Outer root of the tree, returned by getRoot; the trailing underscore keeps it apart from the
     * public rootView field, which is a different, inner LinearLayout found by R.id.rootView.
     */
    @NonNull
    private final ConstraintLayout rootView_;

    /**
     * Like every public field below, this is non-null by construction: bind only reaches the
     * constructor after each lookup returned a view, so callers need no null checks on these
     * fields.
     */
    @NonNull
    public final FontTextView actDepartment;

    @NonNull
    public final FontTextView actImportance;

    @NonNull
    public final FontTextView addCompanionButton;

    @NonNull
    public final FontTextView addExpenseDetailButton;

    @NonNull
    public final LinearLayout addFileLl;

    @NonNull
    public final LinearLayout addPicLl;

    /**
     * Typed as the platform TextView rather than FontTextView, so the layout may declare any
     * TextView subclass for add_user and the cast in bind still succeeds.
     */
    @NonNull
    public final TextView addUser;

    @NonNull
    public final TextView addUserMeet;

    @NonNull
    public final FontTextView addXiaohao;

    @NonNull
    public final EditText adress;

    @NonNull
    public final Button agree;

    @NonNull
    public final Button applyButton;

    @NonNull
    public final Button back;

    @NonNull
    public final LinearLayout baoxiaoLl;

    @NonNull
    public final EditText beizhu;

    /**
     * Despite the btn prefix, this and btnStartDate are FontTextView fields, not Button; code that
     * needs Button-only behaviour must not assume it from the name.
     */
    @NonNull
    public final FontTextView btnEndDate;

    @NonNull
    public final FontTextView btnStartDate;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final Button button1;

    @NonNull
    public final Button button2;

    @NonNull
    public final Button button3;

    @NonNull
    public final Button button4;

    /**
     * Typed as the platform Switch, so the layout element for cai_switch must be that class or a
     * subclass, otherwise the implicit cast in bind throws ClassCastException rather than the
     * missing-view exception.
     */
    @NonNull
    public final Switch caiSwitch;

    @NonNull
    public final EditText carDestination;

    @NonNull
    public final LinearLayout carDestinationLayout;

    @NonNull
    public final FontTextView carName;

    @NonNull
    public final FontTextView carNumber;

    @NonNull
    public final FontTextView carProple;

    @NonNull
    public final FontTextView carStatus;

    @NonNull
    public final Switch carSwitch;

    /**
     * bind stores this RecyclerView as found and sets no adapter or layout manager on it, so the
     * code that owns the binding must configure each RecyclerView field before it can show items.
     */
    @NonNull
    public final RecyclerView carUserRecyclerView;

    @NonNull
    public final LinearLayout chuchaiLl;

    /**
     * Declared as a plain View, so any element carrying company_line satisfies the lookup; only
     * its absence, never its type, can make bind fail for it.
     */
    @NonNull
    public final View companyLine;

    @NonNull
    public final LinearLayout companyLl;

    @NonNull
    public final FontTextView dayText;

    @NonNull
    public final EditText days;

    @NonNull
    public final View depLine;

    @NonNull
    public final LinearLayout depLl;

    @NonNull
    public final LinearLayout detailLayout;

    @NonNull
    public final Switch eatSwitch;

    /**
     * A SelectImageLayoutNoUCrop field: the layout must use exactly this custom class, or a
     * subclass, for end_km_image, or the typed lookup in bind fails with a cast error.
     */
    @NonNull
    public final SelectImageLayoutNoUCrop endKmImage;

    @NonNull
    public final ImageView endKmImg;

    @NonNull
    public final FontTextView endKmTip1;

    @NonNull
    public final FontTextView endKmTip2;

    @NonNull
    public final FontTextView endTimeJia;

    @NonNull
    public final FontTextView endTimeMeet;

    @NonNull
    public final EditText etCity;

    @NonNull
    public final EditText etCompanyName;

    @NonNull
    public final EditText etDays;

    @NonNull
    public final EditText etDepLindaoName;

    @NonNull
    public final EditText etDestination;

    @NonNull
    public final EditText etEndKm;

    @NonNull
    public final EditText etProjectName;

    @NonNull
    public final EditText etReason;

    @NonNull
    public final EditText etRemarks;

    @NonNull
    public final LinearLayout expenseDetailLayout;

    @NonNull
    public final Switch faSwitch;

    @NonNull
    public final RecyclerView fileRecyclerView;

    @NonNull
    public final FontTextView imageButton;

    @NonNull
    public final RecyclerView imgRecyclerView;

    @NonNull
    public final View importanceLine;

    @NonNull
    public final LinearLayout importanceLl;

    @NonNull
    public final View lindaoLine;

    @NonNull
    public final LinearLayout lindaoLl;

    @NonNull
    public final LinearLayout meetLl;

    @NonNull
    public final EditText meetPeople;

    @NonNull
    public final EditText meetRemarks;

    @NonNull
    public final EditText meetTitle;

    @NonNull
    public final FontTextView nianjiaDays;

    @NonNull
    public final EditText noteCoordination;

    @NonNull
    public final View projectLine;

    @NonNull
    public final LinearLayout projectLl;

    @NonNull
    public final LinearLayout qingjiaLl;

    @NonNull
    public final EditText reasonEditText;

    @NonNull
    public final View reasonLine;

    @NonNull
    public final LinearLayout reasonLl;

    @NonNull
    public final LinearLayout recyclerViewList;

    @NonNull
    public final LinearLayout reportLl;

    @NonNull
    public final EditText reson;

    @NonNull
    public final FontTextView resonText;

    @NonNull
    public final FontTextView returnDatePicker;

    @NonNull
    public final FontTextView roomMeet;

    /**
     * Not the root of the binding: this LinearLayout is the descendant carrying R.id.rootView,
     * while getRoot returns the ConstraintLayout held in rootView_.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SelectImageLayoutNoUCrop selectImage;

    @NonNull
    public final EditText severMeet;

    @NonNull
    public final LinearLayout spLayout;

    @NonNull
    public final View spLine;

    @NonNull
    public final FontTextView starTimeJia;

    @NonNull
    public final FontTextView starTimeMeet;

    @NonNull
    public final EditText startKmEt;

    @NonNull
    public final SelectImageLayoutNoUCrop startKmImage;

    @NonNull
    public final ImageView startKmImg;

    @NonNull
    public final View startKmLine;

    @NonNull
    public final LinearLayout startKmLl;

    @NonNull
    public final FontTextView startKmTip1;

    @NonNull
    public final FontTextView startKmTip2;

    @NonNull
    public final LinearLayout switchLl;

    @NonNull
    public final FontTextView timeMeet;

    @NonNull
    public final FontTextView tip1;

    @NonNull
    public final FontTextView tip2;

    @NonNull
    public final FontTextView tip3;

    @NonNull
    public final FontTextView tip4;

    @NonNull
    public final FontTextView tip5;

    /**
     * Holds a nested binding instead of a view; its widgets are reached through this object, and
     * the view it wraps is the element found by R.id.title_bar.
     */
    @NonNull
    public final ProvinTopBackBinding titleBar;

    @NonNull
    public final FontTextView toText;

    @NonNull
    public final EditText todayWork;

    @NonNull
    public final EditText tomorrowPlan;

    @NonNull
    public final FontTextView tvApplicant;

    @NonNull
    public final FontTextView tvEmployeeId;

    /**
     * A FontTextView found by R.id.type; the field name is kept as is, so callers reach it as
     * binding.type.
     */
    @NonNull
    public final FontTextView type;

    @NonNull
    public final LinearLayout useCarLl;

    @NonNull
    public final LinearLayout useDateLl;

    @NonNull
    public final FontTextView useDatePicker;

    @NonNull
    public final View useDateView;

    @NonNull
    public final View userLine;

    @NonNull
    public final LinearLayout userLl;

    @NonNull
    public final RecyclerView userRecyclerView;

    @NonNull
    public final RecyclerView userRecyclerViewMeet;

    @NonNull
    public final LinearLayout wenButton;

    @NonNull
    public final FontTextView wenDate;

    @NonNull
    public final FontTextView wenDeadline;

    @NonNull
    public final EditText wenDocId;

    @NonNull
    public final EditText wenDocOrg;

    @NonNull
    public final FontTextView wenDocType;

    @NonNull
    public final FontTextView wenImportance;

    @NonNull
    public final LinearLayout wenLl;

    @NonNull
    public final RecyclerView wenPdfRecyclerView;

    @NonNull
    public final EditText wenReasonEdit;

    @NonNull
    public final LinearLayout wenReasonLl;

    @NonNull
    public final EditText wenSourceDocId1;

    @NonNull
    public final EditText wenSourceDocId2;

    @NonNull
    public final EditText wenSourceNian;

    @NonNull
    public final FontTextView wenTip1;

    @NonNull
    public final FontTextView wenTip2;

    @NonNull
    public final EditText wenTitle;

    @NonNull
    public final LinearLayout xiaohaoList;

    @NonNull
    public final LinearLayout xiaohaoLl;

    @NonNull
    public final EditText youKl;

    @NonNull
    public final View youLine;

    @NonNull
    public final LinearLayout youLl;

    @NonNull
    public final LinearLayout zhangLl;

    @NonNull
    public final RecyclerView zipRecyclerView;

    /**
     * Private, so bind is the only way to obtain an instance; the parameters follow the field
     * declaration order, and adding a view means adding a field, a parameter, an assignment, a
     * lookup and an argument in matching positions.
     */
    private ActivitySealApplicationBinding(@NonNull ConstraintLayout rootView_,
            @NonNull FontTextView actDepartment, @NonNull FontTextView actImportance,
            @NonNull FontTextView addCompanionButton, @NonNull FontTextView addExpenseDetailButton,
            @NonNull LinearLayout addFileLl, @NonNull LinearLayout addPicLl,
            @NonNull TextView addUser, @NonNull TextView addUserMeet,
            @NonNull FontTextView addXiaohao, @NonNull EditText adress, @NonNull Button agree,
            @NonNull Button applyButton, @NonNull Button back, @NonNull LinearLayout baoxiaoLl,
            @NonNull EditText beizhu, @NonNull FontTextView btnEndDate,
            @NonNull FontTextView btnStartDate, @NonNull Button btnSubmit, @NonNull Button button1,
            @NonNull Button button2, @NonNull Button button3, @NonNull Button button4,
            @NonNull Switch caiSwitch, @NonNull EditText carDestination,
            @NonNull LinearLayout carDestinationLayout, @NonNull FontTextView carName,
            @NonNull FontTextView carNumber, @NonNull FontTextView carProple,
            @NonNull FontTextView carStatus, @NonNull Switch carSwitch,
            @NonNull RecyclerView carUserRecyclerView, @NonNull LinearLayout chuchaiLl,
            @NonNull View companyLine, @NonNull LinearLayout companyLl,
            @NonNull FontTextView dayText, @NonNull EditText days, @NonNull View depLine,
            @NonNull LinearLayout depLl, @NonNull LinearLayout detailLayout,
            @NonNull Switch eatSwitch, @NonNull SelectImageLayoutNoUCrop endKmImage,
            @NonNull ImageView endKmImg, @NonNull FontTextView endKmTip1,
            @NonNull FontTextView endKmTip2, @NonNull FontTextView endTimeJia,
            @NonNull FontTextView endTimeMeet, @NonNull EditText etCity,
            @NonNull EditText etCompanyName, @NonNull EditText etDays,
            @NonNull EditText etDepLindaoName, @NonNull EditText etDestination,
            @NonNull EditText etEndKm, @NonNull EditText etProjectName,
            @NonNull EditText etReason, @NonNull EditText etRemarks,
            @NonNull LinearLayout expenseDetailLayout, @NonNull Switch faSwitch,
            @NonNull RecyclerView fileRecyclerView, @NonNull FontTextView imageButton,
            @NonNull RecyclerView imgRecyclerView, @NonNull View importanceLine,
            @NonNull LinearLayout importanceLl, @NonNull View lindaoLine,
            @NonNull LinearLayout lindaoLl, @NonNull LinearLayout meetLl,
            @NonNull EditText meetPeople, @NonNull EditText meetRemarks,
            @NonNull EditText meetTitle, @NonNull FontTextView nianjiaDays,
            @NonNull EditText noteCoordination, @NonNull View projectLine,
            @NonNull LinearLayout projectLl, @NonNull LinearLayout qingjiaLl,
            @NonNull EditText reasonEditText, @NonNull View reasonLine,
            @NonNull LinearLayout reasonLl, @NonNull LinearLayout recyclerViewList,
            @NonNull LinearLayout reportLl, @NonNull EditText reson,
            @NonNull FontTextView resonText, @NonNull FontTextView returnDatePicker,
            @NonNull FontTextView roomMeet, @NonNull LinearLayout rootView,
            @NonNull SelectImageLayoutNoUCrop selectImage, @NonNull EditText severMeet,
            @NonNull LinearLayout spLayout, @NonNull View spLine,
            @NonNull FontTextView starTimeJia, @NonNull FontTextView starTimeMeet,
            @NonNull EditText startKmEt, @NonNull SelectImageLayoutNoUCrop startKmImage,
            @NonNull ImageView startKmImg, @NonNull View startKmLine,
            @NonNull LinearLayout startKmLl, @NonNull FontTextView startKmTip1,
            @NonNull FontTextView startKmTip2, @NonNull LinearLayout switchLl,
            @NonNull FontTextView timeMeet, @NonNull FontTextView tip1, @NonNull FontTextView tip2,
            @NonNull FontTextView tip3, @NonNull FontTextView tip4, @NonNull FontTextView tip5,
            @NonNull ProvinTopBackBinding titleBar, @NonNull FontTextView toText,
            @NonNull EditText todayWork, @NonNull EditText tomorrowPlan,
            @NonNull FontTextView tvApplicant, @NonNull FontTextView tvEmployeeId,
            @NonNull FontTextView type, @NonNull LinearLayout useCarLl,
            @NonNull LinearLayout useDateLl, @NonNull FontTextView useDatePicker,
            @NonNull View useDateView, @NonNull View userLine, @NonNull LinearLayout userLl,
            @NonNull RecyclerView userRecyclerView, @NonNull RecyclerView userRecyclerViewMeet,
            @NonNull LinearLayout wenButton, @NonNull FontTextView wenDate,
            @NonNull FontTextView wenDeadline, @NonNull EditText wenDocId,
            @NonNull EditText wenDocOrg, @NonNull FontTextView wenDocType,
            @NonNull FontTextView wenImportance, @NonNull LinearLayout wenLl,
            @NonNull RecyclerView wenPdfRecyclerView, @NonNull EditText wenReasonEdit,
            @NonNull LinearLayout wenReasonLl, @NonNull EditText wenSourceDocId1,
            @NonNull EditText wenSourceDocId2, @NonNull EditText wenSourceNian,
            @NonNull FontTextView wenTip1, @NonNull FontTextView wenTip2, @NonNull EditText wenTitle,
            @NonNull LinearLayout xiaohaoList, @NonNull LinearLayout xiaohaoLl,
            @NonNull EditText youKl, @NonNull View youLine, @NonNull LinearLayout youLl,
            @NonNull LinearLayout zhangLl, @NonNull RecyclerView zipRecyclerView) {
        // The constructor checks nothing itself; the non-null guarantee comes entirely from bind,
        // which rejects each missing view before this point is reached.
        this.rootView_ = rootView_;
        this.actDepartment = actDepartment;
        this.actImportance = actImportance;
        this.addCompanionButton = addCompanionButton;
        this.addExpenseDetailButton = addExpenseDetailButton;
        this.addFileLl = addFileLl;
        this.addPicLl = addPicLl;
        this.addUser = addUser;
        this.addUserMeet = addUserMeet;
        this.addXiaohao = addXiaohao;
        this.adress = adress;
        this.agree = agree;
        this.applyButton = applyButton;
        this.back = back;
        this.baoxiaoLl = baoxiaoLl;
        this.beizhu = beizhu;
        this.btnEndDate = btnEndDate;
        this.btnStartDate = btnStartDate;
        this.btnSubmit = btnSubmit;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.caiSwitch = caiSwitch;
        this.carDestination = carDestination;
        this.carDestinationLayout = carDestinationLayout;
        this.carName = carName;
        this.carNumber = carNumber;
        this.carProple = carProple;
        this.carStatus = carStatus;
        this.carSwitch = carSwitch;
        this.carUserRecyclerView = carUserRecyclerView;
        this.chuchaiLl = chuchaiLl;
        this.companyLine = companyLine;
        this.companyLl = companyLl;
        this.dayText = dayText;
        this.days = days;
        this.depLine = depLine;
        this.depLl = depLl;
        this.detailLayout = detailLayout;
        this.eatSwitch = eatSwitch;
        this.endKmImage = endKmImage;
        this.endKmImg = endKmImg;
        this.endKmTip1 = endKmTip1;
        this.endKmTip2 = endKmTip2;
        this.endTimeJia = endTimeJia;
        this.endTimeMeet = endTimeMeet;
        this.etCity = etCity;
        this.etCompanyName = etCompanyName;
        this.etDays = etDays;
        this.etDepLindaoName = etDepLindaoName;
        this.etDestination = etDestination;
        this.etEndKm = etEndKm;
        this.etProjectName = etProjectName;
        this.etReason = etReason;
        this.etRemarks = etRemarks;
        this.expenseDetailLayout = expenseDetailLayout;
        this.faSwitch = faSwitch;
        this.fileRecyclerView = fileRecyclerView;
        this.imageButton = imageButton;
        this.imgRecyclerView = imgRecyclerView;
        this.importanceLine = importanceLine;
        this.importanceLl = importanceLl;
        this.lindaoLine = lindaoLine;
        this.lindaoLl = lindaoLl;
        this.meetLl = meetLl;
        this.meetPeople = meetPeople;
        this.meetRemarks = meetRemarks;
        this.meetTitle = meetTitle;
        this.nianjiaDays = nianjiaDays;
        this.noteCoordination = noteCoordination;
        this.projectLine = projectLine;
        this.projectLl = projectLl;
        this.qingjiaLl = qingjiaLl;
        this.reasonEditText = reasonEditText;
        this.reasonLine = reasonLine;
        this.reasonLl = reasonLl;
        this.recyclerViewList = recyclerViewList;
        this.reportLl = reportLl;
        this.reson = reson;
        this.resonText = resonText;
        this.returnDatePicker = returnDatePicker;
        this.roomMeet = roomMeet;
        this.rootView = rootView;
        this.selectImage = selectImage;
        this.severMeet = severMeet;
        this.spLayout = spLayout;
        this.spLine = spLine;
        this.starTimeJia = starTimeJia;
        this.starTimeMeet = starTimeMeet;
        this.startKmEt = startKmEt;
        this.startKmImage = startKmImage;
        this.startKmImg = startKmImg;
        this.startKmLine = startKmLine;
        this.startKmLl = startKmLl;
        this.startKmTip1 = startKmTip1;
        this.startKmTip2 = startKmTip2;
        this.switchLl = switchLl;
        this.timeMeet = timeMeet;
        this.tip1 = tip1;
        this.tip2 = tip2;
        this.tip3 = tip3;
        this.tip4 = tip4;
        this.tip5 = tip5;
        // Receives the ProvinTopBackBinding that bind built from the title_bar view, not the raw
        // view, so titleBar is the only field here that is itself a binding.
        this.titleBar = titleBar;
        this.toText = toText;
        this.todayWork = todayWork;
        this.tomorrowPlan = tomorrowPlan;
        this.tvApplicant = tvApplicant;
        this.tvEmployeeId = tvEmployeeId;
        this.type = type;
        this.useCarLl = useCarLl;
        this.useDateLl = useDateLl;
        this.useDatePicker = useDatePicker;
        this.useDateView = useDateView;
        this.userLine = userLine;
        this.userLl = userLl;
        this.userRecyclerView = userRecyclerView;
        this.userRecyclerViewMeet = userRecyclerViewMeet;
        this.wenButton = wenButton;
        this.wenDate = wenDate;
        this.wenDeadline = wenDeadline;
        this.wenDocId = wenDocId;
        this.wenDocOrg = wenDocOrg;
        this.wenDocType = wenDocType;
        this.wenImportance = wenImportance;
        this.wenLl = wenLl;
        this.wenPdfRecyclerView = wenPdfRecyclerView;
        this.wenReasonEdit = wenReasonEdit;
        this.wenReasonLl = wenReasonLl;
        this.wenSourceDocId1 = wenSourceDocId1;
        this.wenSourceDocId2 = wenSourceDocId2;
        this.wenSourceNian = wenSourceNian;
        this.wenTip1 = wenTip1;
        this.wenTip2 = wenTip2;
        this.wenTitle = wenTitle;
        this.xiaohaoList = xiaohaoList;
        this.xiaohaoLl = xiaohaoLl;
        this.youKl = youKl;
        this.youLine = youLine;
        this.youLl = youLl;
        this.zhangLl = zhangLl;
        this.zipRecyclerView = zipRecyclerView;
    }

    /**
     * Fulfils the ViewBinding contract by returning the outermost view of the inflated tree, the
     * ConstraintLayout that bind was given, rather than the inner LinearLayout in the rootView
     * field.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView_;
    }

    /**
     * Convenience overload for a tree with no parent: the result is attached nowhere, and the
     * caller places getRoot into the hierarchy itself.
     */
    @NonNull
    public static ActivitySealApplicationBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not turned into LayoutParams
        // during inflation, since LayoutInflater needs a parent to generate them.
        return inflate(inflater, null, false);
    }

    /**
     * When parent is supplied, it is used during inflation to build the root's LayoutParams even
     * if attachToParent is false, so the root can be added to that parent later with correct
     * sizing.
     */
    @NonNull
    public static ActivitySealApplicationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always passed as false so inflate returns the layout's own root rather
        // than the parent; bind needs that root to find the views and to cast to ConstraintLayout.
        View root = inflater.inflate(R.layout.activity_seal_application, parent, false);
        // Attachment is done by hand after inflation; when attachToParent is true, parent must be
        // non-null, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Validation happens after any attachment, so when a view is missing the root has already
        // been added to parent when bind throws.
        return bind(root);
    }

    /**
     * Resolves each required id under rootView_ and either returns a complete binding or throws;
     * it can be used on a tree from any inflation path, as long as it holds the same ids and view
     * types.
     */
    @NonNull
    public static ActivitySealApplicationBinding bind(@NonNull View rootView_) {
        // The first view that is not found leaves the block; id then names it in the exception.
        int id;
        // The labeled block has two exits: the return at its end when every lookup succeeds, or a
        // break to the error code below it; falling off the end is impossible because the return
        // ends the block.
        missingId: {
            // Each step writes the id before the lookup, so after a break id holds exactly the
            // constant whose lookup failed. Only the first missing id in this order is reported:
            // if both act_importance and tip3 are absent, the message names act_importance and
            // tip3 is never checked.
            id = R.id.act_department;
            // findViewById searches rootView_ itself and its descendants and returns the first
            // match; the generic result is cast to the local's type, so a view of the wrong class
            // fails here with ClassCastException.
            FontTextView actDepartment = rootView_.findViewById(id);
            if (actDepartment == null) {
                break missingId;
            }

            id = R.id.act_importance;
            FontTextView actImportance = rootView_.findViewById(id);
            if (actImportance == null) {
                break missingId;
            }

            id = R.id.addCompanionButton;
            FontTextView addCompanionButton = rootView_.findViewById(id);
            if (addCompanionButton == null) {
                break missingId;
            }

            id = R.id.addExpenseDetailButton;
            FontTextView addExpenseDetailButton = rootView_.findViewById(id);
            if (addExpenseDetailButton == null) {
                break missingId;
            }

            id = R.id.add_file_ll;
            LinearLayout addFileLl = rootView_.findViewById(id);
            if (addFileLl == null) {
                break missingId;
            }

            id = R.id.add_pic_ll;
            LinearLayout addPicLl = rootView_.findViewById(id);
            if (addPicLl == null) {
                break missingId;
            }

            // The lookup type matches the TextView field, so add_user only needs to be some
            // TextView in the layout, unlike the FontTextView lookups around it.
            id = R.id.add_user;
            TextView addUser = rootView_.findViewById(id);
            if (addUser == null) {
                break missingId;
            }

            id = R.id.add_user_meet;
            TextView addUserMeet = rootView_.findViewById(id);
            if (addUserMeet == null) {
                break missingId;
            }

            id = R.id.add_xiaohao;
            FontTextView addXiaohao = rootView_.findViewById(id);
            if (addXiaohao == null) {
                break missingId;
            }

            id = R.id.adress;
            EditText adress = rootView_.findViewById(id);
            if (adress == null) {
                break missingId;
            }

            id = R.id.agree;
            Button agree = rootView_.findViewById(id);
            if (agree == null) {
                break missingId;
            }

            id = R.id.applyButton;
            Button applyButton = rootView_.findViewById(id);
            if (applyButton == null) {
                break missingId;
            }

            id = R.id.back;
            Button back = rootView_.findViewById(id);
            if (back == null) {
                break missingId;
            }

            id = R.id.baoxiao_ll;
            LinearLayout baoxiaoLl = rootView_.findViewById(id);
            if (baoxiaoLl == null) {
                break missingId;
            }

            id = R.id.beizhu;
            EditText beizhu = rootView_.findViewById(id);
            if (beizhu == null) {
                break missingId;
            }

            // Looked up as FontTextView to match its field; a Button carrying btnEndDate would
            // fail the cast even though the name suggests a button.
            id = R.id.btnEndDate;
            FontTextView btnEndDate = rootView_.findViewById(id);
            if (btnEndDate == null) {
                break missingId;
            }

            id = R.id.btnStartDate;
            FontTextView btnStartDate = rootView_.findViewById(id);
            if (btnStartDate == null) {
                break missingId;
            }

            id = R.id.btn_submit;
            Button btnSubmit = rootView_.findViewById(id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.button1;
            Button button1 = rootView_.findViewById(id);
            if (button1 == null) {
                break missingId;
            }

            id = R.id.button2;
            Button button2 = rootView_.findViewById(id);
            if (button2 == null) {
                break missingId;
            }

            id = R.id.button3;
            Button button3 = rootView_.findViewById(id);
            if (button3 == null) {
                break missingId;
            }

            id = R.id.button4;
            Button button4 = rootView_.findViewById(id);
            if (button4 == null) {
                break missingId;
            }

            // Each Switch lookup casts to android.widget.Switch; a layout that used another switch
            // class for cai_switch, eat_switch, fa_switch or car_switch would fail with a cast
            // error, not a missing-view error.
            id = R.id.cai_switch;
            Switch caiSwitch = rootView_.findViewById(id);
            if (caiSwitch == null) {
                break missingId;
            }

            id = R.id.carDestination;
            EditText carDestination = rootView_.findViewById(id);
            if (carDestination == null) {
                break missingId;
            }

            id = R.id.carDestination_layout;
            LinearLayout carDestinationLayout = rootView_.findViewById(id);
            if (carDestinationLayout == null) {
                break missingId;
            }

            id = R.id.car_name;
            FontTextView carName = rootView_.findViewById(id);
            if (carName == null) {
                break missingId;
            }

            id = R.id.car_number;
            FontTextView carNumber = rootView_.findViewById(id);
            if (carNumber == null) {
                break missingId;
            }

            id = R.id.car_prople;
            FontTextView carProple = rootView_.findViewById(id);
            if (carProple == null) {
                break missingId;
            }

            id = R.id.car_status;
            FontTextView carStatus = rootView_.findViewById(id);
            if (carStatus == null) {
                break missingId;
            }

            id = R.id.car_switch;
            Switch carSwitch = rootView_.findViewById(id);
            if (carSwitch == null) {
                break missingId;
            }

            // Only the presence of the RecyclerView is checked; its adapter, layout manager and
            // items are left untouched by bind.
            id = R.id.car_user_recyclerView;
            RecyclerView carUserRecyclerView = rootView_.findViewById(id);
            if (carUserRecyclerView == null) {
                break missingId;
            }

            id = R.id.chuchai_ll;
            LinearLayout chuchaiLl = rootView_.findViewById(id);
            if (chuchaiLl == null) {
                break missingId;
            }

            // A plain View lookup cannot fail on type, so for the separator views such as
            // company_line only a missing id stops binding.
            id = R.id.company_line;
            View companyLine = rootView_.findViewById(id);
            if (companyLine == null) {
                break missingId;
            }

            id = R.id.company_ll;
            LinearLayout companyLl = rootView_.findViewById(id);
            if (companyLl == null) {
                break missingId;
            }

            id = R.id.day_text;
            FontTextView dayText = rootView_.findViewById(id);
            if (dayText == null) {
                break missingId;
            }

            id = R.id.days;
            EditText days = rootView_.findViewById(id);
            if (days == null) {
                break missingId;
            }

            id = R.id.dep_line;
            View depLine = rootView_.findViewById(id);
            if (depLine == null) {
                break missingId;
            }

            id = R.id.dep_ll;
            LinearLayout depLl = rootView_.findViewById(id);
            if (depLl == null) {
                break missingId;
            }

            id = R.id.detail_layout;
            LinearLayout detailLayout = rootView_.findViewById(id);
            if (detailLayout == null) {
                break missingId;
            }

            id = R.id.eat_switch;
            Switch eatSwitch = rootView_.findViewById(id);
            if (eatSwitch == null) {
                break missingId;
            }

            // Requires the custom SelectImageLayoutNoUCrop class at end_km_image; start_km_image
            // and select_image below carry the same requirement.
            id = R.id.end_km_image;
            SelectImageLayoutNoUCrop endKmImage = rootView_.findViewById(id);
            if (endKmImage == null) {
                break missingId;
            }

            id = R.id.end_km_img;
            ImageView endKmImg = rootView_.findViewById(id);
            if (endKmImg == null) {
                break missingId;
            }

            id = R.id.end_km_tip1;
            FontTextView endKmTip1 = rootView_.findViewById(id);
            if (endKmTip1 == null) {
                break missingId;
            }

            id = R.id.end_km_tip2;
            FontTextView endKmTip2 = rootView_.findViewById(id);
            if (endKmTip2 == null) {
                break missingId;
            }

            id = R.id.end_time_jia;
            FontTextView endTimeJia = rootView_.findViewById(id);
            if (endTimeJia == null) {
                break missingId;
            }

            id = R.id.end_time_meet;
            FontTextView endTimeMeet = rootView_.findViewById(id);
            if (endTimeMeet == null) {
                break missingId;
            }

            id = R.id.etCity;
            EditText etCity = rootView_.findViewById(id);
            if (etCity == null) {
                break missingId;
            }

            id = R.id.et_company_name;
            EditText etCompanyName = rootView_.findViewById(id);
            if (etCompanyName == null) {
                break missingId;
            }

            id = R.id.etDays;
            EditText etDays = rootView_.findViewById(id);
            if (etDays == null) {
                break missingId;
            }

            id = R.id.et_dep_lindao_name;
            EditText etDepLindaoName = rootView_.findViewById(id);
            if (etDepLindaoName == null) {
                break missingId;
            }

            id = R.id.etDestination;
            EditText etDestination = rootView_.findViewById(id);
            if (etDestination == null) {
                break missingId;
            }

            id = R.id.et_end_km;
            EditText etEndKm = rootView_.findViewById(id);
            if (etEndKm == null) {
                break missingId;
            }

            id = R.id.et_project_name;
            EditText etProjectName = rootView_.findViewById(id);
            if (etProjectName == null) {
                break missingId;
            }

            id = R.id.etReason;
            EditText etReason = rootView_.findViewById(id);
            if (etReason == null) {
                break missingId;
            }

            id = R.id.et_remarks;
            EditText etRemarks = rootView_.findViewById(id);
            if (etRemarks == null) {
                break missingId;
            }

            // The id constants keep the layout's own spelling, camelCase here and underscores
            // elsewhere; renaming an id in the layout without updating the matching constant stops
            // this class from compiling.
            id = R.id.expenseDetailLayout;
            LinearLayout expenseDetailLayout = rootView_.findViewById(id);
            if (expenseDetailLayout == null) {
                break missingId;
            }

            id = R.id.fa_switch;
            Switch faSwitch = rootView_.findViewById(id);
            if (faSwitch == null) {
                break missingId;
            }

            id = R.id.file_recyclerView;
            RecyclerView fileRecyclerView = rootView_.findViewById(id);
            if (fileRecyclerView == null) {
                break missingId;
            }

            id = R.id.image_button;
            FontTextView imageButton = rootView_.findViewById(id);
            if (imageButton == null) {
                break missingId;
            }

            id = R.id.img_recyclerView;
            RecyclerView imgRecyclerView = rootView_.findViewById(id);
            if (imgRecyclerView == null) {
                break missingId;
            }

            id = R.id.importance_line;
            View importanceLine = rootView_.findViewById(id);
            if (importanceLine == null) {
                break missingId;
            }

            id = R.id.importance_ll;
            LinearLayout importanceLl = rootView_.findViewById(id);
            if (importanceLl == null) {
                break missingId;
            }

            id = R.id.lindao_line;
            View lindaoLine = rootView_.findViewById(id);
            if (lindaoLine == null) {
                break missingId;
            }

            id = R.id.lindao_ll;
            LinearLayout lindaoLl = rootView_.findViewById(id);
            if (lindaoLl == null) {
                break missingId;
            }

            id = R.id.meet_ll;
            LinearLayout meetLl = rootView_.findViewById(id);
            if (meetLl == null) {
                break missingId;
            }

            id = R.id.meet_people;
            EditText meetPeople = rootView_.findViewById(id);
            if (meetPeople == null) {
                break missingId;
            }

            id = R.id.meet_remarks;
            EditText meetRemarks = rootView_.findViewById(id);
            if (meetRemarks == null) {
                break missingId;
            }

            id = R.id.meet_title;
            EditText meetTitle = rootView_.findViewById(id);
            if (meetTitle == null) {
                break missingId;
            }

            id = R.id.nianjia_days;
            FontTextView nianjiaDays = rootView_.findViewById(id);
            if (nianjiaDays == null) {
                break missingId;
            }

            id = R.id.note_coordination;
            EditText noteCoordination = rootView_.findViewById(id);
            if (noteCoordination == null) {
                break missingId;
            }

            id = R.id.project_line;
            View projectLine = rootView_.findViewById(id);
            if (projectLine == null) {
                break missingId;
            }

            id = R.id.project_ll;
            LinearLayout projectLl = rootView_.findViewById(id);
            if (projectLl == null) {
                break missingId;
            }

            id = R.id.qingjia_ll;
            LinearLayout qingjiaLl = rootView_.findViewById(id);
            if (qingjiaLl == null) {
                break missingId;
            }

            id = R.id.reasonEditText;
            EditText reasonEditText = rootView_.findViewById(id);
            if (reasonEditText == null) {
                break missingId;
            }

            id = R.id.reason_line;
            View reasonLine = rootView_.findViewById(id);
            if (reasonLine == null) {
                break missingId;
            }

            id = R.id.reason_ll;
            LinearLayout reasonLl = rootView_.findViewById(id);
            if (reasonLl == null) {
                break missingId;
            }

            id = R.id.recyclerView_list;
            LinearLayout recyclerViewList = rootView_.findViewById(id);
            if (recyclerViewList == null) {
                break missingId;
            }

            id = R.id.report_ll;
            LinearLayout reportLl = rootView_.findViewById(id);
            if (reportLl == null) {
                break missingId;
            }

            id = R.id.reson;
            EditText reson = rootView_.findViewById(id);
            if (reson == null) {
                break missingId;
            }

            id = R.id.reson_text;
            FontTextView resonText = rootView_.findViewById(id);
            if (resonText == null) {
                break missingId;
            }

            id = R.id.returnDatePicker;
            FontTextView returnDatePicker = rootView_.findViewById(id);
            if (returnDatePicker == null) {
                break missingId;
            }

            id = R.id.room_meet;
            FontTextView roomMeet = rootView_.findViewById(id);
            if (roomMeet == null) {
                break missingId;
            }

            // If rootView_ itself carried R.id.rootView, findViewById would return the root, and
            // the cast to LinearLayout would throw, because the search includes the view it is
            // called on.
            id = R.id.rootView;
            LinearLayout rootView = rootView_.findViewById(id);
            if (rootView == null) {
                break missingId;
            }

            id = R.id.select_image;
            SelectImageLayoutNoUCrop selectImage = rootView_.findViewById(id);
            if (selectImage == null) {
                break missingId;
            }

            id = R.id.sever_meet;
            EditText severMeet = rootView_.findViewById(id);
            if (severMeet == null) {
                break missingId;
            }

            id = R.id.sp_layout;
            LinearLayout spLayout = rootView_.findViewById(id);
            if (spLayout == null) {
                break missingId;
            }

            id = R.id.sp_line;
            View spLine = rootView_.findViewById(id);
            if (spLine == null) {
                break missingId;
            }

            id = R.id.star_time_jia;
            FontTextView starTimeJia = rootView_.findViewById(id);
            if (starTimeJia == null) {
                break missingId;
            }

            id = R.id.star_time_meet;
            FontTextView starTimeMeet = rootView_.findViewById(id);
            if (starTimeMeet == null) {
                break missingId;
            }

            id = R.id.start_km_et;
            EditText startKmEt = rootView_.findViewById(id);
            if (startKmEt == null) {
                break missingId;
            }

            id = R.id.start_km_image;
            SelectImageLayoutNoUCrop startKmImage = rootView_.findViewById(id);
            if (startKmImage == null) {
                break missingId;
            }

            id = R.id.start_km_img;
            ImageView startKmImg = rootView_.findViewById(id);
            if (startKmImg == null) {
                break missingId;
            }

            id = R.id.start_km_line;
            View startKmLine = rootView_.findViewById(id);
            if (startKmLine == null) {
                break missingId;
            }

            id = R.id.start_km_ll;
            LinearLayout startKmLl = rootView_.findViewById(id);
            if (startKmLl == null) {
                break missingId;
            }

            id = R.id.start_km_tip1;
            FontTextView startKmTip1 = rootView_.findViewById(id);
            if (startKmTip1 == null) {
                break missingId;
            }

            id = R.id.start_km_tip2;
            FontTextView startKmTip2 = rootView_.findViewById(id);
            if (startKmTip2 == null) {
                break missingId;
            }

            id = R.id.switch_ll;
            LinearLayout switchLl = rootView_.findViewById(id);
            if (switchLl == null) {
                break missingId;
            }

            id = R.id.time_meet;
            FontTextView timeMeet = rootView_.findViewById(id);
            if (timeMeet == null) {
                break missingId;
            }

            id = R.id.tip1;
            FontTextView tip1 = rootView_.findViewById(id);
            if (tip1 == null) {
                break missingId;
            }

            id = R.id.tip2;
            FontTextView tip2 = rootView_.findViewById(id);
            if (tip2 == null) {
                break missingId;
            }

            id = R.id.tip3;
            FontTextView tip3 = rootView_.findViewById(id);
            if (tip3 == null) {
                break missingId;
            }

            id = R.id.tip4;
            FontTextView tip4 = rootView_.findViewById(id);
            if (tip4 == null) {
                break missingId;
            }

            id = R.id.tip5;
            FontTextView tip5 = rootView_.findViewById(id);
            if (tip5 == null) {
                break missingId;
            }

            // The title bar is fetched as a plain View because only its presence matters here; its
            // inner views are resolved by the nested binding in the next step.
            id = R.id.title_bar;
            View titleBar = rootView_.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so anything ProvinTopBackBinding.bind throws
            // propagates from here and leaves to_text and the later ids unchecked; the labeled
            // block does not catch it.
            ProvinTopBackBinding binding_titleBar = ProvinTopBackBinding.bind(titleBar);

            id = R.id.to_text;
            FontTextView toText = rootView_.findViewById(id);
            if (toText == null) {
                break missingId;
            }

            id = R.id.today_work;
            EditText todayWork = rootView_.findViewById(id);
            if (todayWork == null) {
                break missingId;
            }

            id = R.id.tomorrow_plan;
            EditText tomorrowPlan = rootView_.findViewById(id);
            if (tomorrowPlan == null) {
                break missingId;
            }

            id = R.id.tv_applicant;
            FontTextView tvApplicant = rootView_.findViewById(id);
            if (tvApplicant == null) {
                break missingId;
            }

            id = R.id.tv_employee_id;
            FontTextView tvEmployeeId = rootView_.findViewById(id);
            if (tvEmployeeId == null) {
                break missingId;
            }

            // An ordinary FontTextView lookup; the local and the constructor argument named type
            // follow the field name as is.
            id = R.id.type;
            FontTextView type = rootView_.findViewById(id);
            if (type == null) {
                break missingId;
            }

            id = R.id.use_car_ll;
            LinearLayout useCarLl = rootView_.findViewById(id);
            if (useCarLl == null) {
                break missingId;
            }

            id = R.id.useDate_ll;
            LinearLayout useDateLl = rootView_.findViewById(id);
            if (useDateLl == null) {
                break missingId;
            }

            id = R.id.useDatePicker;
            FontTextView useDatePicker = rootView_.findViewById(id);
            if (useDatePicker == null) {
                break missingId;
            }

            id = R.id.useDate_view;
            View useDateView = rootView_.findViewById(id);
            if (useDateView == null) {
                break missingId;
            }

            id = R.id.user_line;
            View userLine = rootView_.findViewById(id);
            if (userLine == null) {
                break missingId;
            }

            id = R.id.user_ll;
            LinearLayout userLl = rootView_.findViewById(id);
            if (userLl == null) {
                break missingId;
            }

            id = R.id.user_recyclerView;
            RecyclerView userRecyclerView = rootView_.findViewById(id);
            if (userRecyclerView == null) {
                break missingId;
            }

            id = R.id.user_recyclerView_meet;
            RecyclerView userRecyclerViewMeet = rootView_.findViewById(id);
            if (userRecyclerViewMeet == null) {
                break missingId;
            }

            id = R.id.wen_button;
            LinearLayout wenButton = rootView_.findViewById(id);
            if (wenButton == null) {
                break missingId;
            }

            id = R.id.wen_date;
            FontTextView wenDate = rootView_.findViewById(id);
            if (wenDate == null) {
                break missingId;
            }

            // Resource names are case-sensitive, so wen_Deadline and wen_DocOrg must match the
            // layout's capitalisation exactly for these constants to exist.
            id = R.id.wen_Deadline;
            FontTextView wenDeadline = rootView_.findViewById(id);
            if (wenDeadline == null) {
                break missingId;
            }

            id = R.id.wen_docId;
            EditText wenDocId = rootView_.findViewById(id);
            if (wenDocId == null) {
                break missingId;
            }

            id = R.id.wen_DocOrg;
            EditText wenDocOrg = rootView_.findViewById(id);
            if (wenDocOrg == null) {
                break missingId;
            }

            id = R.id.wen_docType;
            FontTextView wenDocType = rootView_.findViewById(id);
            if (wenDocType == null) {
                break missingId;
            }

            id = R.id.wen_importance;
            FontTextView wenImportance = rootView_.findViewById(id);
            if (wenImportance == null) {
                break missingId;
            }

            id = R.id.wen_ll;
            LinearLayout wenLl = rootView_.findViewById(id);
            if (wenLl == null) {
                break missingId;
            }

            id = R.id.wen_pdf_recyclerView;
            RecyclerView wenPdfRecyclerView = rootView_.findViewById(id);
            if (wenPdfRecyclerView == null) {
                break missingId;
            }

            id = R.id.wen_reason_edit;
            EditText wenReasonEdit = rootView_.findViewById(id);
            if (wenReasonEdit == null) {
                break missingId;
            }

            id = R.id.wen_reason_ll;
            LinearLayout wenReasonLl = rootView_.findViewById(id);
            if (wenReasonLl == null) {
                break missingId;
            }

            id = R.id.wen_sourceDocId1;
            EditText wenSourceDocId1 = rootView_.findViewById(id);
            if (wenSourceDocId1 == null) {
                break missingId;
            }

            id = R.id.wen_sourceDocId2;
            EditText wenSourceDocId2 = rootView_.findViewById(id);
            if (wenSourceDocId2 == null) {
                break missingId;
            }

            id = R.id.wen_source_nian;
            EditText wenSourceNian = rootView_.findViewById(id);
            if (wenSourceNian == null) {
                break missingId;
            }

            id = R.id.wen_tip1;
            FontTextView wenTip1 = rootView_.findViewById(id);
            if (wenTip1 == null) {
                break missingId;
            }

            id = R.id.wen_tip2;
            FontTextView wenTip2 = rootView_.findViewById(id);
            if (wenTip2 == null) {
                break missingId;
            }

            id = R.id.wen_title;
            EditText wenTitle = rootView_.findViewById(id);
            if (wenTitle == null) {
                break missingId;
            }

            id = R.id.xiaohao_list;
            LinearLayout xiaohaoList = rootView_.findViewById(id);
            if (xiaohaoList == null) {
                break missingId;
            }

            id = R.id.xiaohao_ll;
            LinearLayout xiaohaoLl = rootView_.findViewById(id);
            if (xiaohaoLl == null) {
                break missingId;
            }

            id = R.id.you_kl;
            EditText youKl = rootView_.findViewById(id);
            if (youKl == null) {
                break missingId;
            }

            id = R.id.you_line;
            View youLine = rootView_.findViewById(id);
            if (youLine == null) {
                break missingId;
            }

            id = R.id.you_ll;
            LinearLayout youLl = rootView_.findViewById(id);
            if (youLl == null) {
                break missingId;
            }

            id = R.id.zhang_ll;
            LinearLayout zhangLl = rootView_.findViewById(id);
            if (zhangLl == null) {
                break missingId;
            }

            // Last required lookup; reaching the return below means every earlier step found its
            // view, so no field can be null.
            id = R.id.zip_recyclerView;
            RecyclerView zipRecyclerView = rootView_.findViewById(id);
            if (zipRecyclerView == null) {
                break missingId;
            }

            // The cast to ConstraintLayout runs only after all lookups, so a missing id is
            // reported before a wrong root type, which throws ClassCastException. Arguments must
            // match the constructor's order; two same-typed views swapped here would compile and
            // silently bind the wrong widgets.
            return new ActivitySealApplicationBinding((ConstraintLayout) rootView_, actDepartment,
                    actImportance, addCompanionButton, addExpenseDetailButton, addFileLl, addPicLl,
                    addUser, addUserMeet, addXiaohao, adress, agree, applyButton, back, baoxiaoLl,
                    beizhu, btnEndDate, btnStartDate, btnSubmit, button1, button2, button3, button4,
                    caiSwitch, carDestination, carDestinationLayout, carName, carNumber, carProple,
                    carStatus, carSwitch, carUserRecyclerView, chuchaiLl, companyLine, companyLl,
                    dayText, days, depLine, depLl, detailLayout, eatSwitch, endKmImage, endKmImg,
                    endKmTip1, endKmTip2, endTimeJia, endTimeMeet, etCity, etCompanyName, etDays,
                    etDepLindaoName, etDestination, etEndKm, etProjectName, etReason, etRemarks,
                    expenseDetailLayout, faSwitch, fileRecyclerView, imageButton, imgRecyclerView,
                    importanceLine, importanceLl, lindaoLine, lindaoLl, meetLl, meetPeople,
                    meetRemarks, meetTitle, nianjiaDays, noteCoordination, projectLine, projectLl,
                    qingjiaLl, reasonEditText, reasonLine, reasonLl, recyclerViewList, reportLl,
                    reson, resonText, returnDatePicker, roomMeet, rootView, selectImage, severMeet,
                    spLayout, spLine, starTimeJia, starTimeMeet, startKmEt, startKmImage, startKmImg,
                    startKmLine, startKmLl, startKmTip1, startKmTip2, switchLl, timeMeet, tip1, tip2,
                    tip3, tip4, tip5, binding_titleBar, toText, todayWork, tomorrowPlan, tvApplicant,
                    tvEmployeeId, type, useCarLl, useDateLl, useDatePicker, useDateView, userLine,
                    userLl, userRecyclerView, userRecyclerViewMeet, wenButton, wenDate, wenDeadline,
                    wenDocId, wenDocOrg, wenDocType, wenImportance, wenLl, wenPdfRecyclerView,
                    wenReasonEdit, wenReasonLl, wenSourceDocId1, wenSourceDocId2, wenSourceNian,
                    wenTip1, wenTip2, wenTitle, xiaohaoList, xiaohaoLl, youKl, youLine, youLl,
                    zhangLl, zipRecyclerView);
        }
        // Reached only through a break, with id set to the failing constant; getResourceName turns
        // the integer into its full name, such as com.dalrotia.client:id/tip3, so the message can
        // name the missing view.
        String missingId = rootView_.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException carrying the resource name, not as
        // a null field, so no caller ever receives a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
