/*
 * Maps each SwipeAnimator.State to its switch case number by ordinal: LEFT_WAIT 1, MOVE_TO_RIGHT
 * 2, RIGHT_WAIT 3, MOVE_TO_LEFT 4, filled once at class initialization.
 */
package develop.beta1139.ocr_player.swipe;

/**
 *  스와이프 애니메이션 상태 switch문용 ordinal 매핑
 */
public final class SwipeStateSwitchMap {
    /**
     * Indexing by ordinal() keeps each entry right even if the constants are reordered.
     */
    public static final int[] $SwitchMap$develop$beta1139$ocr_player$swipe$SwipeAnimator$State = new int[SwipeAnimator.State.values().length];

    static {
        $SwitchMap$develop$beta1139$ocr_player$swipe$SwipeAnimator$State[SwipeAnimator.State.LEFT_WAIT.ordinal()] = 1;
        $SwitchMap$develop$beta1139$ocr_player$swipe$SwipeAnimator$State[SwipeAnimator.State.MOVE_TO_RIGHT.ordinal()] = 2;
        $SwitchMap$develop$beta1139$ocr_player$swipe$SwipeAnimator$State[SwipeAnimator.State.RIGHT_WAIT.ordinal()] = 3;
        $SwitchMap$develop$beta1139$ocr_player$swipe$SwipeAnimator$State[SwipeAnimator.State.MOVE_TO_LEFT.ordinal()] = 4;
    }
}
