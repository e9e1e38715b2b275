/*
 * Shows and edits the signed-in user's profile: nickname, gender, city, birthday and avatar. On
 * create it draws the locally stored profile, then fetches the server copy, saves it locally and
 * draws it, passing the local-profile subscriber to an UnsubscribeAction when the server data
 * arrives. Field taps open pickers or dialogs whose listener classes handle the choice; the menu
 * button toggles the edit state and sends each field to the server in separate requests. Avatar
 * images come from camera or gallery, cropped square, and are uploaded as multipart data.
 */
package fm.yue.android.ui;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import biz.kasual.materialnumberpicker.MaterialNumberPicker;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import com.fuck_boilerplate.rx_paparazzo.RxPaparazzo;
import com.fuck_boilerplate.rx_paparazzo.entities.Options;
import com.squareup.picasso.Picasso;

import fm.yue.android.Navigator;
import fm.yue.android.R;
import fm.yue.android.api.ApiSubscriber;
import fm.yue.android.api.ApiClient;
import fm.yue.android.api.DataExtractor;
import fm.yue.android.api.RetryTransformer;
import fm.yue.android.prefs.ProfileLoader;
import fm.yue.android.prefs.ProfileSaver;
import fm.yue.android.prefs.SettingStore;
import fm.yue.android.event.LogoutEvent;
import fm.yue.android.event.PasswordModifiedEvent;
import fm.yue.android.view.rx.PickerObservable;
import fm.yue.base.BaseToolbarActivity;
import fm.yue.base.BusHolder;
import fm.yue.cache.Logger;
import fm.yue.cache.ViewFinder;
import fm.yue.ui.CircleCropTransformation;
import fm.yue.widget.dialog.AlertDialogBuilder;

import z.hol.draft.widget.LabelEditText;

import rx.android.schedulers.AndroidSchedulers;

public class UserInfoActivity extends BaseToolbarActivity implements View.OnClickListener {

    /**
     * Starts null so the first setEditState call always applies; later calls with the current
     * state do nothing.
     */
    private EditState editState = null;

    @BindView(R.id.user_info_panel)
    ViewGroup mUserInfoPanel;

    @BindView(R.id.nickname)
    LabelEditText mNickname;

    @BindView(R.id.gender)
    LabelEditText mGender;

    @BindView(R.id.city)
    LabelEditText mCity;

    @BindView(R.id.birthday)
    LabelEditText mBirthday;

    @BindView(R.id.login_out)
    Button mLoginOut;

    @BindView(R.id.modify_pass)
    Button mModifyPass;

    @BindView(R.id.done)
    Button mDone;

    @BindView(R.id.avatar)
    ImageView mAvatar;

    private Picasso imageLoader;

    ApiSubscriber citySubscriber;

    /**
     * Maps the localized gender labels to the codes sent to the server, female to 1 and male to 0;
     * filled in onCreate.
     */
    private HashMap<String, Integer> genderCodes = new HashMap<>(8);

    /**
     * Reused on each touch to hold the focused field's on-screen bounds, avoiding an allocation
     * per event.
     */
    private Rect touchRect = new Rect();

