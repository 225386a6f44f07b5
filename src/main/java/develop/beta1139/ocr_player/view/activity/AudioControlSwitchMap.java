/*
 * Holds five lookup tables, filled once at class initialization, that turn AudioService.Category,
 * AudioService.PlayState and SwipeLayout.Status constants into switch case numbers. Each table is
 * indexed by the constant's ordinal() and has one slot per constant. A constant a table leaves out
 * reads 0, so a switch reading that table falls to its default branch. The two Category tables
 * number the categories differently, so each should only be read by a switch numbered the same
 * way.
 */
package develop.beta1139.ocr_player.view.activity;

import develop.beta1139.ocr_player.service.AudioService;
import develop.beta1139.ocr_player.swipe.SwipeLayout;

public final class AudioControlSwitchMap {

    // 카테고리 / 재생 상태 / 스와이프 열림 상태 switch 문의 switchmap
    public static final int[] $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category = new int[AudioService.Category.values().length];
    public static final int[] $SwitchMap$develop$beta1139$ocr_player$service$AudioService$PlayState;
    public static final int[] $SwitchMap$develop$beta1139$ocr_player$service$AudioService$PlayState$;
    /**
     * Covers all seven named categories in a different order than the first table. For example,
     * RANKING reads 4 in the first table but 6 here, so reading the wrong table would send it to a
     * different case.
     */
    public static final int[] $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$;
    public static final int[] $SwitchMap$develop$beta1139$ocr_player$swipe$SwipeLayout$Status;

    static {
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category[AudioService.Category.LIVE.ordinal()] = 1;
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category[AudioService.Category.FAVORITE.ordinal()] = 2;
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category[AudioService.Category.LATEST.ordinal()] = 3;
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category[AudioService.Category.RANKING.ordinal()] = 4;
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category[AudioService.Category.POPULAR.ordinal()] = 5;
        // Both PlayState tables map PLAY to 1 and PAUSE to 2. They are distinct arrays with the
        // same contents, each sized from PlayState.values().length.
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$PlayState = new int[AudioService.PlayState.values().length];
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$PlayState[AudioService.PlayState.PLAY.ordinal()] = 1;
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$PlayState[AudioService.PlayState.PAUSE.ordinal()] = 2;
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$PlayState$ = new int[AudioService.PlayState.values().length];
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$PlayState$[AudioService.PlayState.PLAY.ordinal()] = 1;
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$PlayState$[AudioService.PlayState.PAUSE.ordinal()] = 2;
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$ = new int[AudioService.Category.values().length];
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$[AudioService.Category.NONE.ordinal()] = 1;
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$[AudioService.Category.LIVE.ordinal()] = 2;
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$[AudioService.Category.FAVORITE.ordinal()] = 3;
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$[AudioService.Category.LATEST.ordinal()] = 4;
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$[AudioService.Category.POPULAR.ordinal()] = 5;
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$[AudioService.Category.RANKING.ordinal()] = 6;
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$[AudioService.Category.SEARCH.ordinal()] = 7;
        // Open reads 1 and Closed reads 2. Any other Status constant would read 0 and reach no
        // case.
        $SwitchMap$develop$beta1139$ocr_player$swipe$SwipeLayout$Status = new int[SwipeLayout.Status.values().length];
        $SwitchMap$develop$beta1139$ocr_player$swipe$SwipeLayout$Status[SwipeLayout.Status.Open.ordinal()] = 1;
        $SwitchMap$develop$beta1139$ocr_player$swipe$SwipeLayout$Status[SwipeLayout.Status.Closed.ordinal()] = 2;
    }
}
