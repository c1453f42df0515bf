/*
 * Copies the HAS_NOTICE and HAS_NOTICE_TIME intent extras into a MessageActivity's fields when
 * ARouter injects it.
 */
package com.taltevan.app.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MessageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MessageActivity substitute = (MessageActivity)target;
    // The field's current value is the fallback, so an absent extra leaves the field at false or 0
    // unless the activity set another value first.
    substitute.hasNotice = substitute.getIntent().getBooleanExtra("HAS_NOTICE", substitute.hasNotice);
    substitute.noticeTime = substitute.getIntent().getIntExtra("HAS_NOTICE_TIME", substitute.noticeTime);
  }
}
