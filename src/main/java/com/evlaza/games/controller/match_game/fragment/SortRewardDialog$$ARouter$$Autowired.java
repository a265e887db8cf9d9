/*
 * Fills a SortRewardDialog's routed fields from its fragment arguments: the reward_info
 * parcelable, the source string and the show_ad_button flag. The two object fields are logged as
 * errors when missing but are left null, so the dialog's own code still sees null. The boolean
 * falls back to false when its key is absent.
 */
package com.evlaza.games.controller.match_game.fragment;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evlaza.model.ad.types.RewardInfo;

public class SortRewardDialog$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SortRewardDialog substitute = (SortRewardDialog)target;
    substitute.mRewardInfo = substitute.getArguments().getParcelable("reward_info");
    if (null == substitute.mRewardInfo) {
      Log.e("ARouter::", "The field 'mRewardInfo' is null, in class '" + SortRewardDialog.class.getName() + "!");
    }
    substitute.mSource = substitute.getArguments().getString("source");
    if (null == substitute.mSource) {
      Log.e("ARouter::", "The field 'mSource' is null, in class '" + SortRewardDialog.class.getName() + "!");
    }
    substitute.mShowAdAction = substitute.getArguments().getBoolean("show_ad_button");
  }
}
