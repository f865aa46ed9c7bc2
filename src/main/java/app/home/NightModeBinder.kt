/*
 * Settings row for night mode. bind builds one of two layouts depending on the API level and
 * replaces the itemView's children with it. Three click listeners route back into static companion
 * functions, passing this binder. The choice is stored in the preference pair KEY_NIGHT_MODE and
 * KEY_NIGHT_MODE_BY_SYSTEM, and every change writes both before ending in
 * ThemeManager.switchTheme. needUpgrade, set on each bind, gates the switch and the dialog.
 * darkRadioGroup links the dialog's three radios so onRadioClick can move the check.
 */
package app.home

import android.content.res.Configuration
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import app.binding.BaseBinder
import dialog.BaseDialog
import app.dialog.input.CircularRevealView
import de.greenrobot.event.EventBus
import app.model.CardModel
import app.model.SoundEvent
import app.util.DensityUtil
import app.util.PreferenceUtil
import app.widget.RadioViewGroup
import com.caldazo.walkr.theme.ThemeIcon
import com.caldazo.walkr.theme.ThemeManager
import com.caldazo.walkr.theme.ThemeSwitch
import com.caldazo.walkr.theme.ThemeTextView
import com.caldazo.walkr.view.RadioView

class NightModeBinder : BaseBinder() {
    /**
     * The click handlers read this when the click happens, so a later bind with a new model
     * changes what an existing listener does.
     */
    private var needUpgrade = false
    /**
     * Recreated by each showDarkModeDialog, so it always holds the radios of the most recently
     * built dialog.
     */
    private lateinit var darkRadioGroup: RadioViewGroup
    /**
     * The listeners are created once per binder and reused across binds. Each holds this binder so
     * the companion functions can reach its state.
     */
    private val systemSwitchListener = NightSwitchClickListener(this)
    private val itemListener = NightModeClickListener(this)
    private val radioListener = NightRadioClickListener(this)

    /**
     * A fresh layout is inflated on every bind. removeAllViews below drops the previous one, so
     * the itemView never holds two rows.
     */
    override fun bind(model: CardModel) {
        // first must be a non-null Boolean. true locks the night-mode controls and shows the mask.
        needUpgrade = model.first as Boolean
        // add item to root view
        val itemLayout: View
        // API 28 and below have no system dark theme, so they get a plain on/off switch. Newer
        // versions get a row that opens a light/night/system dialog.
        if (Build.VERSION.SDK_INT <= 28) {
            // Inflated with no parent, so the layout's root layout params are dropped until
            // addView attaches it.
            itemLayout = DensityUtil.inflate(host.viewContext, R.layout.card_setting_item2)
            itemLayout.findViewById<ThemeIcon>(R.id.icon).setResId(R.drawable.ic_settings_night_mode)
            itemLayout.findViewById<ThemeTextView>(R.id.title).setText(R.string.night_mode)
            itemLayout.findViewById<ThemeTextView>(R.id.summary).setText(R.string.night_mode_info)
            itemLayout.findViewById<ThemeSwitch>(R.id.switch_view).setOnClickListener(systemSwitchListener)
            // The switch starts from ThemeManager's current night state, not from the stored
            // preference.
            itemLayout.findViewById<ThemeSwitch>(R.id.switch_view).setChecked(ThemeManager.getInstance().isNightMode)
        } else {
            itemLayout = DensityUtil.inflate(host.viewContext, R.layout.card_setting_item)
            itemLayout.findViewById<ThemeIcon>(R.id.icon).setResId(R.drawable.ic_settings_night_mode)
            itemLayout.findViewById<ThemeTextView>(R.id.title).setText(R.string.night_mode)
            itemLayout.findViewById<ThemeTextView>(R.id.summary).setText(R.string.night_mode_info)
            itemLayout.setOnClickListener(itemListener)
        }
        // The mask marks the row as locked while an upgrade is needed.
        itemLayout.findViewById<View>(R.id.mask).visibility = if (needUpgrade) View.VISIBLE else View.GONE
        (itemView as ViewGroup).removeAllViews()
        (itemView as ViewGroup).addView(itemLayout)
    }

