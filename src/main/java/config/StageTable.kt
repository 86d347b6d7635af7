package config

import com.example.dabclient.common.bean.Stage

/**
 * FM and AM band plans per radio area (the car's data.factory.radio_area is the index): FM limits in
 * MHz with the step in kHz, AM limits and step in kHz.
 */
object StageTable {
    private val stages = listOf(
        Stage("Europe", 87.5f, 108.0f, 50f, 522f, 1620f, 9f),
        Stage("USA", 87.5f, 107.9f, 200f, 530f, 1710f, 10f),
        Stage("Latin America", 87.5f, 108.0f, 100f, 520f, 1620f, 10f),
        Stage("Asia", 87.5f, 108.0f, 100f, 522f, 1620f, 9f),
        Stage("Japan", 76.0f, 90.0f, 100f, 522f, 1629f, 9f),
    )

    @JvmStatic
    fun getStages(): List<Stage> = stages
}
