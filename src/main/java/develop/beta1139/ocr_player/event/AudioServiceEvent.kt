package develop.beta1139.ocr_player.event

import develop.beta1139.ocr_player.player.PlayerController

/**
 * Playback snapshot: play-when-ready flag, player type and playback state code.
 */
data class AudioServiceEvent(
        val playWhenReady: Boolean,
        val playerType: PlayerController.PlayerType,
        val playBackState: Int
)
