/*
 * Stores article content from a JSON payload in the news repository on an IO coroutine and
 * notifies the listener held by NewsListenerHolder. launchSave is the entry point: it filters out
 * an empty payload and otherwise calls saveArticles.
 */
package unnamed

import android.content.Context
import com.calldorado.receivers.chain.NewsListenerHolder
import com.calldorado.ui.news.db.NewsRepositoryKotlin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

abstract class NewsContentUtil {

    companion object ArticleSaver {

        private const val TAG = "AzH"

        /**
         * Expects an "article" array whose items each have "content" and "headline-id". A
         * JSONException ends the loop, but articles already written stay saved, and the error is
         * only printed.
         */
        suspend fun saveArticles(jsonObject: JSONObject?, context: Context?) {
            val newsRepositoryKotlin = NewsRepositoryKotlin(context)
            try {
                val articles = jsonObject!!.getJSONArray("article")
                val amountOfArticles = articles.length()
                for (i in 0 until amountOfArticles) {
                    // Removing the markers joins their neighbours, and each remaining newline
                    // becomes a blank-line break. For example, "a\nAD\nb\nc" becomes "ab \n \nc".
                    val rawContent = articles.getJSONObject(i).get("content").toString()
                    // drop the ad markers and space out the paragraphs
                    val cleanContent = rawContent.replace("\nADVERTISEMENT\n", "")
                        .replace("\nAD\n", "").replace("\n", " \n \n")
                    val headlineId = articles.getJSONObject(i).get("headline-id").toString()
                    newsRepositoryKotlin.updateArticleContent(headlineId, cleanContent)
                    NewsListenerHolder.listener?.onContentSaved(cleanContent)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }

        fun getTag(): String {
            return TAG
        }

        /**
         * Returns at once; each call starts a new scope on Dispatchers.IO that isn't tied to any
         * lifecycle.
         */
        fun launchSave(data: JSONObject, context: Context) {
            CoroutineScope(Dispatchers.IO).launch {
                // A payload serialising to "{}" has no keys, so the listener gets onError and the
                // data is logged instead.
                if (data != null && data.toString() != "{}") {
                    saveArticles(data, context)
                } else {
                    NewsListenerHolder.listener?.onError()
                    Logger2.log(
                        getTag(),
                        "data: $data"
                    )
                }
            }

        }
    }

}
