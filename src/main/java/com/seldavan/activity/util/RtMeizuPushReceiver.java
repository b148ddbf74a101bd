/*
 * Inherits all Meizu push receiving behaviour unchanged from its library base class.
 */
package com.seldavan.activity.util;

import org.android.agoo.mezu.MeizuPushReceiver;

public class RtMeizuPushReceiver extends MeizuPushReceiver{

}
