package develop.beta1139.ocr_player.event

/**
 * Event that carries one file name and no other data.
 */
data class DownloadServiceEvent(
        val fileName: String
)
