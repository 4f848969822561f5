package unnamed;

import android.app.Activity;
import android.content.ClipDescription;
import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.profileinstaller.ProfileInstallReceiver;

import cn.bmob.v3.BmobObject;

import com.google.gson.Gson;
import com.like.LikeButton;
import com.wang.avi.AVLoadingIndicatorView;
import com.telnovan.huangmei.R;
import com.telnovan.huangmei.entity.News;
import com.telnovan.huangmei.entity.gson.FacePpEntity;
import com.telnovan.huangmei.entity.gson.ToutiaoNewsEntity;
import com.telnovan.huangmei.mvvm.artist.Artist;
import com.telnovan.huangmei.mvvm.faceany.FaceAnyActivity;
import com.telnovan.huangmei.mvvm.faceoff.FaceOffActivity;
import com.telnovan.huangmei.mvvm.image.ImagePublishActivity;
import com.telnovan.huangmei.mvvm.image.LivePicDetailActivity;
import com.telnovan.huangmei.mvvm.image.LivePicPublishActivity;
import com.telnovan.huangmei.mvvm.image.PicPager2Activity;
import com.telnovan.huangmei.mvvm.news.NewsListActivity;
import com.telnovan.huangmei.mvvm.opera.OperasActivity;
import com.telnovan.huangmei.mvvm.show.ShowActivity;

import java.io.File;
import java.io.ObjectInputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * One class plays many callback roles: type picks the role and target holds the object that role
 * casts to. A type paired with the wrong target fails with ClassCastException at the cast.
 */
public final class ActionHandler implements Callback2, ProviderSource, CompressListener, ChildBoundsCallback, Transformation2, InstallResultCallback, LikeListener, ArtistSelectListener, Listener2, Instantiator, LoaderFactory, ImageListener {

    // Selects which of the callback roles this instance plays.
    public final int type;
    public Object target;

    /**
     * Types 10 and 11 build an HTTP client for their base URL and keep the created service as
     * target; any other type gets a fresh ConstantHolder(11).
     */
    public ActionHandler(int type) {
        this.type = type;
        switch (type) {
            case 10: {
                ApiClientBuilder builder = new ApiClientBuilder();
                builder.baseUrl("http://m.look.360.cn/");
                Gson gson = new Gson();
                builder.converterFactories.add(new JsonConverterFactory(gson, 1));
                Object service = builder.build().create(NewsSearchService.class);
                this.target = (NewsSearchService) service;
                return;
            }
            case 11: {
                ApiClientBuilder builder2 = new ApiClientBuilder();
                builder2.baseUrl("http://m.kugou.com/");
                JsonConverterFactory jsonConverterFactory = JsonConverterFactory.create();
                builder2.converterFactories.add(jsonConverterFactory);
                Object service2 = builder2.build().create(KugouApi.class);
                this.target = (KugouApi) service2;
                return;
            }
            default:
                this.target = new ConstantHolder(11);
                return;
        }
    }

    private final void clearState() {
    }

    @Override
    public void onResult(CallResult result, ChainedListener listener, JSONObject jSONObject) {
        switch (this.type) {
            case 5:
                ConfigLoader configLoader = (ConfigLoader) this.target;
                // The listener is chained before the result is checked, so it is attached on both
                // success and failure paths.
                if (listener != null) {
                    ChainedListener current = configLoader.listener;
                    if (current == null) {
                        configLoader.listener = listener;
                    } else {
                        current.append(listener);
                    }
                }
                // On failure the result is delivered only when retry() declines; when it accepts,
                // nothing is delivered from this call.
                if (!result.isSuccess()) {
                    if (!configLoader.retry(result)) {
                        configLoader.deliver(result, jSONObject);
                        return;
                    }
                    return;
                }
                // Reports completion with the data length as both done and total, e.g. 512 of 512,
                // before delivering.
                configLoader.progress.onProgress(configLoader.request, (long) configLoader.data.length, (long) configLoader.data.length);
                configLoader.deliver(result, jSONObject);
                return;
            case 25:
                ((ResultDispatcher) this.target).onResult(result, listener, jSONObject);
                return;
            case 26:
                ((ClipUploadTask) this.target).onResult(result, listener, jSONObject);
                return;
            default:
                // The config is stored in memory and under the "ServerConfig" key only for a
                // successful call with a non-null body.
                if (result.isSuccess() && jSONObject != null) {
                    ActionHandler handler = (ActionHandler) this.target;
                    ServerConfigRecord record = new ServerConfigRecord(jSONObject);
                    ConfigStore configStore = (ConfigStore) handler.target;
                    configStore.update(record);
                    ((JsonDiskCache) configStore.holder.value).put("ServerConfig", record, true);
                }
                // The reset runs on every outcome, success or failure, under the class lock of
                // ComparatorUtils.
                synchronized (ComparatorUtils.class) {
                    ComparatorUtils.instance = null;
                }
                return;
        }
    }

