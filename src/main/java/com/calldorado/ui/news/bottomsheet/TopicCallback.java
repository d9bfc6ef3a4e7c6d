/*
 * Receives a topic from NewsRepositoryKotlin and posts a NewsCardTask for it on the main looper.
 * The card is therefore built and added on the main thread, whichever thread delivers the result.
 */
package com.calldorado.ui.news.bottomsheet;

import android.os.Handler;
import android.os.Looper;

import com.calldorado.ui.news.data.TopicItemKotlin;
import com.calldorado.ui.news.db.NewsRepositoryKotlin;

public final class TopicCallback implements NewsRepositoryKotlin.OnGetTopicComplete {
    public final int type;
    public final NewsItemLayout layout;

    public TopicCallback(NewsItemLayout newsItemLayout, int type) {
        this.type = type;
        this.layout = newsItemLayout;
    }

    @Override // com.calldorado.ui.news.db.NewsRepositoryKotlin.OnGetTopicComplete
    public final void onTopicComplete(TopicItemKotlin topicItemKotlin) {
        int type = this.type;
        NewsItemLayout newsItemLayout = this.layout;
        switch (type) {
            case 0:
                int marker = NewsItemLayout.initMarker;
                newsItemLayout.getClass();
                // The mapping is crossed: callback type 0 posts card type 1 (position plus 1,
                // dismiss handler), and any other type posts card type 0 (position plus 2, click
                // handler).
                new Handler(Looper.getMainLooper()).post(new NewsCardTask(newsItemLayout, topicItemKotlin, 1));
                break;
            default:
                int marker2 = NewsItemLayout.initMarker;
                newsItemLayout.getClass();
                new Handler(Looper.getMainLooper()).post(new NewsCardTask(newsItemLayout, topicItemKotlin, 0));
                break;
        }
    }
}
