/*
 * Opens the string in the model's first field as a URI with an ACTION_VIEW intent when the view is
 * clicked.
 */
package app.home

import android.content.Intent
import android.net.Uri
import android.view.View
import app.model.CardModel

class UrlClickListener(val model: CardModel) : View.OnClickListener {

    override fun onClick(v: View) {
        val context = v.context
        val url = model.first as String
        // Any failure, such as no activity able to handle the intent, is swallowed, so the click
        // does nothing.
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            context.startActivity(intent)
        } catch (e: Exception) {
            // the link could not be opened; nothing to do
        }
    }
}
