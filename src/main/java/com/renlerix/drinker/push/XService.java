/*
 * Subclasses the JPush common service without overriding anything.
 */
package com.renlerix.drinker.push;

import cn.jpush.android.service.JCommonService;

public class XService extends JCommonService {
}
