/*
 * Pairs a player type with whether a local file exists.
 */
package develop.beta1139.ocr_player.service

import develop.beta1139.ocr_player.player.PlayerController

data class ExoPlayerControllerEvent(
    val playerType: PlayerController.PlayerType,
    val isLocalFileExist: Boolean)
