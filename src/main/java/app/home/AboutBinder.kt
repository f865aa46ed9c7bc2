/*
 * Builds the about card's rows inside the card's container: an icon row, a donate row only when
 * the model has a first value, and an info row showing the app name and version. The icon row's
 * click listener gets this binder together with the model's icon resource and text.
 * showAboutDialog takes the same three values and opens an AboutFragment from the host activity.
 * getVersionName feeds the version shown in the info row.
 */
package app.home

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.view.ViewGroup
import android.widget.TextView
import app.binding.BaseBinder
import app.dialog.input.AboutFragment
import app.model.CardModel
import app.util.DensityUtil
import com.caldazo.walkr.theme.ThemeIcon
import com.caldazo.walkr.theme.ThemeIndexTextView
import com.caldazo.walkr.theme.ThemeTextView

class AboutBinder : BaseBinder() {

    @SuppressLint("SetTextI18n")
    override fun bind(model: CardModel) {
        // second must be a non-null Int and third a non-null String, or these casts throw.
        val iconRes = model.second as Int
        val versionText = model.third as String
        val parent = itemView.findViewById<ViewGroup>(R.id.card_parent)
        // Clearing first keeps a rebind of the same item from stacking a second set of rows under
        // the old ones.
        parent.removeAllViews()
        itemView.findViewById<ThemeIndexTextView>(R.id.card_title).setTextRes(R.string.pref_about)

        // icon
        val iconLayout = DensityUtil.inflate(host.viewContext, R.layout.card_setting_item)
        parent.addView(iconLayout)
        iconLayout.findViewById<ThemeIcon>(R.id.icon).setResId(R.drawable.ic_icon)
        iconLayout.findViewById<ThemeTextView>(R.id.title).setText(R.string.about_icon)
        iconLayout.findViewById<ThemeTextView>(R.id.summary).setText(R.string.about_icon_info)
        // The icon row passes this model's iconRes (second) and versionText (third) on click.
        iconLayout.setOnClickListener(ParamClickListener(this, iconRes, versionText))

        // donate
        if (model.first != null) {
            // The donate row appears only with a non-null first value, which UrlClickListener
            // later reads as the URL string.
            val donateLayout = DensityUtil.inflate(host.viewContext, R.layout.card_setting_item)
            parent.addView(donateLayout)
            donateLayout.findViewById<ThemeIcon>(R.id.icon).setResId(R.drawable.ic_settings_donate)
            donateLayout.findViewById<ThemeTextView>(R.id.title).setText(R.string.donate)
            donateLayout.findViewById<ThemeTextView>(R.id.summary).setText(R.string.donate_info)
            donateLayout.setOnClickListener(UrlClickListener(model))
        }

        // info
        val infoLayout = DensityUtil.inflate(host.viewContext, R.layout.card_setting_info)
        parent.addView(infoLayout)
        infoLayout.findViewById<ThemeIcon>(R.id.icon).setResId(R.drawable.ic_settings_info)
        infoLayout.findViewById<ThemeTextView>(R.id.title).setText(R.string.app_name_full)
        val summary = infoLayout.findViewById<TextView>(R.id.summary)
        // The version prefix is joined with getVersionName's result, so a failed lookup leaves
        // only the prefix, while a null versionName would add the text "null".
        summary.text = iconLayout.context.resources.getString(R.string.version) + getVersionName(iconLayout.context)
    }

    companion object {

        /**
         * JvmStatic lets Java callers invoke this as a plain static method.
         */
        @JvmStatic
        fun showAboutDialog(it: AboutBinder, iconRes: Int, versionText: String) {
            val act = it.host.activity
            val dialog = AboutFragment()
            dialog.setIconRes(iconRes)
            dialog.setVersionText(versionText)
            // The fragment is tagged with its simple class name, "AboutFragment".
            dialog.show(act.supportFragmentManager, AboutFragment::class.java.simpleName)
        }
    }

    /**
     * Flag 0 asks for no extra package details, and an unknown package name gives an empty string.
     */
    private fun getVersionName(context: Context): String? {
        val packageManager = context.packageManager
        var packInfo: PackageInfo? = null
        try {
            packInfo = packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            return ""
        }
        val version = packInfo!!.versionName
        return version
    }
}
