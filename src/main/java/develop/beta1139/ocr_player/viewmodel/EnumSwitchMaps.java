/*
 * Holds seven public int arrays, each indexed by an enum constant's ordinal, which give the listed
 * constants fixed labels counting up from 1. The class sets them up once when it is loaded. Four
 * arrays hold identical PlayerType labels, two hold identical PlayState labels, and one holds the
 * PlaylistType labels. Each array's length comes from values().length, so every ordinal is a valid
 * index, and any constant not listed here reads as 0.
 */
package develop.beta1139.ocr_player.viewmodel;

import develop.beta1139.ocr_player.player.Players;
import develop.beta1139.ocr_player.service.AudioService;

public final class EnumSwitchMaps {
    /**
     * Allocated in its declaration, which runs before the static block, so the block can fill it
     * straight away.
     */
    public static final int[] $SwitchMap$develop$beta1139$ocr_player$player$Players$PlayerType = new int[Players.PlayerType.values().length];
    /**
     * A blank final field; the static block both creates and fills this and the five arrays below
     * it.
     */
    public static final int[] $SwitchMap$develop$beta1139$ocr_player$service$AudioService$PlayState;
    public static final int[] $SwitchMap$develop$beta1139$ocr_player$service$AudioService$PlaylistType;
    public static final int[] $SwitchMap$develop$beta1139$ocr_player$service$AudioService$PlayState$;
    public static final int[] $SwitchMap$develop$beta1139$ocr_player$player$Players$PlayerType$;
    public static final int[] $SwitchMap$develop$beta1139$ocr_player$player$Players$PlayerType$$;
    public static final int[] $SwitchMap$develop$beta1139$ocr_player$player$Players$PlayerType$$$;

