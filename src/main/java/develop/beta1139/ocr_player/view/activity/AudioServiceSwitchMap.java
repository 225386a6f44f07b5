/*
 * Holds eighteen lookup tables that turn AudioService.Category and AudioService.PlayState
 * constants into switch case numbers. Each is indexed by ordinal() and filled once when the class
 * is initialized. Twelve tables cover Category and six cover PlayState. Within one table the
 * numbers count up from 1, and a constant given no entry reads 0 and matches no case. Several
 * tables hold identical contents yet are separate arrays, and some Category tables number the
 * categories differently, so a table should only be read by a switch numbered the same way.
 */
package develop.beta1139.ocr_player.view.activity;

import develop.beta1139.ocr_player.service.AudioService;

public final class AudioServiceSwitchMap {
    // 카테고리 / 재생 상태 switch 문의 switchmap
    public static final int[] $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category = new int[AudioService.Category.values().length];
    /**
     * The blank finals from here down get their arrays inside the static block. Java requires each
     * to be assigned exactly once there, and none is reassigned afterward.
     */
    public static final int[] $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$;
    public static final int[] $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$$;
    public static final int[] $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$$$;
    public static final int[] $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$$$$;
    public static final int[] $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$$$$$;
    /**
     * PlayState tables are declared among the Category ones and are filled in the same interleaved
     * order below. Each is sized from PlayState.values().length, not from Category.
     */
    public static final int[] $SwitchMap$develop$beta1139$ocr_player$service$AudioService$PlayState;
    public static final int[] $SwitchMap$develop$beta1139$ocr_player$service$AudioService$PlayState$;
    public static final int[] $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$$$$$$;
    public static final int[] $SwitchMap$develop$beta1139$ocr_player$service$AudioService$PlayState$$;
    public static final int[] $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$$$$$$$;
    public static final int[] $SwitchMap$develop$beta1139$ocr_player$service$AudioService$PlayState$$$;
    public static final int[] $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$$$$$$$$;
    public static final int[] $SwitchMap$develop$beta1139$ocr_player$service$AudioService$PlayState$$$$;
    public static final int[] $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$$$$$$$$$;
    public static final int[] $SwitchMap$develop$beta1139$ocr_player$service$AudioService$PlayState$$$$$;
    public static final int[] $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$$$$$$$$$$;
    /**
     * Last declared table; like the others it is set only in the static block.
     */
    public static final int[] $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$$$$$$$$$$$;

