/*
 * Shows the collected personal information for one category, chosen by the "type" extra that
 * PersonalInformationListActivity sends. initView reads the extra and closes the screen when it is
 * absent. Otherwise it fills a list based on the category and binds that list to a vertical
 * recycler through PersonalInformationDetailAdapter.
 */
package com.seldelix.new_data_makeup_260403_1913.ui.mime.infolist;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lgzwhjy.wkh.R;
import com.seldelix.new_data_makeup_260403_1913.databinding.ActivityUserPersonalInformationDetailBinding;
import com.seldelix.new_data_makeup_260403_1913.entitys.PersonalInformationEntity;
import com.seldelix.new_data_makeup_260403_1913.ui.adapter.PersonalInformationDetailAdapter;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class PersonalInformationDetailActivity extends WrapperBaseActivity<ActivityUserPersonalInformationDetailBinding, BasePresenter> {

    private PersonalInformationDetailAdapter adapter;
    private List<PersonalInformationEntity> listAda;

    /**
     * Holds the PersonalInformationType constant name read from the intent. It stays empty until
     * initView runs.
     */
    private String type = "";

    @Override
    public void bindEvent() {

    }

    @Override
    public void initView() {
        initToolBar("已收集个人信息");

        type = getIntent().getStringExtra("type");
        // A null or empty extra finishes the activity and returns before any list or adapter is
        // created, so the recycler never gets an adapter.
        if(type==null||type.isEmpty()) {
            finish();
            return;
        }
        listAda = new ArrayList<>();
        // Categories are matched by enum constant name, so these strings must stay equal to the
        // PersonalInformationType names. USER_ID adds no rows and shows the placeholder instead.
        // USER_BASE, USER_WORK and any other value, including USER_DEVICE, get one entry with four
        // empty strings.
        if(type.equals(PersonalInformationListActivity.PersonalInformationType.USER_BASE.name())){
            listAda.add(new PersonalInformationEntity("","","",""));
        }else if(type.equals(PersonalInformationListActivity.PersonalInformationType.USER_ID.name())){
            binding.tvPlaceholder.setVisibility(View.VISIBLE);
        }else if(type.equals(PersonalInformationListActivity.PersonalInformationType.USER_WORK.name())){
            listAda.add(new PersonalInformationEntity("","","",""));
        }else{
            listAda.add(new PersonalInformationEntity("","","",""));
        }
        adapter = new PersonalInformationDetailAdapter(mContext, listAda,
                R.layout.item_base_personal_information_ex);
        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        binding.recycler.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_user_personal_information_detail);
    }

    @Override
    public void onClickCallback(View v) {
    }
}
