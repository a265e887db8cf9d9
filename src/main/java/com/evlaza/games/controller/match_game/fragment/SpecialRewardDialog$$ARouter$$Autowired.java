/*
 * Copies the reward_amount string from a SpecialRewardDialog's fragment arguments into its
 * rewardAmount field. A missing value is logged as an error and the field stays null, and the
 * dialog then passes that null to setText.
 */
package com.evlaza.games.controller.match_game.fragment;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SpecialRewardDialog$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SpecialRewardDialog substitute = (SpecialRewardDialog)target;
    substitute.rewardAmount = substitute.getArguments().getString("reward_amount");
    if (null == substitute.rewardAmount) {
      Log.e("ARouter::", "The field 'rewardAmount' is null, in class '" + SpecialRewardDialog.class.getName() + "!");
    }
  }
}
