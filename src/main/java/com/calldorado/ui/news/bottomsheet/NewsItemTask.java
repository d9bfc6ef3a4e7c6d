/*
 * Runnable that calls the layout's runPrimaryTask for type 0 and passes the layout to the static
 * runSecondaryTask for any other type, so either step can be posted as a task.
 */
package com.calldorado.ui.news.bottomsheet;

public final class NewsItemTask implements Runnable {
    public final int type;
    public final NewsItemLayout layout;

    public NewsItemTask(NewsItemLayout newsItemLayout, int type) {
        this.type = type;
        this.layout = newsItemLayout;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.type;
        NewsItemLayout newsItemLayout = this.layout;
        switch (type) {
            case 0:
                int marker = NewsItemLayout.initMarker;
                newsItemLayout.runPrimaryTask();
                break;
            default:
                NewsItemLayout.runSecondaryTask(newsItemLayout);
                break;
        }
    }
}
