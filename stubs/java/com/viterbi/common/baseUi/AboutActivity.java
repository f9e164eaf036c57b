// Stands in for the maker's ready-made "about" page (com.viterbi.common.baseUi, not served): the
// app's name and version (when the manifest gives one).
package com.viterbi.common.baseUi;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        CharSequence name = getApplicationInfo().loadLabel(getPackageManager());
        PlainPage.text(PlainPage.show(this, "关于我们"), version == null ? name : name + "\n版本号：" + version);
    }
}
