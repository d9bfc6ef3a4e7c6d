/*
 * Parses a live-news JSON payload into NewsItemKotlin records and stores each one through
 * NewsRepositoryKotlin. loadHeadlines is the entry point: it starts a coroutine on the IO
 * dispatcher and calls processHeadlines unless the payload is an empty object. processHeadlines
 * walks the topics array and then each topic's headline array, building one item per headline with
 * that topic's id attached. Calls share no state, and each call creates its own repository.
 */
package unnamed

import android.content.Context
import com.calldorado.ui.news.data.NewsItemKotlin
import com.calldorado.ui.news.db.NewsRepositoryKotlin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

abstract class HeadlineUtil {

    companion object {
        private val TAG = "yPg"

        fun getTag() : String {
            return TAG
        }

        fun loadHeadlines(data: JSONObject, context: Context) {
            // A new CoroutineScope is made on each call and not kept, so the caller cannot cancel
            // or await the work, and loadHeadlines returns before anything is stored.
            CoroutineScope(Dispatchers.IO).launch {
                // Comparing the string form catches only a completely empty object, so a payload
                // with other keys but no livenews-headline array still reaches processHeadlines
                // and ends there in a JSONException.
                if (data.toString() != "{}") {
                    processHeadlines(data, context)
                } else {
                    Logger2.log(getTag(), "data: $data")
                }
            }
        }

        suspend fun processHeadlines(data: JSONObject, context: Context) {
            val repository = NewsRepositoryKotlin(context)
            // One JSONException anywhere stops both loops, and the error is only printed.
            // Headlines inserted before it stay stored and the rest are skipped; for example, if
            // the third headline lacks locale, the first two are kept.
            try {
                // Each topic carries its own list of headlines
                val topicsArray = data.getJSONArray("livenews-headline")

                for (i in 0 until topicsArray.length()) {
                    val topicId = topicsArray.getJSONObject(i).get("topic-id").toString()
                    val newsHeadlinesArray = topicsArray.getJSONObject(i).getJSONArray("headline")
                    for (x in 0 until newsHeadlinesArray.length()) {
                        val headlineId = newsHeadlinesArray.getJSONObject(x).getString("headline-id")
                        val title = newsHeadlinesArray.getJSONObject(x).getString("title")
                        val description = newsHeadlinesArray.getJSONObject(x).getString("description")
                        val thumbnailImg = newsHeadlinesArray.getJSONObject(x).getString("provider-headline-url")
                        val image = newsHeadlinesArray.getJSONObject(x).getString("image-url")
                        val publishedTimestamp = newsHeadlinesArray.getJSONObject(x).getString("published-timestamp")
                        val countryId = newsHeadlinesArray.getJSONObject(x).getString("country-id")
                        val createTimeStamp = newsHeadlinesArray.getJSONObject(x).getString("create-timestamp")
                        val locale = newsHeadlinesArray.getJSONObject(x).getString("locale")
                        val sourceTitle = newsHeadlinesArray.getJSONObject(x).getString("source-name")
                        val url = newsHeadlinesArray.getJSONObject(x).getString("source-headline-url")
                        val source = HeadlineSource(sourceTitle, url)

                        // Store the headline in the news repository
                        val headline = NewsItemKotlin(
                            headlineId,
                            title,
                            description,
                            "",
                            thumbnailImg,
                            image,
                            publishedTimestamp,
                            countryId,
                            createTimeStamp,
                            locale,
                            source,
                            topicId
                        )

                        repository.insert(headline)
                    }
                }
            } catch (e: JSONException) {
                // if any JSONException encountered
                e.printStackTrace()
            }
        }
    }
}