    companion object {
        @JvmStatic
        fun onRadioClick(it: NightModeBinder, view: View) {
            // The reveal starts from the clicked radio, before the preferences are written and the
            // theme is switched.
            val reveal = CircularRevealView.create(view)
            reveal.setDefaultDuration()
            reveal.startReveal()
            // An id other than the three radios writes nothing, but the view is still checked and
            // the theme still switched.
            when (view.id) {
                R.id.radio_light -> {
                    // The key pairs are: light (false, false), night (true, false), and system
                    // (true, true).
                    PreferenceUtil.putBoolean("KEY_NIGHT_MODE", false)
                    PreferenceUtil.putBoolean("KEY_NIGHT_MODE_BY_SYSTEM", false)
                }
                R.id.radio_night -> {
                    PreferenceUtil.putBoolean("KEY_NIGHT_MODE", true)
                    PreferenceUtil.putBoolean("KEY_NIGHT_MODE_BY_SYSTEM", false)
                }
                R.id.radio_system -> {
                    PreferenceUtil.putBoolean("KEY_NIGHT_MODE", true)
                    PreferenceUtil.putBoolean("KEY_NIGHT_MODE_BY_SYSTEM", true)
                }
            }
            // darkRadioGroup is lateinit and assigned only in showDarkModeDialog, so this must run
            // after that dialog was built.
            it.darkRadioGroup.check(view as RadioView)
            // Both keys are written before the theme is switched.
            ThemeManager.getInstance().switchTheme()
        }

        @JvmStatic
        fun showDarkModeDialog(it: NightModeBinder, view: View) {
            // While locked, this only posts a need_upgrade event and no dialog opens.
            if (it.needUpgrade) {
                // Posts a SoundEvent with no data and the need_upgrade key; any EventBus
                // subscriber to that key reacts to it.
                EventBus.getDefault().post(SoundEvent(null, "need_upgrade"))
                return
            }
            val dialog = BaseDialog(view.context, R.layout.dialog_night_mode, false, false)
            val radioLight = dialog.findViewById<RadioView>(R.id.radio_light)
            val radioNight = dialog.findViewById<RadioView>(R.id.radio_night)
            val radioSystem = dialog.findViewById<RadioView>(R.id.radio_system)
            // All three radios share one listener, and onRadioClick tells them apart by view id.
            radioLight.setOnClickListener(it.radioListener)
            radioNight.setOnClickListener(it.radioListener)
            radioSystem.setOnClickListener(it.radioListener)
            // A new group for each dialog replaces any earlier group held by this binder.
            it.darkRadioGroup = RadioViewGroup()
            it.darkRadioGroup.add(radioLight)
            it.darkRadioGroup.add(radioNight)
            it.darkRadioGroup.add(radioSystem)
            // Following the system takes priority. Otherwise KEY_NIGHT_MODE picks night, and light
            // is the fallback.
            if (PreferenceUtil.getBooleanPref("KEY_NIGHT_MODE_BY_SYSTEM")) {
                it.darkRadioGroup.check(radioSystem)
            } else if (PreferenceUtil.getBooleanPref("KEY_NIGHT_MODE") && (!PreferenceUtil.getBooleanPref("KEY_NIGHT_MODE_BY_SYSTEM") ||
                        ((ThemeManager.getInstance().context.resources.configuration
                            .uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)
                        )
            ) {
                // Reached when KEY_NIGHT_MODE is true and KEY_NIGHT_MODE_BY_SYSTEM is false. For
                // example, stored (true, false) checks night, (false, false) checks light, and
                // (false, true) or (true, true) checks system.
                it.darkRadioGroup.check(radioNight)
            } else {
                it.darkRadioGroup.check(radioLight)
            }
            // The dialog opens with the stored choice already checked.
            dialog.show()
        }

        @JvmStatic
        fun onSwitchClick(it: NightModeBinder, view: View) {
            // While locked, the switch is turned back off so it never shows a state that was not
            // saved.
            if (it.needUpgrade) {
                EventBus.getDefault().post(SoundEvent(null, "need_upgrade"))
                (view as CompoundButton).isChecked = false
                return
            }
            val reveal = CircularRevealView.create(view)
            reveal.setDefaultDuration()
            reveal.startReveal()
            // A CompoundButton toggles before its click listener runs, so the new checked state is
            // what gets stored.
            PreferenceUtil.putBoolean("KEY_NIGHT_MODE", (view as CompoundButton).isChecked)
            // A manual toggle always stops following the system setting.
            PreferenceUtil.putBoolean("KEY_NIGHT_MODE_BY_SYSTEM", false)
            ThemeManager.getInstance().switchTheme()
        }
    }
}
