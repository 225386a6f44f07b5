/*
 * Builds two lookup tables that turn a Player.Type constant into the case number of a switch over
 * that type. Each table is indexed by the constant's ordinal() and holds 1 for LIVE_PLAYER through
 * 6 for SEARCH_PLAYER. Both are filled the same way when the class is first initialized.
 */
package develop.beta1139.ocr_player.service;

import develop.beta1139.ocr_player.model.Player;

/**
 * 플레이어 종류 switch문용 ordinal 매핑
 */
public final class PlayerTypeSwitchMap {
    /**
     * Sized from values().length, so every ordinal is a valid index. A constant given no entry
     * keeps the array default of 0, which matches no case, so it takes the default branch.
     */
    public static final int[] $SwitchMap$develop$beta1139$ocr_player$model$Player$Type = new int[Player.Type.values().length];
    public static final int[] $SwitchMap$develop$beta1139$ocr_player$model$Player$Type$;

    static {
        $SwitchMap$develop$beta1139$ocr_player$model$Player$Type[Player.Type.LIVE_PLAYER.ordinal()] = 1;
        $SwitchMap$develop$beta1139$ocr_player$model$Player$Type[Player.Type.FAVORITE_PLAYER.ordinal()] = 2;
        $SwitchMap$develop$beta1139$ocr_player$model$Player$Type[Player.Type.LATEST_PLAYER.ordinal()] = 3;
        $SwitchMap$develop$beta1139$ocr_player$model$Player$Type[Player.Type.RANKING_PLAYER.ordinal()] = 4;
        $SwitchMap$develop$beta1139$ocr_player$model$Player$Type[Player.Type.POPULAR_PLAYER.ordinal()] = 5;
        $SwitchMap$develop$beta1139$ocr_player$model$Player$Type[Player.Type.SEARCH_PLAYER.ordinal()] = 6;
        // Second table repeats the first entry for entry but is a separate array. For example,
        // SEARCH_PLAYER reads 6 in both, so a switch reading either one lands on its sixth case.
        $SwitchMap$develop$beta1139$ocr_player$model$Player$Type$ = new int[Player.Type.values().length];
        $SwitchMap$develop$beta1139$ocr_player$model$Player$Type$[Player.Type.LIVE_PLAYER.ordinal()] = 1;
        $SwitchMap$develop$beta1139$ocr_player$model$Player$Type$[Player.Type.FAVORITE_PLAYER.ordinal()] = 2;
        $SwitchMap$develop$beta1139$ocr_player$model$Player$Type$[Player.Type.LATEST_PLAYER.ordinal()] = 3;
        $SwitchMap$develop$beta1139$ocr_player$model$Player$Type$[Player.Type.RANKING_PLAYER.ordinal()] = 4;
        $SwitchMap$develop$beta1139$ocr_player$model$Player$Type$[Player.Type.POPULAR_PLAYER.ordinal()] = 5;
        $SwitchMap$develop$beta1139$ocr_player$model$Player$Type$[Player.Type.SEARCH_PLAYER.ordinal()] = 6;
    }
}
