/*
 * Lists the personal-information categories as clickable rows and opens
 * PersonalInformationDetailActivity for the tapped one. Clicks from the data-bound layout reach
 * onClickCallback, which maps each row's view ID to a PersonalInformationType and passes its name
 * as the "type" extra. The detail screen compares that string against the same enum names, so the
 * enum is the shared contract between the two screens.
 */
package com.seldelix.new_data_makeup_260403_1913.ui.mime.infolist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lgzwhjy.wkh.R;
import com.seldelix.new_data_makeup_260403_1913.databinding.ActivityUserPersonalInformationListBinding;
import com.seldelix.new_data_makeup_260403_1913.entitys.PersonalInformationEntity;
import com.seldelix.new_data_makeup_260403_1913.ui.adapter.PersonalInformationAdapter;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;

import java.util.List;

public class PersonalInformationListActivity extends WrapperBaseActivity<ActivityUserPersonalInformationListBinding, BasePresenter> {

    private PersonalInformationAdapter adapter;
    private List<PersonalInformationEntity> listAda;
    /**
     * Constant names, not ordinals, travel in the intent, so renaming a constant changes what the
     * detail screen receives. USER_DEVICE has no branch of its own there and falls into its final
     * else.
     */
    public enum PersonalInformationType{USER_BASE, USER_ID, USER_WORK,USER_DEVICE}

    @Override
    public void initView() {
        initToolBar("已收集个人信息");
        // Registers the method reference as the binding's click listener, so the views the layout
        // wires to that listener arrive at onClickCallback.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View v) {
        // The intent is built before the switch. Any ID not listed reaches default, and no
        // activity starts.
        Intent it = new Intent(this, PersonalInformationDetailActivity.class);
        switch (v.getId()){
            case R.id.ll_user_base:
                it.putExtra("type",PersonalInformationType.USER_BASE.name());
                startActivity(it);
                break;
            case R.id.ll_user_id:
                it.putExtra("type",PersonalInformationType.USER_ID.name());
                startActivity(it);
                break;
            case R.id.ll_user_work:
                it.putExtra("type",PersonalInformationType.USER_WORK.name());
                startActivity(it);
                break;
            case R.id.ll_user_device:
                it.putExtra("type",PersonalInformationType.USER_DEVICE.name());
                startActivity(it);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_user_personal_information_list);
    }


}
