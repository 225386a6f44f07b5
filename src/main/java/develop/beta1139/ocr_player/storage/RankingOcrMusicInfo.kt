/*
 * Pairs a list of music entries and their like counts with an end flag.
 */
package develop.beta1139.ocr_player.storage

data class RankingOcrMusicInfo(
    val mIsEnd: Boolean,
    val musicInfos : List<OcrMusicInfoWithLikeCount>
)
