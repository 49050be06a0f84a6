package com.obranix.greenant.service;

import cn.jpush.android.service.JCommonService;

/**
 * 推送服务
 *
 */
public class PushServices extends JCommonService {
	// JPush 服务
}
