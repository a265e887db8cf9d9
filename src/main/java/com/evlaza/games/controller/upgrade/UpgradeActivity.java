/*
 * Routed upgrade page. onCreate fills mVersionInfo from the intent through ARouter, shows the
 * latest version when there is one, and wires the update button to UpgradeViewModel.openMarket.
 * onBackPressed reads the same field: when force_update is true, back sends the task to the
 * background instead of closing this page.
 */
package com.evlaza.games.controller.upgrade;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fruit.glory.R;
import com.evlaza.games.app.App;
import com.evlaza.games.controller.upgrade.viewmodel.UpgradeViewModel;
import com.evlaza.model.common.types.VersionInfo;

import javax.inject.Inject;

import dagger.android.support.DaggerAppCompatActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows the new version from "version_info" and an update button that opens the store page.
 */
@Route(path = "/upgrade/activity")
public class UpgradeActivity extends DaggerAppCompatActivity {
    /**
     * Set by ARouter.inject in onCreate, and null when the intent lacks the extra.
     */
    @Autowired(name = "version_info")
    VersionInfo mVersionInfo;

    @Inject EventBus mBus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before mVersionInfo is read below. Without it the field stays null, the version
        // text is never set, and back never counts as a forced update.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_upgrade);
        // Without version info, the version TextView keeps whatever text the layout gives it.
        if (mVersionInfo != null) {
            ((TextView) findViewById(R.id.upgrade_version))
                    .setText(getString(R.string.upgrade_new_version, mVersionInfo.latest_version()));
        }
        UpgradeViewModel viewModel = new ViewModelProvider(this, App.getInstance().getViewModelFactory())
                .get(UpgradeViewModel.class);
        findViewById(R.id.upgrade_update).setOnClickListener(v -> viewModel.openMarket());
    }

    @Override
    public void onBackPressed() {
        // A forced update keeps this page up: back only leaves the app.
        if (mVersionInfo != null && Boolean.TRUE.equals(mVersionInfo.force_update())) {
            // true lets the task move back even when this activity is not its root.
            moveTaskToBack(true);
        } else {
            super.onBackPressed();
        }
    }
}
