package com.galtevia.agencyreceipt.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

object GetFilePathFromUri {
    /**
     * The file behind a picked Uri: its path for a file Uri, else a copy in the cache directory
     * under the document's name; null when it cannot be read.
     */
    @JvmStatic
    fun getFileAbsolutePath(context: Context, uri: Uri): String? {
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
        val resolver = context.contentResolver
        // The name falls back from the display name to the Uri's last segment, then to "upload".
        val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: uri.lastPathSegment ?: "upload"
        // Only the last path part is kept, e.g. "a/b.xlsx" becomes "b.xlsx". A cache file of that
        // name is overwritten.
        val file = File(context.cacheDir, File(name).name)
        return try {
            // No stream, or any read or write failure, yields null.
            resolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } } ?: return null
            file.absolutePath
        } catch (e: Exception) {
            null
        }
    }
}
