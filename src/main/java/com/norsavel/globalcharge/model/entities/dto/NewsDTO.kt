/*
 * Pairs a News with its ImageTextNews so both travel as one object.
 */
package com.norsavel.globalcharge.model.entities.dto

import com.norsavel.globalcharge.model.entities.ImageTextNews
import com.norsavel.globalcharge.model.entities.News

class NewsDTO (val news: News, val imageTextNews: ImageTextNews)
