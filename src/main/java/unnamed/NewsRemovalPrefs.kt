/*
 * Saves news-count limits from a settings JSON into the "news_removal_preferences" shared
 * preferences. The work runs in a new IO coroutine, so the call returns before anything is
 * written. For each entry of "article-settings", non-zero "total-num-news" and "num-topic-news"
 * values are stored as longs under the same keys. A JSONException stops the loop, and entries
 * committed before it stay saved.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

abstract class NewsRemovalPrefs {
    companion object {
        private val tag = NewsRemovalPrefs::class.java.simpleName

        /**
         * Stores the news limits from the "article-settings" array in shared preferences.
         *
         * @param data settings JSON
         * @param context context used to open the preferences
         */
        fun saveRemovalSettings(data: JSONObject, context: Context) {
            CoroutineScope(Dispatchers.IO).launch {
                // An empty object writes nothing and never opens the preferences.
                if (data.toString() != "{}") {
                    val prefs: SharedPreferences = context.getSharedPreferences("news_removal_preferences", Context.MODE_PRIVATE)
                    val editor: SharedPreferences.Editor = prefs.edit()
                    try {
                        val array = data.getJSONArray("article-settings")
                        for (i in 0 until array.length()) {
                            val totalNumber = array.getJSONObject(i).get("total-num-news")
                            val topicNumber = array.getJSONObject(i).get("num-topic-news")

                            if (totalNumber != 0) {
                                editor.putLong("total-num-news", (totalNumber as Number).toLong())
                            }
                            if (topicNumber != 0) {
                                editor.putLong("num-topic-news", (topicNumber as Number).toLong())
                            }
                            // Entries are committed one at a time and in order, so for [{total 10,
                            // topic 3}, {total 0, topic 5}] the saved values end up as total 10
                            // and topic 5.
                            editor.commit()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
