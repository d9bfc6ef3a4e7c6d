/*
 * Runnable that builds one NewsCardLayout for the topic it was given and appends it to the
 * layout's more-container. Its type decides the card's position offset and which click handler the
 * card gets. TopicCallback posts it to the main looper, where the view is added.
 */
package com.calldorado.ui.news.bottomsheet;

import com.calldorado.ui.news.NewsCardLayout;
import com.calldorado.ui.news.data.TopicItemKotlin;

public final class NewsCardTask implements Runnable {
    public final int type;
    public final NewsItemLayout layout;
    public final TopicItemKotlin topic;

    public NewsCardTask(NewsItemLayout newsItemLayout, TopicItemKotlin topicItemKotlin, int type) {
        this.type = type;
        this.layout = newsItemLayout;
        this.topic = topicItemKotlin;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String topicId;
        int type = this.type;
        TopicItemKotlin topicItemKotlin = this.topic;
        NewsItemLayout newsItemLayout = this.layout;
        switch (type) {
            case 0:
                int marker = NewsItemLayout.initMarker;
                // A null topic does not throw: the card is built with a null topic id.
                if (topicItemKotlin != null) {
                    newsItemLayout.getClass();
                    topicId = topicItemKotlin.getTopicId();
                } else {
                    topicId = null;
                }
                // Type 0 gives the card the layout's position plus 2 and routes clicks to
                // NewsCardClickHandler, an inner class bound to this layout.
                NewsCardLayout newsCardLayout = new NewsCardLayout(topicId, newsItemLayout.getContext(), false, newsItemLayout.position + 2);
                newsCardLayout.setOnCardClicked(newsItemLayout.new NewsCardClickHandler(newsCardLayout));
                newsItemLayout.binding.cdoLivenewsItemMoreContainer.addView(newsCardLayout);
                break;
            default:
                int marker2 = NewsItemLayout.initMarker;
                String topicId2 = null;
                if (topicItemKotlin != null) {
                    newsItemLayout.getClass();
                    topicId2 = topicItemKotlin.getTopicId();
                }
                // Other types give position plus 1 and route clicks to NewsCardDismissHandler; the
                // remaining steps match type 0.
                NewsCardLayout newsCardLayout2 = new NewsCardLayout(topicId2, newsItemLayout.getContext(), false, newsItemLayout.position + 1);
                newsCardLayout2.setOnCardClicked(newsItemLayout.new NewsCardDismissHandler(newsCardLayout2));
                newsItemLayout.binding.cdoLivenewsItemMoreContainer.addView(newsCardLayout2);
                break;
        }
    }
}
