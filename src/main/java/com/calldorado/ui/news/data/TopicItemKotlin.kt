/*
 * Room table of topics keyed by topicId, each row also holding topicName.
 */
package com.calldorado.ui.news.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class TopicItemKotlin(
    @PrimaryKey  val topicId: String,
    val topicName: String
)
