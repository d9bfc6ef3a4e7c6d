/*
 * Shows the privacy settings screen for one US state, chosen by the "selectedState" intent extra.
 * It logs a view stat and fills the title and body from client preferences, with defaults from
 * LegislationUtil. It tints the toggle switch from the color customization and sets it from the
 * stored visibility flag. Button taps and toggle changes go to listener classes that are given
 * this activity. The lateinit fields are assigned only in onCreate, so reading them earlier throws
 * UninitializedPropertyAccessException.
 */
package com.calldorado.ui.settings

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.appcompat.app.AppCompatActivity
import com.calldorado.Calldorado
import com.calldorado.CalldoradoApplication
import com.calldorado.android.databinding.CdoSettingsUsaLegislationActivityLayoutBinding
import com.calldorado.configs.AftercallConfig
import com.calldorado.configs.ClientConfig
import com.calldorado.stats.StatsReceiver
import com.calldorado.util.DeviceUtil
import com.calldorado.util.LegislationUtil
import com.calldorado.util.LinkifyModel
import com.calldorado.util.StringUtil
import com.calldorado.util.ViewUtil
import java.util.Locale

class StateLegislationActivity : AppCompatActivity() {
	lateinit var stateSelected: LegislationUtil.UsaStates
	lateinit var calldoradoApplication: CalldoradoApplication
	lateinit var clientConfig: ClientConfig
	lateinit var permissionsConfig: AftercallConfig
	lateinit var binding: CdoSettingsUsaLegislationActivityLayoutBinding
	lateinit var legislationResult: Calldorado.USALegislationDialogResult

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		binding = CdoSettingsUsaLegislationActivityLayoutBinding.inflate(layoutInflater)
		setContentView(binding.root)

		// A missing extra falls back to the non-legislation state's value, so fromString always
		// gets a non-null string.
		val passedState = intent.getStringExtra("selectedState")
			?: LegislationUtil.UsaStates.NON_LEGISLATION_STATE.value
		stateSelected = LegislationUtil.UsaStates.fromString(passedState)

		calldoradoApplication = CalldoradoApplication.getInstance(this)
		clientConfig = calldoradoApplication.configs.getClientConfig()
		permissionsConfig = calldoradoApplication.configs.getAftercallConfig()
		legislationResult = calldoradoApplication.getLegislationDialogConfig()

		// The state value is lowercased with Locale.ROOT so the stat name does not change with the
		// device locale.
		StatsReceiver.sendStat(
			this@StateLegislationActivity, "usa_legislation_screen_shown_${
				stateSelected.value.lowercase(Locale.ROOT)
			}"
		)

		// This fixed URL is used when the client config has no legislation link.
		val privacyLink = (clientConfig.usaLegislationLink) ?: "https://legal.company.example/us_resident/"
		val linkifyModel = LinkifyModel(privacyLink, null)
		val mTheming = calldoradoApplication.getColorCustomization()

		// The button keeps its layout background unless both the customization and its button
		// color are non-null.
		mTheming?.getButtonColor(this)?.let { binding.button.setBackgroundColor(it) }

		binding.button.setOnClickListener(UsaLegislationButtonClickListener(this))

		binding.headerTv.text = DeviceUtil.getHeaderText(this)

		// The preference key is the state value plus a config suffix; if nothing is stored under
		// it, the state's default title is shown.
		binding.bodyTitle.text = clientConfig.preferences.getString(
			"${stateSelected.value}${clientConfig.legislationTitleKeySuffix}",
			LegislationUtil.getDefaultTitleText(this, stateSelected))

		binding.bodyContent.text = StringUtil.linkify(this, clientConfig.preferences.getString(
			"${stateSelected.value}${clientConfig.legislationBodyKeySuffix}",
			LegislationUtil.getDefaultBodyText(this, stateSelected)
		), linkifyModel)

		// Without LinkMovementMethod, the links made by linkify would show but would not respond
		// to taps.
		binding.bodyContent.movementMethod = LinkMovementMethod.getInstance()

		// A negated attribute means "not checked". ColorStateList uses the first spec that
		// matches, so index 0 of each color array is the unchecked color and index 1 is the
		// checked color.
		val states = arrayOf(
			intArrayOf(
				-android.R.attr.state_checked,
			),
			intArrayOf(
				android.R.attr.state_checked
			)
		)

		// The thumb is the theme color at 80% alpha when unchecked and the full button color when
		// checked.
		val thumbs = intArrayOf(
			ViewUtil.applyAlpha(0.8f, calldoradoApplication.getColorCustomization().getThemeColor()),
			calldoradoApplication.getColorCustomization().getButtonColor(this),
		)
		// The tracks are fainter than the thumbs: 60% theme color when unchecked and 50% button
		// color when checked.
		val tracks = intArrayOf(
			ViewUtil.applyAlpha(0.6f, calldoradoApplication.getColorCustomization().getThemeColor()),
			ViewUtil.applyAlpha(0.5f, calldoradoApplication.getColorCustomization().getButtonColor(this)),
		)
		val thumbColor = ColorStateList(states, thumbs)
		val trackColor = ColorStateList(states, tracks)
		binding.checkboxToggle.thumbDrawable.setTintList(thumbColor)
		binding.checkboxToggle.trackDrawable.setTintList(trackColor)

		val saved = permissionsConfig.isLegislationPpVisible()

		// The toggle is inverted: it shows checked when isLegislationPpVisible() returns false.
		binding.checkboxToggle.isChecked = !saved
		// The listener is attached after isChecked is set, so setting the initial state does not
		// fire it.
		binding.checkboxToggle.setOnCheckedChangeListener(UsaLegislationToggleListener(this))
	}
}
