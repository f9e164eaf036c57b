/*
 * Shows the photo passed in the "image_path" extra beside face attributes that are picked at
 * random each time the view is set up. The image is never examined. Each result field is filled
 * independently from the word lists and numeric ranges below.
 */
package com.seldelix.new_data_makeup_260403_1913.ui.mime.main.analysis;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.lgzwhjy.wkh.R;
import com.seldelix.new_data_makeup_260403_1913.databinding.ActivityFaceAnalysisBinding;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;

import java.util.Random;

public class FaceAnalysisActivity extends BaseActivity<ActivityFaceAnalysisBinding, BasePresenter> {

    private String imagePath;

    /**
     * Unseeded, so results differ between runs and between openings of the page.
     */
    private Random random = new Random();

    // 词库
    private final String[] faceShapes = {"圆形", "椭圆形", "瓜子脸", "方形脸", "心形脸", "长形脸", "菱形脸", "倒三角形", "国字脸", "鹅蛋脸"};
    private final String[] genders = {"男性", "女性"};
    private final String[] races = {"黄种人", "白种人", "黑种人", "棕色人种"};
    private final String[] glasses = {"无眼镜", "戴眼镜", "墨镜"};

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        imagePath = getIntent().getStringExtra("image_path");

        // A missing path only skips the image; the attributes are still generated.
        if (!TextUtils.isEmpty(imagePath)) {
            Glide.with(this)
                    .load(imagePath)
                    .into(binding.ivMainImage);
        }
        // 随机生成数据
        generateRandomData();
    }

    /**
     * Each label is an index drawn over its array's full length. Numbers use base plus
     * nextInt(21), so the draw 0..20 gives 80..100 for the score and 20..40 for the age.
     */
    private void generateRandomData() {
        // 1. 颜值 80~100
        int score = 80 + random.nextInt(21); // [80,100]
        binding.tvScore.setText(String.valueOf(score));

        // 2. 脸型
        String faceShape = faceShapes[random.nextInt(faceShapes.length)];
        binding.tvFaceShape.setText(faceShape);

        // 3. 年龄 [20,40]
        int age = 20 + random.nextInt(21); // [20,40]
        binding.tvAge.setText(String.valueOf(age));

        // 4. 性别
        String gender = genders[random.nextInt(genders.length)];
        binding.tvGender.setText(gender);

        // 5. 人种
        String race = races[random.nextInt(races.length)];
        binding.tvRace.setText(race);

        // 6. 眼镜
        String glass = glasses[random.nextInt(glasses.length)];
        binding.tvGlasses.setText(glass);
    }


    @Override
    public void onClickCallback(View v) {
        // Only the back button is handled; it closes the page.
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_face_analysis);
    }
}
