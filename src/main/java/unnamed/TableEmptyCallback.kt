/*
 * Chooses how topics from a JSON payload reach the repository once the topic table's emptiness
 * check reports back.
 */
package unnamed

import com.calldorado.ui.news.db.NewsRepositoryKotlin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class TableEmptyCallback(private val data: JSONObject, private val repository: NewsRepositoryKotlin) :
    NewsRepositoryKotlin.OnIsTableEmptyComplete {
    override fun onIsTableEmptyComplete(aLong: Long?) {
        // A null count also takes the load-and-sync branch; only an explicit zero inserts without
        // syncing.
        if (aLong != null && aLong == 0L) {
            CoroutineScope(Dispatchers.IO).launch {
                TopicUtil.insertTopics(data, repository)
            }
        } else {
            CoroutineScope(Dispatchers.IO).launch {
                TopicUtil.loadTopics(data, repository)
            }
        }
    }
}
