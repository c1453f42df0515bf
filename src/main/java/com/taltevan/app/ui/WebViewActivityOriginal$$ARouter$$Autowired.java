/*
 * Lets ARouter fill a WebViewActivityOriginal: inject copies the WEB_TARGET_URL string extra of
 * the activity's own intent into its targetUrl field, which stays null when the extra is absent.
 */
package com.taltevan.app.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebViewActivityOriginal$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast requires target to be a WebViewActivityOriginal; any other object throws
    // ClassCastException.
    WebViewActivityOriginal substitute = (WebViewActivityOriginal)target;
    substitute.targetUrl = substitute.getIntent().getStringExtra("WEB_TARGET_URL");
  }
}