    /**
     * 供同包的回调类调用
     */
    static void updateSaveProgress(UserInfoActivity activity, boolean saving) {
        activity.showSaveProgress(saving);
    }

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.bind, which looks up every @BindView id in it;
        // binding first would find no views.
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        mNickname.setOnClickListener(fieldClickListener);
        mGender.setOnClickListener(fieldClickListener);
        mCity.setOnClickListener(fieldClickListener);
        // Birthday uses its own listener while the other three text fields share one.
        mBirthday.setOnClickListener(birthdayClickListener);
        mAvatar.setOnClickListener(this);
        mLoginOut.setOnClickListener(this);
        mModifyPass.setOnClickListener(this);
        mDone.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for bus events such as password changes; unregistered in onDestroy.
        BusHolder.register(this);
        setTitle("账号");
        setMenuTitle(getString(R.string.base_menu_next));
        getToolbarHelper().getToolbar().setBackgroundColor(ContextCompat.getColor(this, R.color.actionSheetMenuItemBackground));
        DialogStyler.applyDialogStyle(this, true);
        final Intent intent = getIntent();
        if (intent != null) {
            // A missing extra counts as true. When true, the done button is removed from its
            // parent; when false, the logout and password buttons turn invisible but keep their
            // space.
            final boolean showLogout = intent.getBooleanExtra("showLogout", true);
            if (!showLogout) {
                mLoginOut.setVisibility(View.INVISIBLE);
                mModifyPass.setVisibility(View.INVISIBLE);
            } else {
                ((ViewGroup) mDone.getParent()).removeView(mDone);
            }
        }
        // Keys are the localized labels, so lookups in saveUserInfo match only text equal to one
        // of these strings.
        genderCodes.put(getString(R.string.gender_female), 1);
        genderCodes.put(getString(R.string.gender_male), 0);
        imageLoader = Picasso.with(this);
        UserInfoSubscriber subscriber = new UserInfoSubscriber(this);
        // The stored profile is drawn first on the main thread; the same subscriber is then given
        // to loadUserInfo.
        ProfileLoader.loadProfile().observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
        // Since editState starts null, this runs the NORMAL branch: all four fields become
        // read-only.
        setEditState(EditState.NORMAL);
        loadUserInfo(subscriber);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a press outside the focused text field, focus is cleared and the field disabled;
        // ViewEnableTask is posted to the view's queue so it runs after this event is handled.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            final View view = getCurrentFocus();
            if (view instanceof EditText) {
                view.getGlobalVisibleRect(touchRect);
                if (!touchRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    view.setFocusableInTouchMode(false);
                    view.clearFocus();
                    view.setEnabled(false);
                    view.post(new ViewEnableTask(this, view));
                }
            }

        }
        // The event is always passed on, so the tap still reaches its target.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusHolder.unregister(this);
    }

    @Override
    public void onClick(final View view) {
        // The two-item dialog lists camera first and gallery second; AvatarSourceDialogListener
        // receives the tapped index.
        if (view == mAvatar) {
            final String[] options = {getString(R.string.userinfo_take_photo), getString(R.string.userinfo_gallery)};
            final AlertDialogBuilder builder = new AlertDialogBuilder(this);
            builder.setTitle(R.string.c_choose_avatar);
            builder.setItems(options, new AvatarSourceDialogListener(this));
            builder.show();
        } else if (view == mLoginOut) {
            Navigator.logout(this);
            BusHolder.getBus().post(new LogoutEvent());
            showToast(R.string.c_user_logout_done);
            finish();
        } else if (view == mModifyPass) {
            startActivity(new Intent(this, PassModifyActivity.class));
        } else if (view == mDone) {
            finish();
        }
    }

    final void chooseAvatarFromCamera() {
        final Options options = new Options();
        // Equal aspect values force a square crop.
        options.setAspectRatio(512.0F, 512.0F);
        RxPaparazzo.takeImage(this).crop(options).usingCamera().subscribe(new ProfileUpdateSubscriber(this));
    }

    final void chooseAvatarFromGallery() {
        final Options options = new Options();
        options.setToolbarColor(ContextCompat.getColor(this, R.color.c_titleColor));
        options.setAspectRatio(512.0F, 512.0F);
        // Both sources feed the cropped image to ProfileUpdateSubscriber.
        RxPaparazzo.takeImage(this).crop(options).usingGallery().subscribe(new ProfileUpdateSubscriber(this));
    }

    public void onAvatarCancel() {
        if (Logger.isEnabled())
            Logger.getInstance().debug("User cancel change avatar");
    }

    public void uploadAvatar(String url) {
        if (Logger.isEnabled())
            Logger.getInstance().debug("avatar:" + url);
        File file = new File(url);
        // The local image is shown immediately, before the upload finishes.
        showAvatar(Uri.fromFile(file).toString());
        // The file is sent as the multipart part named avatar, with its own file name.
        okhttp3.RequestBody reqFile = okhttp3.RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"), file);
        okhttp3.MultipartBody.Part body = okhttp3.MultipartBody.Part.createFormData("avatar", file.getName(), reqFile);
        // After retries and data extraction the returned profile is saved locally, then on the
        // main thread AvatarModifiedSubscriber runs before UserInfoSubscriber receives it.
        ApiClient.getService().modifyAvatar(body).compose(RetryTransformer.withRetry())
                .map(new DataExtractor()).doOnNext(new ProfileSaver())
                .observeOn(AndroidSchedulers.mainThread()).doOnNext(new AvatarModifiedSubscriber(this))
                .subscribe(new UserInfoSubscriber(this));

    }

    /**
     * 切换编辑状态并保存用户信息
     */
    @Override
    public void onMenuNextClicked(int currentIndex) {
        // Both transitions end in saveUserInfo, so the button sends the fields whether it enters
        // or leaves MODIFIED.
        super.onMenuNextClicked(currentIndex);
        if (editState == EditState.NORMAL) {
            setEditState(EditState.MODIFIED);
        } else {
            setEditState(EditState.NORMAL);
        }
        saveUserInfo();
    }

    @com.squareup.otto.Subscribe
    public void onPasswordModified(final PasswordModifiedEvent event) {
        // Any PasswordModifiedEvent on the bus closes this screen while it is registered.
        finish();
    }

    private void showSaveProgress(boolean saving) {
        if (saving) {
            showToast(getString(R.string.c_user_info_saving));
        } else {
            showToast("");
        }
    }

    final void showGenderPicker() {
        // Gender labels come from the genders array; GenderChoiceListener gets the same array to
        // resolve the picked index.
        final String[] options = getResources().getStringArray(R.array.genders);
        final AlertDialogBuilder builder = new AlertDialogBuilder(this);
        builder.setTitle(R.string.c_choose_gender);
        builder.setItems(options, new GenderChoiceListener(this, options));
        builder.show();
    }

    final void showCityPicker() {
        // Null parent: the layout goes into the dialog, not into an existing view group.
        final View layout = LayoutInflater.from(this).inflate(R.layout.location_picker, null);
        final MaterialNumberPicker provincePicker = (MaterialNumberPicker) ViewFinder.findView(layout, R.id.provincePicker);
        final MaterialNumberPicker cityPicker = (MaterialNumberPicker) ViewFinder.findView(layout, R.id.cityPicker);
        final ProvincePickerAdapter provinceAdapter = new ProvincePickerAdapter(provincePicker);
        final CityPickerAdapter cityAdapter = new CityPickerAdapter(cityPicker);
        // Provinces load in the background while the dialog is already showing;
        // LocationPickerSubscriber receives them on the main thread along with the pickers'
        // adapters.
        ApiClient.getService()
                .getProvinces()
                .compose(RetryTransformer.withRetry())
                .map(new DataExtractor()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LocationPickerSubscriber(this, provinceAdapter, provincePicker, cityAdapter));

        final AlertDialogBuilder builder = new AlertDialogBuilder(this);
        builder.setTitle(getString(R.string.userinfo_location_block));
        builder.setView(layout);
        builder.setNegativeButton(R.string.c_button_text_cancel, null);
        // Cancel has no listener and just closes; done hands both pickers and adapters to
        // CityPickerListener.
        builder.setPositiveButton(R.string.c_button_text_done, new CityPickerListener(this, provinceAdapter, provincePicker, cityAdapter, cityPicker));
        builder.show();
    }

    final void showBirthdayPicker() {
        final View layout = LayoutInflater.from(this).inflate(R.layout.birthday_picker, null);

        final MaterialNumberPicker yearPicker = (MaterialNumberPicker) ViewFinder.findView(layout, R.id.yearPicker);
        final MaterialNumberPicker monthPicker = (MaterialNumberPicker) ViewFinder.findView(layout, R.id.monthPicker);
        final MaterialNumberPicker dayPicker = (MaterialNumberPicker) ViewFinder.findView(layout, R.id.dayPicker);
        final YearPickerAdapter yearFormatter = new YearPickerAdapter(yearPicker);
        final MonthPickerAdapter monthFormatter = new MonthPickerAdapter(monthPicker);
        final DayPickerAdapter dayFormatter = new DayPickerAdapter(dayPicker);

        // Default year value, used unless the current birthday parses with a year of 1960 or
        // later.
        yearPicker.setValue(36);
        final CharSequence text = mBirthday.getText();
        if (!TextUtils.isEmpty(text)) {
            final String birthday = text.toString();
            // Expects year-month-day text; for example "1990-05-20" sets year value 31 (1990 -
            // 1960 + 1), month 5 and day 20. Other shapes keep the defaults.
            final String[] fields = birthday.split("-");
            if (fields.length == 3) {
                // Each part is parsed on its own, so a bad month does not stop the year or day
                // from applying.
                try {
                    int year = Integer.parseInt(fields[0]);
                    // Year 1960 maps to value 1; earlier years keep the default.
                    if (year >= 1960) {
                        yearPicker.setValue(year - 1960 + 1);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                try {
                    int month = Integer.parseInt(fields[1]);
                    if (month >= 1) {
                        monthPicker.setValue(month);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                try {
                    int day = Integer.parseInt(fields[2]);
                    if (day >= 1) {
                        dayPicker.setValue(day);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            }
        }
        // Only year and month get the listener; the day picker has none.
        final NoOpValueChangeListener listener = new NoOpValueChangeListener(this);
        yearPicker.setOnValueChangedListener(listener);
        monthPicker.setOnValueChangedListener(listener);
        final AlertDialogBuilder builder = new AlertDialogBuilder(this);
        builder.setTitle(R.string.c_pick_birthday);
        builder.setView(layout);
        builder.setNegativeButton(R.string.c_button_text_cancel, null);
        // All three pickers and their formatters go to BirthdayDialogListener, which runs when
        // done is tapped.
        builder.setPositiveButton(R.string.c_button_text_done, new BirthdayDialogListener(this, yearFormatter, yearPicker, monthFormatter, monthPicker, dayFormatter, dayPicker));
        builder.show();
    }

    /**
     * 监听Picker的变化
     */
    final void watchPickerChanges(final MaterialNumberPicker picker, final ProvincePickerAdapter provinceAdapter,
                                  final CityPickerAdapter cityAdapter) {
        // Debounce waits until the picker stays unchanged for 100 ms, so rapid scrolling emits
        // only the last value; logging runs on the debounce thread and the city update on the main
        // thread.
        PickerObservable.from(picker).debounce(100L, TimeUnit.MILLISECONDS).
                doOnNext(new ProvinceLogAction(this, provinceAdapter))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CitySelectAction(this, provinceAdapter, cityAdapter));

    }

    /**
     * Field initializers run during construction, so both listeners exist before initViews
     * attaches them.
     */
    private View.OnClickListener birthdayClickListener = new ProfileRowClickListener(this);

    private View.OnClickListener fieldClickListener = new ProfileEditClickListener(this);

    void setEditState(EditState editState) {
        // Repeated calls with the current state are ignored.
        if (this.editState != editState) {
            this.editState = editState;
            // Only NORMAL changes the views; entering MODIFIED sets the field but does not enable
            // editing here.
            if (this.editState == EditState.NORMAL) {
                showSaveProgress(false);
                mNickname.setEnableEdit(false);
                mGender.setEnableEdit(false);
                mCity.setEnableEdit(false);
                mBirthday.setEnableEdit(false);
            }
        }
    }

    private void loadUserInfo(final UserInfoSubscriber subscriber) {
        // Fetched with retries; the data payload is saved locally, then on the main thread
        // UnsubscribeAction gets the local-profile subscriber before a fresh UserInfoSubscriber
        // receives the data.
        ApiClient.getService()
                .getUserInfo()
                .compose(RetryTransformer.withRetry())
                .map(new DataExtractor())
                .doOnNext(new ProfileSaver())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new UnsubscribeAction(this, subscriber))
                .subscribe(new UserInfoSubscriber(this));
    }

    final void showAvatar(final String url) {
        // An empty or null url shows the default avatar without a network load.
        if (TextUtils.isEmpty(url)) {
            mAvatar.setImageResource(R.drawable.avatar_default);
        } else {
            // Picasso shows the default while loading, crops to a circle and resizes to the avatar
            // dimension on both sides.
            imageLoader.load(url)
                    .placeholder(R.drawable.avatar_default)
                    .transform(CircleCropTransformation.getInstance())
                    .resizeDimen(R.dimen.c_avatar_size, R.dimen.c_avatar_size)
                    .into(mAvatar);
        }
    }

    public void saveUserInfo() {
        // Four separate requests go out with no ordering between them; each result goes to its own
        // subscriber.
        ApiClient.getService()
                .modifyNickname(mNickname.getText().toString())
                .compose(RetryTransformer.withRetry())
                .map(new DataExtractor()).subscribe(new NicknameModifiedSubscriber(this));
        final String gender = mGender.getText().toString();
        final Integer genderCode = genderCodes.get(gender);
        // Gender is sent only when the field text equals a known label; for example an empty field
        // sends no gender request.
        if (genderCode != null) {
            ApiClient.getService()
                    .modifyGender(genderCode.intValue())
                    .compose(RetryTransformer.withRetry())
                    .map(new DataExtractor()).subscribe(new GenderModifiedSubscriber(this));
        }
        ApiClient.getService()
                .modifyBirthday(mBirthday.getText().toString())
                .compose(RetryTransformer.withRetry())
                .map(new DataExtractor()).subscribe(new BirthdayModifiedSubscriber(this));
        ApiClient.getService()
                .modifyCity(mCity.getText().toString())
                .compose(RetryTransformer.withRetry())
                .map(new DataExtractor()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LocationModifiedSubscriber(this));
    }

    final void showModifySuccess() {
        showToast("修改完成");
        finish();
    }
}
