package ai.dalnefen.android.ui.settings.home

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import mvi.MviIntent

/** What the settings screen asks of its view model: the menu rows, and a tap on a social button. */
sealed class SettingsIntent : MviIntent {
    /**
     * Building the menu rows needs an AppCompatActivity; each social tap needs only a Context.
     */
    data class GetMenuItems(val activity: AppCompatActivity) : SettingsIntent()
    data class FacebookClick(val ctx: Context) : SettingsIntent()
    data class InstagramClick(val ctx: Context) : SettingsIntent()
    data class TikTokClick(val ctx: Context) : SettingsIntent()
    data class TwitterClick(val ctx: Context) : SettingsIntent()
    data class SnapchatClick(val ctx: Context) : SettingsIntent()
}
