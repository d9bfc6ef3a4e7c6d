package unnamed

import android.content.Context
import android.content.SharedPreferences

import com.calldorado.ui.news.db.NewsRepositoryKotlin

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class NewsArticleRemover {
    companion object ArticleRemover {

        fun startRemoval(context: Context) {

            // This scope is not tied to any lifecycle, so the work keeps running after the caller
            // returns and cannot be cancelled from here.
            val scope = CoroutineScope(Dispatchers.IO)
            scope.launch {
                val repo = NewsRepositoryKotlin(context)
                // Limits are read from this file in two places, so the names must match or the
                // defaults apply.
                val prefs = context.getSharedPreferences("news_removal_preferences", 0)
                // Pruning runs as a chain of callbacks: total count, then all topics, then each
                // topic's count. Nothing is removed unless the total exceeds its limit.
                repo.isMoreThanSpecificNumOfNewsInDatabase(TotalArticleLimitListener(prefs, context, repo))
            }
        }

        private suspend fun removeTopics(topicNames: List<String?>?, context: Context, repo: NewsRepositoryKotlin) {
            val prefs = context.getSharedPreferences("news_removal_preferences", 0)

            // A null list means there is nothing to check; null names are skipped below.
            topicNames ?: return

            for (topicName in topicNames) {
                topicName?.let {
                    repo.getAllTopicsWithALotArticles(TopicArticleLimitListener(prefs, repo, it), it)
                }
            }
        }

        class TopicArticleLimitListener(private val prefs: SharedPreferences, private val repo: NewsRepositoryKotlin, private val topicName: String) : NewsRepositoryKotlin.OnGetAllTopicsWithALotArticles{

            // Receives the number of articles stored for the topic.
            override fun onTopicCount(count: Long?) {

                // We start the coroutine that removes the surplus articles of the topic
                // if it has exceeded the limit.
                if (count != null && count > prefs.getLong("num-topic-news", 20L)) {
                    // Always positive because of the check above; with 27 stored and the default
                    // limit of 20, 7 articles are removed.
                    val diff = count - prefs.getLong("num-topic-news", 20L)

                    val scope = CoroutineScope(Dispatchers.IO)

                    scope.launch {
                        repo.removeArticlesOfTopic(topicName, diff)
                    }
                }
            }
        }

        class TopicsCallback(private val context: Context, private val repo: NewsRepositoryKotlin) :
            NewsRepositoryKotlin.OnGetAllTopics {

            // Here, we receive the list of topics.
            // Next step is to check the amount of articles from each.
            override fun onGetAllTopics(topicNames: List<String?>?) {

                val scope = CoroutineScope(Dispatchers.IO)
                scope.launch {
                    removeTopics(topicNames, context, repo)
                }
            }
        }

        class TotalArticleLimitListener(private val preferences: SharedPreferences, private val context: Context, private val repo: NewsRepositoryKotlin) :
            NewsRepositoryKotlin.OniSMoreThanSpecificNumOfNewsInDatabase {

            override fun onNewsCount(getNumOfArticles: Long?) {
                // Only the total is checked here, but each topic is trimmed to its own limit, so
                // the total can stay above 200 afterwards.
                if (getNumOfArticles != null && getNumOfArticles > preferences.getLong("total-num-news", 200L)) {
                    val scope = CoroutineScope(Dispatchers.IO)

                    // Here, we fetch all topics from the DB so that the
                    // article count of each one can be checked.
                    scope.launch {
                        val topicsCallback = TopicsCallback(context, repo)
                        repo.getAllTopics(topicsCallback)
                    }
                }
            }
        }

        private const val tag = "A9C"
    }
}
