/*
 * Turns the "livenews-topic" array of a JSON payload into TopicItemKotlin records in a
 * NewsRepositoryKotlin and sends a headline-list broadcast. requestTopics starts the flow on an IO
 * coroutine. sendTopicsBroadcast asks the repository whether the topic table is empty, and
 * TableEmptyCallback then runs insertTopics for an empty table or loadTopics otherwise. Only
 * loadTopics also syncs the collected ids. The broadcast goes out for any non-null context, even
 * when the payload is empty.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.calldorado.receivers.chain.ReceiverChain
import com.calldorado.ui.news.data.TopicItemKotlin
import com.calldorado.ui.news.db.NewsRepositoryKotlin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

abstract class TopicUtil {

    companion object TopicLoader {
        private val TAG = TopicUtil::class.java.simpleName

        suspend fun loadTopics(data: JSONObject, repository: NewsRepositoryKotlin) {
            val list = ArrayList<String>()
            // A JSONException stops parsing at the bad entry, but topics already inserted stay and
            // syncTopics still runs with the ids gathered so far.
            try {
                val topicsObject = data.getJSONArray("livenews-topic")
                for (i in 0 until topicsObject.length()) {
                    val topic = TopicItemKotlin(
                        topicsObject.getJSONObject(i)["topic-id"].toString(),
                        topicsObject.getJSONObject(i)["topic-name"].toString()
                    )
                    list.add(topic.topicId)
                    repository.insertTopic(topic)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            repository.syncTopics(list)
        }

        suspend fun sendTopicsBroadcast(data: JSONObject, context: Context?) {
            val repository = NewsRepositoryKotlin(context)
            // An empty object skips the repository step, but the headline broadcast below is still
            // sent.
            if (data.toString() != "{}") {
                repository.isTableEmpty(TableEmptyCallback(data, repository))
            } else {
                Logger2.debug(getTag(), "data: $data")
            }
            // the value is not used
            val chainState = ReceiverChain.state
            context?.run {
                val intent = Intent()
                intent.action = "livenews-headline-list"
                // Limits delivery to receivers within this app's own package.
                intent.setPackage(packageName)
                try {
                    sendBroadcast(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        suspend fun insertTopics(data: JSONObject, repository: NewsRepositoryKotlin) {
            // Unlike loadTopics, this never calls syncTopics, and a malformed entry ends the loop.
            try {
                val topicsobject = data.getJSONArray("livenews-topic")
                for (i in 0 until topicsobject.length()) {
                    repository.insertTopic(
                        TopicItemKotlin(
                            topicsobject.getJSONObject(i)["topic-id"].toString(),
                            topicsobject.getJSONObject(i)["topic-name"].toString()
                        )
                    )
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        fun getTag(): String {
            return TAG
        }

        fun requestTopics(data: JSONObject, context: Context) {
            // Starts a new CoroutineScope on the IO dispatcher and returns at once without waiting
            // for the work.
            CoroutineScope(Dispatchers.IO).launch {
                sendTopicsBroadcast(data, context)
            }
        }
    }
}
