/*
 * Downloads seed data on first launch as one strict chain: five article categories, then six media
 * categories, then two hair categories. Each category is fetched in two steps, first turning its
 * data id into a storage URL and then fetching that URL. The resulting list is tagged with the
 * category name and inserted into the database. The next request starts only from the previous
 * success callback, so requests run one at a time. A 30-second timer shows an error unless the
 * final step cancels it, and a preferences flag skips the chain on later launches.
 */
package com.seldelix.new_data_makeup_260403_1913.ui.mime.main;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.kongzue.dialogx.dialogs.TipDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.seldelix.new_data_makeup_260403_1913.dao.ArticleDao;
import com.seldelix.new_data_makeup_260403_1913.dao.DatabaseManager;
import com.seldelix.new_data_makeup_260403_1913.entitys.ArticleEntity;
import com.seldelix.new_data_makeup_260403_1913.entitys.DataBean;
import com.seldelix.new_data_makeup_260403_1913.entitys.HairEntity;
import com.seldelix.new_data_makeup_260403_1913.entitys.MediaEntity;
import com.seldelix.new_data_makeup_260403_1913.entitys.VtbBaseRespone;
import com.seldelix.new_data_makeup_260403_1913.entitys.VtbBaseResult;
import com.seldelix.new_data_makeup_260403_1913.entitys.WeatherKeyRespone;
import com.viterbi.common.api.SimpleMyCallBack;
import com.viterbi.common.base.BaseCommonPresenter;
import com.viterbi.common.entitys.APIException;
import com.viterbi.common.utils.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class InitDataPresenter extends BaseCommonPresenter<InitDataView> implements InitDataContract {

    public InitDataPresenter(InitDataView baseView) {
        super(baseView);
    }

    /**
     * Pending categories for each stage; a queue method fills each one and a load method polls it,
     * calling itself again until the queue is empty.
     */
    Queue<DataBean> articleQueue = new LinkedBlockingQueue<>();
    Queue<DataBean> mediaQueue = new LinkedBlockingQueue<>();
    Queue<DataBean> hairQueue = new LinkedBlockingQueue<>();

    /**
     * Each name becomes the kind of every article in its list, and bindMediaToArticles later looks
     * articles up by that kind.
     */
    private void queueArticles(Context context) {
        articleQueue.add(new DataBean("奶妃妆", "XIPWLGPN1111620746695946240"));
        articleQueue.add(new DataBean("韩系妆", "RSWULUGT1111620814530424832"));
        articleQueue.add(new DataBean("日系妆", "BZVUZDNK1111620866225221632"));
        articleQueue.add(new DataBean("欧美妆", "THGUILGI1111620918402363392"));
        articleQueue.add(new DataBean("进阶学习文章", "DMSLVYBS1111620970923438080"));
        loadNextArticle(context);
    }

    private void loadNextArticle(Context context) {
        // The callback below closes over this bean, so the kind it sets belongs to the id that was
        // requested here.
        DataBean bean = articleQueue.poll();
        requestOssUrl(bean.getDataId(), new SimpleMyCallBack() {
            @Override
            public void onNext(Object o) {
                // Serializing the untyped response and parsing it back is how the generic result
                // becomes a typed list.
                List<ArticleEntity> articleEntities = mGson.fromJson(mGson.toJson(o), new TypeToken<List<ArticleEntity>>() {
                }.getType());
                for (ArticleEntity entity : articleEntities) {
                    entity.setKind(bean.getName());
                }
                DatabaseManager.getInstance(context.getApplicationContext()).getArticleEntityDao().insert(articleEntities);
                // Media loading starts only after every article category is stored, because
                // bindMediaToArticles reads those articles back from the database.
                if (!articleQueue.isEmpty()) {
                    loadNextArticle(context);
                } else {
                    queueMedia(context);
                }
            }
        });
    }

    /**
     * The first five names end in 照片 and get bound to articles; the video tutorial category does
     * not end in 照片 and is only stored.
     */
    private void queueMedia(Context context) {
        mediaQueue.add(new DataBean("奶妃妆照片", "MJNUABVW1111620774516764672"));
        mediaQueue.add(new DataBean("韩系妆照片", "YKXHLLCK1111620836596658176"));
        mediaQueue.add(new DataBean("日系妆照片", "PXUBSDGC1111620888689913856"));
        mediaQueue.add(new DataBean("欧美妆照片", "QGXHHEHJ1111620937935237120"));
        mediaQueue.add(new DataBean("进阶学习文章照片", "JUAZNPZZ1111620993732063232"));
        mediaQueue.add(new DataBean("美妆视频教程", "GCPJCAEE1111621031963144192"));
        loadNextMedia(context);
    }

    private void loadNextMedia(Context context) {
        DataBean bean = mediaQueue.poll();
        requestOssUrl(bean.getDataId(), new SimpleMyCallBack() {
            @Override
            public void onNext(Object o) {
                List<MediaEntity> mediaEntities = mGson.fromJson(mGson.toJson(o), new TypeToken<List<MediaEntity>>() {
                }.getType());
                // A null or empty list skips the insert and the binding but still advances the
                // chain, so one empty category does not stop the load.
                if (mediaEntities == null || mediaEntities.isEmpty()) {
                    if (!mediaQueue.isEmpty()) {
                        loadNextMedia(context);
                    } else {
                        queueHairs(context);
                    }
                    return;
                }
                // 给MediaEntity设置类型
                for (MediaEntity entity : mediaEntities) {
                    entity.setKind(bean.getName());
                    // When imgUrl is empty it falls back to url, so every stored item and every
                    // article bound to it has an image address to show.
                    if (TextUtils.isEmpty(entity.getImgUrl())) {
                        entity.setImgUrl(entity.getUrl());
                    }
                    // Type 1 marks an item that has a video URL, and type 0 marks an image-only
                    // item.
                    if (!TextUtils.isEmpty(entity.getVideoUrl())) {
                        entity.setType(1); // 设置为视频类型
                    } else {
                        entity.setType(0); // 设置为图片类型
                    }
                }

                // 保存到数据库
                DatabaseManager.getInstance(context.getApplicationContext()).getMediaEntityDao().insert(mediaEntities);

                // 将MediaEntity的imgUrl赋值到ArticleEntity的imgUrl
                bindMediaToArticles(bean.getName(), mediaEntities, context);

                if (!mediaQueue.isEmpty()) {
                    loadNextMedia(context);
                } else {
                    queueHairs(context);
                }
            }
        });
    }

    /**
     * 将MediaEntity的imgUrl赋值到对应的ArticleEntity的imgUrl
     */
    private void bindMediaToArticles(String mediaName, List<MediaEntity> mediaEntities, Context context) {
        // 只处理包含"照片"的媒体类型名称
        if (!mediaName.contains("照片")) {
            // Categories without the 照片 marker, such as the video tutorials, have no matching
            // article kind.
            return;
        }

        // 提取ArticleEntity的kind（去除"照片"）
        String kindName = mediaName.replace("照片", "");

        // 从数据库获取对应kind的ArticleEntity
        ArticleDao articleDao = DatabaseManager.getInstance(context.getApplicationContext()).getArticleEntityDao();
        // For example, 韩系妆照片 becomes 韩系妆, which is exactly the kind that loadNextArticle set on
        // that category's articles.
        List<ArticleEntity> articles = articleDao.getArticlesByKind(kindName);

        if (articles == null || articles.isEmpty()) {
            return;
        }

        // 循环将MediaEntity的imgUrl赋值到对应的ArticleEntity
        int mediaIndex = 0;
        int mediaSize = mediaEntities.size();
        for (int i = 0; i < articles.size(); i++) {
            // 如果media用完了，从第一个media重新开始
            MediaEntity media = mediaEntities.get(mediaIndex % mediaSize);
            ArticleEntity article = articles.get(i);
            article.setImgUrl(media.getImgUrl());
            mediaIndex++;
        }

        // 更新数据库
        articleDao.updateArticles(articles);
    }

    /**
     * Hair is the last stage, and finishing it completes the whole initialization.
     */
    private void queueHairs(Context context) {
        hairQueue.add(new DataBean("女生发型", "YOEDIKTQ1212007849430102016"));
        hairQueue.add(new DataBean("男生发型", "NVVELMXT1212007828815097856"));
        loadNextHair(context);
    }

    private void loadNextHair(Context context) {
        DataBean bean = hairQueue.poll();
        requestOssUrl(bean.getDataId(), new SimpleMyCallBack() {
            @Override
            public void onNext(Object o) {
                List<HairEntity> hairEntities = mGson.fromJson(mGson.toJson(o), new TypeToken<List<HairEntity>>() {
                }.getType());
                for (HairEntity entity : hairEntities) {
                    entity.setKind(bean.getName());
                }
                DatabaseManager.getInstance(context.getApplicationContext()).getHairEntityDao().insert(hairEntities);
                if (!hairQueue.isEmpty()) {
                    loadNextHair(context);
                } else {
                    // The flag is written only after every stage has succeeded, so an interrupted
                    // load leaves it false and the next launch runs the chain again from the
                    // articles.
                    SPUtils.getInstance().put("initData", true);
                    view.onInitDataComplete();
                    TipDialog.show("加载完成", WaitDialog.TYPE.SUCCESS);
                    onAllDataLoaded();
                }
            }

        });
    }

    /**
     * Handle for the pending timeout timer; it stays null until startTimeout runs.
     */
    private Disposable delayDisposable;

    private void startTimeout() {
        // Any earlier timer is cancelled first so that only one timeout can be pending.
        cancelTimeout();
        // Fires a single time after 30 seconds and delivers on the main thread, because onTimeout
        // touches dialogs; timer errors are dropped.
        delayDisposable = Observable.timer(30, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTimeout, t -> {
                    /* ignore */
                });
    }

    /**
     * The tick value is not used; only the fact that the timer fired matters.
     */
    private void onTimeout(Long aLong) throws Throwable {
        showError("加载超时");
    }

    /**
     * The timer is cancelled first so a later tick cannot show a second error over this one.
     */
    private void showError(String msg) {
        cancelTimeout();
        WaitDialog.dismiss();
        TipDialog.show(msg, WaitDialog.TYPE.ERROR);
    }

    private void onAllDataLoaded() {
        cancelTimeout();
    }

    /**
     * Does nothing when the timer was never started, has already fired or has already been
     * cancelled.
     */
    private void cancelTimeout() {
        if (delayDisposable != null && !delayDisposable.isDisposed()) {
            delayDisposable.dispose();
        }
    }

    @Override
    public void startInitData(Context context) {
        // The flag reads as false when it was never written, so a fresh install takes the loading
        // branch.
        if (!SPUtils.getInstance().getBoolean("initData")) {
            WaitDialog.show("正在加载数据，请稍后");
            startTimeout();
            queueArticles(context);
        } else {
            // When data is already present, the view is notified after a short scheduled delay on
            // the main thread rather than inside this call.
            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    view.onInitDataComplete();
                }
            }, 100, TimeUnit.MICROSECONDS);
        }
    }

    @Override
    public void queryWeatherKey() {
        view.showLoadingDialog();
        // Shows the loading dialog before the request starts.
        newMyConsumer(mApiWrapper.commonRequest_get_object("https://api.content-host.example/app/getKeyByTime"), new SimpleMyCallBack() {
            @Override
            public void onNext(Object o) {
                VtbBaseRespone respone = mGson.fromJson(mGson.toJson(o), VtbBaseRespone.class);
                // Code 10000 means success; only then is the data field reparsed into the weather
                // key type and handed to the view, and any other code shows a toast.
                if (respone.getCode() == 10000) {
                    WeatherKeyRespone weatherKeyRespone = mGson.fromJson(mGson.toJson(respone.getData()), new TypeToken<WeatherKeyRespone>() {
                    }.getType());
                    view.queryWeatherKeySuccess(weatherKeyRespone);
                } else {
                    ToastUtils.showShort("天气账号信息查询失败");
                }
            }

            @Override
            public void onError(APIException e) {
                super.onError(e);
            }
        });

    }


    /**
     * Makes two requests: the first returns the storage URL for the data id, and on code 10000
     * that URL is fetched with the caller's callback, so the caller's onNext receives the final
     * content. On any other code a toast shows the server message or a fallback, and the caller's
     * callback is never called, so the chain halts and the timeout eventually reports the error.
     */
    public void requestOssUrl(String dataId, SimpleMyCallBack myCallBack) {
        String curl = "https://api.content-host.example/data/getOssUrlByDataId?dataId=";
        String url = curl + dataId;
        newMyConsumer(mApiWrapper.commonRequest_get_object(url), new SimpleMyCallBack() {
            @Override
            public void onNext(Object o) {
                VtbBaseResult ossResultEntity = mGson.fromJson(mGson.toJson(o), VtbBaseResult.class);
                if (ossResultEntity.getCode() == 10000) {
                    String data = ossResultEntity.getData().toString();
                    requestByUrl(data, myCallBack);
                } else {
                    com.blankj.utilcode.util.ToastUtils.showShort(StringUtils.isEmpty(ossResultEntity.getMsg()) ? "数据请求失败,请重新打开app" : ossResultEntity.getMsg());
                }
            }

            @Override
            public void onError(APIException e) {
                super.onError(e);
            }
        });

    }

    /**
     * The caller's callback is passed straight to the request, so its onNext receives the raw
     * response from that URL.
     */
    public void requestByUrl(String url, SimpleMyCallBack myCallBack) {
        newMyConsumer(mApiWrapper.commonRequest_get_object(url), myCallBack);
    }
}