    static {
        // The label follows the order listed here, not the ordinal. For example, SEARCH_PLAYER
        // always reads 6 wherever it sits in the enum.
        $SwitchMap$develop$beta1139$ocr_player$player$Players$PlayerType[Players.PlayerType.LIVE_PLAYER.ordinal()] = 1;
        $SwitchMap$develop$beta1139$ocr_player$player$Players$PlayerType[Players.PlayerType.FAVORITE_PLAYER.ordinal()] = 2;
        $SwitchMap$develop$beta1139$ocr_player$player$Players$PlayerType[Players.PlayerType.LATEST_PLAYER.ordinal()] = 3;
        $SwitchMap$develop$beta1139$ocr_player$player$Players$PlayerType[Players.PlayerType.RANKING_PLAYER.ordinal()] = 4;
        $SwitchMap$develop$beta1139$ocr_player$player$Players$PlayerType[Players.PlayerType.POPULAR_PLAYER.ordinal()] = 5;
        $SwitchMap$develop$beta1139$ocr_player$player$Players$PlayerType[Players.PlayerType.SEARCH_PLAYER.ordinal()] = 6;
        // Each array has to be created before the lines that write into it.
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$PlayState = new int[AudioService.PlayState.values().length];
        // Only PLAY and PAUSE get labels; any other PlayState reads 0.
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$PlayState[AudioService.PlayState.PLAY.ordinal()] = 1;
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$PlayState[AudioService.PlayState.PAUSE.ordinal()] = 2;
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$PlaylistType = new int[AudioService.PlaylistType.values().length];
        // NONE gets label 1, so a value of 0 here can only come from a constant that is not
        // listed.
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$PlaylistType[AudioService.PlaylistType.NONE.ordinal()] = 1;
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$PlaylistType[AudioService.PlaylistType.LIVE.ordinal()] = 2;
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$PlaylistType[AudioService.PlaylistType.FAVORITE.ordinal()] = 3;
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$PlaylistType[AudioService.PlaylistType.LATEST.ordinal()] = 4;
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$PlaylistType[AudioService.PlaylistType.RANKING.ordinal()] = 5;
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$PlaylistType[AudioService.PlaylistType.POPULAR.ordinal()] = 6;
        // SEARCH gets 7, the highest PlaylistType label.
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$PlaylistType[AudioService.PlaylistType.SEARCH.ordinal()] = 7;
        // Holds the same labels as the earlier PlayState array.
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$PlayState$ = new int[AudioService.PlayState.values().length];
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$PlayState$[AudioService.PlayState.PLAY.ordinal()] = 1;
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$PlayState$[AudioService.PlayState.PAUSE.ordinal()] = 2;
        // This one and the next two arrays repeat the PlayerType labels 1 to 6.
        $SwitchMap$develop$beta1139$ocr_player$player$Players$PlayerType$ = new int[Players.PlayerType.values().length];
        $SwitchMap$develop$beta1139$ocr_player$player$Players$PlayerType$[Players.PlayerType.LIVE_PLAYER.ordinal()] = 1;
        $SwitchMap$develop$beta1139$ocr_player$player$Players$PlayerType$[Players.PlayerType.FAVORITE_PLAYER.ordinal()] = 2;
        $SwitchMap$develop$beta1139$ocr_player$player$Players$PlayerType$[Players.PlayerType.LATEST_PLAYER.ordinal()] = 3;
        $SwitchMap$develop$beta1139$ocr_player$player$Players$PlayerType$[Players.PlayerType.RANKING_PLAYER.ordinal()] = 4;
        $SwitchMap$develop$beta1139$ocr_player$player$Players$PlayerType$[Players.PlayerType.POPULAR_PLAYER.ordinal()] = 5;
        $SwitchMap$develop$beta1139$ocr_player$player$Players$PlayerType$[Players.PlayerType.SEARCH_PLAYER.ordinal()] = 6;
        $SwitchMap$develop$beta1139$ocr_player$player$Players$PlayerType$$ = new int[Players.PlayerType.values().length];
        $SwitchMap$develop$beta1139$ocr_player$player$Players$PlayerType$$[Players.PlayerType.LIVE_PLAYER.ordinal()] = 1;
        $SwitchMap$develop$beta1139$ocr_player$player$Players$PlayerType$$[Players.PlayerType.FAVORITE_PLAYER.ordinal()] = 2;
        $SwitchMap$develop$beta1139$ocr_player$player$Players$PlayerType$$[Players.PlayerType.LATEST_PLAYER.ordinal()] = 3;
        $SwitchMap$develop$beta1139$ocr_player$player$Players$PlayerType$$[Players.PlayerType.RANKING_PLAYER.ordinal()] = 4;
        $SwitchMap$develop$beta1139$ocr_player$player$Players$PlayerType$$[Players.PlayerType.POPULAR_PLAYER.ordinal()] = 5;
        $SwitchMap$develop$beta1139$ocr_player$player$Players$PlayerType$$[Players.PlayerType.SEARCH_PLAYER.ordinal()] = 6;
        // Last of the four matching PlayerType arrays, so a change to the labels has to be made in
        // all four.
        $SwitchMap$develop$beta1139$ocr_player$player$Players$PlayerType$$$ = new int[Players.PlayerType.values().length];
        $SwitchMap$develop$beta1139$ocr_player$player$Players$PlayerType$$$[Players.PlayerType.LIVE_PLAYER.ordinal()] = 1;
        $SwitchMap$develop$beta1139$ocr_player$player$Players$PlayerType$$$[Players.PlayerType.FAVORITE_PLAYER.ordinal()] = 2;
        $SwitchMap$develop$beta1139$ocr_player$player$Players$PlayerType$$$[Players.PlayerType.LATEST_PLAYER.ordinal()] = 3;
        $SwitchMap$develop$beta1139$ocr_player$player$Players$PlayerType$$$[Players.PlayerType.RANKING_PLAYER.ordinal()] = 4;
        $SwitchMap$develop$beta1139$ocr_player$player$Players$PlayerType$$$[Players.PlayerType.POPULAR_PLAYER.ordinal()] = 5;
        $SwitchMap$develop$beta1139$ocr_player$player$Players$PlayerType$$$[Players.PlayerType.SEARCH_PLAYER.ordinal()] = 6;
    }
}
