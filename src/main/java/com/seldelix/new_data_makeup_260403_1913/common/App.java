/*
 * Application subclass that, after the base class's own startup, initialises the Blankj utility
 * library and DialogX with the application, and holds public static, non-final text strings that
 * other code can read or reassign at runtime.
 */
package com.seldelix.new_data_makeup_260403_1913.common;

import com.blankj.utilcode.util.Utils;
import com.kongzue.dialogx.DialogX;
import com.viterbi.common.base.VTBApplication;

public class App extends VTBApplication {
    // ICP备案信息，"我的"页底部显示
    public static String icpInfo = "ICP备案号：示例ICP备00000000号";
    // 用户协议、隐私政策页的正文内容与渠道
    public static String appTerms = "欢迎使用本应用。使用本应用即表示您同意本协议的各项条款。";
    public static String appPrivacy = "我们仅在您授权后使用相机、存储和定位权限，不会向第三方出售您的个人信息。";
    public static String channelType = "default";

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        DialogX.init(this);
    }
}
