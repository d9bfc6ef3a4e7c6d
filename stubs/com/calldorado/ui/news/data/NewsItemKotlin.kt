/* Stand-in for the Calldorado SDK (not served by any Maven registry): a news headline as the SDK's news
 * store keeps it; content is filled in later from its article. */
package com.calldorado.ui.news.data

import unnamed.HeadlineSource

class NewsItemKotlin(
    val id: String,
    val title: String,
    description: String,
    var content: String,
    thumbnailImg: String,
    image: String,
    val publishedTimestamp: String,
    countryId: String,
    createTimestamp: String,
    locale: String,
    val source: HeadlineSource,
    val topicId: String
)
