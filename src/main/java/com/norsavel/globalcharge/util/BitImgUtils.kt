/*
 * Saves a bitmap to the shared image collection as a PNG named after the current time in
 * milliseconds. The MediaStore insert creates the entry first, then the bitmap is compressed into
 * its output stream; a null from either step gives false.
 */
package com.norsavel.globalcharge.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.provider.MediaStore

/**
 * 图片工具类
 */
class BitImgUtils {

    companion object {

        /**
         * 保存图片到相册
         */
        fun saveImageToGallery(context: Context, bitmap: Bitmap): Boolean {
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "${System.currentTimeMillis()}.png")
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                ?: return false
            context.contentResolver.openOutputStream(uri)?.use {
                // The result is returned from inside use, which still closes the stream; PNG
                // ignores the 100 quality value.
                return bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
            return false
        }
    }
}
