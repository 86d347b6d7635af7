package config

import android.content.Context
import android.content.res.Configuration

/** Whether the system is in night mode. */
fun isSystemInNightMode(context: Context): Boolean =
    context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
