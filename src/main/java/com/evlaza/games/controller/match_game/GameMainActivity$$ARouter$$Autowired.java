/*
 * Fills GameMainActivity's mPushContent from the launching intent's "push_content" parcelable
 * extra when the router library runs injection, after first looking up the router's serialization
 * service into a field.
 */
package com.evlaza.games.controller.match_game;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evlaza.games.push.types.CustomPushContent;

public class GameMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GameMainActivity substitute = (GameMainActivity)target;
    substitute.mPushContent = (CustomPushContent) substitute.getIntent().getParcelableExtra("push_content");
  }
}
