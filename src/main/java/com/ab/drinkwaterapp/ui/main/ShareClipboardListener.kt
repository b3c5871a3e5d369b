/*
 * Copies the share_url_copy string to the system clipboard on click, replacing the current primary
 * clip, and confirms with a short toast. It holds no dialog reference, so it never closes a
 * dialog.
 */
package com.ab.drinkwaterapp.ui.main

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import com.ab.drinkwaterapp.R

class ShareClipboardListener(
    private val context: Context,
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // share_invite is the clip's label, not the pasted text.
        val clip = ClipData.newPlainText(
            "share_invite",
            context.resources.getString(R.string.share_url_copy)
        )
        clipboard.setPrimaryClip(clip)
        Toast.makeText(context, context.resources.getString(R.string.copied), Toast.LENGTH_SHORT)
            .show()
    }
}