    @Override
    public void onLiked() {
        switch (this.type) {
            case 12:
                LivePicDetailActivity liveDetailActivity = (LivePicDetailActivity) this.target;
                // Without a user, login opens and the button is forced back to unliked, so the tap
                // records nothing.
                if (liveDetailActivity.currentUser == null) {
                    liveDetailActivity.openLogin();
                    LikeButton likeButton = liveDetailActivity.lb;
                    if (likeButton != null) {
                        likeButton.setLiked(false);
                        return;
                    } else {
                        Kotlin_Utils.throwUninitialized("lb");
                        throw null;
                    }
                } else {
                    liveDetailActivity.toggleLike(true);
                    return;
                }
            default:
                ((PicPager2Activity) this.target).toggleLike(true);
                return;
        }
    }

    @Override
    public int getChildStart(View view) {
        // Child bounds include margins: the start subtracts topMargin and the end adds
        // bottomMargin. Layout params must be ItemLayoutParams.
        ViewGroup.MarginLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
        return androidx.recyclerview.widget.e.E(view) - layoutParams.topMargin;
    }

    @Override
    public int getChildEnd(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
        return androidx.recyclerview.widget.e.y(view) + layoutParams.bottomMargin;
    }

    @Override
    public void onArtistSelected(Artist artist) {
        OperasActivity operasActivity = (OperasActivity) this.target;
        // The view-model is updated and the picker closed before typeAdapter and allArtists are
        // checked.
        operasActivity.getViewModel().selectedArtist = artist;
        operasActivity.closeArtistPicker();
        ArrayList tabs = operasActivity.getViewModel().tabs;
        ArtistTab artistTab = null;
        int tabCount = tabs.size();
        for (int i = 0; i < tabCount; i++) {
            ArtistTab next = (ArtistTab) tabs.get(i);
            // Only the first tab keyed "artist" is updated.
            if (Kotlin_Utils.areEqual(next.getKey(), "artist")) {
                artistTab = next;
                break;
            }
        }
        if (artistTab != null) {
            artistTab.setSelected(true);
            // E.g. an artist named "X" gives the tab title "X▼".
            artistTab.setTitle(artist.getName() + "▼");
            operasActivity.getViewModel().selectedArtist = artist;
        }
        androidx.recyclerview.widget.c typeAdapter = operasActivity.typeAdapter;
        if (typeAdapter != null) {
            typeAdapter.notifyDataSetChanged();
            operasActivity.getAdapter().setEnableLoadMore(true);
            operasActivity.getViewModel().refresh();
            ArrayList allArtists = operasActivity.allArtists;
            if (allArtists != null) {
                Object found = null;
                int artistCount = allArtists.size();
                for (int i = 0; i < artistCount; i++) {
                    Object candidate = allArtists.get(i);
                    // The match is by name, so the first artist with an equal name is counted; no
                    // match means no count.
                    if (Kotlin_Utils.areEqual(((Artist) candidate).getName(), artist.getName())) {
                        found = candidate;
                        break;
                    }
                }
                BmobObject matched = (Artist) found;
                if (matched != null) {
                    // The table name is set before the counter is incremented and sent.
                    matched.setTableName("Artist");
                }
                if (matched != null) {
                    matched.increment("searchCount");
                }
                if (matched != null) {
                    BmobHelper.incrementReadCount(matched, "searchCount", 2);
                    return;
                }
                return;
            }
            Kotlin_Utils.throwUninitialized("allArtists");
            throw null;
        }
        Kotlin_Utils.throwUninitialized("typeAdapter");
        throw null;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public int getParentEnd() {
        androidx.recyclerview.widget.e layoutManager = (androidx.recyclerview.widget.e) this.target;
        return layoutManager.o - layoutManager.G();
    }

    @Override
    public int getParentStart() {
        return ((androidx.recyclerview.widget.e) this.target).J();
    }

    @Override
    public View getChildAt(int index) {
        return ((androidx.recyclerview.widget.e) this.target).u(index);
    }

    @Override
    public void onCancel() {
        OperasActivity operasActivity = (OperasActivity) this.target;
        ArrayList tabs = operasActivity.getViewModel().tabs;
        ArtistTab artistTab = null;
        int tabCount = tabs.size();
        for (int i = 0; i < tabCount; i++) {
            ArtistTab next = (ArtistTab) tabs.get(i);
            if (Kotlin_Utils.areEqual(next.getKey(), "artist")) {
                artistTab = next;
                break;
            }
        }
        if (artistTab != null) {
            // The first "artist" tab returns to the fixed all-items title.
            artistTab.setTitle("全部唱段▼");
        }
        androidx.recyclerview.widget.c typeAdapter = operasActivity.typeAdapter;
        if (typeAdapter != null) {
            typeAdapter.notifyDataSetChanged();
            // The selection is cleared after the adapter is notified and before refresh() runs.
            operasActivity.getViewModel().selectedArtist = null;
            operasActivity.getAdapter().setEnableLoadMore(true);
            operasActivity.getViewModel().refresh();
            return;
        }
        Kotlin_Utils.throwUninitialized("typeAdapter");
        throw null;
    }

    public Transformer wrapWithOffset(Transformer transformer) {
        // PassThroughTransformer passes through unwrapped; any other is delayed by the negated
        // scale, e.g. scale 2.5 gives DelayTransformer(-2.5, transformer).
        if (transformer instanceof PassThroughTransformer) {
            return transformer;
        }
        return new DelayTransformer(-((ScaleSource) this.target).getScale(), transformer);
    }

    public void handleConfigResult(CallResult result, JSONObject jSONObject) {
        switch (this.type) {
            case 19: {
                boolean success = result.isSuccess();
                // Type 19 holds a ConstantHolder whose value is another ActionHandler, whose own
                // target is the ConfigHandler.
                ActionHandler handler = (ActionHandler) ((ConstantHolder) this.target).value;
                if (!success) {
                    // Failure delivers only when retry() declines; success delivers straight away.
                    if (!((ConfigHandler) handler.target).retry(result)) {
                        ((ConfigHandler) handler.target).deliver(result, jSONObject);
                    }
                } else {
                    ((ConfigHandler) handler.target).deliver(result, jSONObject);
                }
                return;
            }
            default: {
                boolean success = result.isSuccess();
                ConfigHandler configHandler = (ConfigHandler) this.target;
                if (!success) {
                    if (!configHandler.retry(result)) {
                        configHandler.deliver(result, jSONObject);
                    }
                } else {
                    // On success this path does not deliver; it queues a ConstantHolder(16)
                    // wrapping this handler to carry the next step.
                    Checks.ensure(configHandler.request);
                    ConstantHolder next = new ConstantHolder(16, this);
                    Checks.ensure(configHandler.request);
                    configHandler.enqueue(next);
                }
                return;
            }
        }
    }

    @Override
    public void close() {
        try {
            // A null target, which is what the two-argument Context constructor stores when no
            // provider matches, makes close() a no-op.
            ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
            if (contentProviderClient != null) {
                // ContentProviderClient implements AutoCloseable from API 24, so there close() is
                // used; on older platforms release() frees the client.
                if (contentProviderClient instanceof AutoCloseable) {
                    ((AutoCloseable) contentProviderClient).close();
                } else if (contentProviderClient instanceof ExecutorService) {
                    ExecutorUtil.shutdown((ExecutorService) contentProviderClient);
                } else {
                    contentProviderClient.release();
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or not, propagates unchanged through rethrow().
            throw rethrow(thrown);
        }
    }

    @Override
    public void onResultReceived(int code, Object data) {
        String str;
        switch (code) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 9:
            default:
                str = "";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        // Only codes 6, 7 and 8 are logged, and for them data is cast to Throwable, so callers
        // must pass a Throwable or null for those codes.
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", str, (Throwable) data);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(code);
    }

    @Override
    public DataLoader build(ResultDispatcher dispatcher) {
        return new FormatHelperImpl((ConstantHolder) this.target);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String[] selectionArgs) {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        if (contentProviderClient == null) {
            return null;
        }
        try {
            // selectionArgs fills the single placeholder in the fixed "query = ?" selection.
            return contentProviderClient.query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException e) {
            // A missing client and a RemoteException both return null, so callers cannot tell them
            // apart.
            return null;
        }
    }

    @Override
    public void onUnliked() {
        switch (this.type) {
            case 12:
                LivePicDetailActivity liveDetailActivity = (LivePicDetailActivity) this.target;
                // Without a user, only login opens; the like state is not changed.
                if (liveDetailActivity.currentUser == null) {
                    liveDetailActivity.openLogin();
                } else {
                    liveDetailActivity.toggleLike(false);
                }
                return;
            default:
                ((PicPager2Activity) this.target).toggleLike(false);
                return;
        }
    }

    @Override
    public void onError(Throwable throwable) {
        switch (this.type) {
            case 1:
                FaceOffActivity faceOffActivity = (FaceOffActivity) this.target;
                AVLoadingIndicatorView avi = faceOffActivity.avi;
                if (avi != null) {
                    avi.a();
                    // The toast is shown only while the host exists and is not destroyed; the
                    // indicator is stopped either way.
                    if (FaceOffActivity.hostOf(faceOffActivity) != null && !FaceOffActivity.hostOf(faceOffActivity).isDestroyed()) {
                        Kotlin_Utils.toast(FaceOffActivity.hostOf(faceOffActivity), "图片压缩失败，请选择其他的图片");
                        return;
                    }
                    return;
                }
                Kotlin_Utils.throwUninitialized("avi");
                throw null;
            case 8:
                // A compression error still publishes, using whatever imageUri already holds.
                ImagePublishActivity.publish((ImagePublishActivity) this.target);
                return;
            default:
                LivePicPublishActivity livePicPublishActivity = (LivePicPublishActivity) this.target;
                int requestCode = LivePicPublishActivity.REQUEST_CODE;
                livePicPublishActivity.publish();
                return;
        }
    }

    @Override
    public void onFailure(Call2 call, Throwable throwable) {
        switch (this.type) {
            case 0:
                FaceAnyActivity faceAnyActivity = (FaceAnyActivity) this.target;
                AVLoadingIndicatorView avi = faceAnyActivity.avi;
                if (avi != null) {
                    avi.a();
                    Activity ctx = faceAnyActivity.getCtx();
                    if (!ctx.isDestroyed()) {
                        Kotlin_Utils.toast(faceAnyActivity.getCtx(), "变装失败，请更换其他图片或稍后重试:" + throwable.getMessage());
                        return;
                    }
                    return;
                }
                Kotlin_Utils.throwUninitialized("avi");
                throw null;
            default:
                LoadingHolder loadingHolder = (LoadingHolder) this.target;
                NewsListActivity newsListActivity = loadingHolder.loadingAble;
                if (newsListActivity != null) {
                    newsListActivity.hideLoading();
                    loadingHolder.state.set(0);
                    // Steps the page back by one after a failed load, e.g. a failed page 3 leaves
                    // page at 2.
                    loadingHolder.page--;
                    return;
                }
                Kotlin_Utils.throwUninitialized("loadingAble");
                throw null;
        }
    }

    @Override
    public void onSuccess(File file) {
        switch (this.type) {
            case 1:
                FaceOffActivity faceOffActivity = (FaceOffActivity) this.target;
                // The compressed file is dropped when the host is gone or destroyed.
                if (!(FaceOffActivity.hostOf(faceOffActivity) == null || FaceOffActivity.hostOf(faceOffActivity).isDestroyed())) {
                    // Uri.parse of an absolute path yields a Uri with no scheme.
                    faceOffActivity.imageUri = Uri.parse(file.getAbsolutePath());
                    FaceOffActivity.process(faceOffActivity);
                    return;
                }
                return;
            case 8:
                ImagePublishActivity imagePublishActivity = (ImagePublishActivity) this.target;
                imagePublishActivity.imageUri = Uri.parse(file.getAbsolutePath());
                ImagePublishActivity.publish(imagePublishActivity);
                return;
            default:
                LivePicPublishActivity livePicPublishActivity = (LivePicPublishActivity) this.target;
                livePicPublishActivity.imageUri = Uri.parse(file.getAbsolutePath());
                livePicPublishActivity.publish();
                return;
        }
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        ShowActivity showActivity = (ShowActivity) this.target;
        ImageView imageView = showActivity.iv_show;
        if (imageView != null) {
            imageView.setImageBitmap(bitmap);
            BitmapTask bitmapTask = new BitmapTask(bitmap);
            bitmapTask.maxColors = 28;
            bitmapTask.generate(new ShowClickHandler(showActivity));
            return;
        }
        Kotlin_Utils.throwUninitialized("iv_show");
        throw null;
    }

    @Override
    public void onResponse(Call2 call, Response2 response) {
        switch (this.type) {
            case 0: {
                Object body = response.body;
                FaceAnyActivity faceAnyActivity = (FaceAnyActivity) this.target;
                AVLoadingIndicatorView avi = faceAnyActivity.avi;
                if (avi != null) {
                    avi.a();
                    if (body != null) {
                        FacePpEntity facePpEntity = (FacePpEntity) body;
                        // An empty result string or a null body falls through to the error toast
                        // below.
                        if (facePpEntity.getResult().length() != 0) {
                            Bitmap decoded = Base64Decoder.decodeBitmap(facePpEntity.getResult());
                            if (decoded != null) {
                                Bitmap decodeResource = BitmapFactory.decodeResource(FaceAnyActivity.contextOf(faceAnyActivity).getResources(), R.drawable.ic_face_watermark);
                                BaseContext context = FaceAnyActivity.contextOf(faceAnyActivity);
                                // The watermark size comes from ImageSizing and is truncated to
                                // int.
                                Bitmap watermarked = AppUtils3.addWatermark(decoded, decodeResource, (int) ImageSizing.getSize(context));
                                if (watermarked != null) {
                                    faceAnyActivity.resultBitmap = watermarked;
                                    ImageView imageView = faceAnyActivity.iv_big;
                                    if (imageView != null) {
                                        imageView.setImageBitmap(watermarked);
                                    } else {
                                        Kotlin_Utils.throwUninitialized("iv_big");
                                        throw null;
                                    }
                                }
                            }
                            // A non-empty result returns here even when decoding or watermarking
                            // yields null, so no error toast is shown in that case.
                            body.toString();
                            return;
                        }
                    }
                    ResponseBody responseBody = response.errorBody;
                    responseBody.toString();
                    Activity ctx = faceAnyActivity.getCtx();
                    if (!ctx.isDestroyed()) {
                        Kotlin_Utils.toast(faceAnyActivity.getCtx(), "变装失败，请更换其他图片或稍后重试");
                        return;
                    }
                    return;
                }
                Kotlin_Utils.throwUninitialized("avi");
                throw null;
            }
            default: {
                LoadingHolder loadingHolder = (LoadingHolder) this.target;
                StateHolder state = loadingHolder.state;
                NewsListActivity newsListActivity = loadingHolder.loadingAble;
                if (newsListActivity != null) {
                    newsListActivity.hideLoading();
                    state.set(0);
                    ToutiaoNewsEntity toutiaoNewsEntity = (ToutiaoNewsEntity) response.body;
                    ArrayList<News> newsList;
                    int count = 0;
                    if (toutiaoNewsEntity != null && (newsList = toutiaoNewsEntity.data) != null) {
                        count = newsList.size();
                    }
                    if (count > 0) {
                        if (toutiaoNewsEntity != null) {
                            newsList = toutiaoNewsEntity.data;
                        } else {
                            newsList = null;
                        }
                        ArrayList items = loadingHolder.items;
                        if (newsList != null && newsList.size() != 0) {
                            ArrayList filtered = new ArrayList();
                            int size = newsList.size();
                            for (int i = 0; i < size; i++) {
                                News myNews = (News) newsList.get(i);
                                if (!TextUtils.isEmpty(myNews.abstractX) && !myNews.abstractX.contains("勿转载") && !myNews.abstractX.contains("版权") && !myNews.abstractX.contains("禁转载") && !myNews.abstractX.contains("止转载") && !myNews.abstractX.contains("记者署名文字") && !myNews.abstractX.contains("未经授权") && !myNews.abstractX.equals("dj_高清")) {
                                    String imgUrl = myNews.img_url;
                                    if (imgUrl != null && StringReplacer.startsWith(imgUrl, "//", false)) {
                                        myNews.img_url = CallUtils.concat("http:", myNews.img_url);
                                    }
                                    filtered.add(myNews);
                                }
                            }
                            // Sorting runs while datetime still holds the raw timestamp; after
                            // this loop datetime is replaced with a display label, so any later
                            // sort on it would compare labels.
                            Collections.sort(filtered, new NewsDateComparator(2));
                            int filteredSize = filtered.size();
                            for (int i = 0; i < filteredSize; i++) {
                                News myNews2 = (News) filtered.get(i);
                                String datetime = myNews2.datetime;
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                                Date date = null;
                                try {
                                    date = simpleDateFormat.parse(datetime);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                String format = "";
                                if (date != null) {
                                    Calendar instance = Calendar.getInstance();
                                    instance.setTime(date);
                                    Date now = new Date();
                                    Calendar startOfDay = Calendar.getInstance();
                                    startOfDay.setTime(now);
                                    // Calendar fields 11 and 12 are HOUR_OF_DAY and MINUTE, so
                                    // this moves the reference to the start of today's first
                                    // minute.
                                    startOfDay.set(11, 0);
                                    startOfDay.set(12, 0);
                                    // Field 1 is YEAR; it is read before the reference is stepped
                                    // back, so it compares against the current year.
                                    boolean sameYear = instance.get(1) == startOfDay.get(1);
                                    // Today shows the time, the two days before get a word, older dates a date
                                    if (instance.after(startOfDay)) {
                                        format = new SimpleDateFormat("HH:mm").format(date);
                                    } else {
                                        // Field 5 is the day of month; add() rolls across month
                                        // and year ends, so "yesterday" still works on the first
                                        // of a month.
                                        startOfDay.add(5, -1);
                                        if (instance.after(startOfDay)) {
                                            format = "昨天";
                                        } else {
                                            startOfDay.add(5, -1);
                                            if (instance.after(startOfDay)) {
                                                format = "前天";
                                            } else if (sameYear) {
                                                format = new SimpleDateFormat("MM-dd").format(date);
                                            } else {
                                                format = new SimpleDateFormat("yyyy-MM-dd").format(date);
                                            }
                                        }
                                    }
                                }
                                // An unparseable datetime leaves the label as "".
                                myNews2.datetime = format;
                            }
                            // Page 1 replaces the list; any later page appends to what is already
                            // shown.
                            if (loadingHolder.page == 1) {
                                items.clear();
                            }
                            items.addAll(filtered);
                            // State 2 is set and then reset to 0 in the same call.
                            state.set(2);
                            state.set(0);
                            return;
                        }
                        // Reached only when the count was positive, so here data is non-empty but
                        // every item was filtered out.
                        state.set(0);
                        return;
                    }
                    // A null body, a null data list or an empty one all end in state 3.
                    state.set(3);
                    return;
                }
                Kotlin_Utils.throwUninitialized("loadingAble");
                throw null;
            }
        }
    }

    @Override
    public void onStart() {
        int mode = this.type;
        // Type 1 shows no loading view; type 8 uses ImagePublishActivity and every other type
        // LivePicPublishActivity.
        if (mode == 1) {
            return;
        }
        if (mode != 8) {
            ((LivePicPublishActivity) this.target).showLoading();
        } else {
            ((ImagePublishActivity) this.target).showLoading();
        }
    }

    @Override
    public Object newInstance() {
        try {
            return ((ObjectInputStream) this.target).readObject();
        } catch (ClassNotFoundException e) {
            LogUtil.concat(e.getMessage(), "ClassNotFoundException: ");
        } catch (Exception e) {
            LogUtil.report(e);
        }
        return null;
    }

    /**
     * The flag is ignored and target stays null until assigned.
     */
    public ActionHandler(int type, boolean flag) {
        this.type = type;
    }

    public ActionHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Always type 9; API 25 and above use ClipDescriptionTask, older platforms ClipUploadTask.
     */
    public ActionHandler(Uri uri, ClipDescription description, Uri linkUri) {
        this.type = 9;
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = new ClipDescriptionTask(uri, description, linkUri);
        } else {
            this.target = new ClipUploadTask(uri, description, linkUri, 17, false);
        }
    }

    public ActionHandler(Context context, Uri uri) {
        this.type = 4;
        // Always type 4; an unstable client may be null, and it holds the provider until close()
        // is called.
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and the erased cast throws the
        // original object as-is; the return type only lets callers write "throw rethrow(x)".
        throw (T) thrown;
    }
}
