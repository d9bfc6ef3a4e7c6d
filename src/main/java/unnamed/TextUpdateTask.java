/*
 * Runnable that resolves a key through the resolver's text source and writes the result into the
 * holder's text view; because it touches a view, it must run on the UI thread.
 */
package unnamed;

public final class TextUpdateTask implements Runnable {
    public final LiveNewsAdapter.TextResolver resolver;
    public final LiveNewsAdapter.NewsViewHolder2 holder;
    public final String key;

    public TextUpdateTask(LiveNewsAdapter.TextResolver resolver, LiveNewsAdapter.NewsViewHolder2 holder, String key) {
        this.resolver = resolver;
        this.holder = holder;
        this.key = key;
    }

    @Override
    public final void run() {
        LiveNewsAdapter.TextResolver resolver = this.resolver;
        LiveNewsAdapter.NewsViewHolder2 holder = this.holder;
        resolver.getClass();
        String string = resolver.textSource.resolve(this.key);
        holder.textView.setText(string);
    }
}
