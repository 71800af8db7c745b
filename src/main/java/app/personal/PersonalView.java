/*
 * Builds the personal "me" page: it inflates the layout, blurs the top panel background, fills the
 * list rows from resource arrays, loads server banners and routes the tappable areas to one click
 * handler that opens screens, dialogs or login. Two flags hold account state. They are set at
 * construction and re-read when the account listener fires, and refreshAccountInfo uses them to
 * choose the avatar, the name and whether balances show. reloadBalances reads coin and bonus
 * counts through the payment store and writes them on the main thread. onAttachToStub registers
 * the page as system-UI conditioner and account listener, and onDetachFromStub undoes both and
 * releases the purchase controller.
 */
package app.personal;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evlerio.kernel.DkUtils;
import com.evlerio.reader.DkEnv;
import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.common.ui.SystemUiMode;
import com.evlerio.reader.common.webservices.WebQueryResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.account.PersonalAccount;
import com.evlerio.reader.domain.account.User;
import com.evlerio.reader.statistic.ModuleTrackNode;
import com.evlerio.reader.theme.view.ThemeTextView;
import com.evlerio.reader.ui.store.BannerView;
import com.evlerio.reader.ui.store.StoreService;
import com.evlerio.reader.ui.store.data.cms.Banner;
import com.evlerio.reader.ui.store.data.cms.BannerBasicDTO;
import com.mellador.global.R;
import com.mellador.globalreader.payment.BonusIncomeExpensesActivity;
import com.mellador.globalreader.payment.CoinIncomeExpensesActivity;
import com.mellador.globalreader.payment.MakePurchaseActivity;
import com.mellador.globalreader.personal.FeedbackActivity;
import com.mellador.globalreader.personal.ProfileActivity;
import com.mellador.globalreader.personal.settings.SettingsActivity;

import app.context.weak.ActivityChecks;
import app.context.weak.FeatureHost;
import app.util2.OptionalValue;
import app.util2.UiThreads;
import app.core.view.BitmapUtils;
import app.core.view.ViewUtils;
import f.d.a.dialog.CenterDialog;
import com.zalratec.util.launcher.ActivityLauncher;
import app.history.ui.ReadHistoryView;
import app.image.glide.ImageLoader;
import account.AccountInfo;
import account.AccountManager;
import account.AccountManager2;
import account.AccountStateListener;
import account.UserSettings;
import app.reader.payment.PaymentStore;
import app.analytics.stat.StatReporter;
import app.core.reader.page.callback.PayCallback;
import app.util3.ui.ManagedStub;
import com.evlerio.reader.common.ui.ReadingMenuDelegate;
import app.core.scope.PageTrackNode;
import reader.overlay.PageOverlay;
import app.welfare.checkin.CheckInController;
import app.welfare.checkin.CheckInManager;
import app.store.firstcharge.FirstChargeManager;
import app.ui.widget.MessageToast;
import app.ui.widget.RoundCornerDrawable;
import app.pay.reward.PurchaseController;
import app.billing.remote.BillingRemoteServer;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Page stub that also acts as click listener, account-state listener and a delegate that offers
 * navigation and status bar choices while the page is active.
 */
