/* Stand-in for the Calldorado SDK (not served by any Maven registry): a news headline as the SDK's news
 * store keeps it; content is filled in later from its article. */
package com.calldorado.ui.news.data

import unnamed.HeadlineSource

class NewsItemKotlin(
    val id: String,
    val title: String,
    val description: String,
    var content: String,
    val thumbnailImg: String,
    val image: String,
    val publishedTimestamp: String,
    val countryId: String,
    val createTimestamp: String,
    val locale: String,
    val source: HeadlineSource,
    val topicId: String
)
