/* Stand-in for the Calldorado SDK (not served by any Maven registry): the SDK's news store (topics and
 * their headlines), kept in memory for the process. Each callback is answered on the calling thread. */
package com.calldorado.ui.news.db

import android.content.Context
import com.calldorado.ui.news.data.NewsItemKotlin
import com.calldorado.ui.news.data.TopicItemKotlin

class NewsRepositoryKotlin(context: Context?) {

    interface OnIsTableEmptyComplete {
        fun onIsTableEmptyComplete(aLong: Long?)
    }

    interface OniSMoreThanSpecificNumOfNewsInDatabase {
        fun onNewsCount(getNumOfArticles: Long?)
    }

    interface OnGetAllTopics {
        fun onGetAllTopics(topicNames: List<String?>?)
    }

    interface OnGetAllTopicsWithALotArticles {
        fun onTopicCount(count: Long?)
    }

    /** A headline with an id already stored replaces it. */
    fun insert(item: NewsItemKotlin) = synchronized(lock) {
        news.removeAll { it.id == item.id }
        news.add(item)
    }

    fun updateArticleContent(headlineId: String, content: String) = synchronized(lock) {
        news.filter { it.id == headlineId }.forEach { it.content = content }
    }

    fun insertTopic(topic: TopicItemKotlin) = synchronized(lock) {
        topics[topic.topicId] = topic
    }

    /** Keeps only the topics whose ids the server still lists. */
    fun syncTopics(topicIds: List<String>) = synchronized(lock) {
        topics.keys.retainAll(topicIds.toSet())
    }

    fun isTableEmpty(callback: OnIsTableEmptyComplete) =
        callback.onIsTableEmptyComplete(synchronized(lock) { topics.size.toLong() })

    fun isMoreThanSpecificNumOfNewsInDatabase(callback: OniSMoreThanSpecificNumOfNewsInDatabase) =
        callback.onNewsCount(synchronized(lock) { news.size.toLong() })

    /** The stored topics' ids, which the headlines name. */
    fun getAllTopics(callback: OnGetAllTopics) =
        callback.onGetAllTopics(synchronized(lock) { topics.keys.toList() })

    fun getAllTopicsWithALotArticles(callback: OnGetAllTopicsWithALotArticles, topicId: String) =
        callback.onTopicCount(synchronized(lock) { news.count { it.topicId == topicId }.toLong() })

    /** Removes the topic's count oldest headlines (the first stored). */
    fun removeArticlesOfTopic(topicId: String, count: Long) = synchronized(lock) {
        news.removeAll(news.filter { it.topicId == topicId }.take(count.toInt()).toSet())
    }

    /** The topic's headlines, the latest stored first. */
    fun getNewsOfTopic(topicId: String): List<NewsItemKotlin> = synchronized(lock) {
        news.filter { it.topicId == topicId }.reversed()
    }

    companion object {
        private val lock = Any()
        private val news = ArrayList<NewsItemKotlin>()
        private val topics = LinkedHashMap<String, TopicItemKotlin>()
    }
}
