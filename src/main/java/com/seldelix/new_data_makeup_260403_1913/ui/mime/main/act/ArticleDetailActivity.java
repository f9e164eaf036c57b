/*
 * Shows one article passed in as a serialized extra: a header with a banner image and title, then
 * one inflated row per content item, all appended in order to a vertical container. Callers launch
 * it through start, which stores the entity, a time string and a views string under fixed extra
 * keys that initView reads back. Content items of type "0" become text rows and items of type "1"
 * become image rows loaded by Glide. When the article has no cover, the first type "1" item also
 * serves as the banner.
 */
package com.seldelix.new_data_makeup_260403_1913.ui.mime.main.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lgzwhjy.wkh.R;
import com.seldelix.new_data_makeup_260403_1913.databinding.ActivityArticleDetailBinding;
import com.seldelix.new_data_makeup_260403_1913.entitys.ArticleEntity;
import com.viterbi.basecore.EventManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;

public class ArticleDetailActivity extends BaseActivity<ActivityArticleDetailBinding, BasePresenter> {
    /**
     * The extra keys here must match the ones initView reads; the entity is read back with
     * getSerializableExtra, so it has to travel through the Serializable overload of putExtra.
     */
    public static void start(Context context, ArticleEntity entity, String time, String views) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("entity", entity);
        intent.putExtra("time", time);
        intent.putExtra("views", views);
        context.startActivity(intent);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        binding.include.setTitleStr("文章详情");
        
        ArticleEntity entity = (ArticleEntity) getIntent().getSerializableExtra("entity");
        String time = getIntent().getStringExtra("time");
        String views = getIntent().getStringExtra("views");
        
        // Without an entity there is nothing to render, so the screen closes; the return keeps the
        // rest of initView from dereferencing null.
        if (entity == null) {
            finish();
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(this);

        // 1. 添加头部
        View headerView = inflater.inflate(R.layout.rec_item_fashion_detail_header, binding.llContentContainer, false);
        ImageView ivBanner = headerView.findViewById(R.id.iv_banner);
        TextView tvTitle = headerView.findViewById(R.id.tv_title);
        
        // 没有封面时使用正文中的第一张图片
        String imgUrl = entity.getImgUrl();
        // Cover fallback example: an article with an empty imgUrl and content [text, image A,
        // image B] gets A as its banner, and the break stops B from overwriting it. A null content
        // list leaves imgUrl empty.
        if (TextUtils.isEmpty(imgUrl) && entity.getContent() != null) {
            for (ArticleEntity.ContentBean item : entity.getContent()) {
                if (TextUtils.equals("1", item.getType())) {
                    imgUrl = item.getCt();
                    break;
                }
            }
        }
        
        // With no usable URL, Glide is not called and the banner keeps whatever its layout
        // defines.
        if (!TextUtils.isEmpty(imgUrl)) {
            Glide.with(this).asBitmap().load(imgUrl).into(ivBanner);
        }
        tvTitle.setText(entity.getTitle());
        // The header is added before the content loop, so it is always the first child of the
        // container.
        binding.llContentContainer.addView(headerView);

        // 2. 动态添加内容列表
        if (entity.getContent() != null) {
            // Rows keep the list order; an item whose type is neither "0" nor "1" gets no view at
            // all.
            for (ArticleEntity.ContentBean item : entity.getContent()) {
                if (TextUtils.equals("0", item.getType())) {
                    // 文字
                    View textView = inflater.inflate(R.layout.rec_item_fashion_detail_text, binding.llContentContainer, false);
                    TextView tvContent = textView.findViewById(R.id.tv_content);
                    tvContent.setText(item.getCt());
                    binding.llContentContainer.addView(textView);
                } else if (TextUtils.equals("1", item.getType())) {
                    // 图片
                    View imageView = inflater.inflate(R.layout.rec_item_fashion_detail_image, binding.llContentContainer, false);
                    ImageView ivContent = imageView.findViewById(R.id.iv_content);
                    // Every image item also appears in the body, so an item used as the fallback
                    // banner shows twice.
                    Glide.with(this).asBitmap().load(item.getCt()).into(ivContent);
                    binding.llContentContainer.addView(imageView);
                }
            }
        }
        EventManager.getInstance().showPageEvent(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_article_detail);
    }

    @Override
    public void onClickCallback(View view) {
        // Only the title bar's back icon is handled; it closes the screen.
        if (view.getId() == R.id.iv_title_back) {
            finish();
        }
    }
}