public class PersonalView extends ManagedStub
        implements View.OnClickListener, AccountStateListener, ReadingMenuDelegate {
    /**
     * Fetched from the context during field initialisation, before the constructor body runs; used
     * for system UI updates and conditioner registration.
     */
    private final ReaderFeature readerFeature = getContext().getFeature(ReaderFeature.class);
    /**
     * Root tracking node for this page; click events go through it, and banners, history and
     * purchase pages receive it or children of it.
     */
    private final PageTrackNode pageTrackNode = new PageTrackNode("me");
    /**
     * True while a PersonalAccount exists; it gates balance loading, the coin and bonus history
     * screens, the purchase list and, together with isUserAccount, the avatar action.
     */
    private boolean accountLoggedIn;
    // isUserAccount: 用户账户
    private boolean isUserAccount;

    private ImageView avatarView;
    private TextView accountNameView;
    private TextView goldCoinText;
    private TextView bonusCoinText;
    private TextView refreshCoinsView;
    private BannerView bannerView;
    private ThemeTextView topUpRatioView;
    /**
     * Last balances written by the setters; passed as the "BALANCE" extra to the history screens
     * and left at 0 until a reload finishes.
     */
    private int coinBalance;
    private int bonusBalance;
    /**
     * Created on the first tap of the refresh-coins link and reused for later taps; released and
     * nulled in onDetachFromStub.
     */
    private PurchaseController coinRefresher;

    /**
     * Order matters: the account flags must be set before setupView, because setupView reaches
     * refreshAccountInfo through bindViews, and that method reads accountLoggedIn.
     */
    public PersonalView(FeatureHost host) {
        super(host);
        pageTrackNode.setClickEventName("me_element_click");
        accountLoggedIn = AccountManager2.getInstance().hasAccount(PersonalAccount.class);
        isUserAccount = AccountManager2.getInstance().isSyncing();
        setupView();
    }

    /**
     * When logged out this does nothing, so the "***" placeholders written by refreshAccountInfo
     * stay in place.
     */
    private void reloadBalances() {
        if (accountLoggedIn) {
            // The store runs the task on the thread of its balance query, so the views are set on
            // the main thread.
            PaymentStore.getInstance3().post(() -> UiThreads.runOnMain(new Runnable() {
                @Override
                public void run() {
                    // Both store values are cast to int before the setters store them and show
                    // them as text.
                    setCoinBalance((int) PaymentStore.getInstance3().getCoinBalance());
                    setBonusBalance((int) PaymentStore.getInstance3().getRewardBonus());
                }
            }));
        }
    }

    /**
     * Shows the round logo as a placeholder avatar first; the text views must be bound here before
     * refreshAccountInfo runs, since it writes to them.
     */
    private void bindViews() {
        avatarView = (ImageView) findViewById(R.id.avatar);
        ImageLoader.loadResource(R.drawable.logo)
                .transform(new CircleCrop())
                .into(avatarView);

        accountNameView = (TextView) findViewById(R.id.account_name);
        goldCoinText = (TextView) findViewById(R.id.gold_coin_text);
        bonusCoinText = (TextView) findViewById(R.id.bonus_coin_text);

        refreshAccountInfo();
    }

    private void initBanners() {
        loadBanners(); // 使用服务端返回的banner
    }

    /**
     * Waits for the pre-draw pass so the panel has a measured size, draws the panel drawable into
     * a bitmap of that size, blurs it with radius 10 and sets it as a rounded-corner background.
     */
    private void setupBlurredBackground() {
        View topPanel = findViewById(R.id.personal__top_panel);
        ViewUtils.postRunOnPreDraw(topPanel, new Runnable() {
            @Override
            public void run() {
                // Measured width and height are only known after layout, which is why this runs in
                // the pre-draw callback rather than directly during setup.
                Bitmap blurredBitmap = BitmapUtils.createBitmap(
                        topPanel.getMeasuredWidth(), topPanel.getMeasuredHeight(),
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(blurredBitmap);
                Drawable background = getResources().getDrawable(R.drawable.personal__top_panel_bg);
                background.setBounds(0, 0, blurredBitmap.getWidth(), blurredBitmap.getHeight());
                background.draw(canvas);
                DkUtils.blurBitmap(blurredBitmap, 10);
                int cornerRadius = getResources().getDimensionPixelSize(R.dimen.dkcommon__30px);
                RoundCornerDrawable drawable = new RoundCornerDrawable(new BitmapDrawable(getResources(),
                        blurredBitmap), cornerRadius);
                topPanel.setBackground(drawable);
            }
        });
    }

    /**
     * Offers a navigation bar color only while the page is active; when inactive the target is
     * left unchanged.
     */
    @Override
    public void chooseNavigationBarColor(OptionalValue<Integer> target) {
        if (isActive()) {
            target.copyFrom(
                    new OptionalValue<>(getResources().getColor(R.color.dkcommon__1e1d27)));
        }
    }

    /**
     * Leaves the navigation bar mode unchanged in every state.
     */
    @Override
    public void chooseNavigationBarMode(OptionalValue<SystemUiMode> target) {
    }

    /**
     * Supplies false as the status bar style only while active; otherwise the target is left
     * unchanged.
     */
    @Override
    public void chooseStatusBarStyle(OptionalValue<Boolean> target) {
        if (isActive()) {
            target.copyFrom(new OptionalValue<>(false));
        }
    }

    /**
     * setContentView must come first because every later findViewById depends on the inflated
     * layout.
     */
    private void setupView() {
        setContentView(R.layout.personal__personal_view);
        setupBlurredBackground();
        bindViews();
        initBanners();
        View dailyRewardPanel = findViewById(R.id.daily_reward);

        findViewById(R.id.avatar_panel).setOnClickListener(this);
        findViewById(R.id.top_up_button).setOnClickListener(this);
        dailyRewardPanel.setOnClickListener(this);
        findViewById(R.id.reading_history).setOnClickListener(this);
        findViewById(R.id.purchase_list).setOnClickListener(this);
        findViewById(R.id.feedback).setOnClickListener(this);
        findViewById(R.id.coin_panel).setOnClickListener(this);
        findViewById(R.id.bonus_panel).setOnClickListener(this);
        findViewById(R.id.settings).setOnClickListener(this);

        findViewById(R.id.joinus).setOnClickListener(this);
        findViewById(R.id.about_copyright).setOnClickListener(this);

        // Row i takes icon i and title i, so both arrays need at least as many entries as the list
        // has children; a shorter title array throws on the index.
        TypedArray iconDrawable = getResources().obtainTypedArray(R.array.personal__personal_item_ic_arr);
        String[] iconText = getResources().getStringArray(R.array.personal__personal_item_title_arr);
        ViewGroup itemView = (ViewGroup) findViewById(R.id.list);
        for (int i = 0; i < itemView.getChildCount(); i++) {
            View item = itemView.getChildAt(i);
            ((ImageView) item.findViewById(R.id.img)).setImageResource(iconDrawable.getResourceId(i, 0));
            ((TextView) item.findViewById(R.id.title)).setText(iconText[i]);
        }
        // The typed array is recycled once the loop has read all the icon ids it needs.
        iconDrawable.recycle();

        // The daily-reward row uses the same title child as the list rows but gets its own color
        // and text.
        TextView drTitle = (TextView) dailyRewardPanel.findViewById(R.id.title);
        int drFontColor = getResources().getColor(R.color.dkcommon__ff4d99);
        drTitle.setTextColor(drFontColor);
        String drText = getResources().getString(R.string.personal__daily_reward);
        drTitle.setText(drText);

        View drNotify = dailyRewardPanel.findViewById(R.id.notification);
        // The notification dot shows until the user has checked in today; INVISIBLE keeps its
        // space in the layout.
        if (CheckInManager.INSTANCE.hasCheckedInToday()) {
            drNotify.setVisibility(View.INVISIBLE);
        } else {
            drNotify.setVisibility(View.VISIBLE);
        }

        topUpRatioView = (ThemeTextView) findViewById(R.id.top_up_button_ratio_off);
        if (UserSettings.getInstance().isVisible()) { // 折扣显示更新
            // The label becomes "+" followed by the maximum discount ratio; onActive and
            // onActivityResult overwrite this label again later.
            topUpRatioView.setText("+" + FirstChargeManager.INSTANCE.getMaxDiscountRatio().toString());
        } else {
            topUpRatioView.setText("33% Off");
        }

        refreshCoinsView = (TextView) findViewById(R.id.personal__personal_view__refresh_coins);
        refreshCoinsView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Taps are ignored when the host activity is no longer alive; otherwise the controller is
        // created once and asked to pay for this page name.
        refreshCoinsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ActivityChecks.isAlive(getActivity())) {
                    return;
                }
                if (coinRefresher == null) {
                    coinRefresher = new PurchaseController(getContext());
                    // startPurchase is called only when the controller is first created; later
                    // taps go straight to pay.
                    coinRefresher.startPurchase();
                }
                coinRefresher.pay(pageTrackNode.getPageName(), new PayCallback() {
                    @Override
                    public void onSuccess() {
                        // After success the balances are re-read and the link visibility is
                        // checked again, so the link hides once no unacknowledged purchase
                        // remains; cancel and failure change nothing.
                        reloadBalances();
                        onRefreshCoinsUpdated();
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onFailure(int error, String message) {
                    }
                });
            }
        });
        // Sets the link's initial visibility before any tap; onActive repeats this check on each
        // activation.
        onRefreshCoinsUpdated();

        // The container gets extra bottom padding equal to the overlay's bottom padding; with no
        // overlay feature, 0 is added.
        PageOverlay overlay = getContext().getFeature(PageOverlay.class);
        int bottomPadding = 0;
        if (overlay != null) {
            bottomPadding = overlay.getPaddingBottom();
        }
        ViewUtils.addPadding(findViewById(R.id.container), 0, 0, 0, bottomPadding);
    }

    /**
     * The banner view is looked up once and reused. request() fetches the banner list, onSuccess
     * applies it, and onFailure leaves the banner view as it is.
     */
    private void loadBanners() {
        if (bannerView == null) {
            bannerView = (BannerView) findViewById(R.id.personal__personal_view__activity);
        }
        new WebSession() {
            WebQueryResult<BannerBasicDTO> result;

            @Override
            public void onSuccess() {
                // A null or unsuccessful result, or a null or empty list, skips all banner work,
                // so the view's visibility does not change.
                if (result != null && result.isSuccess() && result.data.bannerItems != null && !result.data.bannerItems.isEmpty()) {
                    for (int i = 0; i < result.data.bannerItems.size(); i++) {
                        Banner banner = result.data.bannerItems.get(i);
                        // Each banner gets a child tracking node with module "me_banner" and a
                        // 1-based position, so the third banner carries position 3.
                        Map<String, Serializable> args = new HashMap<>();
                        args.put("module", "me_banner");
                        args.put("position", i + 1);
                        PageTrackNode parent = pageTrackNode;
                        if (parent == null) {
                            parent = new PageTrackNode("me");
                        }

                        banner.setExposureEventName("personal_banner_exposure");
                        banner.setClickEventName("personal_banner_click");
                        banner.setPageTrackNode(PageTrackNode.createChild(
                                parent,
                                parent.getPageName(),
                                args,
                                ModuleTrackNode.class));
                    }

                    // The server interval and items are handed to the view before it is made
                    // visible.
                    bannerView.setInterval(result.data.interval);
                    bannerView.refreshData(result.data.bannerItems);
                    // Only the first banner's exposure is reported here; the emptiness check above
                    // guarantees index 0 exists.
                    result.data.bannerItems.get(0).reportExposure();
                    bannerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void request() throws Exception {
                // Queries the user-center banners with the current personal account.
                result = new StoreService(this, AccountManager2.getInstance().getAccount(PersonalAccount.class))
                        .getUserCenterBanners();
            }

            @Override
            public void onFailure() {
            }
        }.open();
    }

    /**
     * The link shows only while the environment reports an unacknowledged purchase; GONE also
     * removes its space.
     */
    private void onRefreshCoinsUpdated() {
        if (DkEnv.get().hasUnAcknowledgePurchase()) {
            refreshCoinsView.setVisibility(View.VISIBLE);
        } else {
            refreshCoinsView.setVisibility(View.GONE);
        }
    }

    /**
     * The description is first set from the resource, then replaced with a spannable copy in which
     * the contact address is a clickable EmailSpan. The string must contain that address, since
     * indexOf returns -1 otherwise and setSpan rejects the range.
     */
    private void showCopyrightDialog() {
        final CenterDialog dialog = new CenterDialog(getContext());
        dialog.setTitleRes(R.string.general__personal_about_diaglog_copy_right_title, true);
        dialog.setDescRes(R.string.general__personal_about_diaglog_copy_right_description);
        dialog.setOkTextRes(R.string.personal__settings_recruit_ok);
        String content = getContext().getString(R.string.general__personal_about_diaglog_copy_right_description);
        SpannableStringBuilder spBuilder = new SpannableStringBuilder(content);
        spBuilder.setSpan(
                new EmailSpan(),
                content.indexOf("contact@novel-studio.example"),
                content.indexOf("contact@novel-studio.example") + "contact@novel-studio.example".length(),
                SpannableStringBuilder.SPAN_INCLUSIVE_INCLUSIVE);

        TextView descView = dialog.getDescView();
        descView.setGravity(Gravity.CENTER);
        // LinkMovementMethod is needed for taps on the text to reach the ClickableSpan.
        descView.setMovementMethod(LinkMovementMethod.getInstance());
        descView.setText(spBuilder);
        descView.setGravity(Gravity.FILL_HORIZONTAL);
        dialog.show();
    }

    //招聘dialog
    private void showRecruitDialog() {
        final CenterDialog dialog = new CenterDialog(getContext());
        dialog.setTitleRes(R.string.personal__settings_recruit_title, true);
        dialog.setDescRes(R.string.personal__settings_recruit_content);
        dialog.setOkTextRes(R.string.personal__settings_recruit_ok);
        String content = getContext().getString(R.string.personal__settings_recruit_content);
        SpannableStringBuilder spBuilder = new SpannableStringBuilder(content);
        spBuilder.setSpan(
                new WriterEmailSpan(),
                content.indexOf("writers@novel-studio.example"),
                content.indexOf("writers@novel-studio.example") + "writers@novel-studio.example".length(),
                SpannableStringBuilder.SPAN_INCLUSIVE_INCLUSIVE);

        TextView descView = dialog.getDescView();
        descView.setGravity(Gravity.CENTER);
        // Without this movement method the span would draw as a link but ignore taps.
        descView.setMovementMethod(LinkMovementMethod.getInstance());
        descView.setText(spBuilder);
        descView.setGravity(Gravity.FILL_HORIZONTAL);
        dialog.show();
    }

    /**
     * Three cases: a logged-in non-user account gets the logo and the login-reward text; a
     * logged-in user account gets its icon URL and nickname; logged out gets the logo, the text
     * and "***" balances. Both logged-in cases also refresh first-charge data and reload balances,
     * and each case sets isUserAccount, which the avatar click reads.
     */
    private void refreshAccountInfo() {
        if (accountLoggedIn) {
            User user = AccountManager2.getInstance().getUser();
            if (!user.mIsUserAccount) {
                isUserAccount = false;
                avatarView = (ImageView) findViewById(R.id.avatar);
                ImageLoader.loadResource(R.drawable.logo)
                        .transform(new CircleCrop())
                        .into(avatarView);
                accountNameView.setText(getResources().getString(R.string.general__shared__exit_unlock_page_login_reward));
            } else {
                isUserAccount = true;
                avatarView = (ImageView) findViewById(R.id.avatar);
                ImageLoader.loadUrl(user.mIconUrl)
                        .transform(new CircleCrop())
                        .into(avatarView);
                accountNameView.setText(user.mNickName);
            }
            BillingRemoteServer.refreshFirstCharge();
            reloadBalances();
        } else {
            isUserAccount = false;
            ImageLoader.loadResource(R.drawable.logo)
                    .transform(new CircleCrop())
                    .into(avatarView);
            accountNameView.setText(R.string.general__shared__exit_unlock_page_login_reward);
            // balances stay hidden until an account is logged in
            goldCoinText.setText("***");
            bonusCoinText.setText("***");
        }
    }

    /**
     * Stores the value for the bonus history extra and shows it as decimal text.
     */
    private void setBonusBalance(int balance) {
        bonusBalance = balance;
        bonusCoinText.setText(String.valueOf(balance));
    }

    /**
     * Stores the value for the coin history extra and shows it as decimal text.
     */
    private void setCoinBalance(int balance) {
        coinBalance = balance;
        goldCoinText.setText(String.valueOf(balance));
    }

    /**
     * Runs on every activation. When logged in, balances are requested twice, once directly and
     * once through refreshAccountInfo, and both results are written on the main thread.
     */
    @Override
    public void onActive(boolean firstTime) {
        super.onActive(firstTime);

        readerFeature.updateSystemUi(true);
        reloadBalances();
        onRefreshCoinsUpdated();

        // The banner view is resumed here and paused in onDeactive, so its paging only runs while
        // the page is active.
        if (bannerView != null) {
            bannerView.onResume();
        }

        refreshAccountInfo();

        PageOverlay overlay = getContext().getFeature(PageOverlay.class);
        if (overlay != null) {
            overlay.setOverlayColor(getResources().getColor(R.color.dkcommon__7f3056_80));
        }

        StatReporter.getInstance().reportEvent("me_exposure");

        // Recomputes the discount label each time the page becomes active, using different
        // fallback text from setupView.
        if (UserSettings.getInstance().isVisible()) { // 折扣显示更新
            topUpRatioView.setText("+" + FirstChargeManager.INSTANCE.getMaxDiscountRatio());
        } else {
            topUpRatioView.setText("+ 40%");
        }
    }

    /**
     * Request code 1002 matches the top-up launch in onClick. An OK result shows the sign-in
     * dialog under a "coins_store" child node, disables the user setting that shows the discount,
     * and switches the label to the fixed text.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // returning from the top-up page
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            ReaderFeature feature = getContext().getFeature(ReaderFeature.class);
            if (feature != null) {
                feature.showGoogleSignInDialog(PageTrackNode.createChild(pageTrackNode, "coins_store"));
            }
            UserSettings.getInstance().setEnabled(false);
            topUpRatioView.setText("33% Off");
        }
    }

    /**
     * Registration here is paired with removal in onDetachFromStub, so the page receives system UI
     * and account callbacks only while attached.
     */
    @Override
    public void onAttachToStub() {
        super.onAttachToStub();
        readerFeature.addSystemUiConditioner(this);
        AccountManager2.getInstance().addStateListener(this);
    }

    /**
     * Dispatches by view id; each branch records its own click name on the page tracking node.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.top_up_button) {
            Intent intent = new Intent(getActivity(), MakePurchaseActivity.class);
            intent.putExtra("source", "me");
            // The request code 1002 is what onActivityResult checks to detect a return from the
            // top-up page.
            ActivityLauncher.startActivityForResult(getActivity(), intent, 1002);
            pageTrackNode.click("top_up_button");
        } else if (v.getId() == R.id.feedback) {
            ActivityLauncher.startActivity(getActivity(), new Intent(getActivity(), FeedbackActivity.class));
            pageTrackNode.click("feed_back");
        } else if (v.getId() == R.id.coin_panel) {
            // With an account, the history screen opens with the last shown balance; without one,
            // only the personal login starts, tagged with its source.
            if (accountLoggedIn) {
                Intent intent = new Intent(getActivity(), CoinIncomeExpensesActivity.class);
                intent.putExtra("BALANCE", coinBalance);
                ActivityLauncher.startActivity(getActivity(),intent);
            } else {
                AccountManager2.getInstance().loginPersonal("me_coins_history", null);
            }
            pageTrackNode.click("coins_history");
        } else if (v.getId() == R.id.bonus_panel) {
            if (accountLoggedIn) {
                Intent intent = new Intent(getActivity(), BonusIncomeExpensesActivity.class);
                intent.putExtra("BALANCE", bonusBalance);
                ActivityLauncher.startActivity(getActivity(),intent);
            } else {
                AccountManager2.getInstance().loginPersonal("me_bonus_history", null);
            }
            pageTrackNode.click("bonus_history");
        } else if (v.getId() == R.id.settings) {
            ActivityLauncher.startActivity(getActivity(), new Intent(getActivity(), SettingsActivity.class));
            pageTrackNode.click("setting_me");
        } else if (v.getId() == R.id.avatar_panel) {
            // The profile opens only when both flags are true; a logged-out state or a non-user
            // account starts user login instead.
            if (accountLoggedIn && isUserAccount) {
                ActivityLauncher.startActivity(getActivity(), new Intent(getActivity(), ProfileActivity.class));
                pageTrackNode.click("profile_button");
            } else {
                AccountManager2.getInstance().loginUser("me_visitor", null);
                pageTrackNode.click("login_button");
            }
        } else if (R.id.joinus == v.getId()) {
            showRecruitDialog();
            pageTrackNode.click("to_be_writer");
        } else if (v.getId() == R.id.daily_reward) {
            CheckInController.launch(getContext(), pageTrackNode);
            pageTrackNode.click("daily_reward");
        } else if (v.getId() == R.id.reading_history) {
            ReadHistoryView view = new ReadHistoryView(getContext(), pageTrackNode);
            getContext().getFeature(ReaderFeature.class).pushPageSmoothly(view, null);
            pageTrackNode.click("history_read");
        } else if (v.getId() == R.id.purchase_list) {
            if (!accountLoggedIn) {
                // Logged out: the purchase list opens only after a successful login, and the click
                // is recorded only then; a failed login shows a short toast.
                AccountManager2.getInstance().loginUser("", new AccountManager.LoginCallback() {
                    @Override
                    public void onLoginSuccess(AccountInfo accountInfo) {
                        PurchaseListView purchaseListView = new PurchaseListView(getContext(), pageTrackNode);
                        getContext().getFeature(ReaderFeature.class).pushPageSmoothly(purchaseListView, null);
                        pageTrackNode.click("purchase_list");
                    }

                    @Override
                    public void onLoginFailed(AccountInfo accountInfo, String message) {
                        MessageToast.makeText(getContext(), R.string.login_fail, Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                PurchaseListView purchaseListView = new PurchaseListView(getContext(), pageTrackNode);
                getContext().getFeature(ReaderFeature.class).pushPageSmoothly(purchaseListView, null);
                pageTrackNode.click("purchase_list");
            }
        } else if (v.getId() == R.id.about_copyright) {
            showCopyrightDialog();
            pageTrackNode.click("about_copyright");
        }
    }

    /**
     * Pauses the banner view that onActive resumed.
     */
    @Override
    public void onDeactive() {
        super.onDeactive();
        if (bannerView != null) {
            bannerView.onPause();
        }
    }

    /**
     * Unbinds the controller's observers and drops it so the next tap builds a fresh one, then
     * removes both registrations made in onAttachToStub.
     */
    @Override
    public void onDetachFromStub() {
        super.onDetachFromStub();
        if (coinRefresher != null) {
            coinRefresher.unbindObservers();
            coinRefresher = null;
        }
        readerFeature.removeSystemUiConditioner(this);
        AccountManager2.getInstance().removeStateListener(this);
    }

    /**
     * The flag is updated right away on the calling thread, while the view work is posted to the
     * main thread.
     */
    @Override
    public void onAccountChanged(AccountInfo account) {
        accountLoggedIn = AccountManager2.getInstance().hasAccount(PersonalAccount.class);

        UiThreads.postToMain(this::refreshAccountInfo);
    }

    /**
     * A login takes the same path as an account change: re-read the flag, then refresh the views
     * on the main thread.
     */
    @Override
    public void onAccountLoggedIn(AccountInfo account) {
        accountLoggedIn = AccountManager2.getInstance().hasAccount(PersonalAccount.class);

        UiThreads.postToMain(this::refreshAccountInfo);
    }

    /**
     * Does nothing; no state is cleared on reset.
     */
    public void onReset() {
    }

    public class EmailSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            String[] addresses = new String[]{"contact@novel-studio.example"};
            Intent email = new Intent(android.content.Intent.ACTION_SEND);
            email.putExtra(android.content.Intent.EXTRA_EMAIL, addresses);
            email.setType("message/rfc822");
            Activity activity = getActivity();
            ActivityLauncher.startActivity(activity, Intent.createChooser(email, ""));
            pageTrackNode.click("email_click");
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getContext().getResources().getColor(R.color.dkcommon__ff4d99));
            ds.setFakeBoldText(true);
            ds.setUnderlineText(true);
        }

    }

    /**
     * Same as EmailSpan but for the writers' address in the recruit dialog, recording its own
     * click name.
     */
    public class WriterEmailSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            String[] addresses = new String[]{"writers@novel-studio.example"};
            Intent email = new Intent(android.content.Intent.ACTION_SEND);
            email.putExtra(android.content.Intent.EXTRA_EMAIL, addresses);
            email.setType("message/rfc822");
            Activity activity = getActivity();
            ActivityLauncher.startActivity(activity, Intent.createChooser(email, ""));
            pageTrackNode.click("to_be_writer_email_click");
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getContext().getResources().getColor(R.color.dkcommon__ff4d99));
            ds.setFakeBoldText(true);
            ds.setUnderlineText(true);
        }
    }
}
