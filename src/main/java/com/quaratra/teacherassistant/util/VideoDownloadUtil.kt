/*
 * Streams a video URL to public Movies storage on the IO dispatcher, then calls the callback back
 * on the caller's dispatcher with the outcome. The saved name gets a millisecond timestamp and an
 * .mp4 suffix, so repeated downloads with the same fileName don't collide. On Android 10 and later
 * the file goes through MediaStore; earlier it is written straight into the public Movies
 * directory.
 */
package com.quaratra.teacherassistant.util

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream

/**
 * Downloads a video into the gallery's Movies folder, then calls back on the caller's thread with
 * whether it worked and the saved name or the error.
 */
object VideoDownloadUtil {
    suspend fun downloadAndSaveToGallery(context: Context, url: String, fileName: String, callback: (Boolean, String) -> Unit) {
        val (ok, msg) = withContext(Dispatchers.IO) {
            try {
                OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                    if (!response.isSuccessful) return@withContext false to "HTTP ${response.code}"
                    val name = "${fileName}_${System.currentTimeMillis()}.mp4"
                    val out = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val values = ContentValues().apply {
                            put(MediaStore.Video.Media.DISPLAY_NAME, name)
                            put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
                            put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
                        }
                        // The !! turn a refused insert or stream into a NullPointerException,
                        // which the catch below reports as a failure.
                        val uri = context.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)!!
                        context.contentResolver.openOutputStream(uri)!!
                    } else {
                        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
                        dir.mkdirs()
                        FileOutputStream(File(dir, name))
                    }
                    // The output stream is closed here and the response by the outer use, even
                    // when copying throws.
                    out.use { response.body!!.byteStream().copyTo(it) }
                    true to name
                }
            } catch (e: Exception) {
                // Every exception, network errors included, becomes a false result; when the
                // exception has no message, its string form is used instead.
                false to (e.message ?: e.toString())
            }
        }
        callback(ok, msg)
    }
}
