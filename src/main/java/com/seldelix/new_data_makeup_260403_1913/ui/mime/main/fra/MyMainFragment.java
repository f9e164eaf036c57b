/*
 * Builds the "mine" page. It shows the ICP text, keeps a personalization switch in step with
 * CoreManager, and routes row taps to the agreement, privacy, about, personal-information and
 * feedback screens. All clicks go through one listener set on the binding, which dispatches on
 * view id.
 */
package com.seldelix.new_data_makeup_260403_1913.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.lgzwhjy.wkh.R;
import com.seldelix.new_data_makeup_260403_1913.common.App;
import com.seldelix.new_data_makeup_260403_1913.databinding.FraMainMyBinding;
import com.seldelix.new_data_makeup_260403_1913.ui.mime.infolist.PersonalInformationListActivity;
import com.seldelix.new_data_makeup_260403_1913.ui.mime.infolist.PersonalInformationListShareActivity;
import com.viterbi.basecore.CoreManager;
import com.viterbi.basecore.CoreType;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.JumpPermissionManagement;

public class MyMainFragment extends BaseFragment<FraMainMyBinding, BasePresenter> {

    /**
     * 创建并返回一个 MyMainFragment 的实例。
     *
     * @return MyMainFragment 的实例。
     */
    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }

    /**
     * 返回此 Fragment 的布局 ID。
     *
     * @return 布局 ID。
     */
    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }

    @Override
    public void initView() {
        //  ICP信息
        binding.txIcp.setText(App.icpInfo);
        // The switch is set from the stored value before its listener is attached, so this
        // setChecked does not write the same value back.
        boolean personalized= CoreManager.getInstance().isPersonalized(getLifecycleActivity());
        binding.stGxh.setChecked(personalized);
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CoreManager.getInstance().setPersonalized(getLifecycleActivity(),isChecked);
            }
        });
        // The permission-settings row is hidden here; while it stays GONE it takes no taps.
        binding.llYinsiSetting.setVisibility(View.GONE);
    }

    @Override
    public void bindEvent() {
        // Every clickable view wired through the layout lands in onClickCallback.
        binding.setOnClickListener(this::onClickCallback);
    }




    @Override
    public void onResume() {
        super.onResume();
        // Passes CoreType.DEFAULT each time this page resumes.
        CoreManager.getInstance().onResume(getLifecycleActivity(),CoreType.DEFAULT);
    }

    @Override
    public void onClickCallback(View v) {
        // Ids not listed fall through with no action.
        switch (v.getId()) {
            case R.id.ll_yinsi_setting:
                new JumpPermissionManagement(getLifecycleActivity()).jumpPermissionPage();
                break;
            case R.id.ll_mine_tiaokuan:
                Intent intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                // The agreement screen is picked by the enum name of PRIVACY.agreement and gets
                // the app terms text; unlike the privacy case, it gets no channel type.
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                intent.putExtra("replayCompanyName", "示例文化传媒工作室");
                intent.putExtra("replayAppName", "唯咖荟");
                intent.putExtra("app_terms", App.appTerms);
                startActivity(intent);
                break;
            case R.id.ll_mine_yinsi:
                Intent privacyIntent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                // Same activity as above, switched by PRIVACY.privacy, plus the channel type and
                // privacy text from App.
                privacyIntent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                privacyIntent.putExtra("replayCompanyName", "示例文化传媒工作室");
                privacyIntent.putExtra("replayAppName", "唯咖荟");
                privacyIntent.putExtra("channelType", App.channelType);
                privacyIntent.putExtra("app_privacy", App.appPrivacy);
                startActivity(privacyIntent);
                break;
            case R.id.ll_mine_about_us:
                skipAct(AboutActivity.class);
                break;
            case R.id.ll_personal_information_list:
                skipAct(PersonalInformationListActivity.class);
                break;
            case R.id.ll_personal_information_list_share:
                skipAct(PersonalInformationListShareActivity.class);
                break;
            case R.id.ll_mine_message:
                skipAct(FeedbackActivity.class);
                break;
        }
    }
}
