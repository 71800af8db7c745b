/*
 * Shows the signed-in user's avatar, nickname and user id, and copies the id to the clipboard when
 * its row is tapped. onCreate inflates the layout and then calls bindProfile, which reads the user
 * once from AccountManager2. onResume reports an exposure event.
 */
package com.mellador.globalreader.personal;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.evlerio.reader.domain.account.User;
import com.evlerio.reader.ui.general.TitleBar;
import com.mellador.global.R;

import app.image.glide.ImageLoader;
import account.AccountManager2;
import app.analytics.stat.StatReporter;
import app.ui.widget.MessageToast;
import f.d.a.dialog.TrackedActivity;

public class ProfileActivity extends TrackedActivity {

    public TitleBar titleBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal__profile_activity);
        bindProfile();
    }

    /**
     * Runs only after setContentView, because every findViewById here depends on the inflated
     * profile layout.
     */
    public final void bindProfile() {
        titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle(R.string.profile);
        setStatusBarStyle(false);
        // The user is read once and never null-checked, so a missing user fails on the first field
        // access. The click listener keeps this same object, so a later tap copies the id shown at
        // bind time.
        final User user = AccountManager2.getInstance().getUser();
        ImageView avatarView = findViewById(R.id.avatar);
        // The CircleCrop transform draws the avatar URL as a circular image.
        ImageLoader.loadUrl(user.mIconUrl)
                .transform(new CircleCrop())
                .into(avatarView);
        TextView nickNameView = findViewById(R.id.nickname);
        nickNameView.setText(user.mNickName);
        TextView userIdView = findViewById(R.id.user_id);
        userIdView.setText(user.mUserId);
        View userIdContainer = findViewById(R.id.user_id_container);
        userIdContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap overwrites the clipboard text with the user id and then confirms with a
                // short toast.
                ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                manager.setText(user.mUserId);
                MessageToast.makeText(ProfileActivity.this, getString(R.string.personal__profile_user_id_copy_success), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fires on every resume, so each return to the page counts as another exposure, not just
        // the first open.
        StatReporter.getInstance().reportEvent("personal_information_exposure");
    }

    @Override
    public String getPageName() {
        return "profile_page";
    }
}
