/*
 * ARouter field filler for UpgradeActivity: inject reads the "version_info" parcelable extra from
 * the activity's intent into mVersionInfo.
 */
package com.evlaza.games.controller.upgrade;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evlaza.model.common.types.VersionInfo;

public class UpgradeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be an UpgradeActivity, or this cast throws ClassCastException.
    UpgradeActivity substitute = (UpgradeActivity)target;
    // Null when the "version_info" extra is absent.
    substitute.mVersionInfo = (VersionInfo) substitute.getIntent().getParcelableExtra("version_info");
  }
}