    static {
        // Orders the five named categories FAVORITE 1, LATEST 2, LIVE 3, POPULAR 4, RANKING 5.
        // NONE and SEARCH stay 0 and go to the default branch of a switch reading this table.
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category[AudioService.Category.FAVORITE.ordinal()] = 1;
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category[AudioService.Category.LATEST.ordinal()] = 2;
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category[AudioService.Category.LIVE.ordinal()] = 3;
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category[AudioService.Category.POPULAR.ordinal()] = 4;
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category[AudioService.Category.RANKING.ordinal()] = 5;
        // Starts five single-entry tables, each marking one category as 1 and leaving every other
        // slot at 0: this one LIVE, then FAVORITE, LATEST, RANKING and POPULAR. A switch reading
        // one of them chooses only between its single case and its default.
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$ = new int[AudioService.Category.values().length];
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$[AudioService.Category.LIVE.ordinal()] = 1;
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$$ = new int[AudioService.Category.values().length];
        // For example, FAVORITE reads 1 here and takes the case, while LIVE reads 0 and takes the
        // default.
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$$[AudioService.Category.FAVORITE.ordinal()] = 1;
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$$$ = new int[AudioService.Category.values().length];
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$$$[AudioService.Category.LATEST.ordinal()] = 1;
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$$$$ = new int[AudioService.Category.values().length];
        // Only RANKING is marked. POPULAR, which ranks next to it in the first table, reads 0
        // here.
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$$$$[AudioService.Category.RANKING.ordinal()] = 1;
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$$$$$ = new int[AudioService.Category.values().length];
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$$$$$[AudioService.Category.POPULAR.ordinal()] = 1;
        // First pair of PlayState tables, each mapping PLAY to 1 and PAUSE to 2. PAUSE therefore
        // always lands on the second case of a switch reading either one.
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$PlayState = new int[AudioService.PlayState.values().length];
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$PlayState[AudioService.PlayState.PLAY.ordinal()] = 1;
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$PlayState[AudioService.PlayState.PAUSE.ordinal()] = 2;
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$PlayState$ = new int[AudioService.PlayState.values().length];
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$PlayState$[AudioService.PlayState.PLAY.ordinal()] = 1;
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$PlayState$[AudioService.PlayState.PAUSE.ordinal()] = 2;
        // Numbers all seven named categories: NONE 1, LIVE 2, FAVORITE 3, LATEST 4, RANKING 5,
        // POPULAR 6, SEARCH 7. None of the named categories is left at 0.
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$$$$$$ = new int[AudioService.Category.values().length];
        // Compared with the first table, LIVE moves from 3 to 2 and FAVORITE from 1 to 3, so the
        // two tables cannot stand in for each other.
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$$$$$$[AudioService.Category.NONE.ordinal()] = 1;
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$$$$$$[AudioService.Category.LIVE.ordinal()] = 2;
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$$$$$$[AudioService.Category.FAVORITE.ordinal()] = 3;
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$$$$$$[AudioService.Category.LATEST.ordinal()] = 4;
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$$$$$$[AudioService.Category.RANKING.ordinal()] = 5;
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$$$$$$[AudioService.Category.POPULAR.ordinal()] = 6;
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$$$$$$[AudioService.Category.SEARCH.ordinal()] = 7;
        // From here, PlayState tables and full Category tables alternate. Each PlayState table
        // maps PLAY 1 and PAUSE 2, and each Category table repeats the seven-entry numbering just
        // above.
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$PlayState$$ = new int[AudioService.PlayState.values().length];
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$PlayState$$[AudioService.PlayState.PLAY.ordinal()] = 1;
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$PlayState$$[AudioService.PlayState.PAUSE.ordinal()] = 2;
        // Same contents as the previous seven-entry table, but a distinct array, so a write to one
        // would not show in the other.
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$$$$$$$ = new int[AudioService.Category.values().length];
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$$$$$$$[AudioService.Category.NONE.ordinal()] = 1;
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$$$$$$$[AudioService.Category.LIVE.ordinal()] = 2;
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$$$$$$$[AudioService.Category.FAVORITE.ordinal()] = 3;
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$$$$$$$[AudioService.Category.LATEST.ordinal()] = 4;
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$$$$$$$[AudioService.Category.RANKING.ordinal()] = 5;
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$$$$$$$[AudioService.Category.POPULAR.ordinal()] = 6;
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$$$$$$$[AudioService.Category.SEARCH.ordinal()] = 7;
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$PlayState$$$ = new int[AudioService.PlayState.values().length];
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$PlayState$$$[AudioService.PlayState.PLAY.ordinal()] = 1;
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$PlayState$$$[AudioService.PlayState.PAUSE.ordinal()] = 2;
        // Third copy of the seven-entry Category numbering.
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$$$$$$$$ = new int[AudioService.Category.values().length];
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$$$$$$$$[AudioService.Category.NONE.ordinal()] = 1;
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$$$$$$$$[AudioService.Category.LIVE.ordinal()] = 2;
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$$$$$$$$[AudioService.Category.FAVORITE.ordinal()] = 3;
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$$$$$$$$[AudioService.Category.LATEST.ordinal()] = 4;
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$$$$$$$$[AudioService.Category.RANKING.ordinal()] = 5;
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$$$$$$$$[AudioService.Category.POPULAR.ordinal()] = 6;
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$$$$$$$$[AudioService.Category.SEARCH.ordinal()] = 7;
        // Fourth PlayState table with the usual PLAY 1, PAUSE 2.
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$PlayState$$$$ = new int[AudioService.PlayState.values().length];
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$PlayState$$$$[AudioService.PlayState.PLAY.ordinal()] = 1;
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$PlayState$$$$[AudioService.PlayState.PAUSE.ordinal()] = 2;
        // For example, SEARCH reads 7 here, so a switch reading this table takes its seventh case
        // for it, and NONE reads 1 and takes the first.
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$$$$$$$$$ = new int[AudioService.Category.values().length];
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$$$$$$$$$[AudioService.Category.NONE.ordinal()] = 1;
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$$$$$$$$$[AudioService.Category.LIVE.ordinal()] = 2;
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$$$$$$$$$[AudioService.Category.FAVORITE.ordinal()] = 3;
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$$$$$$$$$[AudioService.Category.LATEST.ordinal()] = 4;
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$$$$$$$$$[AudioService.Category.RANKING.ordinal()] = 5;
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$$$$$$$$$[AudioService.Category.POPULAR.ordinal()] = 6;
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$$$$$$$$$[AudioService.Category.SEARCH.ordinal()] = 7;
        // Last PlayState table, giving six arrays in all with the same two entries.
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$PlayState$$$$$ = new int[AudioService.PlayState.values().length];
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$PlayState$$$$$[AudioService.PlayState.PLAY.ordinal()] = 1;
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$PlayState$$$$$[AudioService.PlayState.PAUSE.ordinal()] = 2;
        // Fifth and last copy of the seven-entry Category numbering.
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$$$$$$$$$$ = new int[AudioService.Category.values().length];
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$$$$$$$$$$[AudioService.Category.NONE.ordinal()] = 1;
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$$$$$$$$$$[AudioService.Category.LIVE.ordinal()] = 2;
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$$$$$$$$$$[AudioService.Category.FAVORITE.ordinal()] = 3;
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$$$$$$$$$$[AudioService.Category.LATEST.ordinal()] = 4;
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$$$$$$$$$$[AudioService.Category.RANKING.ordinal()] = 5;
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$$$$$$$$$$[AudioService.Category.POPULAR.ordinal()] = 6;
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$$$$$$$$$$[AudioService.Category.SEARCH.ordinal()] = 7;
        // Marks only LIVE, like the second table, so every other category, NONE and SEARCH
        // included, reads 0 and takes the default branch.
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$$$$$$$$$$$ = new int[AudioService.Category.values().length];
        $SwitchMap$develop$beta1139$ocr_player$service$AudioService$Category$$$$$$$$$$$[AudioService.Category.LIVE.ordinal()] = 1;
    }
}
