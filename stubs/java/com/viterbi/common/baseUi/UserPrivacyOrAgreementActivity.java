// Stands in for the maker's ready-made agreement / privacy page (com.viterbi.common.baseUi, not
// served): shows what the intent says ("type" = a PRIVACY name, company, app, channel and the text).
package com.viterbi.common.baseUi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

public class UserPrivacyOrAgreementActivity extends AppCompatActivity {

    public enum PRIVACY {agreement, privacy}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        boolean privacy = PRIVACY.privacy.name().equals(intent.getStringExtra("type"));
        String appName = intent.getStringExtra("replayAppName");
        LinearLayout body = PlainPage.show(this, privacy ? "隐私政策" : "用户协议");
        StringBuilder text = new StringBuilder()
                .append("《").append(appName).append(privacy ? "隐私政策》" : "用户协议》")
                .append("\n运营方：").append(intent.getStringExtra("replayCompanyName"));
        if (privacy) {
            text.append("\n渠道：").append(intent.getExtras().get("channelType"));
        }
        text.append("\n\n").append(intent.getStringExtra(privacy ? "app_privacy" : "app_terms"));
        PlainPage.text(body, text);
    }
}
