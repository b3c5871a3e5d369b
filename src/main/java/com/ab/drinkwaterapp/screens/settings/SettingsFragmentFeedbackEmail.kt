package com.ab.drinkwaterapp.screens.settings

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.ab.drinkwaterapp.R
import java.io.File

// From Android 12 the logs go into the mail body, older versions attach a log file instead
@SuppressLint("NewApi")
internal suspend fun SettingsFragment.sendFeedbackEmail(address: String, subject: String) {
    // Android 12 and newer put the last 600 log entries in the body; older versions attach a log
    // file.
    val context = requireContext()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val logs = viewModel.getLastLogs(context, 600)
        var result = ""
        // Eleven blank lines leave room above the log block for the user's own message.
        for (i in 1..11) {
            result += "\n"
        }
        result += "---------------------------------" + "\n"
        result += "Logs:" + "\n"
        // Each entry is prefixed with its zero-based index, e.g. "0 first line".
        logs.forEachIndexed { index, s ->
            result += "$index $s" + " \n"
        }
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            type = "message/rfc822"
        }
        // The subject and log text are URI encoded before going into the mailto URI.
        intent.data =  Uri.parse(String.format("mailto:%s?subject=%s&body=%s", address, Uri.encode(subject), Uri.encode(result)))
        sendEmail(intent, R.string.send_feedback)
    } else {
        val contentFileRes = viewModel.buildFileWithLogs(context)
        // On failure no mail is started and nothing is shown to the user.
        if (contentFileRes.isSuccess) {
            val contentFile: File? = contentFileRes.getOrNull()
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                type = "message/rfc822"
            }
            intent.data =  Uri.parse(String.format("mailto:%s?subject=%s&body=%s", address, Uri.encode(subject), ""))
            // A null file still sends the mail, just without an attachment.
            contentFile?.let { file: File ->
                val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                // The chooser hands the read grant on through the clip data.
                intent.clipData = ClipData.newRawUri("", uri)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            sendEmail(intent, R.string.send_feedback)
        }
    }
}
