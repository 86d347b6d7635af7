package app.storage

import android.util.SparseArray
import java.util.Locale

/**
 * Text for radio frequencies, the RDS/DAB programme type names, and the DAB Band III channel name of
 * each ensemble frequency.
 */
object FrequencyFormatter {

    /** Programme type names by PTY code 0 to 31. */
    @JvmField
    val ptyNames = arrayOf(
        "None", "News", "Current Affairs", "Information", "Sport", "Education", "Drama", "Culture",
        "Science", "Varied", "Pop Music", "Rock Music", "Easy Listening", "Light Classical",
        "Serious Classical", "Other Music", "Weather", "Finance", "Children's Programmes",
        "Social Affairs", "Religion", "Phone In", "Travel", "Leisure", "Jazz Music", "Country Music",
        "National Music", "Oldies Music", "Folk Music", "Documentary", "Alarm Test", "Alarm",
    )

    /** Band III channel names by centre frequency in kHz. */
    @JvmField
    val channelNames = SparseArray<String>().apply {
        val channels = arrayOf(
            "5A" to 174928, "5B" to 176640, "5C" to 178352, "5D" to 180064,
            "6A" to 181936, "6B" to 183648, "6C" to 185360, "6D" to 187072,
            "7A" to 188928, "7B" to 190640, "7C" to 192352, "7D" to 194064,
            "8A" to 195936, "8B" to 197648, "8C" to 199360, "8D" to 201072,
            "9A" to 202928, "9B" to 204640, "9C" to 206352, "9D" to 208064,
            "10A" to 209936, "10N" to 210096, "10B" to 211648, "10C" to 213360, "10D" to 215072,
            "11A" to 216928, "11N" to 217088, "11B" to 218640, "11C" to 220352, "11D" to 222064,
            "12A" to 223936, "12N" to 224096, "12B" to 225648, "12C" to 227360, "12D" to 229072,
            "13A" to 230784, "13B" to 232496, "13C" to 234208, "13D" to 235776, "13E" to 237488, "13F" to 239200,
        )
        for ((name, khz) in channels) put(khz, name)
    }

    /**
     * FM frequencies come in 10 kHz units and read in MHz (8750 is "87.5", 8755 is "87.55"); AM
     * frequencies are kHz and read as they are.
     */
    @JvmStatic
    fun format(isFm: Boolean, freq: Int): String {
        if (!isFm) return freq.toString()
        return String.format(Locale.US, if (freq % 10 == 0) "%.1f" else "%.2f", freq / 100f)
    }
}
