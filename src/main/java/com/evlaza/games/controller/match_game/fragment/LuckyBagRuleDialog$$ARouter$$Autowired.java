/*
 * When ARouter injects a LuckyBagRuleDialog, fills its mMaxProgress from the int argument
 * max_progress. It also looks up ARouter's SerializationService.
 */
package com.evlaza.games.controller.match_game.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LuckyBagRuleDialog$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LuckyBagRuleDialog substitute = (LuckyBagRuleDialog)target;
    // Bundle.getInt returns 0 when the key is absent, so a dialog opened without max_progress gets
    // a maximum of 0.
    substitute.mMaxProgress = substitute.getArguments().getInt("max_progress");
  }
}
