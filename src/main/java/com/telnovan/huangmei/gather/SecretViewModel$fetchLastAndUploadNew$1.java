/*
 * Runs as the Bmob callback of the newest-article query. A query error only shows a toast.
 * Otherwise it builds a FocusNews from the view model's holders, stores it in viewModel.focusNews
 * and saves it, reporting the save result as a toast through the publish service.
 */
package com.telnovan.huangmei.gather;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;

import com.telnovan.huangmei.entity.FocusNews;

import java.util.List;

import unnamed.ArticleFetchViewModel;
import unnamed.ToastUtils;

/**
 * Receives the newest article and saves the parsed one just above it in sortOrder: the copied link,
 * its title, image (authorHolder), account name (coverHolder) and summary (readCountHolder).
 */
public final class SecretViewModel$fetchLastAndUploadNew$1 extends FindListener<FocusNews> {
    final ArticleFetchViewModel viewModel;

    public SecretViewModel$fetchLastAndUploadNew$1(ArticleFetchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void done(List<FocusNews> list, BmobException e) {
        PublishArticleService service = viewModel.publishService;
        // A failed query stops here, before any FocusNews is built, so nothing is saved.
        if (e != null) {
            ToastUtils.showToast(service, "发布失败：" + e.getMessage());
            return;
        }
        FocusNews news = new FocusNews();
        news.url = (String) viewModel.userIdHolder.get();
        news.title = (String) viewModel.titleHolder.get();
        news.imageUrl = (String) viewModel.authorHolder.get();
        news.albumName = (String) viewModel.coverHolder.get();
        news.abs = (String) viewModel.readCountHolder.get();
        // Uses the first returned row. For example, a row with sortOrder 7 makes the new one 8,
        // and a null or empty result starts at 0.
        news.sortOrder = list == null || list.isEmpty() ? 0 : list.get(0).sortOrder + 1;
        // Assigned before the save finishes, so the view model keeps this news even when the save
        // fails.
        viewModel.focusNews = news;
        news.save(new SaveListener<String>() {
            @Override
            public void done(String objectId, BmobException error) {
                ToastUtils.showToast(service, error == null ? "发布成功" : "发布失败：" + error.getMessage());
            }
        });
    }
}
