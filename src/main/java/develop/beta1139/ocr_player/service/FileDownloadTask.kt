/*
 * Streams a URL's content into a file on an AsyncTask, exposing a percentage and success flag that
 * callers poll. onPreExecute opens the connection and streams on the thread calling execute;
 * doInBackground copies 5120-byte chunks until end of stream or cancel; onPostExecute closes
 * streams and marks success.
 */
package develop.beta1139.ocr_player.service

import android.os.AsyncTask
import develop.beta1139.ocr_player.common.DebugLog
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.net.URLConnection

class FileDownloadTask(private val urlString: String, private val outputFile: File) : AsyncTask<Void, Void, Boolean>() {
    private var url: URL? = null
    private var connection: URLConnection? = null
    private val readTimeout = 5 * 1000
    private val connectTimeout = 30 * 1000
    private var inputStream: InputStream? = null
    private var bufferedInput: BufferedInputStream? = null
    private var fileOutput: FileOutputStream? = null
    private val buffer = ByteArray(5120)
    private var contentLength = 0
    private var bytesRead = 0
    /**
     * True only when the whole stream was read and the streams closed without error; stays false
     * on failure or cancellation.
     */
    var isFinished = false
        private set

    val progress: Int
        get() = if (contentLength > 0) {
            (bytesRead * 100L / contentLength).toInt()
        } else {
            0
        }

    protected override fun doInBackground(vararg params: Void): Boolean {
        // onPreExecute cancels the task when the connection fails, leaving the streams null, so
        // this check must come before the reads.
        if (isCancelled()) {
            return false
        }
        try {
            var bytesCurrentRead: Int
            while (true) {
                bytesCurrentRead = bufferedInput!!.read(buffer)
                if (bytesCurrentRead == -1) {
                    break
                }
                fileOutput!!.write(buffer, 0, bytesCurrentRead)
                bytesRead += bytesCurrentRead
                // Breaking on cancel still returns true, but AsyncTask then calls onCancelled
                // instead of onPostExecute, so isFinished stays false.
                if (isCancelled()) {
                    break
                }
            }
        } catch (e: IOException) {
            DebugLog.log("error on read file:" + e.toString())
            return false
        }
        return true
    }

    override fun onPreExecute() {
        try {
            openConnection()
        } catch (e: IOException) {
            DebugLog.log("error on preExecute:" + e.toString())
            cancel(true)
        }
    }

    override fun onPostExecute(result: Boolean?) {
        if (result == true) {
            try {
                closeStreams()
                isFinished = true
            } catch (e: IOException) {
                DebugLog.log("error on postExecute:" + e.toString())
            }
        } else {
            DebugLog.log("result: load error")
        }
    }

    private fun openConnection() {
        url = URL(urlString)
        connection = url!!.openConnection()
        connection!!.readTimeout = readTimeout
        connection!!.connectTimeout = connectTimeout
        inputStream = connection!!.getInputStream()
        bufferedInput = BufferedInputStream(inputStream, 5120)
        fileOutput = FileOutputStream(outputFile)
        contentLength = connection!!.getContentLength()
        bytesRead = 0
    }

    private fun closeStreams() {
        fileOutput!!.flush()
        fileOutput!!.close()
        bufferedInput!!.close()
    }

}
